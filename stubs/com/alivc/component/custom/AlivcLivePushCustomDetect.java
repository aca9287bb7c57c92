// Plain stand-in for com.alivc.component.custom.AlivcLivePushCustomDetect (Alivc live push SDK, not rebuilt
// here): the app's face-detect hooks. The stand-in pusher calls create when preview starts and destroy
// when it ends; with no camera frames, process is never called.
package com.alivc.component.custom;

public interface AlivcLivePushCustomDetect {
    void customDetectCreate();

    long customDetectProcess(long data, int width, int height, int rotation, int format, long extra);

    void customDetectDestroy();
}
