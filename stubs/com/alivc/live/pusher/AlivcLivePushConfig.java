// Plain stand-in for com.alivc.live.pusher.AlivcLivePushConfig (Alivc live push SDK, not rebuilt here): the push
// settings. With no encoder behind it, they are accepted and not used.
package com.alivc.live.pusher;

public class AlivcLivePushConfig {

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
    }

    public void setEnableAutoResolution(boolean enable) {
    }

    public void setBeautyOn(boolean beautyOn) {
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum beautyLevel) {
    }

    public void setBeautyWhite(int value) {
    }

    public void setBeautyBuffing(int value) {
    }

    public void setBeautyRuddy(int value) {
    }

    public void setBeautyThinFace(int value) {
    }

    public void setBeautyBigEye(int value) {
    }

    public void setBeautyShortenFace(int value) {
    }

    public void setBeautyCheekPink(int value) {
    }

    public void setPausePushImage(String path) {
    }

    public void setNetworkPoorPushImage(String path) {
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode mode) {
    }
}
