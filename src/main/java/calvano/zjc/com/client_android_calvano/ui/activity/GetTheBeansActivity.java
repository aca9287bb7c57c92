/*
 * Hosts the bean-earning sign page in a WebView, loading Constants.ZSIGN with the user's access
 * token, and exposes an AndroidtoJs bridge named "test" that the page calls to open other screens,
 * show toasts or start a share. Each bridge method first checks onSignPage, which onPageStarted
 * sets from isSignPageUrl, so a call is acted on only while the current page has the sign page's
 * scheme, host and port. A share request carries a title and text that are stored in fields, and
 * then a bottom popup lets the user pick a WeChat or QQ target. When a QQ share completes, or a
 * ShareWxEvent arrives with its flag set, the page's shareSuccess() is run and the page reloads
 * two seconds later.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.event.ShareWxEvent;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;
import calvano.zjc.com.client_android_calvano.utils.GsonUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 赚豆页面
 */

public class GetTheBeansActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.btn_click)
    Button btnClick;
    /**
     * Created in initOther; qqShare and qqQzoneShare share through it, and onActivityResult
     * forwards results to it only when it is non-null.
     */
    private Tencent mTencent;
    ShareUiListener shareUiListener;
    private volatile boolean onSignPage;

    private boolean isSignPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri sign = Uri.parse(Constants.ZSIGN);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(sign.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(sign.getHost())
                && page.getPort() == sign.getPort();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.yunyidouzhuan);
        tbMore.setText(R.string.qiandaoshuoming);
        // INVISIBLE keeps the view's space in the toolbar, so the title keeps its position while
        // the text is hidden.
        tbMore.setVisibility(View.INVISIBLE);
        //        QQ 分享初始化
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());

        // Settings are applied before the first loadUrl so that the sign page loads with
        // JavaScript already enabled.
        webSettings();
        Log.i("地址加token：===========", Constants.ZSIGN);
        // The token travels as a query parameter, e.g. token "abc" gives ZSIGN +
        // "?access_token=abc". The log line above and all share links use the bare ZSIGN, so the
        // token appears in neither.
        webView.loadUrl(Constants.ZSIGN+"?access_token=" + App.getToken());
        // Page scripts reach the bridge as test.<method>(...), e.g. test.contributor(""), and each
        // call is gated by onSignPage.
        webView.addJavascriptInterface(new AndroidtoJs(), "test");//JS调用安卓方法：通过addJavascriptInterface()将Java对象映射到JS对象"test"
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // rather than handing it to an outside app. Each navigation still passes through
                // onPageStarted, so onSignPage is updated for the new page.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This runs at the start of every page load, so a page outside the sign page's
                // origin finds all bridge calls ignored.
                onSignPage = isSignPageUrl(url);
                // One loading dialog is shown per page start and is closed in onPageFinished.
                LoadingDialog.showDialogForLoading(GetTheBeansActivity.this);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LoadingDialog.cancelDialogForLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

    }

    private void webSettings() {
        //获取webview设置并设置支持js
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //适配
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        //支持文件
        webSettings.setAllowFileAccess(true);
        //支持对JavaScript窗口进行打开操作
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getthebeans;
    }

    /**
     * Handles the toolbar back arrow and the test button. The hidden tb_More is bound here but has
     * no branch of its own.
     */
    @OnClick({R.id.imv_back, R.id.btn_click,R.id.tb_More})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.btn_click:
                ToastUitl.showLong("点击");
                // Posting queues the call on the WebView's UI thread after any pending work.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A "javascript:" URL runs the page's returnResult function with the
                        // argument 123 instead of navigating.
                        webView.loadUrl("javascript:returnResult(123)");
                    }
                });
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed as the activity ends, and the EventBus unregistration stops
        // ShareWxEvents from reaching this finished instance.
        webView.destroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * The popup and its rows are rebuilt by each shared() call. onClick dismisses popupWindow, so
     * it relies on shared() having run first.
     */
    PopupWindow popupWindow;

    LinearLayout share_wx;
    LinearLayout share_wxcircle;
    LinearLayout share_qq;
    /**
     * Both start empty. share_success fills them on the UI thread just before the popup opens, and
     * both the WeChat and QQ paths read them.
     */
    private String shareTitle = "";
    private String shareContent = "";
    LinearLayout share_souquan;
    @Override
    public void onClick(View v) {
        // Both WeChat rows send the same title, text, bare sign URL and launcher icon, and differ
        // only in the final argument, 0 or 1.
        WechatShareManager mShareManager = WechatShareManager.getInstance(GetTheBeansActivity.this);
        switch (v.getId()) {
            case R.id.ll_share_wx:
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(shareTitle, shareContent, Constants.ZSIGN, R.mipmap.ic_launcher), 0);

                popupWindow.dismiss();
                break;
            case R.id.ll_share_wxcircle:
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(shareTitle, shareContent, Constants.ZSIGN,R.mipmap.ic_launcher), 1);

                popupWindow.dismiss();
                break;
            case R.id.ll_share_qq:

                // onClick already runs on the UI thread, so runOnUiThread calls qqShare at once,
                // before the popup is dismissed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qqShare();
 
                    }
                });
                popupWindow.dismiss();
                break;
            case R.id.ll_share_souquan:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qqQzoneShare();

                    }
                });
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Builds a fresh popup from pop_share on each call and sends its four rows to this activity's
     * onClick. Before that it stores "2" in the static Constants.wx_type, which the whole app
     * shares.
     */
    private void shared() {
        Constants.wx_type = "2";
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        share_wx = (LinearLayout) contentView.findViewById(R.id.ll_share_wx);
        share_wxcircle = (LinearLayout) contentView.findViewById(R.id.ll_share_wxcircle);
        share_qq = (LinearLayout) contentView.findViewById(R.id.ll_share_qq);
        share_souquan = (LinearLayout) contentView.findViewById(R.id.ll_share_souquan);
        share_wx.setOnClickListener(this);
        share_wxcircle.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_souquan.setOnClickListener(this);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a transparent background drawable plus outside-touchable, a tap outside the popup
        // closes it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = getWindow().getDecorView();
        // Spans the full screen width and sits at the bottom of the window's decor view.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * WebView calls these on a background thread, not the UI thread. Each method returns at once
     * when onSignPage is false, and share_success moves its UI work to the UI thread with
     * runOnUiThread.
     */
    public class AndroidtoJs {

        //被JS调用的方法必须加入@JavascriptInterface注解

        @JavascriptInterface
        public void share_success(String arg) {
            if (!onSignPage) {
                return;
            }
            // arg must be a JSON object, e.g. {"shareTitle":"T","shareContent":"C"} gives title
            // "T" and content "C". Values are read as Object and turned into text with toString,
            // so a JSON number arrives as Gson's Double, e.g. "1.0".
            HashMap<String, Object> demoMap = (HashMap<String, Object>) GsonUtil.getModel(arg, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            final String title = demoMap.get("shareTitle").toString();
            final String content = demoMap.get("shareContent").toString();
            // The fields are written on the UI thread right before shared(), so the popup's later
            // clicks share this request's text.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareTitle = title;
                    shareContent = content;
                    shared();
                }
            });
        }

        @JavascriptInterface
        public void hello(String msg) {
            if (!onSignPage) {
                return;
            }
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void hello2(String msg) {
            if (!onSignPage) {
                return;
            }
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void share(String msg) {
            if (!onSignPage) {
                return;
            }
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void contributor(String msg) {
            if (!onSignPage) {
                return;
            }
            //贡献界面
            Intent contributor = new Intent(GetTheBeansActivity.this, NewExclusiveActivity.class);
            startActivity(contributor);
        }

        @JavascriptInterface
        public void register(String msg) {
            if (!onSignPage) {
                return;
            }
            // A null or empty token means no user is logged in, so the login screen opens.
            // Otherwise only a toast is shown.
            if (App.getToken() == null || App.getToken().equals("")) {
                startActivity(NewLoginActivity.class);
            } else {
                Toast.makeText(mContext, "您已登陆，无需重新注册", Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void app_share(String msg) {
            if (!onSignPage) {
                return;
            }
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void evaluate(String msg) {
            if (!onSignPage) {
                return;
            }
            //跳转去评价
            Intent pingjiaintent = new Intent(GetTheBeansActivity.this, MyOrderActivity.class);
            startActivity(pingjiaintent);
        }

        @JavascriptInterface
        public void invite(String fromweb) {
            if (!onSignPage) {
                return;
            }
            // The argument from the page is not used. The dialog is simply shown.
            final CommonDialog confirmDialog5 = new CommonDialog(GetTheBeansActivity.this);
            confirmDialog5.show();
        }

        @JavascriptInterface
        public void changeover(String msg) {
            if (!onSignPage) {
                return;
            }
            //恋豆币 兑换go Get豆币 页面
            Intent intent = new Intent(GetTheBeansActivity.this, DouZhuanActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void make_over(String msg) {
            if (!onSignPage) {
                return;
            }
            //进入赚钱界面
            Intent intent = new Intent(GetTheBeansActivity.this, ZhuanJinDouAcitivity.class);
            startActivity(intent);
        }
    }

    /**
     * -----------------------------------------以下是QQ分享-----------------------------------------
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result first to the SDK's static handler with the shareUiListener field, then
        // to the instance's handler when mTencent exists.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareUiListener);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the stored title and text with the bare sign URL as the link. A fresh ShareUiListener
     * receives the outcome.
     */
    public void qqShare() {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareContent);
        bundle.putString("targetUrl", Constants.ZSIGN);
        bundle.putString("appName", "示例平台");
        bundle.putString("imageUrl", "https://images.example/image/view/app_icons/app_icon/120");
        mTencent.shareToQQ(this, bundle, new ShareUiListener());
    }

    /**
     * Same fields as qqShare, but the image is given as a list of URLs under "imageUrl" instead of
     * a single string.
     */
    public void qqQzoneShare() {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 0);
        bundle.putString("title", shareTitle);//标题，必填
        bundle.putString("summary", shareContent);//摘要，必填
        bundle.putString("targetUrl", Constants.ZSIGN);//内容地址
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("https://images.example/image/view/app_icons/app_icon/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        bundle.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, bundle, new ShareUiListener());
    }

    /**
     * Every outcome shows a toast. Only onComplete also tells the page and then reloads it.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUitl.showLong("分享成功");
            // evaluateJavascript exists from API 19. On older releases the success toast still
            // shows, but the page is neither told nor reloaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("javascript:shareSuccess()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        // The reload runs 2000 ms later without holding the UI thread.
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.reload();
                            }
                        }, 2000);
                    }
                });
            }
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

    /**
     * Sticky delivery hands over the most recent ShareWxEvent even if it was posted before this
     * subscriber, and MAIN runs the handler on the UI thread, which the WebView calls need.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxUserEvent(ShareWxEvent event) {

        if (event.type) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("javascript:shareSuccess()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        webView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.reload();
                            }
                        }, 2000);
                    }
                });
            }
            // Clearing the flag on the event object makes any later delivery of the same sticky
            // instance do nothing.
            event.type = false;
        }
    }

}
