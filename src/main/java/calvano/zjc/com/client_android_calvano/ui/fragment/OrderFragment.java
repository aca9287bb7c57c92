/*
 * Shows one filtered, paged list of the user's orders in an XRecyclerView and turns each row
 * action reported by OrderFragmentAdapter into a presenter call or an activity launch. The tab
 * label from the arguments picks the filter, and requsetData asks the presenter for page pageSize
 * with 10 rows. The presenter answers through the View callbacks, which fill dataBeanList, the
 * same list the adapter draws. pageSize, pagesTotal and loadingMore together track paging. Status
 * changes, deletions and an EventBus refresh message all reload from page 1.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyOrderContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoad2Fragment;
import calvano.zjc.com.client_android_calvano.model.MyOrderModel;
import calvano.zjc.com.client_android_calvano.presenter.MyOrderPresenter;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AlipayActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BuySuccessActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.GoTOEvaluateActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyOrderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShenPingShouHouActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.WuliuDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.OrderFragmentAdapter;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * desc 订单
 */

public class OrderFragment extends BaseLazyLoad2Fragment<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View {
    /**
     * Key under which newInstance stores the tab label that initOther later reads into type.
     */
    private static final String EXTRA_CONTENT = "content";
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;
    /**
     * This list instance is handed to the adapter, so it is cleared and appended in place, never
     * replaced, and notifyDataSetChanged redraws it.
     */
    List<MyOrderResult.DataBean.ListBean> dataBeanList = new ArrayList<>();
    OrderFragmentAdapter adapter;
    /**
     * Bean amount of the order whose pay button was last tapped; showBeanBuy reads it after the
     * purchase response.
     */
    private int deductTotalPulse;
    Dialog dialog;
    // No beans until the count has loaded: paying parses them, and a cash order needs none.
    private String coin = "0";
    private String silver = "0";
    int posIndex;
    /**
     * Order id of the latest delay request, matched against rows in showYanShiShouHuo.
     */
    private String delayOrderId;
    boolean isCencal = true;
    /**
     * totalAmount and postFee are copied from the row at pay time and read again in showBeanBuy,
     * so they describe the most recently tapped row.
     */
    private double totalAmount;
    private double postFee;
    /**
     * Page count from the last successful list response; it stays 0 until one arrives, so a
     * load-more before that only shows the no-more-data toast.
     */
    int pagesTotal;
    /**
     * 1-based page number sent to the presenter; the rows per page are fixed at "10" in
     * requsetData.
     */
    int pageSize = 1;
    /**
     * True only while a load-more request is outstanding, so a failure can step pageSize back.
     */
    private boolean loadingMore;
    /**
     * Tab label set in initOther; it chooses the filter in requsetData and is also given to the
     * adapter.
     */
    String type;

