/*
 * Screen that loads a web page into a WebView based on the "url", "title", "type" and "isShareApp"
 * intent extras. A JavaScript bridge, registered under the name in "type", lets the page finish
 * the screen or open native screens. Links on the start URL's host with http or https stay in the
 * WebView, and every other link goes to the system as an ACTION_VIEW intent. A loading dialog is
 * shown when each page starts and cancelled when it finishes. The top-right button opens one of
 * two share popups, and QQ and Qzone results come back through onActivityResult to the Tencent
 * instance.
 */
package calvano.zjc.com.client_android_calvano.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewExclusiveActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PublierCercleActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.RenQiPinTuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareSouQuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.SharingRewardsActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YuShouActivity;
import calvano.zjc.com.client_android_calvano.utils.GsonUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class WebActvitiy extends BaseActivity implements View.OnClickListener {

    /**
     * Start URL from the intent. It is also the host reference for link handling and the link that
     * every WeChat, QQ and Qzone share sends.
     */
    private String url;
    /**
     * Name under which the AndroidtoJs object is exposed to page scripts.
     */
    private String type;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.imv_back)
    ImageView imvBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    /**
     * The top bar, hidden for one specific title in initOther.
     */
    @BindView(R.id.top_layout)
    View view;

    private String title;
    private boolean isShareApp = false;

    /**
     * Created in initOther. qqShare, qqQzoneShare and onActivityResult all depend on it.
     */
    private Tencent mTencent;

    /**
     * ButterKnife routes taps on the back image here, and the only handled id closes the screen.
     */
    @OnClick(R.id.imv_back)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        // getExtras() is used without a null check, so the starting intent must carry extras. A
        // missing isShareApp key reads as false.
        isShareApp = getIntent().getExtras().getBoolean("isShareApp");
        if (isShareApp) {
            tbMore.setVisibility(View.VISIBLE);
            tbMore.setText("分享");
            tbMore.setOnClickListener(this);
        } else {
            tbMore.setVisibility(View.INVISIBLE);
        }
        url = getIntent().getExtras().getString("url");
        // title is compared with equals here and again in onClick, so the intent must supply a
        // non-null title.
        title = getIntent().getExtras().getString("title");
        // One title literal hides the top bar entirely. Another shows the share button even when
        // isShareApp is false, and onClick uses that same literal to pick the second popup.
        if (title.equals("我的店铺")) {
            view.setVisibility(View.GONE);
        } else if (title.equals("水果競猜")) {
            tbMore.setVisibility(View.VISIBLE);
            tbMore.setText("分享");
            tbMore.setOnClickListener(this);
        }
        type = getIntent().getExtras().getString("type");
        toolbarTitle.setText(title);
        webview.loadUrl(url);
        // Android calls methods on this bridge object on a WebView background thread, not on the
        // UI thread.
        webview.addJavascriptInterface(new AndroidtoJs(), type);//AndroidtoJs类对象映射到js中名为type的对象
        webSettings();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                // The parameter named url shadows the field, so WebActvitiy.this.url is needed to
                // reach the start URL. Host comparison ignores case, so the same host written in
                // capitals with scheme HTTP still loads in this WebView.
                String host = Uri.parse(WebActvitiy.this.url).getHost();
                if (host != null && host.equalsIgnoreCase(target.getHost())
                        && ("http".equalsIgnoreCase(target.getScheme()) || "https".equalsIgnoreCase(target.getScheme()))) {
                    view.loadUrl(url);//使用当前WebView处理跳转
                    return true;//true表示此事件在此处被处理，不需要再广播
                }
                // If no app can handle the link, startActivity throws ActivityNotFoundException.
                // The exception is swallowed, so the tap does nothing, yet the method still
                // returns true and the WebView never loads the link itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (Exception ignored) {
                }
                return true;//true表示此事件在此处被处理，不需要再广播
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown for every page load, including same-host links loaded above, and paired
                // with the cancel in onPageFinished.
                LoadingDialog.showDialogForLoading(WebActvitiy.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }


    /**
     * 配置webview的属性
     */
    private void webSettings() {

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启javascript
        webSettings.setUseWideViewPort(true);//适应内容大小
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//开启内置缩放
        webSettings.setDisplayZoomControls(false);//不显示缩放按钮
        // Replaces the whole default user agent with the package name rather than appending to it,
        // so pages see only this string.
        webSettings.setUserAgentString("calvano.zjc.com.client_android_calvano");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置可以打开窗口
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//android webview设置页面的编码格式

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released together with the activity and must not be touched afterwards.
        webview.destroy();
    }

    @Override
    public void onClick(View view) {
        // Only tb_More is handled. The share button picks its popup using the same title literal
        // that initOther used to force it visible.
        switch (view.getId()) {
            case R.id.tb_More:
                if (title.equals("水果競猜")) {
                    sharedSooQuan();
                } else {
                    shared();
                }
                break;
        }
    }

    /**
     * Bottom popup with two entries that each open an in-app screen instead of an external share.
     * The window is dimmed to half alpha while the popup is up and restored when it is dismissed.
     */
    private void sharedSooQuan() {
        //创建一个popupwindow
        View share = LayoutInflater.from(this).inflate(R.layout.pop_shares, null);
        // Field names differ from the ids. share_qq holds ll_share_souquan and starts
        // PublierCercleActivity, while share_souquan holds ll_share_souquan_haoyou and starts
        // ShareSouQuanActivity.
        LinearLayout share_qq =  share.findViewById(R.id.ll_share_souquan);
        LinearLayout share_souquan =  share.findViewById(R.id.ll_share_souquan_haoyou);
        PopupWindow popupWindow = new PopupWindow(share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable(true) lets a tap outside the
        // popup dismiss it, which also fires the alpha-restoring listener below.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        //根布局
        View rootView = LayoutInflater.from(WebActvitiy.this).inflate(R.layout.activity_my_profile, null);
        //Gravity.BOTTOM表示弹出框在屏幕底部
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // params is the window's own attributes object. Setting alpha to 0.5 and calling
        // setAttributes dims the whole activity window, and the dismiss listener later writes 1.0
        // back through the same object.
        final WindowManager.LayoutParams params = getWindow().getAttributes();

        //设置当背景为灰色
        final float v = 0.5f;
        params.alpha = v;
        getWindow().setAttributes(params);

        //设置在popupwindow消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在结束时候调用
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WebActvitiy.this, PublierCercleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("isShare", "shuiguo");
                intent.putExtras(bundle);
                startActivity(intent);
                // Dismissing fires the listener above, so the window returns to full alpha once
                // the new screen opens.
                popupWindow.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WebActvitiy.this, ShareSouQuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "水果竞猜");
                intent.putExtras(bundle);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Parses the JSON string sent by the page into a map and opens DetailActivity with its
     * productId and activityId, plus type "2". For example, {"activityId":"a1","productId":"p9"}
     * yields the extras productId "p9" and activityId "a1". Both keys must be present, because a
     * missing key makes map.get return null and toString then throws.
     */
    private void getMsg(String msginfo) {

        HashMap<String, Object> map = (HashMap<String, Object>) GsonUtil.getModel(msginfo, new TypeToken<HashMap<String, Object>>() {

        }.getType());
        String activityId = map.get("activityId").toString();
        String productId = map.get("productId").toString();
        Intent intent = new Intent(mContext, DetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("type", "2");
        mContext.startActivity(intent);

    }

    public class AndroidtoJs {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void getBack(String msg) {

            WebActvitiy.this.finish();
        }

        @JavascriptInterface
        public void newExclusive(String msg) {

            Intent intent2 = new Intent(WebActvitiy.this, NewExclusiveActivity.class);
            startActivity(intent2);
        }

        @JavascriptInterface
        public void share(int msg) {

        }

        @JavascriptInterface
        public void shop(String msg) {

            Intent intent6 = new Intent(WebActvitiy.this, YuShouActivity.class);
            startActivity(intent6);
        }

        @JavascriptInterface
        public void groupBooking(String msg) {

            Intent intent1 = new Intent(WebActvitiy.this, RenQiPinTuanActivity.class);
            startActivity(intent1);
        }

        @JavascriptInterface
        public void rewardPoint(String msg) {

            Intent intent4 = new Intent(WebActvitiy.this, SharingRewardsActivity.class);
            startActivity(intent4);
        }

        /**
         * product1 through product4 behave identically, so any of them opens a product detail from
         * the page's JSON.
         */
        @JavascriptInterface
        public void product1(String msg) {
            getMsg(msg);
        }

        @JavascriptInterface
        public void product2(String msg) {
            getMsg(msg);
        }

        @JavascriptInterface
        public void product3(String msg) {
            getMsg(msg);
        }

        @JavascriptInterface
        public void product4(String msg) {
            getMsg(msg);

        }
    }
    /**
     * Bottom popup with four targets: two WeChat buttons, QQ and Qzone. Each shares the same
     * title, summary and url, then dismisses the popup, which restores the window alpha.
     */
    private void shared() {
        // 创建一个popupwindow
        View share = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout share_wx = share.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = share.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = share.findViewById(R.id.ll_share_qq);
        // In this popup ll_share_souquan starts a Qzone share, whereas the same id in the other
        // popup opens an in-app screen.
        LinearLayout share_souquan = share.findViewById(R.id.ll_share_souquan);
        final PopupWindow popupWindow = new PopupWindow(share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        //根布局
        View rootView = LayoutInflater.from(WebActvitiy.this).inflate(R.layout.activity_my_profile, null);
        //Gravity.BOTTOM表示弹出框在屏幕底部
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        final float v = 0.5f;
        params.alpha = v;
        getWindow().setAttributes(params);

        //设置在popupwindow消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                //在结束时候调用
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                WechatShareManager mWeixinShareManager = WechatShareManager.getInstance(WebActvitiy.this);
                // The two WeChat buttons differ only in this last argument: 0 for ll_share_wx and
                // 1 for ll_share_wxcircle.
                mWeixinShareManager.shareByWebchat(mWeixinShareManager.getShareContentWebpag("搜了APP", "安卓手机扫码下载搜了APP", url, R.mipmap.ic_launcher), 0);
                popupWindow.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                WechatShareManager mWeixinShareManager = WechatShareManager.getInstance(WebActvitiy.this);
                mWeixinShareManager.shareByWebchat(mWeixinShareManager.getShareContentWebpag("搜了APP", "安卓手机扫码下载搜了APP", url, R.mipmap.ic_launcher), 1);
                popupWindow.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                qqShare();
                popupWindow.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                qqQzoneShare();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mTencent != null) {
            // Forwards each activity result to the Tencent SDK so a QQ or Qzone share can deliver
            // its outcome to ShareUiListener.
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void qqShare() {

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "搜了APP");
        params.putString("summary", "安卓手机扫码下载搜了APP");
        // Shares the page's start URL, the same link used by the WeChat buttons.
        params.putString("targetUrl", url);
        params.putString("appName", "搜了平台");
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        mTencent.shareToQQ(WebActvitiy.this, params, new ShareUiListener());
    }

    public void qqQzoneShare() {

        final Bundle params = new Bundle();
        final int QzoneType = 0;
        params.putInt("req_type", QzoneType);
        params.putString("title", "搜了APP");
        params.putString("summary", "安卓手机扫码下载搜了APP");
        params.putString("targetUrl", url);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        // Qzone receives its images as a list under imageUrl, while qqShare puts a single string
        // under that same key.
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(WebActvitiy.this, params, new ShareUiListener());
    }

    /**
     * A new instance is created for each QQ or Qzone share. Success, error and cancel each show a
     * long toast and nothing else.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

            ToastUitl.showLong("分享成功");
        }

        @Override
        public void onError(UiError e) {

            ToastUitl.showLong("分享失败");
        }

        @Override
        public void onCancel() {

            ToastUitl.showLong("分享取消");
        }
    }

}
