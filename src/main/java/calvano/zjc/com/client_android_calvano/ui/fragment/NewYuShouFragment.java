/*
 * Shows a paged two-column list of presale products fetched from a remote API, under a header
 * offering sort-option, price and category filters. initView builds the filter option lists, wires
 * the header and refresh/load-more listeners, and requests the first page. Every request goes
 * through getData, which on page 1 stores the sort code in sortNum and rebuilds the adapter from
 * the response; later pages are appended and reuse sortNum. The page and lastPage fields are
 * shared by addData and the response callback, which rolls page back when a later page fails.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Context;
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
import calvano.zjc.com.client_android_calvano.response.YuShouShangPinResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.YuShouAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.HeadView;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class NewYuShouFragment extends BaseLazyLoadFragment {
    TextView viewZonghe;
    TextView viewJiage;
    TextView viewFenlei;
    LinearLayout ll_Fenlei;
    LinearLayout ll_shaixuan;
    MyGridView gv1;
    BankGridViewAdapter bankGridViewAdapter1;
    HeadView headView;
    ViewGroup viewGroup;

    /**
     * Assigned in initView; getData reads it for sort code 3, so it must be set before any
     * location-sorted request.
     */
    SharedPreferences sp = null;

    /**
     * 1-based number of the last requested page; addData raises it before requesting, and the
     * callback lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Taken from each successful response; addData stops paging once page equals it.
     */
    private int lastPage;
    @BindView(R.id.xre_xrv)
    XRecyclerView xre_xrv;
    YuShouAdapter adapter;
    /**
     * Replaced by the response list on page 1 and appended to on later pages.
     */
    List<YuShouShangPinResult.DataBean.ListBean> listBeans = new ArrayList<>();
    PopupWindow mPopupWindow;
    /**
     * "1" makes showPoP list the sort options in zongHeList, "2" the categories in FeiLeiList; the
     * header callbacks set it just before opening the popup.
     */
    String type = "";

    /**
     * These names are matched literally in the popup click switch to choose sort codes 3 to 5, so
     * renaming one without the switch sends no sort at all.
     */
    List<BankFlowResult> zongHeList = new ArrayList<>();
    List<BankFlowResult> FeiLeiList = new ArrayList<>();


    public static NewYuShouFragment newInstance(String tag) {
        NewYuShouFragment fragment = new NewYuShouFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_xinren_huodong_list, container, false);
        // Kept so the header inflated in initView gets its parent's layout params without being
        // attached to it.
        viewGroup = container;

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because initView needs getActivity() for the
        // preferences and adapters.
        initView();
    }

    private void initView() {
        sp = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);

        // Clearing first keeps the option lists from doubling if initView runs again on the same
        // instance.
        zongHeList.clear();
        FeiLeiList.clear();
        zongHeList.add(new BankFlowResult("离我最近", false, ""));
        zongHeList.add(new BankFlowResult("评分最优", false, ""));
        zongHeList.add(new BankFlowResult("销量优先", false, ""));

        FeiLeiList.add(new BankFlowResult("食品酒水", false, ""));
        FeiLeiList.add(new BankFlowResult("精品服饰", false, ""));
        FeiLeiList.add(new BankFlowResult("居家生活", false, ""));
        FeiLeiList.add(new BankFlowResult("手机数码", false, ""));

        // The response installs the adapter later, asynchronously; until then adapter stays null,
        // which addData checks.
        getData(1, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        xre_xrv.setRefreshProgressStyle(9);
        xre_xrv.setLoadingMoreProgressStyle(9);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_head, viewGroup, false);
        xre_xrv.addHeaderView(headerView);

        headView = (HeadView) headerView.findViewById(R.id.headview);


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
                type = "1";
                showPoP();
            }

            @Override
            public void jiaGe() {
                // A price tap clears both other groups' selections and labels so only the price
                // filter shows as active.
                for (int j = 0; j < zongHeList.size(); j++) {
                    zongHeList.get(j).setSleect(false);
                }
                for (int j = 0; j < FeiLeiList.size(); j++) {
                    FeiLeiList.get(j).setSleect(false);
                }
                viewZonghe.setText("综合");
                viewFenlei.setText("分类");
                viewZonghe.setTextColor(getResources().getColor(R.color.black));
                viewFenlei.setTextColor(getResources().getColor(R.color.black));
                viewJiage.setTextColor(getResources().getColor(R.color.red));
                // DESC flips on each tap: the first tap (DESC false) sends code 2, ascending, and
                // sets it true; the next sends code 1, descending, and sets it false.
                if (DESC) {
                    getData(1, 1);
                    DESC = false;
                } else {
                    DESC = true;
                    getData(1, 2);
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


        page = 1;
        // Each scroll-driven request reuses the sort code of the current first page.
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {//上啦加载
                // addData only starts an asynchronous request; the new items are appended later in
                // getData's callback.
                addData();
                xre_xrv.loadMoreComplete();
            }

            @Override
            public void onRefresh() {//下拉刷新
                // Refresh asks for page 1 with sort code 0, which also resets sortNum to 0.
                initData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                xre_xrv.refreshComplete();
            }
        });
    }

    /**
     * Builds a new popup on every call; if type is neither "1" nor "2", the adapter from the
     * previous call is reused.
     */
    private void showPoP() {

        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.laout_shuaixuan, null, false);

        TextView title_view = (TextView) contentView.findViewById(R.id.title_view);
        gv1 = (MyGridView) contentView.findViewById(R.id.gv1);

        title_view.setText("分类筛选");
        title_view.setVisibility(View.GONE);

        if (type.equals("1")) {
            bankGridViewAdapter1 = new BankGridViewAdapter(getActivity(), zongHeList);
        } else if (type.equals("2")) {
            bankGridViewAdapter1 = new BankGridViewAdapter(getActivity(), FeiLeiList);
        }

        gv1.setAdapter(bankGridViewAdapter1);

        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The loop marks item i as selected and every other item as unselected; for the
                // sort list it also maps the chosen name to a code and requests page 1.
                if (type.equals("1")) {
                    for (int j = 0; j < zongHeList.size(); j++) {
                        if (i == j) {
                            zongHeList.get(j).setSleect(true);
                            viewZonghe.setText(zongHeList.get(j).getName());
                            viewZonghe.setTextColor(getResources().getColor(R.color.red));
                            String zh = zongHeList.get(j).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewFenlei.setTextColor(getResources().getColor(R.color.black));
                            // Names map to codes 3 (distance), 4 (rating) and 5 (sales); with no
                            // default branch, an unmatched name sends no request.
                            switch (zh) {
                                case "离我最近":
                                    getData(1, 3);
                                    break;
                                case "评分最优":
                                    getData(1, 4);
                                    break;
                                case "销量优先":
                                    getData(1, 5);
                                    break;
                            }

                        } else {
                            zongHeList.get(j).setSleect(false);
                        }
                    }
                    bankGridViewAdapter1.setDataList(zongHeList);

                    // Clearing the category selection keeps only one filter group highlighted at a
                    // time.
                    for (int j = 0; j < FeiLeiList.size(); j++) {
                        FeiLeiList.get(j).setSleect(false);
                    }
                    viewFenlei.setText("分类");
                } else if (type.equals("2")) {
                    // A category choice updates only the selection flags and labels; this branch
                    // sends no request.
                    for (int j = 0; j < FeiLeiList.size(); j++) {
                        if (i == j) {
                            FeiLeiList.get(j).setSleect(true);
                            viewFenlei.setText(FeiLeiList.get(j).getName());
                            viewFenlei.setTextColor(getResources().getColor(R.color.red));
                            FeiLeiList.get(j).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewZonghe.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            FeiLeiList.get(j).setSleect(false);
                        }
                    }
                    bankGridViewAdapter1.setDataList(FeiLeiList);
                    for (int j = 0; j < zongHeList.size(); j++) {
                        zongHeList.get(j).setSleect(false);
                    }
                    viewZonghe.setText("综合");
                }
                mPopupWindow.dismiss();
                bankGridViewAdapter1.notifyDataSetChanged();
            }
        });

        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants: full width, height of the
        // content.
        mPopupWindow = new PopupWindow(contentView, -1, -2);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置SelectPicPopupWindow弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //设置SelectPicPopupWindow弹出窗体可点击
        mPopupWindow.setOutsideTouchable(true);
        // Outside touches can dismiss the popup because a background drawable has been set.
        mPopupWindow.setFocusable(false);

        // Measured before showing because the content has not been laid out yet; the height sets
        // where the slide-in starts.
        int popupHeight = ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAsDropDown(headView, 0, 0);

        // slide in from above the popup's own height
        int fromYDelta = -popupHeight - 60;
        // With a measured height of 400, fromYDelta is -460, so the content starts 460 pixels
        // above its final position.
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), fromYDelta));
    }

    /**
     * Without an adapter, page 1 has not loaded yet, so it is requested again in place of a next
     * page.
     */
    private void addData() {
        if (adapter == null) {
            initData();
        } else if (page == lastPage) {
            ToastUitl.showLong("已经是全部数据");
        } else {
            // The page is raised before the request; a failed response lowers it again, so a retry
            // asks for the same page.
            page++;
            getData(page, sortNum);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Resets to page 1 with no sort parameters.
     */
    private void initData() {
        page = 1;
        getData(page, 0);

    }

    /**
     * Direction for the next price tap: false sends ascending, true descending.
     */
    private boolean DESC = false;

    /**
     * Sort code of the latest first-page request, reused for the pages that follow it.
     */
    private int sortNum = 0;

    /**
     * num is the sort code: 0 or any unknown value adds no sort parameter, 1 and 2 sort by price
     * descending and ascending, and 3 to 5 use location, rating and sales.
     */
    private void getData(int page, int num) {
        if (page == 1) {
            this.page = 1;
            // Only page-1 requests change the stored sort, so later pages keep the order their
            // first page was loaded with.
            sortNum = num;
        }
        LoadingDialog.showDialogForLoading(getActivity());
        Map<String, String> parmas = new HashMap<>();
        parmas.put("salesModeId", "2");
        parmas.put("activityId", "52E1702A-813C-CC38-D64A-2BA054B1BC2B");
        parmas.put("pageNum", page + "");
        parmas.put("pageSize", "10");
        switch (num) {
            case 1:
                parmas.put("sortByPrice", "desc");
                break;
            case 2:
                parmas.put("sortByPrice", "asc");
                break;
            case 3:
                // The city comes from the "City" preference and falls back to the given default
                // when it is unset.
                String city = sp.getString("City", "北京");
                parmas.put("addressNow", city);
                break;
            case 4:
                parmas.put("sortByRating", "desc");
                break;
            case 5:
                parmas.put("sortBySale", "desc");
                break;

        }


        // The callback reads getData's page parameter, not the field, so replacing or appending
        // follows the page this request actually asked for.
        ApiNoToken.getYuShouShangPin(parmas).enqueue(new Callback<YuShouShangPinResult>() {
            @Override
            public void onResponse(Call<YuShouShangPinResult> call, Response<YuShouShangPinResult> response) {

                YuShouShangPinResult youPinZhuanResult = response.body();
                LoadingDialog.cancelDialogForLoading();
                // Retrofit returns a null body for non-2xx responses, so both that and an
                // unsuccessful result fall through to the rollback branch.
                if (youPinZhuanResult != null && youPinZhuanResult.isSuccess()) {
                    ToastUitl.showLong("请求成功");

                    lastPage = youPinZhuanResult.getData().getLastPage();

                    // Page 1 discards earlier items and installs a new adapter on the view.
                    if (page == 1) {
                        listBeans.clear();
                        listBeans = youPinZhuanResult.getData().getList();
                        adapter = new YuShouAdapter(listBeans, getActivity());
                        xre_xrv.setAdapter(adapter);

                    } else if (page > 1) {
                        // Later pages append to the current list and refresh the existing adapter.
                        for (int i = 0; i < youPinZhuanResult.getData().getList().size(); i++) {
                            listBeans.add(youPinZhuanResult.getData().getList().get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    // Example: addData raised the field to 3; if page 3 fails, it drops back to 2,
                    // and the next load-more asks for page 3 again.
                    NewYuShouFragment.this.page = page - 1;
                }

            }

            @Override
            public void onFailure(Call<YuShouShangPinResult> call, Throwable t) {
                ToastUitl.showShortDebug("请求失败");
                // Same rollback as an unsuccessful response, so paging resumes at the failed page.
                if (page > 1) {
                    NewYuShouFragment.this.page = page - 1;
                }
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

}
