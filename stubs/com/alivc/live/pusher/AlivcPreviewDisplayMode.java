// Plain stand-in for com.alivc.live.pusher.AlivcPreviewDisplayMode (Alivc live push SDK, not rebuilt here): how
// the preview fills its view.
package com.alivc.live.pusher;

public enum AlivcPreviewDisplayMode {
    ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL
}
