/*
 * Shows a paged list of account ledger entries under a header with totals and a filter bar, and
 * narrows that list through drop-down filter popups. Each filter choice, refresh or confirm resets
 * the page to 0 and calls requestData with the shared filter fields (deal_type, begin_time,
 * end_time, typeText, transaction_text). Those fields persist between calls, so a later request
 * keeps every filter chosen earlier. Page 0 responses replace dataBeanList and later pages append
 * to it. A generation counter drops responses from requests started before the latest reset, and
 * rollBackPage undoes a failed page advance.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiImage;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.response.BankFlowResult;
import calvano.zjc.com.client_android_calvano.response.MyZhangBenResult;
import calvano.zjc.com.client_android_calvano.ui.activity.MingXiDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankFlowAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.BankFlowShaiXuanView;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;

/**
 * 账本
 */

public class BankFlowFragment extends BaseLazyLoadFragment {

    XRecyclerView xre_xrv;
    BankFlowAdapter adapter;

    /**
     * Backs the list adapter by reference; it is cleared and refilled in place, so the adapter
     * must be notified after each change.
     */
    List<MyZhangBenResult.DataBean.ListBean> dataBeanList = new ArrayList<>();

    /**
     * Despite its name, this is the zero-based index of the last page requested, not a page
     * length.
     */
    int pageSize = 0;  //页数
    /**
     * Set from page_total of each successful response; until the first response arrives it is 0,
     * so any load-more is refused.
     */
    int pageTotal;  //总页数
    /**
     * Raised only when a page-0 request starts; responses and rollbacks carrying an older value
     * are ignored, so a slow reply to an earlier filter cannot overwrite a newer list.
     */
    int requestGeneration;

    String deal_type = "1";
    String begin_time = "";
    String end_time = "";
    /**
     * The empty strings are sent as they are, so the server receives every filter key even when no
     * filter is set.
     */
    String transaction_text = "";  //空为查询默认值

    TextView tixian, zhichuView, shouRuView, data_view, price_view;

    LinearLayout all_layout, data_layout, liaodou_layout;
    Button btn_ok;

    Calendar data1, data2;

    BankFlowShaiXuanView bankLayoutView;
    PopupWindow mPopupWindow;
    private boolean isPopWindowShowing = false;
    /**
     * Kept from the last popup shown: the negative content height minus 60, used as the slide-in
     * start offset.
     */
    int fromYDelta;