    /**
     * The label goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment, rather than into a field.
     */
    public static OrderFragment newInstance(String content) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CONTENT, content);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(arguments);
        return orderFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public boolean getUserVisibleHint() {

        return super.getUserVisibleHint();
    }

    /**
     * Pull-to-refresh path: with pageSize at 1, showOrderListResult clears the list before adding
     * the reply.
     */
    private void initData() {
        pageSize = 1;

        requsetData();
    }

    /**
     * The page number is raised before the check. For example, with pagesTotal 3 and pageSize 3 it
     * becomes 4, which is above 3, so the toast appears and no request is sent.
     */
    private void addData() {
        pageSize++;
        if (pageSize > pagesTotal) {
            ToastUitl.showShort("没有更多数据");
        } else {
            loadingMore = true;
            requsetData();
        }
    }

    /**
     * Maps the label to the first presenter argument: "全部" sends an empty string, and the four
     * other labels send "2" to "5". A label that matches none of them sends no request.
     */
    public void requsetData() {
        if (type != null && type.equals("全部")) {
            mPresenter.showOrderListResult("", pageSize + "", "10");
        } else if (type.equals("待付款")) {
            mPresenter.showOrderListResult("2", pageSize + "", "10");
        } else if (type.equals("待发货")) {
            mPresenter.showOrderListResult("3", pageSize + "", "10");
        } else if (type.equals("待收货")) {
            mPresenter.showOrderListResult("4", pageSize + "", "10");
        } else if (type.equals("待评价")) {
            mPresenter.showOrderListResult("5", pageSize + "", "10");
        }
    }

    /**
     * Every String posted on the default bus arrives here; only the refresh message reloads page
     * 1.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event.equals("订单列表刷新界面")) {
            pageSize = 1;
            requsetData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initOther() {
        // The bean count is requested before the first list page, so the pay button can check a
        // customer's beans once that reply has come back.
        mPresenter.getBeanNums();
        type = getArguments().getString(EXTRA_CONTENT);
        pageSize = 1;
        requsetData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        adapter = new OrderFragmentAdapter(getActivity(), dataBeanList, type);
        xRecyclerView.setAdapter(adapter);
        // refreshComplete and loadMoreComplete run right after the request is issued, not when its
        // response arrives.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addData();
                xRecyclerView.loadMoreComplete();
            }
        });

        adapter.setListener(new OrderFragment.onOrderAdapterListener() {

            @Override
            public void onSeeDetail(View v, int pos) {
                posIndex = pos;
                MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), WuliuDetailActivity.class);
                intent.putExtra("emsId", dataBean.getEmsId());
                intent.putExtra("shipNumber", dataBean.getShipNumber());
                startActivity(intent);
            }

            @Override
            public void onItemClick(View v, int pos) {
                // Unlike the other callbacks, this one receives a position one above the list
                // index, so pos 1 maps to dataBeanList[0].
                posIndex = pos-1;
                MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(pos-1);
                Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                intent.putExtra("data", dataBean.getOrderDetailId());
                intent.putExtra("pay", dataBean.getPaymentState());
                intent.putExtra("shop", dataBean.getShippingState());
                intent.putExtra("orderId", dataBean.getOrderId());
                intent.putExtra("shopPhone", dataBean.getShopPhone());
                intent.putExtra("emsId", dataBean.getEmsId());
                intent.putExtra("shipNumber", dataBean.getShipNumber());
                // The "type" extra carries the literal string "type".
                intent.putExtra("type","type");
                startActivity(intent);
            }

            @Override
            public void onBuyAgainClick(View v, int pos) {
                posIndex = pos;
                MyOrderResult.DataBean.ListBean databean = dataBeanList.get(pos);
                // Sales mode "1", "2" and "3" open their own detail screens; null or any other
                // value falls through to DetailActivity with type "1".
                String sales_mode_id = databean.getSalesModeId();
                if (sales_mode_id != null && sales_mode_id.equals("1")) {
                    Intent intent = new Intent(getActivity(), CrowdorderDetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId", databean.getActivityId());
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("2")) {
                    Intent intent = new Intent(getActivity(), PresellDetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId", databean.getActivityId());
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                    Intent intent = new Intent(getActivity(), BeanDetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId", databean.getActivityId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId", databean.getActivityId());
                    intent.putExtra("type", "1");
                    startActivity(intent);

                }
            }

            @Override
            public void onPayAgainClick(View v, int pos) {
                posIndex = pos;
                MyOrderResult.DataBean.ListBean listBean = dataBeanList.get(pos);
                totalAmount = listBean.getTotalAmount();
                deductTotalPulse = listBean.getDeductTotalPulse();

                String orderId = listBean.getOrderId();
                postFee = listBean.getPostFee();
                // coin and silver hold integer strings, "0" until showBeanNums stores the count.
                int PeasNums = Integer.parseInt(coin) + Integer.parseInt(silver);
                // Only an order with no cash amount and no postage is paid in beans. For example,
                // with deductTotalPulse 30, coin "20" and silver "15", 35 ≥ 30 so getBeanBuy runs;
                // with 25 beans the shortage toast shows instead.
                if (totalAmount == 0 && deductTotalPulse >= 0 && postFee == 0) {
                    if (PeasNums >= deductTotalPulse) {
                        mPresenter.getBeanBuy(orderId);
                    } else {
                        Toast.makeText(mContext, "您的了豆不足,无法支付", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Intent intent = new Intent(mContext, AlipayActivity.class);
                    Bundle bundle = new Bundle();
                    // The two doubles are added before the string join, so 99.0 plus 10.0 gives
                    // "109.0".
                    bundle.putString("price", totalAmount + postFee + "");
                    bundle.putString("peas", deductTotalPulse + "");
                    bundle.putString("orderId", orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            }

            @Override
            public void onDeleteOrderClick(View v, int pos) {
                posIndex = pos;
                MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(pos);

                dataBean.getOrderDetailId();
                String orderId = dataBean.getOrderId();

                // The dialog is kept in a field so the confirm listener can cancel it; the delete
                // request is sent only on confirm.
                dialog = DialogUtil.showDialogCust(getActivity(), "确定删除此订单吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.showDeleteOrderResult(orderId);
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onCencalOrderClick(View v, int pos) {
                isCencal = true;
                MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                posIndex = pos;

                dialog = DialogUtil.showDialogCust(getActivity(), "确定取消此订单吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A cancel sends the order id with "102", while a receipt confirmation
                        // sends the order detail id with "5"; both answers reach
                        // showOrderStatusResult, which reloads page 1.
                        mPresenter.showOrderStatusResult(dataBean.getOrderId(), "102");
                        dialog.cancel();
                    }
                });
            }

            @Override
            public void onShenQingTuiKuanClick(View v, int pos) {
                posIndex = pos;

                MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), ShenPingShouHouActivity.class);
                intent.putExtra("orderDetailId",dataBean.getOrderDetailId());
                intent.putExtra("shopPhone",dataBean.getShopPhone());
                intent.putExtra("qian",dataBean.getPrice());
                startActivity(intent);

            }

            @Override
            public void onQueRenShouHuoClick(View v, int pos) {

                isCencal = false;
                MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(pos);

                // Unlike cancel, this sends the request at once, without a confirmation dialog.
                mPresenter.showOrderStatusResult(dataBean.getOrderDetailId(), "5");
                posIndex = pos;
            }

            @Override
            public void onGoEvaluateClick(View v, int pos) {
                posIndex = pos;
                MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), GoTOEvaluateActivity.class);
                intent.putExtra("orderDetailId", dataBean.getOrderDetailId());
                intent.putExtra("image", dataBean.getGoodImageUrl());
                startActivity(intent);
            }

            @Override
            public void onYanShiShouHuoClick(View v, int pos) {
                posIndex = pos;
                MyOrderResult.DataBean.ListBean databean = dataBeanList.get(pos);
                // Stored before the request so the response handler knows which rows to mark.
                delayOrderId = databean.getOrderId();
                mPresenter.getYanShiShouHuo(databean.getOrderId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No loading indicator is shown; showLoading and stopLoading are left empty.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Undoes the load-more step. For example, if loading page 3 fails, pageSize returns to 2, so
     * the next load-more asks for 3 again. Refresh failures leave page 1 as it is.
     */
    @Override
    public void showErrorTip(String msg) {
        if (loadingMore && pageSize > 1) {
            pageSize--;
        }
        loadingMore = false;
    }

    /**
     * Page 1 replaces the list and later pages are appended. A failed reply for a later page steps
     * the page number back, matching showErrorTip.
     */
    @Override
    public void showOrderListResult(MyOrderResult result) {
        loadingMore = false;
        if (result.isSuccess()) {
            if (pageSize == 1) {
                dataBeanList.clear();
            }
            pagesTotal = result.getData().getPages();
            dataBeanList.addAll(result.getData().getList());

            adapter.notifyDataSetChanged();
        } else if (pageSize > 1) {
            pageSize--;
        }
    }

    /**
     * On success the list reloads from page 1 to show the new status; the server message goes to
     * showShortDebug either way.
     */
    @Override
    public void showOrderStatusResult(DeleteCercleResult result) {
        if (result.isSuccess()) {
            pageSize = 1;
            requsetData();
        }
        ToastUitl.showShortDebug(result.msg);
    }

    /**
     * Same handling as a status change: reload page 1 on success, then show the message.
     */
    @Override
    public void showDeleteOrderResult(DeleteCollectionResult result) {
        if (result.isSuccess()) {
            pageSize = 1;
            requsetData();
        }
        ToastUitl.showShortDebug(result.msg);
    }

    /**
     * On failure the earlier values, "0" at first, stay in place.
     */
    @Override
    public void showBeanNums(MyBeanResult result) {
        if (result.isSuccess()) {
            coin = result.getData().getCoin();
            silver = result.getData().getSilver();
        }
    }

    /**
     * Opens the success screen with amounts from the fields set at the last pay tap; the list
     * itself is not reloaded here.
     */
    @Override
    public void showBeanBuy(EditorShopCarResult result) {
        if (result.isSuccess()) {

            Intent intent = new Intent(mContext, BuySuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("payMethod", "豆支付");
            bundle.putString("price", totalAmount + postFee + "");
            bundle.putString("bean", deductTotalPulse + "");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Marks the matching rows with isDelayed 1 locally instead of fetching the list again; the
     * message is shown whether or not the call succeeded.
     */
    @Override
    public void showYanShiShouHuo(AddAddressResult result) {
        if (result.isSuccess()){
            // The rows are matched by the order id whose delay was requested, so other row
            // actions or a reload before this response arrives do not matter.
            for (MyOrderResult.DataBean.ListBean bean : dataBeanList) {
                if (bean.getOrderId() != null && bean.getOrderId().equals(delayOrderId)) {
                    bean.setIsDelayed(1);
                }
            }
            adapter.notifyDataSetChanged();
        }
        ToastUitl.showShort(result.msg);
    }

    /**
     * Row callbacks that the adapter calls; pos is the list index in each of them except
     * onItemClick, which is one higher.
     */
    public interface onOrderAdapterListener {
        void onSeeDetail(View v, int pos);

        void onBuyAgainClick(View v, int pos);

        void onPayAgainClick(View v, int pos);

        void onDeleteOrderClick(View v, int pos);

        void onCencalOrderClick(View v, int pos);

        void onShenQingTuiKuanClick(View v, int pos);

        void onQueRenShouHuoClick(View v, int pos);

        void onGoEvaluateClick(View v, int pos);

        void onYanShiShouHuoClick(View v, int pos);

        void onItemClick(View v, int pos);
    }
}
