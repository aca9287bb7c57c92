/*
 * Shows a paged live list. initOther wires the toolbar and XRecyclerView, then asks the presenter
 * for page 1. Refresh resets page to 1 and load more increments it before each request. The
 * presenter answers through showLiveListData or showErrorTip, and both roll back the increment of
 * a failed later page so the next load more asks for that page again. listBeans is the same list
 * the adapter shows, so changes appear after notifyDataSetChanged.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.LiveListContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.LiveListModel;
import calvano.zjc.com.client_android_calvano.presenter.LiveListPresenter;
import calvano.zjc.com.client_android_calvano.response.LiveListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.LiveListAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 直播列表，点击条目由LiveListAdapter打开AliYunPlayerActivity
 */
public class LiveListActivity extends BaseActivity<LiveListPresenter, LiveListModel> implements LiveListContract.View {
    XRecyclerView xreXrv;
    LiveListAdapter adapter;
    /**
     * Passed to LiveListAdapter as is, so it must be changed in place and never reassigned.
     */
    List<LiveListResult.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * 1-based number of the last page requested, sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    public void initOther() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.soulezhibo);
        // The back arrow simply closes the screen.
        findViewById(R.id.imv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xreXrv = (XRecyclerView) findViewById(R.id.xre_xrv);
        xreXrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveListAdapter(listBeans, this);
        xreXrv.setAdapter(adapter);
        xreXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.LiveListResult(page + "");
                // Called right after the request is issued, not when data arrives, so the refresh
                // header hides before the result comes back.
                xreXrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: with page 2 shown, load more requests page 3; if it comes back empty,
                // showLiveListData rolls page back to 2.
                page++;
                mPresenter.LiveListResult(page + "");
                xreXrv.loadMoreComplete();
            }
        });
        // First load with page still 1.
        mPresenter.LiveListResult(page + "");
    }

    @Override
    public void showLiveListData(LiveListResult liveListResult) {
        // Null data counts as a failed request: a later page is rolled back, page 1 stays 1, and
        // the current list is left unchanged.
        if (liveListResult.getData() == null) {
            if (page > 1) {
                page--;
            }
            ToastUitl.showShort(R.string.qingqiushibai);
            return;
        }
        // Page 1 replaces the list and later pages append; an empty later page means the end.
        if (page == 1) {
            listBeans.clear();
        }
        List<LiveListResult.DataBean.ListBean> list = liveListResult.getData().getList();
        // A null or empty list on page 1 leaves listBeans empty with no toast, while on a later
        // page it means no more data.
        if (list != null && list.size() > 0) {
            listBeans.addAll(list);
        } else if (page > 1) {
            page--;
            ToastUitl.showShort(R.string.allData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which reports back through the contract
        // methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    public void showLoading(String title) {
        // LoadingDialog is shown and hidden through static calls, with this activity passed as its
        // context.
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        // Same rollback as in showLiveListData, so a failed load more can be retried for the same
        // page; page never drops below 1.
        if (page > 1) {
            page--;
        }
        ToastUitl.showShort(msg);
    }
}
