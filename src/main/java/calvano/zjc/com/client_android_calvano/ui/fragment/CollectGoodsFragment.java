/*
 * Shows a paged list of favourited goods. The user can pick entries and delete them through the
 * presenter, or tap an entry to open a detail screen. initPresenter asks for page 0.
 * Pull-to-refresh resets the page counter, and load-more steps it forward;
 * showMyFavoriteListResult then either replaces or appends rows depending on that counter. Edit
 * mode is switched on and off by string events from EventBus, which is registered in initOther and
 * unregistered in onDestroyView. dataList backs the adapter, and delList holds the picked entries
 * whose ids are comma-joined on delete.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Intent;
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
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.CollectGoodsAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class CollectGoodsFragment extends BaseFragment<MyFavoritePresenter, MyFavoriteModel> implements MyFavoriteContract.View {

    /**
     * Created in initOther over dataList, so it renders the same list object this fragment mutates
     * and only needs notifyDataSetChanged after a change.
     */
    CollectGoodsAdapter adapter;
    /**
     * Cleared only when a page-0 response arrives; every later page is appended to it.
     */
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
     * Entries picked for deletion. The click paths add or remove an entry here whenever they flip
     * its select flag, and every exit from edit mode clears it.
     */
    List<MyFavoriteResult.DataBean.ListBean> delList = new ArrayList<>();
    /**
     * Page total from the latest successful response; load-more stops once the counter passes it.
     */
    int pagesTotal;

    public static CollectGoodsFragment newInstance() {
        return new CollectGoodsFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_goods_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Requests page 0 on start. The "2" first argument is the same one used by refresh,
        // load-more and delete in this fragment.
        mPresenter.showMyFavoriteResult("2", pageSize + "", "10");
    }


    /**
     * A click on cencal runs quanxuan, which selects every entry; a click on delete sends the
     * current selection to the server.
     */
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
        // Joins the picked collection ids with commas and no trailing comma, e.g. ids 5, 8, 9 give
        // "5,8,9". With nothing picked, an empty string is still sent.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < delList.size(); i++) {
            MyFavoriteResult.DataBean.ListBean databean = delList.get(i);
            if (i == delList.size() - 1) {
                stringBuffer.append(databean.getCollection_id());
            } else {
                stringBuffer.append(databean.getCollection_id() + ",");
            }
        }
        String lis = stringBuffer.toString();
        // The shown list is untouched here; entries leave it only when showDeleteCollectionResult
        // reports success.
        mPresenter.showDeleteCollectionResult(stringBuffer.toString(), "2");
    }


    /**
     * Marks every loaded entry selected and makes delList a copy of dataList, so the next delete
     * covers all loaded pages.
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
     * Zero-based page counter, not a size: 0 is the first request, each load-more adds one, and
     * refresh resets it.
     */
    int pageSize = 0;
    /**
     * True only while a load-more request is pending, so a failure can undo its counter bump.
     */
    private boolean loadingMore;

    @Override
    protected void initOther() {
        delList.clear();
        // Paired with the unregister in onDestroyView; onEvent receives posts only between the
        // two.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(layoutmanager);
        adapter = new CollectGoodsAdapter(getActivity(), dataList);
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //refresh data here
                initData();
                // The indicator stops as soon as the request is issued; rows change later in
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


                MyFavoriteResult.DataBean.ListBean databean = dataList.get(pos);
                String sales_mode_id = databean.getSales_mode_id();
                // Picks the detail screen by sales_mode_id: "1", "2" and "3" each have their own
                // activity. Anything else, null included, goes to DetailActivity with an extra
                // type of "1", and all four pass productId and activityId.
                if (sales_mode_id != null && sales_mode_id.equals("1")) {
                    Intent intent = new Intent(getActivity(), CrowdorderDetailActivity.class);
                    intent.putExtra("productId", databean.getProduct_id());
                    intent.putExtra("activityId", databean.getActivity_id());
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("2")) {
                    Intent intent = new Intent(getActivity(), PresellDetailActivity.class);
                    intent.putExtra("productId", databean.getProduct_id());
                    intent.putExtra("activityId", databean.getActivity_id());
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                    Intent intent = new Intent(getActivity(), BeanDetailActivity.class);
                    intent.putExtra("productId", databean.getProduct_id());
                    intent.putExtra("activityId", databean.getActivity_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("productId", databean.getProduct_id());
                    intent.putExtra("activityId", databean.getActivity_id());
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }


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
                // Redraws every row so the tapped one reflects its new flag.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void addData() {
        // The counter is bumped before the check, e.g. with pagesTotal 3, from 2 this requests
        // page 3. From 3 it becomes 4, shows the no-more toast and stays at 4 until a refresh
        // resets it.
        pageSize += 1;
        if (pageSize <= pagesTotal) {
            // Marks the request as a load-more so showErrorTip knows to roll the counter back.
            loadingMore = true;
            mPresenter.showMyFavoriteResult("2", pageSize + "", "10");
        } else {
            ToastUitl.showShort("没有更多数据");
        }

    }

    private void initData() {
        // Resetting to 0 makes showMyFavoriteListResult replace dataList instead of appending.
        pageSize = 0;
        mPresenter.showMyFavoriteResult("2", pageSize + "", "10");
    }


    //这个方法是接收Greenrobot这个框架传递过来的值
    @Subscribe
    public void onEvent(String s) {
        // No thread mode is given, so EventBus calls this on the posting thread; since it changes
        // views, posts must come from the main thread. The first string enters edit mode and shows
        // the delete bar. The second and third both leave it by clearing every flag and delList,
        // resetting the index type and hiding the bar. Any other string is ignored.
        if (s.equals("点击收藏商品编辑")) {
            adapter.setIndexType("显示");
            adapter.notifyDataSetChanged();
            deleteLayout.setVisibility(View.VISIBLE);
        } else if (s.equals("点击完成")) {
            for (int i = 0; i < dataList.size(); i++) {
                MyFavoriteResult.DataBean.ListBean dataBean = dataList.get(i);
                dataBean.setSelect(false);
            }
            delList.clear();
            adapter.setIndexType("");
            adapter.notifyDataSetChanged();
            deleteLayout.setVisibility(View.GONE);
        } else if (s.equals("点击收藏店铺")) {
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
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes the addData bump only for a pending load-more, so the next load-more asks for the
        // same page again; the check keeps the counter from going below 0.
        if (loadingMore && pageSize > 0) {
            pageSize -= 1;
        }
        loadingMore = false;
    }

    /**
     * Implemented inline in initOther and handed to the adapter; pos is used as an index into
     * dataList.
     */
    public interface onItemClickListener {
        void onGoBuyClick(View view, int pos);

        void onSelectClick(View view, int pos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep delivering events to this fragment after its views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMyFavoriteListResult(MyFavoriteResult result) {
        // Cleared first so that any response, successful or not, ends a pending load-more.
        loadingMore = false;
        if (result.isSuccess()) {
            // Page 0 means a first load or a refresh, so old rows are dropped. After page 0 and
            // page 1, the list holds both responses' rows in order.
            if (pageSize == 0) {
                dataList.clear();
            }

            // Refreshed on every successful page, so a changed total applies to the next
            // load-more.
            pagesTotal = result.getData().getPage_total();
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
        } else if (pageSize > 0) {
            // A failed load-more response rolls the counter back as showErrorTip does; on page 0
            // nothing changes.
            pageSize -= 1;
        }
    }

    @Override
    public void showDeleteCollectionResult(DeleteCollectionResult result) {
        if (result.isSuccess()) {
            // Removes the picked entries from the shown list without reloading; delList is cleared
            // only afterwards, so this order matters.
            dataList.removeAll(delList);
            adapter.setIndexType("");
            adapter.notifyDataSetChanged();
            // Announces a goods delete to other subscribers; onEvent here does not handle this
            // string.
            EventBus.getDefault().post("商品界面点击删除");
            deleteLayout.setVisibility(View.GONE);
            delList.clear();
        }
        // Passed to showShortDebug for both success and failure.
        ToastUitl.showShortDebug(result.msg);
    }
}
