/*
 * Shows a menu screen whose two entries open MyDaiLiActivity and MyKaiDianActivity; it has no
 * presenter and loads no data of its own.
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

/*
  代理 开店
 */

public class AgentActivity extends BaseActivity {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_daili)
    TextView tvDaili;
    @BindView(R.id.tv_kaidian)
    TextView tvKaidian;

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.daili_kaidian);
        // INVISIBLE hides the toolbar text while keeping its space in the layout.
        tbMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent;
    }


    @OnClick({R.id.imv_back, R.id.tb_More, R.id.tv_daili, R.id.tv_kaidian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            // tbMore is made INVISIBLE in initOther, so this toast shows only if the view is made
            // visible again.
            case R.id.tb_More:
                ToastUitl.showLong(R.string.gengduo);
                break;
            case R.id.tv_daili:
                startActivity(MyDaiLiActivity.class);
                break;
            case R.id.tv_kaidian:
                startActivity(MyKaiDianActivity.class);
                break;
        }
    }
}
