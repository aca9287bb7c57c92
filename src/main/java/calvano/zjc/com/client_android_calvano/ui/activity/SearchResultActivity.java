/*
 * Shows product search results for a name taken from the intent extras, in a two-column staggered
 * grid that loads page by page. Requests go out through mPresenter.searchFriendRequest, and
 * replies return through showSearchResult or showErrorTip. page, lastPage and listBeans hold the
 * paging state. loadingMore and refreshPending together handle a pull-to-refresh that arrives
 * during a load-more: the refresh is held back until the load-more reply comes in, that reply is
 * dropped, and page 1 is requested afresh.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.SearchContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.SearchModel;
import calvano.zjc.com.client_android_calvano.presenter.SearchPresenter;
import calvano.zjc.com.client_android_calvano.response.SearchResult;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.SearchResultAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class SearchResultActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;
    @BindView(R.id.ll_blank_page)
    LinearLayout llblank_page;

    private String type;
    private String name="";
    SearchResultAdapter adapter;
    /**
     * Replaced by the server's list on each first-page reply and appended to for later pages; the
     * adapter is built from it.
     */
    List<SearchResult.DataBean.ListBean> listBeans=new ArrayList<>();
    private int page = 1;
    /**
     * Stays 0 until the first successful reply sets it.
     */
    private int lastPage;//总页数
    private boolean loadingMore;
    private boolean refreshPending;

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.goodsSearchReault);
        tbMore.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; the "name" value is the search term for every
        // request.
        name = bundle.getString("name");

        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);

        xreXrv.setLayoutManager(gridLayoutManager);

        xreXrv.setRefreshProgressStyle(9);
        xreXrv.setLoadingMoreProgressStyle(9);
        page = 1;

        mPresenter.searchFriendRequest(name, page + "");

        xreXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // While a load-more request is still out, the refresh is only marked;
                // deferredRefresh runs it when that reply lands.
                if (loadingMore) {
                    refreshPending = true;
                } else {
                    initData();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // The refresh header closes at once; new rows arrive later through
                // showSearchResult.
                xreXrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addData();
                xreXrv.loadMoreComplete();
            }
        });
    }

    private void addData() {
        // Example with lastPage = 3: load-more requests page 2 and then page 3, and the next
        // load-more only shows the all-data toast.
        if (page == lastPage) {
            ToastUitl.showLong(getResources().getString(R.string.allData));
        } else {
            page++;
            // Marks the request so an error can undo the page++ and a pending refresh can wait for
            // it.
            loadingMore = true;
            mPresenter.searchFriendRequest(name, page + "");
            adapter.notifyDataSetChanged();
        }

    }

    private void initData() {
        page = 1;
        mPresenter.searchFriendRequest(name, page+"");
    }

    /**
     * Called on every reply, success or error. It clears both flags and, if a refresh was held
     * back, requests page 1 and returns true so the caller drops the reply.
     */
    private boolean deferredRefresh() {
        boolean refresh = refreshPending;
        loadingMore = false;
        refreshPending = false;
        if (refresh) {
            initData();
        }
        return refresh;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void showLoading(String title) {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        LoadingDialog.cancelDialogForLoading();
        if (loadingMore) {
            // Undoes the increment from addData, so the next load-more asks for the same page
            // again.
            page--;
        }
        deferredRefresh();
        showShortToast(msg);
    }

    @Override
    public void showSearchResult(SearchResult result) {
        // A held-back refresh wins: the load-more reply is discarded because page 1 has just been
        // requested.
        if (deferredRefresh()) {
            return;
        }
        if (result.isSuccess()){
            ToastUitl.showLong(getResources().getString(R.string.success));
            lastPage = result.getData().getLastPage();
            // Page 1 replaces the list and builds a new adapter, but only when rows came back; an
            // empty result shows the blank page instead.
            if (page==1){
                listBeans.clear();
                listBeans = result.getData().getList();
                if (listBeans.size()>0){
                    llblank_page.setVisibility(View.GONE);
                    adapter =new SearchResultAdapter(listBeans,this);
                    xreXrv.setAdapter(adapter);
                }else{
                    llblank_page.setVisibility(View.VISIBLE);
                }
            }else if (page>1){
                for (int i = 0; i <result.getData().getList().size() ; i++) {
                    listBeans.add(result.getData().getList().get(i));
                }
            }
        }else{
            ToastUitl.showLong(getResources().getString(R.string.error));
            // A failed later page rolls page back so the next load-more retries it.
            if (page > 1) {
                page--;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showShopGoods(ShopDetailResult result) {

    }
    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
