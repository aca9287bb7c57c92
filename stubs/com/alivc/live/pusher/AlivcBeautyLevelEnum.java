// Plain stand-in for com.alivc.live.pusher.AlivcBeautyLevelEnum (Alivc live push SDK, not rebuilt here): the
// beauty level named in the push config.
package com.alivc.live.pusher;

public enum AlivcBeautyLevelEnum {
    BEAUTY_Professional
}
