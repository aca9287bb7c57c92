/*
 * Plays one of three fixed remote videos picked by the "type" extra ("1", "2" or "3") in a
 * VideoView with a MediaController. The controller's next and previous buttons step through the
 * same three URLs and rewrite type, so each later tap moves on from the current position. At
 * either end a toast is shown instead.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class VideoViewActivity extends BaseActivity {
    @BindView(R.id.vv_video)
    VideoView vvVideo;

    String type;

    private MediaController mController;

    @Override
    public void initOther() {
        // Only "1", "2" and "3" select a URL; any other value leaves the view with no source
        // before start.
        type = getIntent().getStringExtra("type");
        mController = new MediaController(VideoViewActivity.this);
        //设置播放路径
        switch (type) {
            case "1":
                vvVideo.setVideoURI(Uri.parse("http://cdn.media.example/videos/video1.mp4"));
                break;
            case "2":
                vvVideo.setVideoURI(Uri.parse("http://cdn.media.example/videos/video2.mp4"));
                break;
            case "3":
                vvVideo.setVideoURI(Uri.parse("http://cdn.media.example/videos/video3.mp4"));
                break;
        }
        //设置视频播放器显示控件
        vvVideo.setMediaController(mController);
        //把controller视图对应到vedioview
        mController.setMediaPlayer(vvVideo);
        //开始播放
        vvVideo.start();
        //设置上一个/下一个按钮的监听
        mController.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case "1":
                        vvVideo.setVideoURI(Uri.parse("http://cdn.media.example/videos/video2.mp4"));
                        // Updating type keeps the next and previous buttons in step; two next taps
                        // from "1" reach "3".
                        type = "2";
                        break;
                    case "2":
                        vvVideo.setVideoURI(Uri.parse("http://cdn.media.example/videos/video3.mp4"));
                        type = "3";
                        break;
                    case "3":
                        ToastUitl.showLong(getResources().getString(R.string.daodile));
                        break;
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous goes 3→2 and 2→1 and shows the daotoule toast at 1.
                switch (type) {
                    case "1":
                        ToastUitl.showLong(getResources().getString(R.string.daotoule));
                        break;
                    case "2":
                        vvVideo.setVideoURI(Uri.parse("http://cdn.media.example/videos/video1.mp4"));
                        type = "1";
                        break;
                    case "3":
                        vvVideo.setVideoURI(Uri.parse("http://cdn.media.example/videos/video2.mp4"));
                        type = "2";
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
