/*
 * Shows the user's bill entries in a list loaded from the server. initOther sets up the recycler
 * with an adapter over dataBeanList and sends the first request for the current user.
 * Pull-to-refresh sends the same request again. showSlbResult replaces the list contents when a
 * result succeeds. Load-more requests no further data.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.SouBeiContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.SouBeiModel;
import calvano.zjc.com.client_android_calvano.presenter.SouBeiPresenter;
import calvano.zjc.com.client_android_calvano.response.SouBeiResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.SouBeiZhangDanAdapter;

public class SouBeiZhangDanActivity extends BaseActivity<SouBeiPresenter, SouBeiModel> implements SouBeiContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;
    @BindView(R.id.line_x_1)
    View lineX1;

    /**
     * The adapter shares this list object, so showSlbResult refills it in place instead of
     * assigning a new list.
     */
    List<SouBeiResult.DataBean> dataBeanList = new ArrayList<>();
    SouBeiZhangDanAdapter adapter;

    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.zhangdan);

        tbMore.setVisibility(View.INVISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xreXrv.setLayoutManager(linearLayoutManager);
        adapter = new SouBeiZhangDanAdapter(dataBeanList, this);
        xreXrv.setAdapter(adapter);

        // The second argument is the literal "0" both here and on refresh, so each request asks
        // for the same data.
        mPresenter.getSlbDetailRequest(App.getUserId_2(), "0");

        xreXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getSlbDetailRequest(App.getUserId_2(), "0");
                // The refresh indicator is stopped right after the request is sent, before any
                // response arrives.
                xreXrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more only ends the footer indicator, and no further data is requested.
                xreXrv.loadMoreComplete();
            }
        });

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sou_bei_zhang_dan;
    }

    @Override
    public void showLoading(String s) {}

    @Override
    public void stopLoading() {}

    @Override
    public void showErrorTip(String s) {}

    @Override
    public void showSlbResult(SouBeiResult result) {

        // A failed result leaves the list unchanged and shows nothing, because showErrorTip and
        // the loading callbacks are empty.
        if (result.isSuccess()) {
            dataBeanList.clear();
            dataBeanList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }

    }
}
