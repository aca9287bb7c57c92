/*
 * Shows a group-buy share screen. It reads the number of missing places and a serial number from
 * the starting intent and shows the count. It then shares a link to a group-buy web page through
 * WeChat chat, WeChat moments, QQ or QZone. Every link is built from Constants.ProductId,
 * Constants.ActivityId and serialNumber. QQ and QZone results come back through onActivityResult
 * to ShareUiListener, which opens CroShareSuccessActivity when a share completes.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

public class CroShareActivity extends BaseActivity{

    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_share_wxcircle)
    LinearLayout llShareWxcircle;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_souquan)
    LinearLayout llShareSouquan;
    @BindView(R.id.gson)
    LinearLayout gson;
    @BindView(R.id.share_cro_people)
    TextView shareCroPeople;

    /**
     * Created in initOther, which must run before qqShare or qqQzoneShare uses it.
     */
    private Tencent mTencent;
    private int need_people;
    private String serialNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.cro_share_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        Bundle  bundle  = getIntent().getExtras();
        // The starting intent must carry extras. getInt gives 0 when "Need_people" is absent.
        need_people = bundle.getInt("Need_people");
        serialNumber = bundle.getString("serialNumber");
        // Appending "" turns the count into text, because setText with a bare int would be read as
        // a resource id.
        shareCroPeople.setText(need_people+"");

        // Writes a shared static value each time this screen is set up, and it stays set after the
        // screen closes.
        Constants.wx_type = "6";
    }

    @OnClick({R.id.ll_share_wx, R.id.ll_share_wxcircle, R.id.ll_share_qq,R.id.gson,R.id.ll_share_souquan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wx:
                //微信分享
                WechatShareManager wechatShareManager1 = WechatShareManager.getInstance(CroShareActivity.this);
                // Builds the same content as the moments case. Only the final argument differs, 0
                // here and 1 below.
                wechatShareManager1.shareByWebchat(wechatShareManager1.getShareContentWebpag("[还差"+ need_people +"个名额]", "上搜了拼团，拼正品、拼实惠还不赶快来~", "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id="+Constants.ProductId+"&activityId="+Constants.ActivityId+"&serial_number="+serialNumber, R.mipmap.ic_launcher), 0);
                break;
            case R.id.ll_share_wxcircle:
                //微信朋友圈分享
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(CroShareActivity.this);
                wechatShareManager.shareByWebchat(wechatShareManager.getShareContentWebpag("[还差"+ need_people +"个名额]", "上搜了拼团，拼正品、拼实惠还不赶快来~", "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id="+Constants.ProductId+"&activityId="+Constants.ActivityId+"&serial_number="+serialNumber, R.mipmap.ic_launcher), 1);
                break;
            case R.id.ll_share_qq:
                //qq分享
                qqShare();
                break;
            // This layout acts as a close control and simply finishes the screen.
            case R.id.gson:
                finish();
                break;
            case R.id.ll_share_souquan:
                qqQzoneShare();
                break;
        }
    }

    public void qqShare() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        //分享的标题
        params.putString("title", "[还差"+ need_people +"个名额]");
        //分享的消息摘要
        params.putString("summary", "上搜了拼团，拼正品、拼实惠还不赶快来~");
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id="+Constants.ProductId+"&activityId="+Constants.ActivityId+"&serial_number="+serialNumber);
        //分享时显示手Q的应用名称
        params.putString("appName", "搜了平台");
        //分享的图片URL
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        // Completion, cancel and error are all reported to a new ShareUiListener.
        mTencent.shareToQQ(CroShareActivity.this, params, new ShareUiListener());
    }

    public void qqQzoneShare() {
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        //分享的标题
        params.putString("title", "[还差"+ need_people +"个名额]");
        //分享的消息摘要
        params.putString("summary", "上搜了拼团，拼正品、拼实惠还不赶快来~");
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id="+Constants.ProductId+"&activityId="+ Constants.ActivityId+"&serial_number="+serialNumber);
        //分享的图片URL
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        params.putStringArrayList("imageUrl",  imageUrls);
        mTencent.shareToQzone(CroShareActivity.this, params, new ShareUiListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result both to the Tencent static handler and to the instance, when the
        // instance exists, each with its own listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new CroShareActivity.ShareUiListener());
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Only a completed share moves on, opening the success screen on top of this one.
            startActivity(CroShareSuccessActivity.class);
            ToastUitl.showLong("分享成功");
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong("分享取消");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong("分享失败");
        }
    }

}
