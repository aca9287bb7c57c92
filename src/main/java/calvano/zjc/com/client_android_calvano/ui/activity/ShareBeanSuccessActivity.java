/*
 * Confirmation screen shown after a share is recorded. It underlines the link text and routes
 * three taps: the share image opens DouZhuanActivity, the underlined text opens
 * GetTheBeansActivity, and close only finishes. Every path finishes this screen, so Back does not
 * return to it.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

/**
 * 分享赠送智豆成功
 */

public class ShareBeanSuccessActivity extends BaseActivity {

    @BindView(R.id.buy_share_close)
    ImageView buyShareClose;
    @BindView(R.id.buy_share_make_bean)
    TextView buyShareMakeBean;
    @BindView(R.id.buy_share)
    ImageView buyShare;


    @Override
    public void initOther() {
        //获取智豆文字加下划线
        buyShareMakeBean.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * Uses no presenter, so there is nothing to wire here.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_bean_success;
    }

    @OnClick({R.id.buy_share, R.id.buy_share_close, R.id.buy_share_make_bean})
    public void onViewClicked(View view) {
        // Each case calls finish after starting its target, so this screen leaves the back stack
        // whichever one the user picks.
        switch (view.getId()) {
            case R.id.buy_share:
                Intent intent = new Intent(this, DouZhuanActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.buy_share_close:
                finish();
                break;
            case R.id.buy_share_make_bean:
                Intent intent1 = new Intent(this, GetTheBeansActivity.class);
                startActivity(intent1);
                finish();
                break;
        }
    }
}
