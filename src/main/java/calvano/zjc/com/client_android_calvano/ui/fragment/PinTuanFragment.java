/*
 * Shows one status tab of the user's group-buy orders as a paged, pull-to-refresh list, and lets
 * each row open details, buy again or be shared. The tab label from the arguments picks the status
 * code sent to the presenter, and pageSize counts the zero-based page requested: refresh resets it
 * to 0, and load-more advances it while it stays within pageTotal. Results come back through
 * showPinTuanListResult, which replaces the shared dataBeanList on page 0 and appends to it
 * otherwise. The adapter reads that same list, so row positions index it directly. Sharing opens a
 * dialog whose WeChat and QQ targets send a product link built from the row's ids, and QQ outcomes
 * reach ShareUiListener.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.MyPinTuanContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoad2Fragment;
import calvano.zjc.com.client_android_calvano.model.MyPinTuanModel;
import calvano.zjc.com.client_android_calvano.presenter.MyPinTuanPresenter;
import calvano.zjc.com.client_android_calvano.response.PinTuanListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.CroShareSuccessActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyOrderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PinTuanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyPinTuanAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

public class PinTuanFragment extends BaseLazyLoad2Fragment<MyPinTuanPresenter, MyPinTuanModel> implements MyPinTuanContract.View {
    /**
     * Bundle key under which newInstance stores the tab label that initOther reads back into type.
     */
    private static final String EXTRA_CONTENT = "content";
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;
    /**
     * Page count last reported by the server, which addData compares against the advanced counter;
     * before any response it is 0, so load-more sends no request.
     */
    int pageTotal;
    MyPinTuanAdapter adapter;
    String type;
    /**
     * This same list instance is handed to the adapter, so clear/addAll here followed by
     * notifyDataSetChanged is how the rows change.
     */
    List<PinTuanListResult.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Zero-based page counter despite its name; it is sent as text with each request.
     */
    int pageSize = 0;

    public static PinTuanFragment newInstance(String content) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CONTENT, content);
        PinTuanFragment fragment = new PinTuanFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Maps the tab label to the status code "1", "2" or "0" and asks for 10 rows of page pageSize;
     * any other label sends no request.
     */
    public void requsetData() {
        if (type.equals("拼单中")) {
            mPresenter.showPinTuanListResult("1", "10", pageSize + "");
        } else if (type.equals("已完成")) {
            mPresenter.showPinTuanListResult("2", "10", pageSize + "");
        } else if (type.equals("已失效")) {
            mPresenter.showPinTuanListResult("0", "10", pageSize + "");
        }
    }

    private void initData() {
        // Resetting to 0 makes the next successful response clear the list instead of appending to
        // it.
        pageSize = 0;
        requsetData();
    }

    private void addData() {
        // The counter moves first, so the check asks whether the next page exists: with pageTotal
        // 3, counters 1, 2 and 3 are requested and a fourth pull only shows the toast.
        pageSize++;
        if (pageSize <= pageTotal) {
            requsetData();
        } else {
            ToastUitl.showShort("没有更多数据");
        }
    }

    @Override
    protected void initOther() {
        // The Tencent instance must exist before the QQ buttons in the share dialog or
        // onActivityResult use it.
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, mContext);
        pageSize = 0;
        // type is read before requsetData and the adapter are set up, because both branch on it.
        type = getArguments().getString(EXTRA_CONTENT);
        requsetData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyPinTuanAdapter(getActivity(), type, dataBeanList);
        // Each callback gets an adapter position and indexes dataBeanList directly, which holds
        // because the adapter displays that same list.
        adapter.setListener(new onPinTuanAdapterListener() {
            @Override
            public void onSeeDetail(View v, int pos) {
                PinTuanListResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), PinTuanDetailActivity.class);
                // The group detail screen receives the group serial number, the tab label and the
                // remaining time of the row.
                intent.putExtra("serial_number", dataBean.getSerial_number());
                intent.putExtra("type", type);
                intent.putExtra("remaining_time", dataBean.getRemaining_time());
                startActivity(intent);
            }

            @Override
            public void onItemClick(View v, int pos) {
                PinTuanListResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                // The order detail screen receives the row's order ids, payment and shipping
                // states, shop phone and tracking data.
                intent.putExtra("data", dataBean.getOrder_detail_id());
                intent.putExtra("pay", dataBean.getPayment_state());
                intent.putExtra("shop", dataBean.getShipping_state());
                intent.putExtra("orderId", dataBean.getOrder_id());
                intent.putExtra("shopPhone", dataBean.getPhone());
                intent.putExtra("emsId", dataBean.getEms_id());
                intent.putExtra("shipNumber", dataBean.getShip_number());
                intent.putExtra("type", "type");
                intent.putExtra("spell_group_status", dataBean.getSpell_group_status());
                startActivity(intent);
            }

            @Override
            public void onBuyAgainClick(View v, int pos) {
                PinTuanListResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), CrowdorderDetailActivity.class);
                // Buy again reopens the product page using only the activity id and the product
                // id.
                intent.putExtra("activityId", dataBean.getActivity_id());
                intent.putExtra("productId", dataBean.getProduct_id());
                startActivity(intent);
            }

            @Override
            public void onYaoQingHaoYou(View v, int pos) {
                PinTuanListResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                shared(dataBean);
            }
        });
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped as soon as the request is issued, and the rows change
                // later in showPinTuanListResult.
                initData();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addData();
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void showLoading(String m) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed request rolls the counter back, so the next load-more asks for the same page
        // again; page 0 stays at 0.
        if (pageSize > 0) {
            pageSize--;
        }
    }

    @Override
    public void showPinTuanListResult(PinTuanListResult result) {
        if (result.isSuccess()) {
            // A null list leaves the rows untouched but still updates pageTotal.
            if (result.getData().getList() != null) {
                // Page 0 means a fresh load or a refresh, so old rows are dropped. For example, a
                // refresh after three appended pages shows only the new first page.
                if (pageSize == 0) {
                    dataBeanList.clear();
                }
                dataBeanList.addAll(result.getData().getList());
            }
            pageTotal = result.getData().getPage_total();
        } else if (pageSize > 0) {
            // A failed result rolls the counter back the same way as showErrorTip.
            pageSize--;
        }
        // This runs on failure too and then redraws the unchanged rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Stops the adapter's per-row timers so they do not keep running after the views are
            // gone.
            adapter.cancelAllTimers();
        }
    }

    /**
     * Callbacks the adapter fires for each row's buttons and for the row itself; each passes the
     * row's position in dataBeanList.
     */
    public interface onPinTuanAdapterListener {
        void onSeeDetail(View v, int pos);

        void onItemClick(View v, int pos);

        void onBuyAgainClick(View v, int pos);

        void onYaoQingHaoYou(View v, int pos);

    }

    /**
     * Created in initOther and used by the QQ share buttons and by onActivityResult.
     */
    private Tencent mTencent;

    /**
     * Builds a dialog with four share targets. Each target sends the same link, built from the
     * product id, the activity id and the serial number, and then dismisses the dialog.
     */
    private void shared(final PinTuanListResult.DataBean.ListBean dataBean) {
        View share_view = LayoutInflater.from(getContext()).inflate(R.layout.pop_share, null);
        LinearLayout share_wx = (LinearLayout) share_view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) share_view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) share_view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) share_view.findViewById(R.id.ll_share_souquan);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.getContext().getResources().getColor(R.color.transparent);
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(mContext);
                // 0: share to a WeChat chat
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(dataBean.getProduct_name(), "上示例拼团，拼正品、拼实惠还不赶快来~",
                        "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + dataBean.getProduct_id() + "&activityId=" + dataBean.getActivity_id() + "&serial_number=" + dataBean.getSerial_number(),
                        R.mipmap.ic_launcher), 0);
                // show is assigned by builder.show() at the end of shared, and a button can only
                // be tapped after the dialog is shown, so show is set here.
                show.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(mContext);
                // 1: share to WeChat moments
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(dataBean.getProduct_name(), "上示例拼团，拼正品、拼实惠还不赶快来~",
                        "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + dataBean.getProduct_id() + "&activityId=" + dataBean.getActivity_id() + "&serial_number=" + dataBean.getSerial_number(),
                        R.mipmap.ic_launcher), 1);
                show.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                // The QQ share sends a title, a summary, the link, the app name and a single icon
                // URL; the outcome goes to a new ShareUiListener.
                params.putInt("req_type", 1);
                params.putString("title", dataBean.getProduct_name());
                params.putString("summary", "上示例拼团，拼正品、拼实惠还不赶快来~");
                params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + dataBean.getProduct_id() + "&activityId=" + dataBean.getActivity_id() + "&serial_number=" + dataBean.getSerial_number());
                params.putString("appName", "示例平台");
                params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/APP_ICON_ID/120");
                mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
                show.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 // This variant uses req_type 0 and passes its images
                                                 // as an ArrayList under "imageUrl", rather than as a
                                                 // single string.
                                                 int shareType = 0;
                                                 final Bundle params = new Bundle();
                                                 params.putInt("req_type", shareType);
                                                 params.putString("title", dataBean.getProduct_name());
                                                 params.putString("summary",
                                                         "上示例拼团，拼正品、拼实惠还不赶快来~");
                                                 params.putString("targetUrl",
                                                         "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=" + dataBean.getProduct_id() + "&activityId=" + dataBean.getActivity_id() + "&serial_number=" + dataBean.getSerial_number());
                                                 ArrayList<String> imageUrls = new ArrayList<>();
                                                 imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/APP_ICON_ID/120");
                                                 imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
                                                 params.putStringArrayList("imageUrl", imageUrls);
                                                 mTencent.shareToQzone(getActivity(), params, new ShareUiListener());
                                                 show.dismiss();
                                             }
                                         }
        );
        builder.setView(share_view);
        // Keeps the dialog in show so the button handlers can dismiss it.
        show = builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result back to the Tencent SDK so the share listener callbacks fire,
        // and forwards it to the instance when one exists.
        Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Receives the QQ share outcome. Success opens the share-success screen and shows a toast;
     * error and cancel only show a toast.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Intent intent = new Intent(mContext,
                    CroShareSuccessActivity.class);
            mContext.startActivity(intent);
            ToastUitl.showLong("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong("分享取消");
        }
    }

    /**
     * Dialog from the latest shared call, replaced on each call.
     */
    AlertDialog show;
}