    /**
     * The tag is stored in the arguments bundle so it survives recreation; initView reads it back.
     */
    public static BankFlowFragment newInstance(String tag) {
        BankFlowFragment fragment = new BankFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    BankGridViewAdapter bankGridViewAdapter1;
    BankGridViewAdapter bankGridViewAdapter2;
    BankGridViewAdapter bankGridViewAdapter3;

    MyGridView gv1;
    MyGridView gv2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_frag, container, false);
        xre_xrv = (XRecyclerView) view.findViewById(R.id.xre_xrv);
        initView(view, container);
        return view;
    }

    private void initView(View view, ViewGroup container) {

        // Clearing first keeps the option lists from growing duplicate entries when the view is
        // created again for the same fragment.
        topList.clear();
        dataList.clear();
        classList.clear();

        topList.add(new BankFlowResult("全部", false, ""));
        topList.add(new BankFlowResult("金豆", false, ""));
        topList.add(new BankFlowResult("银豆", false, ""));

        dataList.add(new BankFlowResult("全部", false, ""));
        dataList.add(new BankFlowResult("退款", false, ""));
        dataList.add(new BankFlowResult("提现", false, ""));


        classList.add(new BankFlowResult("全部", false, ""));
        classList.add(new BankFlowResult("支出", false, ""));
        classList.add(new BankFlowResult("收入", false, ""));

        // Each adapter wraps its list by reference, so selection flags changed later in the lists
        // show up after notifyDataSetChanged.
        bankGridViewAdapter1 = new BankGridViewAdapter(getActivity(), topList);
        bankGridViewAdapter2 = new BankGridViewAdapter(getActivity(), dataList);
        bankGridViewAdapter3 = new BankGridViewAdapter(getActivity(), classList);

        pageSize = 0;
        // The request is enqueued before the header views are looked up; this works because the
        // callback arrives later on the main thread, after initView has bound the header text
        // views.
        requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
        String tag = getArguments().getString("tag");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_bankflow_head, null, false);
        bankLayoutView = (BankFlowShaiXuanView) header.findViewById(R.id.bank_layout_view);
        tixian = (TextView) header.findViewById(R.id.tv_zhuanjindou);
        tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog confirmDialog = new CommonDialog(getActivity());
                confirmDialog.show();
            }
        });
        zhichuView = (TextView) header.findViewById(R.id.zhichu_view);
        shouRuView = (TextView) header.findViewById(R.id.shouru_view);
        data_view = (TextView) header.findViewById(R.id.data_view);
        price_view = (TextView) header.findViewById(R.id.price_view);

        // Each filter-bar action opens the same popup in a different mode: 1 for quick filter, 2
        // for classification, 3 for the date section.
        bankLayoutView.setListener(new BankFlowShaiXuanView.onBankFlowShaiXuanViewListener() {
            @Override
            public void onShaiXuan() {
                showPopupWindowClassType(1);
            }

            @Override
            public void onClassIfy() {
                showPopupWindowClassType(2);
            }

            @Override
            public void onData() {
                showPopupWindowClassType(3);
            }
        });

        // The header is a list row, so the ledger rows follow it in the recycler view.
        xre_xrv.addHeaderView(header);
        adapter = new BankFlowAdapter(dataBeanList, getActivity(), "钱包");
        xre_xrv.setAdapter(adapter);
        // pos is used directly as an index into dataBeanList; only the entry id is passed to the
        // detail screen, with empty order_id and type extras.
        adapter.setListener(new onZhangDanMingXiListener() {
            @Override
            public void onItemClick(View view, int pos) {
                MyZhangBenResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), MingXiDetailActivity.class);
                intent.putExtra("order_id","");
                intent.putExtra("type","");
                intent.putExtra("id",dataBean.getId());
                startActivity(intent);
            }
        });
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 with the current filters. The pull indicator is ended
                // right after the enqueue, before the response arrives.
                pageSize = 0;
                requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                xre_xrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the bound check. Example: with pageTotal 3 and pages
                // 0 to 2 loaded, pageSize becomes 3, which is not below 3, so a toast is shown and
                // nothing is requested.
                pageSize++;
                if (pageSize >= pageTotal) {
                    ToastUitl.showShort("没有更多数据");
                } else {
                    requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                }
                xre_xrv.loadMoreComplete();
            }
        });
    }

    /**
     * Builds the query from the given page and filters with a fixed length of 10 rows per page.
     * The response replaces the list when the page is 0, otherwise appends to it, and updates the
     * header totals.
     */
    private void requestData(int pageSize, String deal_type, String begin_time,
                             String end_time,String type_text, String transaction_text) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("page", pageSize + "");
        parmas.put("length", "10");
        parmas.put("deal_type", deal_type);
        parmas.put("begin_time", begin_time);
        parmas.put("end_time", end_time);
        parmas.put("type_text", type_text);
        parmas.put("transaction_text", transaction_text);
        // Only a page-0 request starts a new generation, so load-more requests share the
        // generation of the reset before them and stay valid.
        if (pageSize == 0) {
            requestGeneration++;
        }
        // The generation is captured at enqueue time so the callback can tell whether a newer
        // reset has happened since.
        final int generation = requestGeneration;
        ApiImage.getMyZhangBenListRequest(parmas).enqueue(new Callback<MyZhangBenResult>() {
            @Override
            public void onResponse(Call<MyZhangBenResult> call, Response<MyZhangBenResult> response) {
                // A stale reply is dropped without touching the list or rolling back the page,
                // since a newer request owns that state now.
                if (generation != requestGeneration) {
                    return;
                }
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    MyZhangBenResult.DataBean dataBean = response.body().getData();
                    ToastUitl.showLong("请求成功");
                        // pageSize here is the requested page captured by the callback, not the
                        // field, so clearing happens only for replies to page-0 requests.
                        if (pageSize == 0) {
                            dataBeanList.clear();
                        }
                        zhichuView.setText("支出:" + dataBean.getAll_money_take_out());
                        shouRuView.setText("收入:" + dataBean.getAll_money_take_in());
                        price_view.setText(dataBean.getMoney()+"");
                        data_view.setText(dataBean.getBegin_time());
                        // pageTotal is refreshed on every successful page, so a changed filter
                        // changes the load-more limit.
                        pageTotal = dataBean.getPage_total();
                        dataBeanList.addAll(dataBean.getList());
                        adapter.notifyDataSetChanged();


                } else {
                    // An unsuccessful or empty body is treated like a network failure.
                    rollBackPage(pageSize, generation);
                }
            }

            @Override
            public void onFailure(Call<MyZhangBenResult> call, Throwable t) {
                ToastUitl.showShort("请求失败");
                rollBackPage(pageSize, generation);
            }
        });
    }

    /**
     * Undoes the advance made by onLoadMore so that the next load-more asks for the same page
     * again. The decrement applies only if no reset happened since, the page was past 0, and no
     * later load-more has moved the page. Example: a failed page 2 with pageSize still 2 sets
     * pageSize to 1.
     */
    private void rollBackPage(int failedPage, int generation) {
        if (generation == requestGeneration && failedPage > 0 && failedPage == pageSize) {
            pageSize--;
        }
    }

    List<BankFlowResult> topList = new ArrayList<>();
    List<BankFlowResult> dataList = new ArrayList<>();
    List<BankFlowResult> classList = new ArrayList<>();


    /**
     * Written by both the first grid and the quick-filter second grid, so the last choice in
     * either one wins. "全部" maps to the empty string.
     */
    String typeText = "";

    /**
     * Inflates a new popup view on every call. isClass 2 shows the classification grid, 1 shows
     * both quick-filter grids, and any other value shows only the date section. Each option click
     * resets to page 0, requests, dismisses the popup and refreshes the filter bar.
     */
    private void showPopupWindowClassType(int isClass) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my_bankflow_shaixuan, null);

        liaodou_layout = (LinearLayout) contentView.findViewById(R.id.liaodou_layout);
        liaodou_layout.setVisibility(View.GONE);

        data_layout = (LinearLayout) contentView.findViewById(R.id.data_layout);
        all_layout = (LinearLayout) contentView.findViewById(R.id.all_layout);
        btn_ok = (Button) contentView.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calendar.compareTo returns 1 only when data1 is later than data2; the check is
                // skipped while either date is null.
                if (data1 != null && data2 != null && data1.compareTo(data2) == 1) {
                    //开始时间大于结束时间
                    ToastUitl.showShort("开始时间不能小于结束时间");
                } else {
                    // Confirm re-requests page 0 with the current filters, including begin_time
                    // and end_time.
                    pageSize = 0;
                    requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                    mPopupWindow.dismiss();
                    bankLayoutView.refreshView();
                }
            }
        });

        TextView title_view = (TextView) contentView.findViewById(R.id.title_view);
        gv1 = (MyGridView) contentView.findViewById(R.id.gv1);
        // The listener is attached in every mode, but gv1 gets an adapter only in mode 1, so its
        // rows exist only there.
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly the clicked entry is marked selected and every other entry is cleared,
                // so the grid shows a single choice.
                for (int i = 0; i < topList.size(); i++) {
                    if (position == i) {
                        topList.get(i).setSleect(true);
                    } else {
                        topList.get(i).setSleect(false);
                    }
                }
                if (topList.get(position).getName().equals("全部")) {
                    typeText = "";
                }else{
                    typeText = topList.get(position).getName();
                }
                pageSize = 0;
                requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                mPopupWindow.dismiss();
                bankLayoutView.refreshView();
                bankGridViewAdapter1.setDataList(topList);
                bankGridViewAdapter1.notifyDataSetChanged();
            }
        });
        gv2 = (MyGridView) contentView.findViewById(R.id.gv2);

        if (isClass == 2) {
            all_layout.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
            title_view.setText("分类筛选");
            liaodou_layout.setVisibility(View.GONE);

            // In classification mode, gv2 edits transaction_text through classList. In
            // quick-filter mode, gv2 edits typeText through dataList.
            gv2.setAdapter(bankGridViewAdapter3);
            gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < classList.size(); i++) {
                        if (position == i) {
                            classList.get(i).setSleect(true);
                        } else {
                            classList.get(i).setSleect(false);
                        }
                    }

                    if (classList.get(position).getName().equals("全部")) {
                        transaction_text = "";
                    }else{
                        transaction_text = classList.get(position).getName();
                    }

                    pageSize = 0;
                    requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                    mPopupWindow.dismiss();
                    bankLayoutView.refreshView();
                    bankGridViewAdapter3.setDataList(classList);
                    bankGridViewAdapter3.notifyDataSetChanged();

                }
            });

        } else if (isClass == 1) {
            all_layout.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
            title_view.setText("便捷筛选");
            gv1.setAdapter(bankGridViewAdapter1);
            gv2.setAdapter(bankGridViewAdapter2);
            gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (position == i) {
                            dataList.get(i).setSleect(true);
                        } else {
                            dataList.get(i).setSleect(false);
                        }
                    }
                    if (dataList.get(position).getName().equals("全部")) {
                        typeText = "";
                    }else{
                        typeText = dataList.get(position).getName();
                    }
                    pageSize = 0;
                    requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                    mPopupWindow.dismiss();
                    bankLayoutView.refreshView();
                    bankGridViewAdapter2.setDataList(dataList);
                    bankGridViewAdapter2.notifyDataSetChanged();
                }
            });
        } else {
            all_layout.setVisibility(View.GONE);
            data_layout.setVisibility(View.VISIBLE);
        }

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The transparent drawable replaces the one set just before. A non-null background is what
        // lets outside touches dismiss the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        // Without focus, touches outside reach the underlying views while the popup stays open.
        mPopupWindow.setFocusable(false);
        // The height is measured before showing so the slide-in can start a full content height
        // above. Example: a height of 400 gives a start offset of -460.
        int measuredHeight = ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAsDropDown(bankLayoutView, 0, 0);
        fromYDelta = -measuredHeight - 60;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), fromYDelta));
        // Dismissal by an outside touch or by an option click both clear the showing flag and
        // restore the filter bar state.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
                bankLayoutView.refreshView();
            }
        });
        isPopWindowShowing = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy keeps a second call from reaching a released view.
        if (xre_xrv != null) {
            xre_xrv.destroy();
            xre_xrv = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called by the list adapter with the clicked row position, which onItemClick uses as an index
     * into dataBeanList.
     */
    public interface onZhangDanMingXiListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Formats as year-month-day with two-digit padding. Calendar.MONTH is zero-based, so 1 is
     * added: a month value of 0 prints as 01, and day 5 prints as 05. The hour and minute are read
     * but do not appear in the output.
     */
    private String getDateString(Calendar date) {
        int year = date.get(Calendar.YEAR);
        //+1是因为Java系统默认从0开始作为1月
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        //24小时制
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
    }
}
