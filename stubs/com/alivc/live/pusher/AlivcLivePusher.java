// Plain stand-in for com.alivc.live.pusher.AlivcLivePusher (Alivc live push SDK, a camera, encoder and
// streaming host service not rebuilt here): accepts the calls and reports preview and push started,
// paused, resumed, restarted and stopped to the registered AlivcLivePushInfoListener; captures and
// sends no media. The ...Aysnc calls report on the main thread afterwards, the others at once.
// Starting a preview or a push that already runs throws IllegalStateException, as the SDK's does.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;

/**
 * Keeps only flags for init, preview, push and pause plus the listener and hooks it calls back;
 * the SDK's camera, encoder and network work has nothing behind it here.
 */
public class AlivcLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushCustomDetect customDetect;
    private AlivcLivePushCustomFilter customFilter;
    private boolean inited;
    private boolean previewing;
    private boolean pushing;
    private boolean paused;
    private String pushUrl;

    public void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config must not be null");
        }
        inited = true;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    /**
     * The listener is dropped, so, unlike the SDK, no error ever reaches it.
     */
    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
    }

    public void setLivePushBGMListener(AlivcLivePushBGMListener listener) {
    }

    public void setCustomDetect(AlivcLivePushCustomDetect detect) {
        customDetect = detect;
    }

    public void setCustomFilter(AlivcLivePushCustomFilter filter) {
        customFilter = filter;
    }

    /**
     * The SurfaceView is ignored; the SDK draws the camera preview into it.
     */
    public void startPreviewAysnc(SurfaceView surfaceView) {
        checkInited();
        if (previewing) {
            throw new IllegalStateException("the preview has started already");
        }
        previewing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!previewing) {
                    return;
                }
                if (customDetect != null) {
                    customDetect.customDetectCreate();
                }
                if (customFilter != null) {
                    customFilter.customFilterCreate();
                }
                if (infoListener != null) {
                    infoListener.onPreviewStarted(AlivcLivePusher.this);
                    infoListener.onFirstFramePreviewed(AlivcLivePusher.this);
                }
            }
        });
    }

    public void startPush(String url) {
        checkInited();
        if (pushing) {
            throw new IllegalStateException("the push has started already");
        }
        pushing = true;
        paused = false;
        pushUrl = url;
        if (infoListener != null) {
            infoListener.onPushStarted(this);
        }
    }

    public void startPushAysnc(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (inited && !pushing) {
                    startPush(url);
                }
            }
        });
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Beyond the init check this does nothing, whereas the SDK switches between front and back
     * cameras.
     */
    public void switchCamera() {
        checkInited();
    }

    public void setFlash(boolean flash) {
        checkInited();
    }

    public void pause() {
        checkInited();
        if (pushing && !paused) {
            paused = true;
            if (infoListener != null) {
                infoListener.onPushPauesed(this);
            }
        }
    }

    public void resume() {
        checkInited();
        if (pushing && paused) {
            paused = false;
            if (infoListener != null) {
                infoListener.onPushResumed(this);
            }
        }
    }

    public void restartPush() {
        checkInited();
        if (pushing && infoListener != null) {
            infoListener.onPushRestarted(this);
        }
    }

    /** Stops push and preview, reporting each, and releases the hooks. */
    public void destroy() {
        if (pushing) {
            pushing = false;
            if (infoListener != null) {
                infoListener.onPushStoped(this);
            }
        }
        if (previewing) {
            previewing = false;
            if (customDetect != null) {
                customDetect.customDetectDestroy();
            }
            if (customFilter != null) {
                customFilter.customFilterDestroy();
            }
            if (infoListener != null) {
                infoListener.onPreviewStoped(this);
            }
        }
        inited = false;
        infoListener = null;
        customDetect = null;
        customFilter = null;
    }

    private void checkInited() {
        if (!inited) {
            throw new IllegalStateException("AlivcLivePusher is not initialised");
        }
    }
}
