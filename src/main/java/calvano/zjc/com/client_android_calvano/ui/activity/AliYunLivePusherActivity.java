/*
 * Runs a camera live-streaming screen. initOther builds a push config that favours fluency with
 * auto resolution, creates and initialises an AlivcLivePusher, and attaches its info, error,
 * network and background-music listeners. The surface callbacks start the preview once the
 * SurfaceView exists. The first previewed frame starts an asynchronous push to a fixed RTMP
 * address, and the live button can also start a synchronous push. The other buttons switch camera
 * or turn the flash on, and onDestroy releases the pusher.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.SurfaceStatus;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class AliYunLivePusherActivity extends BaseActivity {
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.btn_live)
    Button btnLive;
    @BindView(R.id.btn_camera)
    Button btnCamera;
    @BindView(R.id.btn_flash_lamp)
    Button btnFlashLamp;
    @BindView(R.id.btn_close_live)
    Button btnCloseLive;
    /**
     * Tracks the surface lifecycle shared by the surface callbacks. The first creation moves
     * UNINITED to CREATED, destruction sets DESTROYED, creation after that sets RECREATED, and
     * every size or format change sets CHANGED.
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;
    AlivcLivePusher mAlivcLivePusher = null;
    AlivcLivePushConfig mAlivcLivePushConfig;

    /**
     * Of these callbacks only onOpenFailed does anything, showing a toast when the music file
     * cannot be opened.
     */
    private AlivcLivePushBGMListener mPushBGMListener = new AlivcLivePushBGMListener() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onStoped() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onResumed() {

        }

        @Override
        public void onProgress(long progress, long duration) {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onDownloadTimeout() {

        }

        @Override
        public void onOpenFailed() {

            ToastUitl.showLong(R.string.yinyuewenjiandakaishibai);

        }
    };
    //网络监听
    AlivcLivePushNetworkListener mPushNetworkListener = new AlivcLivePushNetworkListener() {
        @Override
        public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {

            ToastUitl.showLong(getString(R.string.network_poor));

        }

        @Override
        public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {

            ToastUitl.showLong(getString(R.string.network_recovery));

        }

        @Override
        public void onReconnectStart(AlivcLivePusher alivcLivePusher) {

            ToastUitl.showLong(getString(R.string.reconnect_start));

        }

        @Override
        public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
            ToastUitl.showLong(getString(R.string.reconnect_fail));

        }

        @Override
        public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {
            ToastUitl.showLong(getString(R.string.reconnect_success));

        }

        @Override
        public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {
            ToastUitl.showLong(getString(R.string.senddata_timeout));

        }

        @Override
        public void onConnectFail(AlivcLivePusher alivcLivePusher) {
            ToastUitl.showLong(getString(R.string.connect_fail));

        }

        // Shows a toast and returns an empty string instead of a refreshed push address.
        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
            ToastUitl.showLong(R.string.liujijiangguoqi_qinggenghuanurl);
            return "";
        }

        @Override
        public void onSendMessage(AlivcLivePusher alivcLivePusher) {
            ToastUitl.showLong(getString(R.string.send_message));

        }
    };

    /**
     * Both callbacks ignore the error, so SDK and system errors produce no user feedback here.
     */
    AlivcLivePushErrorListener mPushErrorListener = new AlivcLivePushErrorListener() {
        @Override
        public void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error) {

        }

        @Override
        public void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error) {

        }
    };

    AlivcLivePushInfoListener mPushInfoListener = new AlivcLivePushInfoListener() {
        @Override
        public void onPreviewStarted(AlivcLivePusher alivcLivePusher) {
            //预览
            Log.i("", "预览开始通知");
        }

        @Override
        public void onPreviewStoped(AlivcLivePusher alivcLivePusher) {
            Log.i("", "");

        }

        @Override
        public void onPushStarted(AlivcLivePusher alivcLivePusher) {
            Log.i("", "推流开始通知");
        }

        @Override
        public void onPushPauesed(AlivcLivePusher alivcLivePusher) {
            Log.i("", "");

        }

        @Override
        public void onPushResumed(AlivcLivePusher alivcLivePusher) {
            Log.i("", "");

        }

        @Override
        public void onPushStoped(AlivcLivePusher alivcLivePusher) {
            Log.i("", "");

        }

        @Override
        public void onPushRestarted(AlivcLivePusher alivcLivePusher) {
            Log.i("", "");

        }

        // Streaming starts by itself here once the preview renders its first frame, without
        // waiting for the live button.
        @Override
        public void onFirstFramePreviewed(AlivcLivePusher alivcLivePusher) {
            Log.i("", "");
            mAlivcLivePusher.startPushAysnc("rtmp://video-center-bj.alivecdn.com/AppName/StreamName?vhost=live.streaming.example&auth_key=YOUR_AUTH_KEY");

        }

        @Override
        public void onDropFrame(AlivcLivePusher alivcLivePusher, int countBef, int countAft) {
            Log.i("", "");
        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher alivcLivePusher, int curBr, int targetBr) {
            Log.i("", "");
        }

        @Override
        public void onAdjustFps(AlivcLivePusher alivcLivePusher, int curFps, int targetFps) {
            Log.i("", "");
        }
    };

    @Override
    public void initOther() {


        // The preview is started from the surface callbacks, not here, because startPreviewAysnc
        // needs a created surface.
        surfaceView.getHolder().addCallback(mCallback);
        //参数配置
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        //设置清晰度优先或者流畅度优先
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);
        //设置自适应推流
        mAlivcLivePushConfig.setEnableAutoResolution(true);

        if (mAlivcLivePusher == null) {
            mAlivcLivePusher = new AlivcLivePusher();
        }
        // Init failures only print a stack trace; the pusher reference is still set, so the
        // listeners below are attached anyway.
        try {
            mAlivcLivePusher.init(this, mAlivcLivePushConfig);
        } catch (IllegalArgumentException e) {

            e.printStackTrace();

        } catch (IllegalStateException e) {

            e.printStackTrace();

        }

        if (mAlivcLivePusher != null) {
            //推流监听
            mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);

            //报错监听
            mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);

            //网络监听
            mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);

            //背景音乐监听
            mAlivcLivePusher.setLivePushBGMListener(mPushBGMListener);


        }


    }

    //美颜以及预览配置
    private void LiveFace() {

        //是否开启美颜
        mAlivcLivePushConfig.setBeautyOn(true);
        //美颜级别
        mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        //美白值
        mAlivcLivePushConfig.setBeautyWhite(100);
        //磨皮值
        mAlivcLivePushConfig.setBeautyBuffing(100);
        //红润值
        mAlivcLivePushConfig.setBeautyRuddy(100);
        //瘦脸
        mAlivcLivePushConfig.setBeautyThinFace(100);
        //大眼
        mAlivcLivePushConfig.setBeautyBigEye(30);
        //短脸
        mAlivcLivePushConfig.setBeautyShortenFace(100);
        //腮红
        mAlivcLivePushConfig.setBeautyCheekPink(100);
        //暂停图片
        mAlivcLivePushConfig.setPausePushImage("");
        //网络差切后台图片
        mAlivcLivePushConfig.setNetworkPoorPushImage("");
        //设置预览模式
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);

    }


    @Override
    public void initPresenter() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aliyunlivepusher;
    }

    @OnClick({R.id.btn_live, R.id.btn_camera, R.id.btn_flash_lamp,R.id.btn_close_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // startPush is the synchronous call; an IllegalStateException from it is caught and
            // discarded, so a failed start shows nothing.
            case R.id.btn_live:

             //开始直播
                try {
                    mAlivcLivePusher.startPush("rtmp://video-center-bj.alivecdn.com/AppName/StreamName?vhost=live.streaming.example&auth_key=YOUR_AUTH_KEY");
                } catch (IllegalStateException e) {
                    e.toString();
                }
                break;
            case R.id.btn_camera:

                //相机前后切换
                mAlivcLivePusher.switchCamera();

                break;
            // Only ever turns the flash on; no branch here turns it off.
            case R.id.btn_flash_lamp:

                //打开闪光灯
                mAlivcLivePusher.setFlash(true);

                break;
        }
    }

    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Only the first creation starts the preview. Later creations just mark RECREATED, and
            // the surfaceChanged call that Android makes after any creation restarts the preview.
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        mAlivcLivePusher.startPreviewAysnc(surfaceView);
                    } catch (IllegalArgumentException e) {
                        e.toString();
                    } catch (IllegalStateException e) {
                        e.toString();
                    }
                }
            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                //surface销毁后再次启动
                mSurfaceStatus = SurfaceStatus.RECREATED;
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Restarts the preview on every size or format change, including the first one right
            // after creation.
            mSurfaceStatus = SurfaceStatus.CHANGED;
            try {
                mAlivcLivePusher.startPreviewAysnc(surfaceView);
            } catch (IllegalStateException e) {
                e.toString();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    @Override
    protected void onDestroy() {
        // Calls super first and then releases the pusher's camera and streaming resources with
        // destroy.
        super.onDestroy();
        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.destroy();
        }
    }
}
