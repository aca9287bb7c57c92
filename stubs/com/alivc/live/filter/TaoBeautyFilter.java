// Plain stand-in for com.alivc.live.filter.TaoBeautyFilter (Alivc beauty-filter module, not rebuilt here):
// passes each texture through unchanged.
package com.alivc.live.filter;

public class TaoBeautyFilter {

    public void customFilterCreate() {
    }

    public void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFaceHorizontal,
                                        float fCheekPink, float fShortenFaceVertical, float fBigEye) {
    }

    public void customFilterSwitch(boolean bOpen) {
    }

    public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
        return inputTexture;
    }

    public void customFilterDestroy() {
    }
}
