/*
 * Shows one shop's goods in a two-column pull-to-refresh grid, loaded page by page. newInstance
 * stores the shop id in the arguments, and initOther reads it back and requests page 1 through the
 * presenter. Results return through showShopDetail, which replaces the list on page 1 and appends
 * later pages. pageSize tracks the page last asked for and is rolled back when a request fails,
 * while pages caches the total page count from the latest response.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShopDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.ShopDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.ShopDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.HomeTwoFragmentAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.shopDetailAdapter;

public class StoreAllFragment extends BaseFragment<ShopDetailPresenter, ShopDetailModel> implements ShopDetailContract.View {
    Unbinder unbinder;
    @BindView(R.id.store_all_recycle)
    XRecyclerView storeAllRecycle;
    private static final String EXTRA_CONTENT = "content";
    /**
     * This is the list handed to the adapter; it is cleared and appended in place rather than
     * replaced.
     */
    private List<ShopDetailResult.DataBean.GoodsInfoBean.ListBean> goodList = new ArrayList<>();
    HomeTwoFragmentAdapter cricleImgAdapter;
    private shopDetailAdapter adapter;
    private String shopId = "";
    /**
     * Number of the page last requested, starting at 1; refresh resets it, load-more raises it,
     * and failures lower it again.
     */
    private int pageSize = 1;
    /**
     * Total page count from the latest successful response. It stays 0 until one arrives, so a
     * load-more before then only shows the toast.
     */
    private int pages;
    private ShopDetailResult.DataBean.GoodsInfoBean goodsInfo;

    /**
     * Stores the shop id under EXTRA_CONTENT for initOther to read; without setArguments,
     * getArguments() would return null there.
     */
    public static StoreAllFragment newInstance(String content) {

        Bundle args = new Bundle();

        args.putString(EXTRA_CONTENT, content);
        StoreAllFragment fragment = new StoreAllFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.storeall_fragment;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model so its results come back through the show
        // methods below.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initOther() {
        shopId = getArguments().getString(EXTRA_CONTENT);   //店铺详情id
        // Loads page 1 as soon as the shop id is known, which matches pageSize's starting value of
        // 1.
        mPresenter.ShopDetailResult(shopId, "1");
        storeAllRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2)); //2列
        adapter = new shopDetailAdapter(goodList, getContext());
        storeAllRecycle.setAdapter(adapter);
        storeAllRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so showShopDetail clears the old items before
                // adding the new ones.
                pageSize = 1;
                mPresenter.ShopDetailResult(shopId, pageSize + "");
                storeAllRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // For example, with pages = 3 and pageSize = 3 this gives 4, which exceeds pages,
                // so only the toast shows and nothing is requested.
                pageSize = pageSize + 1;
                if (pageSize > pages) {
                    Toast.makeText(getActivity(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.ShopDetailResult(shopId, pageSize + "");
                }
                // Ends the footer's loading state on both branches, including after the toast.
                storeAllRecycle.loadMoreComplete();
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Rolls back the load-more increment so the failed page is asked for again. For example, a
        // failed page 3 leaves pageSize at 2. Page 1 is never lowered.
        if (pageSize > 1) {
            pageSize = pageSize - 1;
        }
    }

    @Override
    public void showShopDetail(ShopDetailResult shopDetailResult) {
        if (shopDetailResult.isSuccess()) {
            // Page 1 means a first load or a refresh, so stale items are dropped; later pages are
            // appended after the existing ones.
            if (pageSize == 1) {
                goodList.clear();
            }
            if (shopDetailResult.getData() != null) {
                // Refreshed on every success so load-more's upper bound follows the latest total.
                pages = shopDetailResult.getData().getGoodsInfo().getPages();
                if (shopDetailResult.getData().getGoodsInfo().getList() != null) {
                    goodList.addAll(shopDetailResult.getData().getGoodsInfo().getList());
                }
            }
        } else if (pageSize > 1) {
            // An unsuccessful result rolls the page back the same way showErrorTip does.
            pageSize = pageSize - 1;
        }
        // Runs on every path, failure included, so the grid is redrawn from goodList each time.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSetCollect(CollectResult collectResult) {

    }

    @Override
    public void showCancleCollect(CollectResult collectResult) {

    }

    @Override
    public void showSaleSort(ShopDetailResult shopDetailResult) {

    }

    @Override
    public void showPriceSort(ShopDetailResult shopDetailResult) {

    }

    @Override
    public void showShopCollect(IsCollect isCollect) {

    }
}
