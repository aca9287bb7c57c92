// Plain stand-in for com.alivc.live.detect.TaoFaceFilter (Alivc face-detect module, not rebuilt here):
// detects nothing.
package com.alivc.live.detect;

import android.content.Context;

public class TaoFaceFilter {

    public TaoFaceFilter(Context context) {
    }

    public void customDetectCreate() {
    }

    public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
        return 0;
    }

    public void customDetectDestroy() {
    }
}
