/*
 * Shows a static notice screen: initOther hides the toolbar's right-hand item and sets the title,
 * and the back arrow closes the activity. There is no presenter, so initPresenter is empty.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;

public class YouQingTiShiActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    @Override
    public void initOther() {
        // INVISIBLE keeps the item's space in the toolbar layout while hiding it.
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.youqingtishi);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youqingtishi;
    }


    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
