// Plain stand-in for com.alivc.live.pusher.AlivcLivePushInfoListener (Alivc live push SDK, not rebuilt here):
// told when preview and push start, pause, resume and stop.
package com.alivc.live.pusher;

public interface AlivcLivePushInfoListener {
    void onPreviewStarted(AlivcLivePusher livePusher);

    void onPreviewStoped(AlivcLivePusher livePusher);

    void onPushStarted(AlivcLivePusher livePusher);

    void onPushPauesed(AlivcLivePusher livePusher);

    void onPushResumed(AlivcLivePusher livePusher);

    void onPushStoped(AlivcLivePusher livePusher);

    void onPushRestarted(AlivcLivePusher livePusher);

    void onFirstFramePreviewed(AlivcLivePusher livePusher);

    void onDropFrame(AlivcLivePusher livePusher, int countBef, int countAft);

    void onAdjustBitRate(AlivcLivePusher livePusher, int curBr, int targetBr);

    void onAdjustFps(AlivcLivePusher livePusher, int curFps, int targetFps);
}
