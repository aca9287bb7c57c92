/*
 * Rule screen that can be left only by its close icon, because every back-key event is swallowed
 * before the activity sees it.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class YaoQingGuiZeActivity extends BaseActivity {

    @BindView(R.id.imv_close)
    ImageView imvClick;


    @Override
    public void initOther() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yaoqingguize;
    }

    //监听返回键防止误操作
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back key's down and up events from
            // the activity, so onBackPressed never runs.
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @OnClick(R.id.imv_close)
    public void onViewClicked() {
        finish();
    }
}
