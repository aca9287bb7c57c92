/*
 * Shows a contract page in a WebView under a toolbar whose more button is hidden, and the back
 * image closes the screen. There is no presenter, so initPresenter is empty and all setup happens
 * in initOther.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class PresellContractActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.presell_contract_webview)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_presell_contract;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        tbMore.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.buyPresellContract);

        // Wide viewport plus zoom support with built-in controls lets the page lay out at its own
        // width and be zoomed; FAR sets the initial zoom density.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.loadUrl("http://cdn.shop.example//scc/sole_web/html/c_yushouxieyi.html");
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
