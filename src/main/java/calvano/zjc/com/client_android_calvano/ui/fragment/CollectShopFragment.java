/*
 * Lists favourited shops in the same way as the goods fragment, with "1" as the first argument of
 * every presenter call. Pages load into dataList, the comma-joined ids of delList are sent for
 * deletion, and tapping a row opens the store screen. Refresh resets to page 0, while load-more
 * steps forward and steps back on failure. Edit mode is driven by EventBus strings that differ
 * from the goods fragment's, with registration in initOther and unregistration in onDestroyView.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyFavoriteContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.MyFavoriteModel;
import calvano.zjc.com.client_android_calvano.presenter.MyFavoritePresenter;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.MyFavoriteResult;
import calvano.zjc.com.client_android_calvano.ui.activity.StoreActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.CollectShopAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class CollectShopFragment extends BaseFragment<MyFavoritePresenter, MyFavoriteModel> implements MyFavoriteContract.View {
    /**
     * Built in initOther over dataList, so list changes only need notifyDataSetChanged.
     */
    CollectShopAdapter adapter;
    List<MyFavoriteResult.DataBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.cencal)
    LinearLayout cencal;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;
    /**
     * Shops picked for deletion. The click paths keep this in step with each entry's select flag,
     * and every exit from edit mode clears it.
     */
    List<MyFavoriteResult.DataBean.ListBean> delList = new ArrayList<>();
    /**
     * Page total from the last successful response; it is the limit for load-more.
     */
    int pagesTotal;

    public static CollectShopFragment newInstance() {
        return new CollectShopFragment();
    }


    @OnClick({R.id.delete, R.id.cencal})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.delete:
                deleteMethod();
                break;
            case R.id.cencal:
                quanxuan();
                break;

        }
    }


    /****
     * 删除
     */
    private void deleteMethod() {
        // Comma-joins the picked collection ids with no trailing comma, e.g. 4 and 7 give "4,7".
        // An empty selection sends an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < delList.size(); i++) {
            MyFavoriteResult.DataBean.ListBean databean = delList.get(i);
            if (i == delList.size() - 1) {
                stringBuffer.append(databean.getCollection_id());
            } else {
                stringBuffer.append(databean.getCollection_id() + ",");
            }
        }
        // The shown list changes only once showDeleteCollectionResult reports success.
        mPresenter.showDeleteCollectionResult(stringBuffer.toString(), "1");
    }


    /**
     * Selects every loaded shop and makes delList a copy of dataList, so the next delete covers
     * all loaded pages.
     */
    public void quanxuan() {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(true);
        }
        delList.clear();
        delList.addAll(dataList);
        adapter.setIndexType("显示");
        adapter.notifyDataSetChanged();
    }


    /**
     * No thread mode is set, so this runs on the posting thread; posts must come from the main
     * thread because it changes views.
     */
    @Subscribe
    public void onEvent(String s) {
        // The first string enters edit mode and shows the delete bar. The other two both leave it
        // by clearing flags, delList and the index type and hiding the bar; anything else is
        // ignored.
        if (s.equals("点击收藏商铺编辑")) {
            adapter.setIndexType("显示");
            adapter.notifyDataSetChanged();
            deleteLayout.setVisibility(View.VISIBLE);
        } else if (s.equals("点击完成2")) {
            for (int i = 0; i < dataList.size(); i++) {
                MyFavoriteResult.DataBean.ListBean dataBean = dataList.get(i);
                dataBean.setSelect(false);
            }
            delList.clear();
            adapter.setIndexType("");
            adapter.notifyDataSetChanged();
            deleteLayout.setVisibility(View.GONE);
        } else if (s.equals("点击收藏商品")) {
            for (int i = 0; i < dataList.size(); i++) {
                MyFavoriteResult.DataBean.ListBean dataBean = dataList.get(i);
                dataBean.setSelect(false);
            }
            delList.clear();
            adapter.setIndexType("");
            adapter.notifyDataSetChanged();
            deleteLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Requests page 0 on start; "1" must match the first argument of refresh, load-more and
        // delete here.
        mPresenter.showMyFavoriteResult("1", pageSize + "", "10");
    }

    public interface onItemClickListener {
        void onGoBuyClick(View view, int pos);

        void onSelectClick(View view, int pos);
    }

    /**
     * Zero-based page counter rather than a size: 0 is the first request, load-more adds one, and
     * refresh resets it.
     */
    int pageSize = 0;
    /**
     * Set only while a load-more request is pending, so a failure can undo its counter bump.
     */
    private boolean loadingMore;

    @Override
    protected void initOther() {
        delList.clear();
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutmanager);
        adapter = new CollectShopAdapter(getActivity(), dataList);
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //refresh data here
                initData();
                // Stops the indicator right after issuing the request; rows change later in
                // showMyFavoriteListResult.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // load more data here
                addData();
                xRecyclerView.loadMoreComplete();

            }
        });

        adapter.setListener(new onItemClickListener() {
            @Override
            public void onGoBuyClick(View view, int pos) {
                // The collection id is passed on as the shopId extra through the base fragment's
                // startActivity helper.
                MyFavoriteResult.DataBean.ListBean databean = dataList.get(pos);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", databean.getCollection_id());
                startActivity(StoreActivity.class, bundle);
            }

            @Override
            public void onSelectClick(View view, int pos) {
                //点击商品 is_select 状态
                MyFavoriteResult.DataBean.ListBean databean = dataList.get(pos);
                // Flipping the flag and updating delList together keeps the selection and the
                // delete list equal.
                if (databean.isSelect()) {
                    databean.setSelect(false);
                    delList.remove(databean);
                } else {
                    databean.setSelect(true);
                    delList.add(databean);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void addData() {
        // Bumped before the check, e.g. with pagesTotal 2, from 1 this requests page 2. From 2 it
        // becomes 3, shows the no-more toast and stays there until refresh.
        pageSize += 1;
        if (pageSize <= pagesTotal) {
            loadingMore = true;
            mPresenter.showMyFavoriteResult("1", pageSize + "", "10");
        } else {
            ToastUitl.showShort("没有更多数据");
        }

    }

    private void initData() {
        // Resetting to 0 makes the next response replace dataList.
        pageSize = 0;
        mPresenter.showMyFavoriteResult("1", pageSize + "", "10");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Rolls back the load-more bump so the same page is asked for next time; the check keeps
        // the counter from going negative.
        if (loadingMore && pageSize > 0) {
            pageSize -= 1;
        }
        loadingMore = false;
    }

    @Override
    public void showMyFavoriteListResult(MyFavoriteResult result) {
        // Any response ends a pending load-more.
        loadingMore = false;
        if (result.isSuccess()) {
            // Page 0 replaces the rows; later pages append.
            if (pageSize == 0) {
                dataList.clear();
            }
            pagesTotal = result.getData().getPage_total();
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
        } else if (pageSize > 0) {
            // A failed page response rolls the counter back as showErrorTip does; on page 0
            // nothing changes.
            pageSize -= 1;
        }
        // Unlike the goods fragment, the list response message is also passed to showShortDebug,
        // on success and failure alike.
        ToastUitl.showShortDebug(result.msg);
    }

    @Override
    public void showDeleteCollectionResult(DeleteCollectionResult result) {
        if (result.isSuccess()) {
            dataList.removeAll(delList);
            adapter.setIndexType("");
            adapter.notifyDataSetChanged();
            // Announces a shop delete to other subscribers; onEvent here handles no such string.
            EventBus.getDefault().post("商铺界面点击删除");
            deleteLayout.setVisibility(View.GONE);
            delList.clear();
        }
        ToastUitl.showShortDebug(result.msg);

    }
}
