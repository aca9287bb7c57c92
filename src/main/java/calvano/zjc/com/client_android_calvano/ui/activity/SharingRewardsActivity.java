/*
 * Shows a screen whose toolbar title is set in initOther. The back button closes the activity, and
 * the toolbar's more button only shows a long toast with a fixed string.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class SharingRewardsActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    ImageView tbMore;

    @Override
    public void initOther() {

        toolbarTitle.setText(R.string.fenxiangjiangli);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharing_rewards;
    }

    /**
     * One handler serves both ids and branches on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:

                ToastUitl.showLong(getResources().getString(R.string.more));
                break;
        }
    }
}
