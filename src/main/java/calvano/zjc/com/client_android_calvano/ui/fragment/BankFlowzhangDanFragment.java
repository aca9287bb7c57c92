/*
 * Shows a paged list of earnings rows, with money totals in a header, loaded from
 * ApiImage.getProceedsList ten rows at a time. The three header tabs, pull-to-refresh and
 * load-more all call requestData. They share the page index, status and date fields, and each page
 * is added to the list the adapter draws. A generation counter goes up on every first-page
 * request, so callbacks from older loads that have been replaced are dropped. A filter strip in
 * the header opens a popup whose grids toggle a single choice in three in-memory option lists.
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
import calvano.zjc.com.client_android_calvano.response.ZhangBenShouYiResult;
import calvano.zjc.com.client_android_calvano.ui.activity.MingXiDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankFlowShouYiAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.BankFlowZhuanZhangView;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class BankFlowzhangDanFragment extends BaseLazyLoadFragment {
    XRecyclerView xre_xrv;
    MyGridView gv1, gv2;

    BankFlowShouYiAdapter adapter;
    /**
     * Rows drawn by the list adapter: a page 0 response replaces them, later pages append to them,
     * and row taps look them up by position.
     */
    List<ZhangBenShouYiResult.DataBean.ListBean> dataBeanList = new ArrayList<>();
    TextView tv1, tv2, tv3, price_view, tvTop1, tvTop2, tvTop3;
    LinearLayout layoutOne, layoutTwo, layoutThree, data_layout, all_layout, liaodou_layout;
    BankFlowZhuanZhangView bankLayoutView;
    /**
     * Despite its name, this is the zero-based index of the page last requested, not a page
     * length; tab taps and refresh reset it to 0 and load-more moves it forward.
     */
    int pageSize = 0;
    /**
     * Sent unchanged as begin_time and end_time with every request.
     */
    String begin_time = "", end_time = "";
    PopupWindow mPopupWindow;
    Calendar data1, data2;
    /**
     * Selected header tab, sent as returned_status: "1", "2" or "3" for the first, second and
     * third tab.
     */
    private String status = "1";
    Button btn_ok;


    BankGridViewAdapter bankGridViewAdapter1, bankGridViewAdapter2, bankGridViewAdapter3;

    /**
     * True while the filter popup is open; set after it is shown and cleared by its dismiss
     * listener.
     */
    private boolean isPopWindowShowing = false;

    /**
     * Option lists behind the popup grids, one BankFlowResult per choice with a selection flag.
     * The lists and their adapters outlive each popup, so a choice is still marked the next time
     * the popup opens.
     */
    List<BankFlowResult> topList = new ArrayList<>();
    List<BankFlowResult> dataList = new ArrayList<>();
    List<BankFlowResult> classList = new ArrayList<>();

    /**
     * Page count from the latest successful response; load-more stops once the next index reaches
     * it.
     */
    int pageTotal;

    /**
     * Goes up each time page 0 is requested; each callback keeps the value current when it was
     * enqueued and ignores itself if a newer first-page load has started since.
     */
    private int requestGeneration;


    /**
     * The tag goes into the fragment arguments under "tag", so it survives when the system
     * recreates the fragment.
     */
    public static BankFlowzhangDanFragment newInstance(String tag) {
        BankFlowzhangDanFragment bankFlowzhangDanFragment = new BankFlowzhangDanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bankFlowzhangDanFragment.setArguments(bundle);
        return bankFlowzhangDanFragment;
    }

    /**
     * Sends the given filter and page index with a fixed length of 10; results land in
     * dataBeanList and the header totals.
     */
    private void requestData(String status, String begin_time, String end_time, int page) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("returned_status", status);
        parmas.put("begin_time", begin_time);
        parmas.put("end_time", end_time);
        parmas.put("page", page + "");
        parmas.put("length", "10");
        // Only page 0 starts a new generation, so load-more pages share the generation of the load
        // before them and become stale together with it. For example, a tab switch while page 2 is
        // in flight stops that page from appending rows for the old status.
        if (page == 0) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        ApiImage.getProceedsList(parmas).enqueue(new Callback<ZhangBenShouYiResult>() {
            @Override
            public void onResponse(Call<ZhangBenShouYiResult> call, Response<ZhangBenShouYiResult> response) {
                // Stale callbacks return before touching the dialog or the list; the newer
                // request's own callback dismisses the loading dialog.
                if (generation != requestGeneration) {
                    return;
                }
                if (response != null) {
                    LoadingDialog.cancelDialogForLoading();
                    if (response.body() != null && response.body().isSuccess()) {
                        ZhangBenShouYiResult.DataBean dataBean = response.body().getData();
                        // Clearing only once the response arrives keeps the old rows visible
                        // during a reload instead of blanking the list first.
                        if (page == 0) {
                            dataBeanList.clear();
                        }

                        price_view.setText("" + dataBean.getAll_money());
                        tv1.setText("" + dataBean.getToday_money());
                        tv2.setText("" + dataBean.getWait_money());
                        tv3.setText("" + dataBean.getOverdue_money());
                        pageTotal = dataBean.getPage_total();

                        dataBeanList.addAll(dataBean.getList());
                        adapter.notifyDataSetChanged();
                    } else if (page > 0 && page == pageSize) {
                        pageSize--;
                    }
                }
            }

            @Override
            public void onFailure(Call<ZhangBenShouYiResult> call, Throwable t) {
                ToastUitl.showShort("请求失败");
                LoadingDialog.cancelDialogForLoading();
                // Same step back as in onResponse, but the toast and the dialog dismissal also
                // happen for stale failures.
                if (generation == requestGeneration && page > 0 && page == pageSize) {
                    pageSize--;
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_frag_zhangdan, container, false);
        xre_xrv = view.findViewById(R.id.xre_xrv);
        initView(view, container);
        return view;
    }

    private void initView(View view, ViewGroup container) {

        // Clearing first stops the option lists from doubling when the view is rebuilt on a
        // fragment instance that is kept.
        topList.clear();
        dataList.clear();
        classList.clear();
        topList.add(new BankFlowResult("全部", false, ""));
        topList.add(new BankFlowResult("金豆", false, ""));
        topList.add(new BankFlowResult("银豆", false, ""));

        dataList.add(new BankFlowResult("全部", false, ""));
        dataList.add(new BankFlowResult("预售", false, ""));
        dataList.add(new BankFlowResult("拼团", false, ""));
        dataList.add(new BankFlowResult("秒杀", false, ""));


        classList.add(new BankFlowResult("全部", false, ""));
        classList.add(new BankFlowResult("支出", false, ""));
        classList.add(new BankFlowResult("收入", false, ""));

        bankGridViewAdapter1 = new BankGridViewAdapter(getActivity(), topList);
        bankGridViewAdapter2 = new BankGridViewAdapter(getActivity(), dataList);
        bankGridViewAdapter3 = new BankGridViewAdapter(getActivity(), classList);

        getArguments().getString("tag");
        pageSize = 0;
        // This first request is enqueued before the header views and the adapter exist. It works
        // because Retrofit on Android delivers callbacks on the main thread, which stays busy
        // running initView until they are all bound.
        requestData(status, begin_time, end_time, pageSize);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        xre_xrv.setLayoutManager(gridLayoutManager);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_bankflow_head_zhangdan, null, false);
        bankLayoutView = header.findViewById(R.id.bank_layout_view);
        layoutOne = header.findViewById(R.id.layout_one);
        layoutTwo = header.findViewById(R.id.layout_two);
        layoutThree = header.findViewById(R.id.layout_three);

        price_view = header.findViewById(R.id.price_view);
        tv1 = header.findViewById(R.id.tv1_view);
        tvTop1 = header.findViewById(R.id.tv1_viewtop);
        tv2 = header.findViewById(R.id.tv2_view);
        tvTop2 = header.findViewById(R.id.tv2_viewtop);
        tv3 = header.findViewById(R.id.tv3_view);
        tvTop3 = header.findViewById(R.id.tv3_viewtop);
        // Each tab click resets to page 0 under its own status, paints its two labels red and the
        // other tabs' labels white, then shows a loading dialog that the response callback
        // dismisses.
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageSize = 0;
                status = "1";
                tv1.setTextColor(getResources().getColor(R.color.red));
                tvTop1.setTextColor(getResources().getColor(R.color.red));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tvTop2.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.white));
                tvTop3.setTextColor(getResources().getColor(R.color.white));
                requestData(status, begin_time, end_time, pageSize);
                LoadingDialog.showDialogForLoading(getActivity(), "...", true);
            }
        });

        layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv2.setTextColor(getResources().getColor(R.color.red));
                tvTop2.setTextColor(getResources().getColor(R.color.red));
                tv1.setTextColor(getResources().getColor(R.color.white));
                tvTop1.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.white));
                tvTop3.setTextColor(getResources().getColor(R.color.white));
                pageSize = 0;
                status = "2";
                requestData(status, begin_time, end_time, pageSize);
                LoadingDialog.showDialogForLoading(getActivity(), "...", true);
            }
        });

        layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setTextColor(getResources().getColor(R.color.red));
                tvTop3.setTextColor(getResources().getColor(R.color.red));

                tv1.setTextColor(getResources().getColor(R.color.white));
                tvTop1.setTextColor(getResources().getColor(R.color.white));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tvTop2.setTextColor(getResources().getColor(R.color.white));
                pageSize = 0;
                status = "3";
                requestData(status, begin_time, end_time, pageSize);
                LoadingDialog.showDialogForLoading(getActivity(), "...", true);
            }
        });


        // The three filter entries of the header strip pick popup modes: 1 for the quick filter, 2
        // for the category filter, 3 for the date panel.
        bankLayoutView.setListener(new BankFlowZhuanZhangView.onBankFlowShaiXuanViewListener() {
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
        xre_xrv.addHeaderView(header);
        adapter = new BankFlowShouYiAdapter(dataBeanList, getActivity());

        xre_xrv.setAdapter(adapter);

        adapter.setListener(new onZhangDanMingXiListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos is used directly as an index into dataBeanList, so the adapter must report
                // positions within that list.
                ZhangBenShouYiResult.DataBean.ListBean listBean = dataBeanList.get(pos);
                Intent intent = new Intent(getActivity(), MingXiDetailActivity.class);
                intent.putExtra("ids", listBean.getId());
                intent.putExtra("order_id", listBean.getOrder_id());
                intent.putExtra("type", "yushou");
                startActivity(intent);
            }
        });

        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 0 again and ends the refresh indicator at once, without
                // waiting for the response.
                pageSize = 0;
                requestData(status, begin_time, end_time, pageSize);
                xre_xrv.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                // The index moves forward before the check. With pageTotal 3, pages 0 to 2 load;
                // the next call sets pageSize to 3, and 3 >= 3 shows the no-more toast instead of
                // requesting.
                pageSize = pageSize + 1;
                if (pageSize >= pageTotal) {
                    ToastUitl.showShort("没有更多数据");
                } else {
                    requestData(status, begin_time, end_time, pageSize);
                }
                xre_xrv.loadMoreComplete();
            }
        });
    }

    /**
     * 打开筛选
     */
    private void showPopupWindowClassType(int isClass) {
        // A new content view is built on every call, so grid listeners are bound again each time
        // while the option lists and their adapters keep earlier choices.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my_bankflow_shaixuan, null);
        liaodou_layout = contentView.findViewById(R.id.liaodou_layout);
        liaodou_layout.setVisibility(View.GONE);

        data_layout = contentView.findViewById(R.id.data_layout);
        all_layout = contentView.findViewById(R.id.all_layout);
        btn_ok = contentView.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calendar.compareTo returns 1 only when data1 is later than data2, so the toast
                // appears only for an inverted range.
                if (data1 != null && data2 != null && data1.compareTo(data2) == 1) {
                    ToastUitl.showShort("开始时间不能小于结束时间");
                }
            }
        });
        TextView title_view = contentView.findViewById(R.id.title_view);
        gv1 = contentView.findViewById(R.id.gv1);
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the tapped position is flagged, every other entry is cleared, and
                // then the adapter gets the same list back and redraws.
                for (int j = 0; j < topList.size(); j++) {
                    if (position == j) {
                        topList.get(j).setSleect(true);
                    } else {
                        topList.get(j).setSleect(false);
                    }
                }
                bankGridViewAdapter1.setDataList(topList);
                bankGridViewAdapter1.notifyDataSetChanged();
            }
        });

        gv2 = contentView.findViewById(R.id.gv2);
        // Mode 2 shows only the category grid, on gv2.
        if (isClass == 2) {
            all_layout.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
            title_view.setText("分类筛选");
            liaodou_layout.setVisibility(View.GONE);
            gv2.setAdapter(bankGridViewAdapter3);
            gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int j = 0; j < classList.size(); j++) {
                        if (position == j) {
                            classList.get(j).setSleect(true);
                        } else {
                            classList.get(j).setSleect(false);
                        }
                    }
                    bankGridViewAdapter3.setDataList(classList);
                    bankGridViewAdapter3.notifyDataSetChanged();
                }
            });

        } else if (isClass == 1) {
            // Mode 1 shows both quick-filter grids: gv1 with topList and gv2 with dataList.
            all_layout.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
            title_view.setText("便捷筛选");
            gv1.setAdapter(bankGridViewAdapter1);

            gv2.setAdapter(bankGridViewAdapter2);
            gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (position == j) {
                            dataList.get(j).setSleect(true);
                        } else {
                            dataList.get(j).setSleect(false);
                        }
                    }
                    bankGridViewAdapter2.setDataList(dataList);
                    bankGridViewAdapter2.notifyDataSetChanged();
                }
            });
        } else {
            // Any other mode, 3 from the header, hides the grids and shows the date panel.
            all_layout.setVisibility(View.GONE);
            data_layout.setVisibility(View.VISIBLE);
        }
        // An open popup is dismissed before the field is replaced, so the old window is not left
        // on screen with no reference to it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The transparent drawable replaces the BitmapDrawable set just before; having a non-null
        // background is what lets outside touches dismiss the window on older Android versions.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        // The height is measured before showing and sets the slide-in start: a 300 px panel starts
        // at -300 - 60 = -360 px, above its place, and animates down.
        int measuredHeight = ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAsDropDown(bankLayoutView, 0, 0);

        fromYDelta = -measuredHeight - 60;

        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), fromYDelta));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopWindowShowing = false;
            }
        });
        isPopWindowShowing = true;
    }

    /**
     * Start offset of the last slide-in animation, written by showPopupWindowClassType.
     */
    int fromYDelta;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the popup here keeps its window from outliving the activity; destroy() and
        // nulling let go of the list view.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (xre_xrv != null) {
            xre_xrv.destroy();
            xre_xrv = null;
        }
    }

    /**
     * Formats the year, two-digit month and two-digit day with 年/月/日 markers. Calendar.MONTH
     * counts from zero, so month 0 prints as 01, and day 5 prints as 05.
     */
    private String getDateString(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month + 1, day);
    }

    /**
     * Row-tap callback that the list adapter receives through setListener; pos is the index of the
     * tapped row.
     */
    public interface onZhangDanMingXiListener {
        void onItemClick(View view, int pos);

    }


}
