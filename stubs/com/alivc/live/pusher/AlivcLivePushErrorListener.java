// Plain stand-in for com.alivc.live.pusher.AlivcLivePushErrorListener (Alivc live push SDK, not rebuilt here).
package com.alivc.live.pusher;

public interface AlivcLivePushErrorListener {
    void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error);
}
