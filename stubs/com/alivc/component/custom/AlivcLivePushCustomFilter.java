// Plain stand-in for com.alivc.component.custom.AlivcLivePushCustomFilter (Alivc live push SDK, not rebuilt
// here): the app's beauty-filter hooks. The stand-in pusher calls create when preview starts and
// destroy when it ends; with no camera frames, the others are never called.
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {
    void customFilterCreate();

    void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFaceHorizontal,
                                 float fCheekPink, float fShortenFaceVertical, float fBigEye);

    void customFilterSwitch(boolean bOpen);

    int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra);

    void customFilterDestroy();
}
