/*
 * Withdrawal screen that sets the toolbar title, hides the toolbar's right-hand action and closes
 * when the back icon is tapped.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class WithdrawalsActivity extends BaseActivity {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.tixiang);
        // INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
        tbMore.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
