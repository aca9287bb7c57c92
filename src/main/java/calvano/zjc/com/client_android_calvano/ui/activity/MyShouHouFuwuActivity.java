/*
 * Screen that shows a vertical, pull-to-refresh list of ShouHouListResult.DataBean entries fetched
 * through MyShouHouPresenter. mPresenter and mModel are inherited: initPresenter wires them to
 * this view, and initOther both starts the first request and builds the list. Results come back
 * through showShouHouListResult. That method replaces the contents of dataList, the list handed to
 * MyShouHouAdapter, and tells the adapter to redraw.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyShouHouListContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyShouHouModel;
import calvano.zjc.com.client_android_calvano.presenter.MyShouHouPresenter;
import calvano.zjc.com.client_android_calvano.response.ShouHouListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyShouHouAdapter;

public class MyShouHouFuwuActivity extends BaseActivity<MyShouHouPresenter, MyShouHouModel> implements MyShouHouListContract.View {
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
    /**
     * Backing list passed to MyShouHouAdapter's constructor. It is only cleared and refilled,
     * never reassigned, so the instance the adapter was given stays the one being updated.
     */
    List<ShouHouListResult.DataBean> dataList = new ArrayList<>();
    MyShouHouAdapter adapter;
    /**
     * Only the back button is routed here, and it simply closes the screen.
     */
    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shou_hou_fuwu;
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.shouhoudingdan);
        // Sends the initial list request; the reply arrives in showShouHouListResult.
        mPresenter.showShouHouListResult();
        tbMore.setVisibility(View.INVISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new MyShouHouAdapter(dataList, this);
        xRecyclerView.setAdapter(adapter);
        // Pull-down refresh repeats the same full request, replacing the list on success.
        // Load-more requests nothing and only closes the footer indicator, so the list is never
        // paged.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.showShouHouListResult();
                // The refresh indicator is closed right after the request is issued, not when its
                // result arrives.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void initPresenter() {
        // Hands this view and the inherited model to the presenter, so its requests report back
        // through this class's callbacks.
        mPresenter.setVM(this, mModel);
    }

    /**
     * The loading and error callbacks are empty, so a failed request shows nothing and leaves the
     * current rows in place.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showShouHouListResult(ShouHouListResult result) {
        // An unsuccessful result leaves the rows unchanged. On success the list is replaced, not
        // appended: 5 shown rows and a result with 3 entries leave 3.
        if (result.isSuccess()){
            dataList.clear();
            dataList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
