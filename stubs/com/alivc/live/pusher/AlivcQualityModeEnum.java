// Plain stand-in for com.alivc.live.pusher.AlivcQualityModeEnum (Alivc live push SDK, a camera and encoder
// host service not rebuilt here): the quality mode named in the push config.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_FLUENCY_FIRST
}
