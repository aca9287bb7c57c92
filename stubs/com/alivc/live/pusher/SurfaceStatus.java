// Plain stand-in for com.alivc.live.pusher.SurfaceStatus (Alivc live push SDK, not rebuilt here): the states
// that the app tracks for its preview surface.
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
