// Plain stand-in for com.alivc.live.pusher.AlivcLivePushBGMListener (Alivc live push SDK, not rebuilt here):
// background music events. The stand-in plays no music and reports none.
package com.alivc.live.pusher;

public interface AlivcLivePushBGMListener {
    void onStarted();

    void onStoped();

    void onPaused();

    void onResumed();

    void onProgress(long progress, long duration);

    void onCompleted();

    void onDownloadTimeout();

    void onOpenFailed();
}
