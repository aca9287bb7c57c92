/*
 * Shows a paged list of account flow records with a header of balances and income and expense
 * totals, and three filter popups that narrow the list. The header view's listener opens the popup
 * in one of three modes. Each choice in the popup updates the shared filter strings, resets the
 * page index to 0 and calls requestData. requestData sends every filter with the page and a fixed
 * length of 10; on success it refreshes the header and either replaces (page 0) or extends the
 * list behind the adapter. Pull-to-refresh, load-more and onResume drive the same request;
 * initView must have run first, because the response callback writes to header views and the
 * adapter.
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
import calvano.zjc.com.client_android_calvano.ui.activity.ZhuanJinDouAcitivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankFlowAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.BankFlowLeDouView;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;

/**
 * Also acts as the click listener for the transfer text view in the list header, dispatching on
 * the view id in onClick.
 */
public class BankFlowLeDouFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    TextView zhichuView;
    TextView shouruView;
    TextView data_view;
    TextView jindoushu;
    TextView yindoushu;
    BankFlowLeDouView bankLayoutView;
    LinearLayout data_layout;
    LinearLayout all_layout;
    Button btn_ok;
    Calendar data1;
    Calendar data2;
    MyGridView gv1;
    MyGridView gv2;
    BankGridViewAdapter bankGridViewAdapter1;
    BankGridViewAdapter bankGridViewAdapter2;
    BankGridViewAdapter bankGridViewAdapter3;
    LinearLayout liaodou_layout;
    XRecyclerView xre_xrv;
    /**
     * Backs BankFlowAdapter directly, so it is edited in place and never reassigned; the adapter
     * is then notified to redraw.
     */
    List<MyZhangBenResult.DataBean.ListBean> dataBeanList = new ArrayList<>();
    BankFlowAdapter adapter;
    /**
     * Coin balance from the last successful response, passed on to the transfer screen; it stays 0
     * until a response arrives.
     */
    int coinNumber;
    TextView tv_zhuan_jin_dou;

    /**
     * Rebuilt on every showPopupWindowClassType call; the grid listeners dismiss whichever
     * instance is current.
     */
    PopupWindow mPopupWindow;
    private boolean isPopWindowShowing = false;
    /**
     * Start offset of the popup's slide-in animation, negative so the content slides down from
     * above.
     */
    int fromYDelta;
    /**
     * The three lists hold the selectable grid entries, and the setSleect flags on their items
     * mark the current choice.
     */
    List<BankFlowResult> topList = new ArrayList<>();
    List<BankFlowResult> dataList = new ArrayList<>();
    List<BankFlowResult> classList = new ArrayList<>();
    /**
     * Zero-based page index sent as "page", despite the name; pageTotal comes from the server and
     * bounds load-more.
     */
    int pageSize = 0;
    int pageTotal;

    /**
     * Filter values shared by every request path; each popup choice rewrites one of them and later
     * requests reuse it.
     */
    String deal_type = "4,5,6";
    /**
     * An empty string is what a "全部" choice stores, and that empty value is sent unchanged as the
     * request parameter.
     */
    String typeText = "";
    String begin_time = "";
    String end_time = "";
    String transaction_text = "";

    /**
     * The tag travels in the arguments Bundle, so it survives the system recreating the fragment.
     */
    public static BankFlowLeDouFragment newInstance(String tag) {
        BankFlowLeDouFragment fragment = new BankFlowLeDouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isClass picks the popup mode: 1 shows both grids (topList and dataList), 2 shows only the
     * classList grid with the bean-type block hidden, and any other value (3 from onData) shows
     * the date section instead of the grids.
     */
    private void showPopupWindowClassType(int isClass) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my_bankflow_shaixuan, null);
        liaodou_layout = (LinearLayout) contentView.findViewById(R.id.liaodou_layout);
        data_layout = (LinearLayout) contentView.findViewById(R.id.data_layout);
        all_layout = (LinearLayout) contentView.findViewById(R.id.all_layout);
        btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // compareTo returns 1 when data1 is later than data2; in that case only the toast
                // runs and the popup stays open.
                if (data1 != null && data2 != null && data1.compareTo(data2)==1){
                    ToastUitl.showShort("开始时间不能小于结束时间");
                }else {
                    // Every filter change restarts at page 0 so the response clears the old list
                    // instead of appending to it.
                    pageSize = 0;
                    requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                    mPopupWindow.dismiss();
                    bankLayoutView.refreshView();
                }
            }
        });
        TextView title_view = (TextView) contentView.findViewById(R.id.title_view);
        gv1 = (MyGridView) contentView.findViewById(R.id.gv1);
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Keeps exactly one item marked: the tapped position becomes selected and every
                // other item is cleared.
                for (int j = 0; j < topList.size(); j++) {
                    if (position == j) {
                        topList.get(j).setSleect(true);
                    } else {
                        topList.get(j).setSleect(false);
                    }
                }
                // topList holds only the two bean types, so this branch always stores the tapped
                // name; it writes the same typeText as the mode 1 gv2 grid, so the later choice
                // replaces the earlier one.
                if (topList.get(position).getName().equals("全部")) {
                    typeText = "";
                } else {
                    typeText = topList.get(position).getName();
                }
                pageSize = 0;
                requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                mPopupWindow.dismiss();
                bankLayoutView.refreshView();
                // Passes back the same list with its updated flags so the grid redraws the
                // highlight.
                bankGridViewAdapter1.setDataList(topList);
                bankGridViewAdapter1.notifyDataSetChanged();
            }
        });
        gv2 = (MyGridView) contentView.findViewById(R.id.gv2);
        // Only modes 1 and 2 attach an adapter here; in mode 2 gv1 keeps its click listener but
        // has no adapter from this inflation.
        if (isClass == 2) {
            all_layout.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
            title_view.setText("分类筛选");
            liaodou_layout.setVisibility(View.GONE);
            gv2.setAdapter(bankGridViewAdapter3);
            gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    for (int j = 0; j < classList.size(); j++) {
                        if (position == j) {
                            classList.get(j).setSleect(true);
                        } else {
                            classList.get(j).setSleect(false);
                        }
                    }
                    // The "全部" entry clears the transaction filter; any other entry sends its
                    // display name as transaction_text.
                    if (classList.get(position).getName().equals("全部")) {
                        transaction_text = "";
                    } else {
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
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (position == j) {
                            dataList.get(j).setSleect(true);
                        } else {
                            dataList.get(j).setSleect(false);
                        }
                    }
                    if (dataList.get(position).getName().equals("全部")) {
                        typeText = "";
                    } else {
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
        // Full width, with height sized to the inflated content.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Outside touches may dismiss the popup; the background set above is what lets the window
        // see those touches, and without focus the rest of the screen stays interactive.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        // Measured before showing so the animation knows the content height; for example, a height
        // of 400 gives fromYDelta -460, starting 60 pixels above the fully hidden position.
        int contentHeight = ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAsDropDown(bankLayoutView, 0, 0);
        fromYDelta = -contentHeight - 60;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), fromYDelta));
        // Clears the showing flag and redraws the header control on every dismissal, whether from
        // a grid choice, the confirm button or an outside touch.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
                bankLayoutView.refreshView();
            }
        });
        isPopWindowShowing = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_frag_ledou, container, false);
        xre_xrv = (XRecyclerView) view.findViewById(R.id.xre_xrv);
        initView(view, container);
        return view;
    }

    //请求数据
    private void requestData(int pageSize, String deal_type, String begin_time, String end_time, String typeText, String transaction_text) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("page", pageSize + "");
        parmas.put("length", "10");
        parmas.put("deal_type", deal_type);
        parmas.put("begin_time", begin_time);
        parmas.put("end_time", end_time);
        parmas.put("type_text", typeText);
        parmas.put("transaction_text", transaction_text);
        ApiImage.getMyZhangBenListRequest(parmas).enqueue(new retrofit2.Callback<MyZhangBenResult>() {

            @Override
            public void onResponse(Call<MyZhangBenResult> call, Response<MyZhangBenResult> response) {
                // A null response, null body or unsuccessful result leaves the list and header
                // unchanged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    MyZhangBenResult.DataBean dataBean = response.body().getData();
                    ToastUitl.showLong("请求成功");
                    // Page 0 replaces the list contents, and later pages append; for example, page
                    // 0 then page 1 gives up to 20 rows.
                    if (pageSize == 0) {
                        dataBeanList.clear();
                    }
                    // Each total is the sum of the coin and silver amounts, which arrive as
                    // strings; parseInt throws NumberFormatException if either string is not a
                    // plain integer.
                    zhichuView.setText("支出:" + (Integer.parseInt(dataBean.getAll_coin_take_out()) + Integer.parseInt(dataBean.getAll_silver_take_out())));
                    shouruView.setText("收入:" + (Integer.parseInt(dataBean.getAll_coin_take_in()) + Integer.parseInt(dataBean.getAll_silver_take_in())));
                    coinNumber = dataBean.getCoin();
                    jindoushu.setText(dataBean.getCoin() + "");
                    yindoushu.setText(dataBean.getSilver() + "");
                    data_view.setText(dataBean.getBegin_time());
                    pageTotal = dataBean.getPage_total();
                    dataBeanList.addAll(dataBean.getList());
                    adapter.notifyDataSetChanged();
                } else if (pageSize > 0 && pageSize == BankFlowLeDouFragment.this.pageSize) {
                    BankFlowLeDouFragment.this.pageSize--;
                }
            }

            @Override
            public void onFailure(Call<MyZhangBenResult> call, Throwable t) {
                ToastUitl.showShort("请求失败");
                if (pageSize > 0 && pageSize == BankFlowLeDouFragment.this.pageSize) {
                    BankFlowLeDouFragment.this.pageSize--;
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, so balances and rows are
        // current after returning from the detail or transfer screens.
        pageSize = 0;
        requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView(View view, ViewGroup container) {
        // Cleared before refilling so a recreated view does not duplicate the grid entries.
        topList.clear();
        dataList.clear();
        classList.clear();
        topList.add(new BankFlowResult("金豆", false, ""));
        topList.add(new BankFlowResult("银豆", false, ""));
        dataList.add(new BankFlowResult("全部", false, ""));
        dataList.add(new BankFlowResult("转让", false, ""));
        dataList.add(new BankFlowResult("红包", false, ""));
        dataList.add(new BankFlowResult("赠送", false, ""));
        dataList.add(new BankFlowResult("购物", false, ""));
        dataList.add(new BankFlowResult("评价", false, ""));
        dataList.add(new BankFlowResult("签到", false, ""));
        dataList.add(new BankFlowResult("邀请", false, ""));

        classList.add(new BankFlowResult("全部", false, ""));
        classList.add(new BankFlowResult("支出", false, ""));
        classList.add(new BankFlowResult("收入", false, ""));

        bankGridViewAdapter1 = new BankGridViewAdapter(getActivity(), topList);
        bankGridViewAdapter2 = new BankGridViewAdapter(getActivity(), dataList);
        bankGridViewAdapter3 = new BankGridViewAdapter(getActivity(), classList);
        String tag = getArguments().getString("tag");
        // A span count of 1 makes the grid a single-column vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_bankflow_head_ledou, null, false);
        //内部buttun触发popwindow
        bankLayoutView = (BankFlowLeDouView) header.findViewById(R.id.bank_layout_view);
        zhichuView = (TextView) header.findViewById(R.id.zhichu_view);
        shouruView = (TextView) header.findViewById(R.id.shouru_view);
        data_view = (TextView) header.findViewById(R.id.data_view);
        jindoushu = (TextView) header.findViewById(R.id.jindoushu);
        yindoushu = (TextView) header.findViewById(R.id.yindoushu);
        // The header control's three callbacks map to popup modes 1, 2 and 3.
        bankLayoutView.setListener(new BankFlowLeDouView.onBankFlowShaiXuanViewListener() {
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
        // The header is added before the adapter is set, so it scrolls as the first row above the
        // records.
        xre_xrv.addHeaderView(header);
        initHeader(header);
        adapter = new BankFlowAdapter(dataBeanList, getActivity(), "了豆");
        adapter.setListener(new BankFlowFragment.onZhangDanMingXiListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes dataBeanList, and only the record id is passed to the detail screen,
                // with an empty order id and type.
                MyZhangBenResult.DataBean.ListBean dataBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), MingXiDetailActivity.class);
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("order_id", "");
                intent.putExtra("type", "");
                startActivity(intent);
            }
        });
        xre_xrv.setAdapter(adapter);
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The index advances before the bound check, so the check compares the page about
                // to be requested with the server's total; for example, with pageTotal 3 the pages
                // requested are 0, 1 and 2.
                pageSize++;
                if (pageSize >= pageTotal) {
                    ToastUitl.showShort("没有更多数据");
                } else {
                    requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                }
                // The loading indicator is stopped at once, before the asynchronous response
                // arrives.
                xre_xrv.loadMoreComplete();
            }

            @Override
            public void onRefresh() {
                // Refresh keeps the current filters and only restarts paging from 0.
                pageSize = 0;
                requestData(pageSize, deal_type, begin_time, end_time, typeText, transaction_text);
                xre_xrv.refreshComplete();
            }
        });
    }

    private void initHeader(View header) {
        tv_zhuan_jin_dou = header.findViewById(R.id.tv_zhuanjindou);
        tv_zhuan_jin_dou.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the XRecyclerView and drops the reference; the null check keeps a second call
        // from failing.
        if (xre_xrv != null) {
            xre_xrv.destroy();
            xre_xrv = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhuanjindou:
                Intent intent = new Intent(getActivity(), ZhuanJinDouAcitivity.class);
                // Sends the last known coin balance as the "coinNumber" extra.
                intent.putExtra("coinNumber", coinNumber);
                startActivity(intent);
                break;
        }
    }

    /**
     * Formats only the calendar date as year-month-day, adding 1 because Calendar.MONTH is
     * zero-based, so month 0 prints as 01.
     */
    private String getDateString(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        /** %02d格式化数据，保留两位整数 */
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
    }
}
