/*
 * Shows one shop's goods in a two-column grid in sales order, loaded page by page. It starts empty
 * and waits for an EventBus String event. onEvent stores the event and, for either sale label,
 * asks the presenter for page 1 in "desc" or "asc" order. Refresh and load-more repeat the stored
 * order, and showSaleSort replaces the list on page 1 and appends later pages. Bus registration
 * lasts from onCreate to onDestroy.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShopDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.ShopDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.ShopDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.shopDetailAdapter;

public class StoreSaleFragment extends BaseFragment<ShopDetailPresenter, ShopDetailModel> implements ShopDetailContract.View {
    Unbinder unbinder;
    /**
     * Last label received over EventBus. Any String event replaces it, and one matching neither
     * sale label makes refresh and load-more send nothing.
     */
    String SaleString;
    @BindView(R.id.store_sale_recycle)
    XRecyclerView storeSaleRecycle;
    private static final String EXTRA_CONTENT = "content";
    private List<ShopDetailResult.DataBean.GoodsInfoBean.ListBean> goodList = new ArrayList<>();
    private shopDetailAdapter adapter;
    private String shopId = "";
    /**
     * Number of the page last requested, starting at 1; sort events and refresh reset it,
     * load-more raises it, and failures lower it again.
     */
    private int pageSize = 1;
    /**
     * Total page count from the latest successful response. It is 0 before any response, so an
     * early load-more only shows the toast.
     */
    private int pages;
    private ShopDetailResult.DataBean.GoodsInfoBean goodsInfo;

    /**
     * Stores the shop id under EXTRA_CONTENT, which initOther reads back.
     */
    public static StoreSaleFragment newInstance(String content) {

        Bundle args = new Bundle();

        args.putString(EXTRA_CONTENT, content);
        StoreSaleFragment fragment = new StoreSaleFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.storesales_fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initOther() {
        // No request is sent here; the first load depends on a sort event.
        shopId = getArguments().getString(EXTRA_CONTENT);   //店铺详情id
        storeSaleRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2)); //2列
        adapter = new shopDetailAdapter(goodList, getContext());
        storeSaleRecycle.setAdapter(adapter);
        storeSaleRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page resets even if SaleString is null or unrecognised; then no request is
                // sent, but the refresh indicator still stops.
                pageSize = 1;
                // Calling equals on the constant keeps a null SaleString from throwing.
                if ("销量正序".equals(SaleString)) {
                    mPresenter.ShopSaleResult(shopId, "desc", pageSize + "");
                } else if ("销量倒序".equals(SaleString)) {
                    mPresenter.ShopSaleResult(shopId, "asc", pageSize + "");
                }
                storeSaleRecycle.refreshComplete();
            }
            @Override
            public void onLoadMore() {
                // For example, with pages = 5 and pageSize = 5 this gives 6 > 5, so the toast
                // shows and no request is made.
                pageSize = pageSize + 1;
                if (pageSize > pages) {
                    Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                } else {
                    if ("销量正序".equals(SaleString)) {
                        mPresenter.ShopSaleResult(shopId, "desc", pageSize + "");
                    } else if ("销量倒序".equals(SaleString)) {
                        mPresenter.ShopSaleResult(shopId, "asc", pageSize + "");
                    }
                }
                // Ends the footer's loading state on both branches.
                storeSaleRecycle.loadMoreComplete();
            }
        });
    }

    @Subscribe
    public void onEvent(String SaleString) {
        this.SaleString = SaleString;
        if (SaleString.equals("销量正序")) {
            pageSize = 1;
            mPresenter.ShopSaleResult(shopId, "desc", "1");
        } else if (SaleString.equals("销量倒序")) {
            pageSize = 1;
            mPresenter.ShopSaleResult(shopId, "asc", "1");
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes the load-more increment so the failed page is fetched again next time. For
        // example, a failed page 2 returns pageSize to 1. It never drops below 1.
        if (pageSize > 1) {
            pageSize = pageSize - 1;
        }
    }

    @Override
    public void showShopDetail(ShopDetailResult shopDetailResult) {

    }

    @Override
    public void showSetCollect(CollectResult collectResult) {

    }

    @Override
    public void showCancleCollect(CollectResult collectResult) {

    }

    @Override
    public void showSaleSort(ShopDetailResult shopDetailResult) {
        if (shopDetailResult.isSuccess()) {
            // Page 1 means a new sort or a refresh, so old items are cleared; later pages are
            // appended.
            if (pageSize == 1) {
                goodList.clear();
            }
            if (shopDetailResult.getData() != null) {
                // Refreshed on each success so load-more's bound follows the latest total.
                pages = shopDetailResult.getData().getGoodsInfo().getPages();
                if (shopDetailResult.getData().getGoodsInfo().getList() != null) {
                    goodList.addAll(shopDetailResult.getData().getGoodsInfo().getList());
                }
            }
        } else if (pageSize > 1) {
            // An unsuccessful result rolls the page back, as showErrorTip does.
            pageSize = pageSize - 1;
        }
        // Called on every path, so the grid always redraws from goodList.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPriceSort(ShopDetailResult shopDetailResult) {

    }

    @Override
    public void showShopCollect(IsCollect isCollect) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; String events arrive only between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep the destroyed fragment and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
