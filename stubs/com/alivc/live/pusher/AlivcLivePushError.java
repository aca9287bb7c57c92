// Plain stand-in for com.alivc.live.pusher.AlivcLivePushError (Alivc live push SDK, not rebuilt here): an
// error reported to AlivcLivePushErrorListener. The stand-in reports none.
package com.alivc.live.pusher;

public class AlivcLivePushError {
}
