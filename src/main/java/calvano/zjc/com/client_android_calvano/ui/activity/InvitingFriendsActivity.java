/*
 * Builds an invitation screen that shows a QR code for an invite link and offers four share
 * targets. The link carries the user's display name and token. For the two WeChat targets, a click
 * records the scene in type and posts runnable. runnable snapshots scrollView into a bitmap, sends
 * a copy to WeChat through sharePicture and writes the original to external storage as a PNG. The
 * QQ and Qzone targets instead send a link with a title, summary and image URLs through mTencent.
 * Their results come back through onActivityResult to a ShareUiListener, which shows a toast.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.Util;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

public class InvitingFriendsActivity extends BaseActivity {
    private static final int THUMB_SIZE = 150;
    @BindView(R.id.imv_erweima)
    ImageView imageView;
    @BindView(R.id.tv_guize)
    TextView tvGuize;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_share_wxcircle)
    LinearLayout llShareWxcircle;
    @BindView(R.id.ll_share_qzone)
    LinearLayout llShareQzone;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Built once in initOther and posted on each WeChat click, so it always snapshots the
     * scrollView bound to this activity.
     */
    Runnable runnable;
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI mWXApi;
    /**
     * Picks the WeChat scene in sharePicture: 1 sends to a chat session and 2 sends to the
     * timeline.
     */
    private int type = 0;
    private Tencent mTencent;

    /**
     * Holds the latest scrollView snapshot; a copy of it goes to WeChat and this bitmap itself is
     * written to the PNG file.
     */
    Bitmap cachebmp;
    Bitmap urlbmp;
    String url = "";
    private String name = "";

    @Override
    public void initOther() {
        initWechatShare(this);
        String nickName = App.getName();
        // A null or empty nickname falls back to the uid, and the chosen value becomes name for
        // the QR link and the share summaries.
        if (nickName != null && !nickName.equals("")) {
            tvName.setText(nickName);
            name = nickName;
        } else {
            String uid = App.getUid();
            tvName.setText(uid);
            name = uid;
        }
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        url = "http://cdn.invite.example/scc/sole_web/html/c_invitation1.html?name="
                + name + "&token=" + App.getToken();
        // Encodes the invite URL as a 400x400 QR image with the launcher icon drawn in as its
        // logo.
        urlbmp = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        imageView.setImageBitmap(urlbmp);

        // The screen size in pixels is the exact width for measuring a freshly inflated copy of
        // the layout; with a null root and attach set to false, that copy is not attached to the
        // window.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        View view = LayoutInflater.from(this).inflate(R.layout.activity_inviting_friends, null, false);
        layoutView(view, width, height);


        runnable = (new Runnable() {
            public void run() {
                viewSaveToImage(scrollView);
            }
        });
    }

    private void initWechatShare(Context context) {
        // The API object is created only once, but registerApp runs on every call.
        if (mWXApi == null) {
            mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviting_friends;
    }

    @OnClick({R.id.tv_guize, R.id.ll_share_wx, R.id.ll_share_wxcircle,  R.id.ll_share_qq,R.id.ll_share_qzone})
    public void onViewClicked(View view) {
        WechatShareManager.getInstance(this);
        switch (view.getId()) {
            case R.id.tv_guize:
                startActivity(YaoQingGuiZeActivity.class);
                break;
            // Posting the runnable instead of calling viewSaveToImage directly runs the snapshot
            // on a later pass of the main looper, so the type = 1 below is already set when
            // sharePicture reads it.
            case R.id.ll_share_wx:
                Constants.wx_type = "7";
                new Handler().post(runnable);
                type = 1;
                break;
            case R.id.ll_share_wxcircle:
                new Handler().post(runnable);
                type = 2;
                break;
            case R.id.ll_share_qq:
                qqShare();
                break;
            case R.id.ll_share_qzone:
                qqQzoneShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the QQ share result, so the matching ShareUiListener callback runs and shows
        // its toast.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the bitmap to WeChat as an image message with a 150x150 thumbnail. The passed bitmap
     * is recycled once the thumbnail is scaled, so callers must hand in a bitmap they do not use
     * again. viewSaveToImage passes a copy for this reason and keeps cachebmp for the file write.
     */
    private void sharePicture(Bitmap bitmap) {
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;

        // A type of 0 leaves the scene at the request's default; both WeChat click cases set 1 or
        // 2 before this runs.
        if (type == 1)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else if (type == 2)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        mWXApi.sendReq(req);// 将该消息发送到微信
    }

    /**
     * 分享至QQ
     */
    public void qqShare() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "【搜了】邀请函");
        params.putString("summary", "我是" + name + "在这里赚钱，比工资还高。轻松赚钱钱，都不用上班了。邀请你进来和我一起实现财富自由。");
        // The target link carries the URL-encoded name and the token from App; the summary embeds
        // the raw name.
        params.putString("targetUrl", "http://cdn.invite.example/scc/sole_web/html/c_invitation.html?name="
                + Uri.encode(name) + "&token=" + App.getToken());
        params.putString("appName", "搜了平台");
        params.putString("imageUrl", "https://img.invite.example/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    /**
     * QZone分享
     */
    public void qqQzoneShare() {
        // Qzone receives a list of image URLs under imageUrl, where qqShare passes a single
        // string.
        int QzoneType = 0;
        Bundle params = new Bundle();
        params.putInt("req_type", QzoneType);
        params.putString("title", "【搜了】邀请函");
        params.putString("summary", "我是" + name + "在这里赚钱，比工资还高。轻松赚钱钱，都不用上班了。邀请你进来和我一起实现财富自由。");
        params.putString("targetUrl", "http://cdn.invite.example/scc/sole_web/html/c_invitation.html?name="
                + Uri.encode(name) + "&token=" + App.getToken());
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("https://img.invite.example/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    /**
     * Measures with the exact screen width and a height capped at 10000 pixels, then lays the view
     * out at its measured size. For a 1080-pixel-wide screen, the width is 1080 and the height is
     * whatever the content needs, up to 10000. The first layout call is superseded by the second.
     */
    private void layoutView(View v, int width, int height) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);

        /**
         * 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行实际的布局。
         * measure 操作完成后得到的是对View 的测量大小，View 的测量大小和实际大小不一定相等（但多数情况下是相等的），
         * 可以通过View.getMeasuredWidth() 和View.getMeasuredHeight() 来获取测量宽/高，
         * 通过View.getWidth() 和View.getHeight() 来获取最终宽/高。
         */

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                10000, View.MeasureSpec.AT_MOST);

        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    /**
     * Takes the snapshot, shares a copy to WeChat, then writes the original as test.png in the
     * external storage root. When storage is not mounted, the thrown exception is caught and only
     * its stack trace is printed, so the share still happens but no file is written.
     */
    public void viewSaveToImage(View view) {
        Log.e("ssh", "a");
        cachebmp = loadBitmapFromView(view);

        if (cachebmp != null)
            sharePicture(cachebmp.copy(cachebmp.getConfig(), false));


        FileOutputStream fos;
        try {
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {
                File sdRoot = Environment.getExternalStorageDirectory();
                Log.e("ssh", sdRoot.toString());
                File file = new File(sdRoot, "test.png");
                fos = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality argument 90 does not change the output.
                    cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws.
                    fos.close();
                }
            } else {
                throw new Exception("创建文件失败!");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        view.destroyDrawingCache();

    }

    /**
     * Draws the view into a white-filled ARGB_8888 bitmap of its current width and height. Both
     * must be nonzero because createBitmap rejects zero sizes, and this holds once scrollView has
     * been laid out on screen.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the tag, so "imgshareappdata" at 1234 ms
        // gives "imgshareappdata1234"; a null tag yields the bare time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * QQ分享监听
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            ToastUitl.showLong("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong("分享取消");
        }
    }
}
