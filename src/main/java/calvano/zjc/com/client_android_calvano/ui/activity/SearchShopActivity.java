/*
 * Lists a shop's goods that match a name taken from the intent extras, in a two-column grid with
 * pull-to-refresh and load-more. Every request goes through mPresenter.ShopDetailResult with
 * Constants.ShopId, the user id from App, the name and pageSize. Here pageSize holds the page
 * number to fetch. Replies land in showShopGoods, which clears goodList on page 1 and appends
 * otherwise, or in showErrorTip. Both step pageSize back after a failed later page.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.SearchContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.SearchModel;
import calvano.zjc.com.client_android_calvano.presenter.SearchPresenter;
import calvano.zjc.com.client_android_calvano.response.SearchResult;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.shopDetailAdapter;

/**
 * 搜索中的店铺搜索
 */

public class SearchShopActivity extends BaseActivity<SearchPresenter, SearchModel> implements SearchContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;
    private shopDetailAdapter adapter;
    /**
     * Total page count from the last successful reply; it is 0 before the first one.
     */
    private int pages;
    /**
     * Holds the current page number, not a size, and starts at 1.
     */
    private int pageSize = 1;
    private String name;

    List<ShopDetailResult.DataBean.GoodsInfoBean.ListBean> goodList =new ArrayList<>();

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Rolls back the increment from onLoadMore so the page can be requested again; page 1 is
        // never lowered.
        if (pageSize > 1) {
            pageSize--;
        }
    }

    @Override
    public void showSearchResult(SearchResult result) {

    }

    @Override
    public void showShopGoods(ShopDetailResult result) {
        if (result.isSuccess()){
            if (pageSize == 1) {
                goodList.clear();
                }
            // getData may be null on success. In that case the list and pages stay as they are,
            // apart from the page-1 clear above.
            if (result.getData() != null) {
                pages = result.getData().getGoodsInfo().getPages();
                if (result.getData().getGoodsInfo().getList() != null){
                    goodList.addAll(result.getData().getGoodsInfo().getList());
                }
            }
        } else if (pageSize > 1) {
            pageSize--;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.shopSearchResult);
        tbMore.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        mPresenter.ShopDetailResult(Constants.ShopId, App.getUserId_2(), name,pageSize+"");
        xreXrv.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // The adapter is made from goodList once; replies change goodList and call
        // notifyDataSetChanged instead of building a new adapter.
        adapter=new shopDetailAdapter(goodList,mContext);
        xreXrv.setAdapter(adapter);
        xreXrv.setRefreshProgressStyle(9);
        xreXrv.setLoadingMoreProgressStyle(9);
        xreXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageSize = 1;
                mPresenter.ShopDetailResult(Constants.ShopId, App.getUserId_2(), name,pageSize+"");
                xreXrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // The page is raised before the check. With pages = 2 and pageSize at 2, it
                // becomes 3, the toast shows and no request goes out. pageSize then stays above
                // pages until a refresh sets it back to 1.
                pageSize += 1;
                if (pageSize > pages) {
                    Toast.makeText(mContext, getResources().getString(R.string.allData), Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.ShopDetailResult(Constants.ShopId, App.getUserId_2(),name, pageSize+"");
                }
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
        return R.layout.activity_search_result;
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
