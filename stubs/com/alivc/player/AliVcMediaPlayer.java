// Plain stand-in for com.alivc.player.AliVcMediaPlayer (Alivc player SDK, a decoder and renderer not rebuilt
// here): accepts the stream address and the play, stop and destroy calls; plays no media.
package com.alivc.player;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

public class AliVcMediaPlayer {
    private static final String TAG = "AliVcMediaPlayer";
    private String url;
    private boolean playing;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
    }

    public void prepareAndPlay(String url) {
        this.url = url;
        play();
    }

    public void play() {
        playing = url != null;
        Log.i(TAG, playing ? "play " + url : "play: no stream address");
    }

    public void setSurfaceChanged() {
    }

    public void stop() {
        if (playing) {
            Log.i(TAG, "stop " + url);
        }
        playing = false;
    }

    public void destroy() {
        stop();
        url = null;
    }
}
