/*
 * Shows a two-column, pull-to-refresh list of group-buy items from
 * ApiNoToken.getRenQiPinTuanListRequest, under a header whose tabs choose the sort order. initView
 * builds the two option lists, requests page 1, adds the header and wires its tab callbacks and
 * the refresh/load-more listener. The comprehensive and category tabs open a popup grid through
 * showPoP, steered by the shared type field, while the price tab toggles between ascending and
 * descending. Every request goes through getData, which records the page and sort code in page and
 * sortNum for load-more to reuse; its callbacks then replace or append to listBeans and roll page
 * back on failure.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiNoToken;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.response.BankFlowResult;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.RenQiPinTuanAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.HeadView;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class NewRenQiPinTuanFragment extends BaseLazyLoadFragment {
    @BindView(R.id.xre_xrv)
    XRecyclerView xre_xrv;
    private int page = 1;
    /**
     * Last page from the latest successful response, or 0 before any has arrived.
     */
    private int lastPage;
    List<RenQiPinTuanResult.DataBean.ListBean> listBeans = new ArrayList<RenQiPinTuanResult.DataBean.ListBean>();
    RenQiPinTuanAdapter adapter;
    LinearLayout ll_Fenlei;
    LinearLayout ll_shaixuan;
    HeadView headView;
    MyGridView gv1;
    PopupWindow mPopupWindow;
    TextView viewZonghe;
    TextView viewJiage;
    TextView viewFenlei;
    ViewGroup viewGroup;
    /**
     * The "userinfo" preferences, read by getData for the city when sorting by distance. This is
     * null until initView runs.
     */
    SharedPreferences sp = null;
    /**
     * Chooses which option list showPoP and its click handler use: "1" for zongHeList and "2" for
     * FeiLeiList.
     */
    String type = "";
    BankGridViewAdapter bankGridViewAdapter1;
    /**
     * Options for the comprehensive tab. Each entry holds a name and the selected flag that the
     * popup grid shows.
     */
    List<BankFlowResult> zongHeList = new ArrayList<>();
    List<BankFlowResult> FeiLeiList = new ArrayList<>();
    /**
     * Price-sort toggle. When false, the next price-tab click requests ascending (code 2) and sets
     * it true; when true, it requests descending (code 1) and sets it false.
     */
    private boolean DESC = false;
    /**
     * Sort code of the last request, from 0 to 5 as mapped in getData. addData reuses it when
     * asking for the next page.
     */
    private int sortNum = 0;

    public static NewRenQiPinTuanFragment newInstance(String tag) {

        NewRenQiPinTuanFragment fragment = new NewRenQiPinTuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_xinren_huodong_list, container, false);
        // The container is kept as the parent for inflating the header, so its layout params
        // resolve against it without being attached.
        viewGroup = container;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();

    }

    private void initView() {
        // Loaded before the first getData call, because sort code 3 reads the city from it.
        sp = getActivity().getSharedPreferences("userinfo", getActivity().MODE_PRIVATE);
        // Cleared first so that running initView again for a new view does not duplicate the
        // options.
        zongHeList.clear();
        FeiLeiList.clear();
        zongHeList.add(new BankFlowResult("离我最近",false,""));
        zongHeList.add(new BankFlowResult("评分最优",false,""));
        zongHeList.add(new BankFlowResult("销量优先",false,""));
        FeiLeiList.add(new BankFlowResult("食品酒水",false,""));
        FeiLeiList.add(new BankFlowResult("精品服饰",false,""));
        FeiLeiList.add(new BankFlowResult("居家生活",false,""));
        FeiLeiList.add(new BankFlowResult("手机数码",false,""));
        // First page with sort code 0, so no sort key is sent.
        getData(1, 0);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        // 设置下拉刷新样式
        xre_xrv.setRefreshProgressStyle(9);
        // 设置加载更多样式
        xre_xrv.setLoadingMoreProgressStyle(9);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_head, viewGroup, false);
        // Added as a header of the recycler view, so it scrolls with the items. The popup is
        // anchored below its HeadView.
        xre_xrv.addHeaderView(header);
        headView = (HeadView) header.findViewById(R.id.headview);
        viewZonghe = headView.getZongHeView();
        viewJiage = headView.getJiaGEView();
        viewFenlei = headView.getFenLeiView();
        ll_Fenlei = headView.getLlfenlei();
        ll_Fenlei.setVisibility(View.GONE);
        ll_shaixuan = headView.getLlshaixuan();
        ll_shaixuan.setVisibility(View.GONE);
        headView.setListener(new HeadView.onShaiXuanViewListener() {
            @Override
            public void zongHe() {
                // type must be set before showPoP, which uses it to pick both the list and the
                // click branch.
                type = "1";
                showPoP();
            }

            @Override
            public void jiaGe() {

                // Choosing price sort clears every selection and label on the other two tabs and
                // marks only the price tab red.
                for(int index = 0;index<zongHeList.size();index++){
                    zongHeList.get(index).setSleect(false);
                }
                for(int z = 0;z<FeiLeiList.size();z++){
                    FeiLeiList.get(z).setSleect(false);
                }
                viewZonghe.setText("综合");
                viewFenlei.setText("分类");
                viewZonghe.setTextColor(getResources().getColor(R.color.black));
                viewFenlei.setTextColor(getResources().getColor(R.color.black));

                viewJiage.setTextColor(getResources().getColor(R.color.red));

                if (DESC){
                    getData(1, 1);
                    DESC = false;
                }else {
                    getData(1, 2);
                    DESC = true;
                }


            }

            @Override
            public void fenLei() {
                type = "2";
                showPoP();
            }

            @Override
            public void shaixuan() {

            }
        });
        page =1;
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {

                // Load-more repeats the last requested sort; refresh requests with num 0, so it
                // reloads without a sort parameter.
                addData();
                xre_xrv.loadMoreComplete();

            }

            @Override
            public void onRefresh() {
                initData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                xre_xrv.refreshComplete();
            }
        });

    }

    private void showPoP() {
        // Each tab click builds a new content view, adapter and PopupWindow.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.laout_shuaixuan, null,false);
        TextView title_view = (TextView) contentView.findViewById(R.id.title_view);
        gv1 = (MyGridView) contentView.findViewById(R.id.gv1);
        title_view.setText("分类筛选");
        title_view.setVisibility(View.GONE);
        if (type.equals("1")){
            bankGridViewAdapter1 = new BankGridViewAdapter(getActivity(), zongHeList);
        }else if(type.equals("2")){
            bankGridViewAdapter1 = new BankGridViewAdapter(getActivity(), FeiLeiList);
        }

        gv1.setAdapter(bankGridViewAdapter1);
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the clicked row is marked selected. Its tab shows that name in red, and the
                // other tabs turn black.
                if (type.equals("1")){

                    for(int index = 0;index<zongHeList.size();index++){
                        if (position == index){
                            zongHeList.get(index).setSleect(true);
                            viewZonghe.setText(zongHeList.get(index).getName());
                            viewZonghe.setTextColor(getResources().getColor(R.color.red));
                            String name = zongHeList.get(index).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewFenlei.setTextColor(getResources().getColor(R.color.black));
                            // The option name picks the request, always from page 1: 离我最近 gives
                            // code 3 (city from preferences), 评分最优 gives 4 and 销量优先 gives 5.
                            switch (name){
                                case "离我最近":
                                    getData(1, 3);
                                    break;
                                case "评分最优":
                                    getData(1,4);
                                    break;
                                case "销量优先":
                                    getData(1,5);
                                    break;
                            }

                        }else {
                            zongHeList.get(index).setSleect(false);
                        }
                    }
                    bankGridViewAdapter1.setDataList(zongHeList);
                    // A comprehensive choice clears the category selection and resets its label,
                    // so only one of the two tabs shows a choice.
                    for(int z = 0;z<FeiLeiList.size();z++){
                        FeiLeiList.get(z).setSleect(false);
                    }
                    viewFenlei.setText("分类");
                } else if (type.equals("2")) {

                    // A category choice updates the selection and labels only; no request is made
                    // for it.
                    for(int index = 0;index<FeiLeiList.size();index++){
                        if (position == index){
                            FeiLeiList.get(index).setSleect(true);
                            viewFenlei.setText(FeiLeiList.get(index).getName());
                            viewFenlei.setTextColor(getResources().getColor(R.color.red));
                            FeiLeiList.get(index).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewZonghe.setTextColor(getResources().getColor(R.color.black));

                        }else {
                            FeiLeiList.get(index).setSleect(false);
                        }
                    }
                    bankGridViewAdapter1.setDataList(FeiLeiList);
                    for(int ind = 0;ind<zongHeList.size();ind++){
                        zongHeList.get(ind).setSleect(false);
                    }
                    viewZonghe.setText("综合");

                }
                // The popup closes after any item click, and the grid adapter is then told that
                // the flags changed.
                mPopupWindow.dismiss();
                bankGridViewAdapter1.notifyDataSetChanged();
            }
        });
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //设置外部可点击
        mPopupWindow.setOutsideTouchable(true);
        //不获取焦点
        mPopupWindow.setFocusable(false);
        // Measured before showing, so the slide-in can start fully above its resting place.
        int contentHeight = ViewUtils.getViewMeasuredHeight(contentView);
        //在头部下方弹出
        mPopupWindow.showAsDropDown(headView,0,0);
        //弹出动画的起始偏移
        int fromYDelta = -contentHeight - 60;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(),fromYDelta));
    }

    private void addData() {
        // With no adapter yet, meaning no successful page 1, load-more reloads page 1 unsorted
        // instead of asking for page 2.
        if (adapter == null) {
            initData();
        } else if (page == lastPage) {
            ToastUitl.showLong("已经是全部数据");
        } else {
            page++;
            getData(page, sortNum);
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        page = 1;
        getData(page,0);
    }
    private void getData(final int page, final int num) {
        // Recording page and sort here keeps addData's next request matched to whichever tab or
        // refresh started the list.
        this.page = page;
        sortNum = num;
        LoadingDialog.showDialogForLoading(getActivity());
        Map<String, String> parmas = new HashMap<>();
        parmas.put("salesModeId", "1");
        parmas.put("activityId", "52E1702A-813C-CC38-D64A-2BA054B1BC2B");
        parmas.put("pageNum", page + "");
        parmas.put("pageSize", "10");
        // Code 0, or any code not listed, adds no sort key. Each listed code adds exactly one key.
        switch (num){
            case 1:
                //  价格降序
                parmas.put("sortByPrice", "desc");
                break;
            case 2:
                //  价格升序
                parmas.put("sortByPrice", "asc");
                break;
            case 3:
                // 按距离
                String city = sp.getString("City","北京");
                parmas.put("addressNow", city);
                break;
            case 4:
                //  评分降序
                parmas.put("sortByRating", "desc");
                break;
            case 5:
                //  销量降序
                parmas.put("sortBySale", "desc");
                break;
        }

        ApiNoToken.getRenQiPinTuanListRequest(parmas).enqueue(new Callback<RenQiPinTuanResult>() {
            @Override
            public void onResponse(Call<RenQiPinTuanResult> call, Response<RenQiPinTuanResult> response) {
                RenQiPinTuanResult youPinZhuanResult = response.body();
                LoadingDialog.cancelDialogForLoading();
                // A null body or an unsuccessful result closes the dialog and leaves the list
                // unchanged. For a page above 1, the else branch also steps page back.
                if (youPinZhuanResult != null && youPinZhuanResult.isSuccess()) {
                    ToastUitl.showLong("请求成功");
                    lastPage = youPinZhuanResult.getData().getLastPage();
                    // Page 1 swaps in the returned list and a new adapter. Later pages append to
                    // listBeans and notify the existing adapter.
                    if (page == 1) {
                        listBeans.clear();
                        listBeans = youPinZhuanResult.getData().getList();
                        adapter = new RenQiPinTuanAdapter(listBeans,
                                getActivity());
                        xre_xrv.setAdapter(adapter);
                    } else if (page > 1) {

                        for (int i = 0; i < youPinZhuanResult.getData().getList().size(); i++) {
                            listBeans.add(youPinZhuanResult.getData().getList().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    NewRenQiPinTuanFragment.this.page = page - 1;
                }
            }

            @Override
            public void onFailure(Call<RenQiPinTuanResult> call, Throwable t) {
                ToastUitl.showShortDebug("请求失败");
                // Rolls page back so the next load-more retries the same page. For example, a
                // failed page 3 leaves page at 2.
                if (page > 1) {
                    NewRenQiPinTuanFragment.this.page = page - 1;
                }
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }
}
