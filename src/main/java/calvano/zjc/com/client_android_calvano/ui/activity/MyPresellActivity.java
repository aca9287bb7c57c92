/*
 * Shows the user's presale orders in an XRecyclerView and lets them filter the list, page through
 * it and act on each order. Every list load goes through requset(), which sends the current state
 * code and page number to the presenter. The answer comes back in showYuShouListResult, which
 * replaces the list on page 1 and appends on later pages. The filter popup below the top bar sets
 * state through setIsCheck(int), btn_two sets its own code, and onResume resets to the empty state
 * on page 1. Item actions from the adapter either open other screens or call the presenter, and a
 * successful confirm or cancel reloads page 1.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyPresellContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyPresellModel;
import calvano.zjc.com.client_android_calvano.presenter.MyPresellPresenter;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.YuShouListResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyPresellAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;

/**
 * 我的预售订单
 */
public class MyPresellActivity extends BaseActivity<MyPresellPresenter, MyPresellModel> implements MyPresellContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.btn_one)
    RadioButton btnOne;
    @BindView(R.id.btn_two)
    RadioButton btnTwo;
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.bag_view)
    View bagView;
    /**
     * Backing list for the adapter; every item callback indexes into it, and showYuShouListResult
     * clears it on page 1 before appending the new rows.
     */
    List<YuShouListResult.DataBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    MyPresellAdapter adapter;
    /**
     * Rebuilt each time showPopupWindow runs; the four radio fields below are looked up from that
     * popup's layout, so they stay null until the popup has been shown once.
     */
    PopupWindow mPopupWindow;
    RadioButton radioBtn1;
    RadioButton radioBtn2;
    RadioButton radioBtn3;
    RadioButton radioBtn4;

    /**
     * Holds the current page number, starting at 1, not a count; requset sends it as text, and
     * showErrorTip or a failed result can step it back.
     */
    int pageSize = 1;
    /**
     * Page count from the last successful list result; addData stops requesting once pageSize
     * would pass it.
     */
    int pagesTotal;
    /**
     * Set only while a load-more request from addData is outstanding, so showErrorTip knows
     * whether to undo the page increment.
     */
    private boolean loadingMore;
    //    动画
    int fromYDelta;
    /**
     * Filter code sent with every list request; radio_btn1 and onResume set the empty string, and
     * setIsCheck(int) and btn_two set the other codes.
     */
    String state = "";
    /**
     * Kept in a field so the confirm listener in onQuXiaoDingDan can cancel the very dialog it
     * belongs to.
     */
    Dialog dialogs;
    int posIndex;
    @OnClick({R.id.btn_one, R.id.btn_two, R.id.tb_More, R.id.imv_back})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                CommonDialog confirmDialog = new CommonDialog(MyPresellActivity.this);

                confirmDialog.show();
                break;
            case R.id.btn_one:

                btnOne.setChecked(true);
                btnTwo.setChecked(false);

                // Opens the popup only when it is not already up, so a second tap while it is
                // visible does nothing. showPopupWindow must run before setIsCheck(String) because
                // it assigns the four radio fields that method touches.
                if (!isPopWindowShowing) {
                    showPopupWindow();
                    // Checks the radio whose text equals the current btnOne label, so the reopened
                    // popup marks the filter already in use.
                    setIsCheck(btnOne.getText().toString());

                }
                break;
            case R.id.btn_two:

                // Switching to btn_two restarts at page 1 with state "1" and closes the filter
                // popup; dismissDialog does nothing if the popup is not open.
                pageSize = 1;
                btnOne.setChecked(false);
                btnTwo.setChecked(true);
                state = "1";
                requset();
                dismissDialog();
                break;
        }
    }

    /**
     * Handles a tap on one of the four popup radios: it unchecks all four, closes the popup and
     * resets to page 1. It then checks the tapped radio, stores its state code, reloads and copies
     * its label to btnOne; for example, radio_btn3 gives state "3" and label R.string.yiyuqi. An
     * id matching none of the four leaves all radios unchecked and sends no request.
     */
    public void setIsCheck(int id) {
        pageSize = 1;
        radioBtn1.setChecked(false);
        radioBtn2.setChecked(false);
        radioBtn3.setChecked(false);
        radioBtn4.setChecked(false);
        dismissDialog();
        if (id == R.id.radio_btn1) {
            radioBtn1.setChecked(true);
            state = "";
            requset();
            btnOne.setText(R.string.quanbu);
        } else if (id == R.id.radio_btn2) {
            state = "4";
            requset();
            radioBtn2.setChecked(true);
            btnOne.setText(getResources().getString(R.string.kefahuo));
        } else if (id == R.id.radio_btn3) {
            radioBtn3.setChecked(true);
            btnOne.setText(R.string.yiyuqi);
            state = "3";
            requset();
        } else if (id == R.id.radio_btn4) {
            radioBtn4.setChecked(true);
            state = "2";
            requset();
            btnOne.setText(R.string.weifahuo);
        }

    }


    /**
     * Only syncs the check marks with a label; it neither requests data nor changes state. If no
     * radio text matches, all four stay unchecked.
     */
    public void setIsCheck(String text) {
        radioBtn1.setChecked(false);
        radioBtn2.setChecked(false);
        radioBtn3.setChecked(false);
        radioBtn4.setChecked(false);
        if (text.equals(radioBtn1.getText().toString())) {
            radioBtn1.setChecked(true);
        } else if (text.equals(radioBtn2.getText().toString())) {
            radioBtn2.setChecked(true);

        } else if (text.equals(radioBtn3.getText().toString())) {
            radioBtn3.setChecked(true);

        } else if (text.equals(radioBtn4.getText().toString())) {
            radioBtn4.setChecked(true);

        }

    }

    /**
     * Sends state, pageSize as text and the fixed "10000" to the presenter; the answer arrives in
     * showYuShouListResult or showErrorTip.
     */
    public void requset() {
        mPresenter.showYuShouListResult(state, "" + pageSize, "10000");
    }


    /**
     * Runs on every return to the screen, so coming back from a detail page always shows the
     * empty-state list from page 1, with btnOne checked and labelled R.string.quanbu. Any filter
     * chosen earlier is dropped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        state=  "";
        btnOne.setChecked(true);
        btnTwo.setChecked(false);
        btnOne.setText(R.string.quanbu);
        pageSize = 1;
        requset();
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.yunyigouwu);
        tbMore.setText(R.string.mingxi);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives dataList and reports taps through onListPresellItemClickLisenter,
        // passing the tapped item's position.
        adapter = new MyPresellAdapter(dataList, this);
        xRecyclerView.setAdapter(adapter);
        adapter.setLisenter(new onListPresellItemClickLisenter() {
            @Override
            public void onTiXing(View view, int pos) {
                // 提醒发货回调
                mPresenter.showTiXingFaHuoResult(dataList.get(pos).getOrderId());


            }

            @Override
            public void onSeeDetail(View view, int pos) {
                // 点击查看详情
                final YuShouListResult.DataBean.ListBean databean = dataList.get(pos);

                Intent intent=new Intent(MyPresellActivity.this,MyOrderDetailActivity.class);
                intent.putExtra("data",databean.getOrderDetailId());
                intent.putExtra("status",databean.getStatus());
                intent.putExtra("day",databean.getShipments_days());
                intent.putExtra("douNumber",databean.getDeduct_total_pulse());
                intent.putExtra("type","");
                intent.putExtra("pay",databean.getPaymentState());
                startActivity(intent);

            }

            @Override
            public void onQueRenShouHuo(View view, int pos) {

                // 确认收获回调
                YuShouListResult.DataBean.ListBean databean = dataList.get(pos);
                mPresenter.showQueRenShouHuoResult(databean.getReturnsDetailId(), databean.getOrderId());
            }

            @Override
            public void onLianXiShangJia(View view, int pos) {
                // 联系商家回调
                RongIM.getInstance().startPrivateChat(MyPresellActivity.this, dataList.get(pos).getOwner(), dataList.get(pos).getShop_name());
            }

            @Override
            public void onItemClick(View view, int pos) {
                // Unlike the other callbacks, this one subtracts 1 from pos, so pos 1 reads
                // dataList index 0.
                YuShouListResult.DataBean.ListBean databean = dataList.get(pos-1);
                // Payment states 2 and 102 open the detail screen with the extras "shop",
                // "orderId", "show" and "type" set to "type". Every other state opens it with
                // "type" empty and no "shop" or "show".
                if(databean.getPaymentState()==2||databean.getPaymentState()==102){
                    Intent intent=new Intent(MyPresellActivity.this,MyOrderDetailActivity.class);
                    intent.putExtra("data",databean.getOrderDetailId());
                    intent.putExtra("pay",databean.getPaymentState());
                    intent.putExtra("shop",0);
                    intent.putExtra("orderId",databean.getOrderId());
                    intent.putExtra("day",databean.getShipments_days());
                    intent.putExtra("status",databean.getStatus());
                    intent.putExtra("returnsDetailId",databean.getReturnsDetailId());
                    intent.putExtra("douNumber",databean.getDeduct_total_pulse());
                    intent.putExtra("type","type");
                    intent.putExtra("show","show");
                    startActivity(intent);
                }else{
                    //点击查看详情
                    Intent intent=new Intent(MyPresellActivity.this,MyOrderDetailActivity.class);
                    intent.putExtra("data",databean.getOrderDetailId());
                    intent.putExtra("returnsDetailId",databean.getReturnsDetailId());
                    intent.putExtra("status",databean.getStatus());
                    intent.putExtra("day",databean.getShipments_days());
                    intent.putExtra("orderId",databean.getOrderId());
                    intent.putExtra("douNumber",databean.getDeduct_total_pulse());
                    intent.putExtra("type","");
                    intent.putExtra("pay",databean.getPaymentState());
                    startActivity(intent);
                }
            }

            @Override
            public void onZaicizhifu(View view, int pos) {
                //查看商品详情
                YuShouListResult.DataBean.ListBean databean = dataList.get(pos);
                // 根据sales_mode_id判断跳到那个页面 1表示拼团 2 表示预售 3表示拍毒详情
                String sales_mode_id = databean.getSalesModeId();

                // A null or unrecognised sales mode id falls through to DetailActivity with type
                // "1".
                if (sales_mode_id != null && sales_mode_id.equals("1")) {
                    Intent intent = new Intent(MyPresellActivity.this, CrowdorderDetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId",  databean.getActivityId());
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("2")) {
                    Intent intent = new Intent(MyPresellActivity.this, PresellDetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId",  databean.getActivityId());
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                    Intent intent = new Intent(MyPresellActivity.this, BeanDetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId",  databean.getActivityId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyPresellActivity.this, DetailActivity.class);
                    intent.putExtra("productId", databean.getProductId());
                    intent.putExtra("activityId", databean.getActivityId());
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            }

            @Override
            public void onQuXiaoDingDan(View view, final int pos) {
                // 取消订单 状态改了102
                final YuShouListResult.DataBean.ListBean databean = dataList.get(pos);
                posIndex = pos;
                // databean is captured when the row is tapped, so the confirmed cancel targets
                // that row's order even if dataList reloads before the user confirms.
                dialogs = DialogUtil.showDialogCust(MyPresellActivity.this, getResources().getString(R.string.quedingquxiaodingdanma),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.showOrderStatusResult(databean.getOrderId(), "102");
                                dialogs.cancel();
                            }
                        });

            }
        });
        // Pull-to-refresh restarts at page 1; scrolling to the end asks for the next page through
        // addData.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                addData();
                xRecyclerView.loadMoreComplete();//刷新完成
            }

            @Override
            public void onRefresh() {
                initData();
                xRecyclerView.refreshComplete();//刷新完成
            }
        });
    }

    /**
     * Resets to page 1 so that showYuShouListResult clears dataList before it adds the first page.
     */
    private void initData() {
        pageSize = 1;
        requset();
    }

    /**
     * Increments before checking. With pagesTotal 3 and pageSize 3, pageSize becomes 4, no request
     * is sent and the toast appears. With pageSize 2 it becomes 3 and page 3 is requested.
     */
    private void addData() {
        pageSize++;
        if (pageSize <= pagesTotal) {
            loadingMore = true;
            requset();
        } else {
            ToastUitl.showShort( R.string.yijingshiquanbushuju);
        }
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_presell;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes addData's increment only for a failed load-more, so the next scroll asks for the
        // same page again; a failed request for page 3 leaves pageSize at 2.
        if (loadingMore && pageSize > 1) {
            pageSize--;
        }
        loadingMore = false;
    }

    @Override
    public void showYuShouListResult(YuShouListResult result) {
        // Cleared first so that a later error on some other request does not roll the page back.
        loadingMore = false;
        if (result.isSuccess()) {
            // Page 1 replaces the list and later pages append. A missing data or list object adds
            // nothing, yet the adapter is still refreshed.
            if (pageSize == 1) {
                dataList.clear();
            }
            if (result.getData() != null) {
                pagesTotal = result.getData().getPages();
                if (result.getData().getList() != null) {
                    dataList.addAll(result.getData().getList());
                }
            }
            adapter.notifyDataSetChanged();
        } else if (pageSize > 1) {
            // A failed result on a later page steps pageSize back so the same page is requested
            // next time.
            pageSize--;
        }
        ToastUitl.showShortDebug(result.msg);
    }

    @Override
    public void showTiXingFaHuoResult(DeleteCollectionResult result) {

        ToastUitl.showShortDebug(result.msg);
    }

    @Override
    public void showQueRenShouHuoResult(YuShouResult result) {
        if (result.isSuccess()) {
            // Reloads from page 1 using the current filter.
            pageSize = 1;
            requset();
        }
        ToastUitl.showShortDebug(result.msg);
    }

    /**
     * A successful cancel reloads from page 1 with the current filter, so the changed order is
     * read again.
     */
    @Override
    public void showOrderStatusResult(DeleteCercleResult result) {
        if (result.isSuccess()) {
            pageSize = 1;
            requset();
        }
        ToastUitl.showShortDebug(result.msg);
    }


    /**
     * Implemented by the anonymous listener in initOther and handed to MyPresellAdapter. Each
     * method receives the tapped view and a position into dataList, and onItemClick's position is
     * offset by one.
     */
    public interface onListPresellItemClickLisenter {
        void onTiXing(View view, int pos);//提醒发货

        void onSeeDetail(View view, int pos);//查看详情

        void onQueRenShouHuo(View view, int pos);//确认收货

        void onLianXiShangJia(View view, int pos);//联系商家

        void onItemClick(View view, int pos);//点击item

        void onZaicizhifu(View view, int pos);//再次支付

        void onQuXiaoDingDan(View view, int pos);
    }

    /**
     * True from showPopupWindow until dismissDialog or the popup's own dismiss listener runs; it
     * stops btn_one from opening a second popup.
     */
    private boolean isPopWindowShowing = false;

    /**
     * Inflates a fresh layout and PopupWindow on every call and wires the four radios to
     * setIsCheck(int). It then shows the window under topLayout, plays the entry animation and
     * reveals bagView behind it.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_my_presell_dialog, null);
        radioBtn1 = (RadioButton) contentView.findViewById(R.id.radio_btn1);
        radioBtn2 = (RadioButton) contentView.findViewById(R.id.radio_btn2);
        radioBtn3 = (RadioButton) contentView.findViewById(R.id.radio_btn3);
        radioBtn4 = (RadioButton) contentView.findViewById(R.id.radio_btn4);
        radioBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIsCheck(R.id.radio_btn1);
            }
        });
        radioBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIsCheck(R.id.radio_btn2);
            }
        });
        radioBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIsCheck(R.id.radio_btn3);
            }
        });
        radioBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIsCheck(R.id.radio_btn4);
            }
        });

        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // With a background set, outside-touchable lets a tap outside the window dismiss it, which
        // runs the dismiss listener below.
        mPopupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        mPopupWindow.setFocusable(false);
        int popMeasuredHeight = ViewUtils.getViewMeasuredHeight(contentView);


        mPopupWindow.showAsDropDown(topLayout, 0, 0);
        // Start offset for the entry animation is the popup's measured height plus 60, negated; a
        // height of 300 gives -360.
        fromYDelta = -popMeasuredHeight - 60;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(this, fromYDelta));
        bagView.setVisibility(View.VISIBLE);


        // Covers dismissals that dismissDialog does not make, such as an outside tap, so the flag
        // and bagView stay in step.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
                bagView.setVisibility(View.GONE);
            }
        });
        isPopWindowShowing = true;
    }


    /**
     * Does nothing unless the popup is marked as showing, so btn_two and setIsCheck can call it
     * whether or not the popup is open.
     */
    private void dismissDialog() {
        if (isPopWindowShowing) {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            isPopWindowShowing = false;
            bagView.setVisibility(View.GONE);
        }
    }

}
