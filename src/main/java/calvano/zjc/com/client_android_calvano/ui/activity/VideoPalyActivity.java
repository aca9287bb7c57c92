/*
 * Plays a video from the starting intent's "url" extra in a VideoView with standard media
 * controls, and closes the screen when the back image is tapped.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

/**
 * 播放搜圈动态里的视频，地址在"url"
 */
public class VideoPalyActivity extends BaseActivity {
    VideoView videoView;

    @Override
    public void initOther() {
        String url = getIntent().getStringExtra("url");
        videoView = (VideoView) findViewById(R.id.video_view);
        findViewById(R.id.imv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MediaController controller = new MediaController(this);
        videoView.setMediaController(controller);
        // The controller is given the VideoView as its player because VideoView implements the
        // media player control interface that the controller's buttons call.
        controller.setMediaPlayer(videoView);
        // With a null or empty url nothing is loaded or started, though the controls are still
        // attached.
        if (url != null && !url.equals("")) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_paly;
    }
}
