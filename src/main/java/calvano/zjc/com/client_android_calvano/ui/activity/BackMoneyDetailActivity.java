/*
 * Shows a back-money detail list: a vertical XRecyclerView backed by a BackMoneyDetailAdapter that
 * is created with no data passed in. There is no presenter, so initPresenter does nothing, and the
 * back button just finishes.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.BackMoneyDetailAdapter;

//回款明细
public class BackMoneyDetailActivity extends BaseActivity {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;

    BackMoneyDetailAdapter adapter;

    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    /**
     * Left empty because this activity extends the raw BaseActivity and has no presenter or model.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.huikuanmingxi);
        // INVISIBLE rather than GONE keeps the toolbar text's space, so the title stays where it
        // is.
        tbMore.setVisibility(View.INVISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);

        // The adapter is built with no arguments, and nothing here feeds it data or refresh
        // callbacks.
        adapter = new BackMoneyDetailAdapter();
        xRecyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_money_detail;
    }
}
