/*
 * Shows a paged two-column grid of listings that the user can refresh, page through, sort and
 * filter. Data is requested through the presenter. Each page comes back in showRenQiPinTuanReslut,
 * which replaces the list on page 1 and appends to it on later pages. A header view offers four
 * controls: price flips between ascending and descending order on each tap, and the other three
 * set type ("1", "2" or "3") and open a drop-down grid from the matching option list. The three
 * option lists share one selection rule: picking an entry clears every other flag in all three
 * lists, so at most one filter is highlighted. Category options arrive asynchronously in
 * showProductList after initOther requests them.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.RenQiPinTuanContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.RenQiPinTuanModel;
import calvano.zjc.com.client_android_calvano.presenter.RenQiPinTuanPersenter;
import calvano.zjc.com.client_android_calvano.response.BankFlowResult;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.RenQiPinTuanAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.HeadView;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 人气拼团
 */
public class RenQiPinTuanActivity extends BaseActivity<RenQiPinTuanPersenter, RenQiPinTuanModel> implements
        View.OnClickListener, RenQiPinTuanContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.xre_xrv)
    XRecyclerView xre_xrv;

    /**
     * Opened in initOther and read only when the nearest-first sort needs the saved "City" value.
     */
    SharedPreferences sp = null;

    /**
     * Page number sent to the presenter as a string. Every new query resets it to 1, addData
     * increments it, and a failed load-more rolls it back.
     */
    private  int page = 1;
    /**
     * True only while a load-more request is outstanding, so showErrorTip knows whether to undo
     * the increment made by addData.
     */
    private boolean loadingMore;
    /**
     * Taken from the last successful response and compared with page in addData. It stays 0 until
     * the first response arrives.
     */
    private  int lastPage;
    /**
     * On page 1 this is replaced by the response's own list, and the adapter is built on that same
     * list. Later pages are appended to it, so notifyDataSetChanged is enough to show them.
     */
    List<RenQiPinTuanResult.DataBean.ListBean> listBeans = new ArrayList<>();
    RenQiPinTuanAdapter adapter;
    HeadView headView;
    PopupWindow mPopupWindow;
    ViewGroup viewGroup;
    MyGridView gv1;
    BankGridViewAdapter bankGridViewAdapter1;
    LinearLayout ll_Fenlei;
    LinearLayout ll_shaixuan;
    /**
     * Selects which option list showPoP displays: "1" is the sort options, "2" the categories and
     * "3" the price ranges. It is set before each showPoP call and read again inside the item
     * click listener.
     */
    String type ="";
    TextView viewZonghe,viewJiage,viewFenlei,viewShaiXuan;
    /**
     * Each BankFlowResult holds a display name, a selected flag and an id. Only category entries
     * get a non-empty id, which is later sent as the category filter.
     */
    List<BankFlowResult> zongHeList = new ArrayList<>();
    List<BankFlowResult> FeiLeiList = new ArrayList<>();
    List<BankFlowResult> ShaiXuanList = new ArrayList<>();          //0-1000  1000-3000  3000-6000  6000-10000  10000-15000  15000-50000
    /**
     * Direction of the next price tap. It starts false, so the first tap sends "asc" and sets it
     * true; the second sends "desc" and sets it false, and so on.
     */
    private boolean DESC = false;
    /**
     * Category entries from the last successful type-list response. FeiLeiList is rebuilt from
     * these.
     */
    List<ProductTypelistResult.DataBean> data= new ArrayList<>();
    @Override
    public void initOther() {

        toolbar_title.setText(R.string.renqipingtuan);
        tbMore.setVisibility(View.INVISIBLE);
        sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        mPresenter.getProductTyptList();
        zongHeList.clear();
        zongHeList.add(new BankFlowResult("离我最近", false,""));
        zongHeList.add(new BankFlowResult("评分最优", false,""));
        zongHeList.add(new BankFlowResult("销量优先", false,""));

        ShaiXuanList.add(new BankFlowResult("0-1000", false,""));
        ShaiXuanList.add(new BankFlowResult("1000-3000", false,""));
        ShaiXuanList.add(new BankFlowResult("3000-6000", false,""));
        ShaiXuanList.add(new BankFlowResult("6000-10000", false,""));
        ShaiXuanList.add(new BankFlowResult("10000-15000", false,""));
        ShaiXuanList.add(new BankFlowResult("15000-50000", false,""));

        //第二个参数决定列数
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //竖向分布
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        xre_xrv.setRefreshProgressStyle(9);
        xre_xrv.setLoadingMoreProgressStyle(9);

        // The first child of the content frame is used as the parent when inflating the header, so
        // its layout params resolve. attachToRoot is false because addHeaderView adds the header
        // itself.
        viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View header = LayoutInflater.from(this).inflate(R.layout.view_home_head, (ViewGroup) viewGroup, false);
        xre_xrv.addHeaderView(header);
        headView = (HeadView) header.findViewById(R.id.headview);
        // The four header labels are kept so the click handlers can change their text and colour;
        // the active filter is shown in red and the rest in black.
        viewZonghe = headView.getZongHeView();
        viewJiage = headView.getJiaGEView();
        viewFenlei = headView.getFenLeiView();
        viewShaiXuan = headView.getShaiXuanView();
        headView.setListener(new HeadView.onShaiXuanViewListener() {
            @Override
            public void zongHe() {
                type = "1";
                showPoP();
            }

            @Override
            public void jiaGe() {
                // The price sort replaces any other filter, so all selection flags are cleared and
                // the other three labels go back to their default text.
                for (int j = 0; j < zongHeList.size(); j++) {
                    zongHeList.get(j).setSleect(false);
                }
                for (int j = 0; j < FeiLeiList.size(); j++) {
                    FeiLeiList.get(j).setSleect(false);
                }
                for (int j = 0; j < ShaiXuanList.size(); j++) {
                    ShaiXuanList.get(j).setSleect(false);
                }
                viewZonghe.setText(R.string.zonghe);
                viewFenlei.setText(R.string.fenlei);
                viewShaiXuan.setText(R.string.shaixuan);
                viewZonghe.setTextColor(getResources().getColor(R.color.black));
                viewFenlei.setTextColor(getResources().getColor(R.color.black));
                viewShaiXuan.setTextColor(getResources().getColor(R.color.black));
                viewJiage.setTextColor(getResources().getColor(R.color.red));
                // The sorted request asks for page "1" with 10 items, so page is reset to match.
                page = 1;
                if (DESC) {          //再次点击价格 由高到低
                    mPresenter.getRenQiPinTuanPriceReslut("1","10","desc");
                    DESC = false;
                } else {             //点击价格由低到高
                    mPresenter.getRenQiPinTuanPriceReslut("1","10","asc");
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
                type = "3";
                showPoP();
            }
        });
        // Page is set to 1 before the first fetch, so the first response replaces the list and
        // creates the adapter.
        page = 1;
        mPresenter.getRenQiPinTuanReslut("" + page);//  得到人气拼团数据
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1 through initData.
                initData();
                adapter.notifyDataSetChanged();
                xre_xrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // addData may only show a toast when the last page is reached; loadMoreComplete is
                // still called so the footer stops spinning.
                addData();
                xre_xrv.loadMoreComplete();
            }
        });

        page = 1;
        mPresenter.getRenQiPinTuanReslut("" + page);//  得到人气拼团数据

        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
                // A refresh can happen before the first response has created the adapter, hence
                // the null check.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                xre_xrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addData();
                xre_xrv.loadMoreComplete();
            }
        });

    }

    /**
     * Builds a new popup on every call. Its grid is backed by the option list that type picks,
     * with a title shown only for the price ranges.
     */
    private void showPoP() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.laout_shuaixuan, null, false);
        TextView title_view = (TextView) contentView.findViewById(R.id.title_view);
        gv1 = (MyGridView) contentView.findViewById(R.id.gv1);
        if (type.equals("1")) {
            title_view.setVisibility(View.GONE);
            bankGridViewAdapter1 = new BankGridViewAdapter(RenQiPinTuanActivity.this, zongHeList);
        } else if (type.equals("2")) {
            title_view.setVisibility(View.GONE);
            bankGridViewAdapter1 = new BankGridViewAdapter(RenQiPinTuanActivity.this, FeiLeiList);
        } else if (type.equals("3")) {
            title_view.setVisibility(View.VISIBLE);
            title_view.setText(R.string.jiagequjian);
            bankGridViewAdapter1 = new BankGridViewAdapter(RenQiPinTuanActivity.this, ShaiXuanList);
        }
        // The same grid adapter object is reused in the click listener below to push the updated
        // selection flags back to the grid.
        gv1.setAdapter(bankGridViewAdapter1);
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any choice starts a new query from its first page, so page goes back to 1.
                page = 1;
                if (type.equals("1")) {
                    for (int j = 0; j < zongHeList.size(); j++) {
                        // i is the clicked position. The loop sets that entry's flag and clears
                        // all others, so exactly one sort option ends up selected.
                        if (i == j) {
                            zongHeList.get(j).setSleect(true);
                            viewZonghe.setText(zongHeList.get(j).getName());
                            viewZonghe.setTextColor(getResources().getColor(R.color.red));
                            String s = zongHeList.get(j).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewFenlei.setTextColor(getResources().getColor(R.color.black));
                            viewShaiXuan.setTextColor(getResources().getColor(R.color.black));
                            // The switch matches on display names, so these strings must stay
                            // identical to the names added in initOther.
                            switch (s) {
                                case "离我最近"://根据城市搜索
                                    // Falls back to the default city string resource when no
                                    // "City" value has been saved.
                                    String city = sp.getString("City",getResources().getString(R.string.beiJing));
                                    mPresenter.getRenQiPinTuanReslut("1","10",city);
                                    break;
                                case "评分最优":
                                    mPresenter.getRenQiPinTuanShangPingFenReslut("1","10","desc");
                                    break;
                                case "销量优先":
                                    mPresenter.getRenQiPinTuanLianXiaolianggReslut("1","10","desc");
                                    break;
                            }
                        } else {
                            zongHeList.get(j).setSleect(false);
                        }
                    }
                    bankGridViewAdapter1.setDataList(zongHeList);
                    //隐匿其他筛选条件
                    for (int j = 0; j < FeiLeiList.size(); j++) {
                        FeiLeiList.get(j).setSleect(false);
                    }
                    for (int j = 0; j < ShaiXuanList.size(); j++) {
                        ShaiXuanList.get(j).setSleect(false);
                    }
                    viewFenlei.setText(R.string.fenlei);
                    viewShaiXuan.setText(R.string.shaixuan);
                } else if (type.equals("2")) {

                    for (int j = 0; j < FeiLeiList.size(); j++) {
                        if (i == j) {
                            FeiLeiList.get(j).setSleect(true);
                            viewFenlei.setText(FeiLeiList.get(j).getName());
                            viewFenlei.setTextColor(getResources().getColor(R.color.red));
                            FeiLeiList.get(j).getName();
                            // The id comes from the category response and is sent to the presenter
                            // as the filter key, with page "1" and size "10".
                            String id = FeiLeiList.get(j).getId();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewZonghe.setTextColor(getResources().getColor(R.color.black));
                            viewShaiXuan.setTextColor(getResources().getColor(R.color.black));
                            // 分类
                            mPresenter.getFenLeiReslut("1","10",id,"1");
                        } else {
                            FeiLeiList.get(j).setSleect(false);
                        }

                    }
                    bankGridViewAdapter1.setDataList(FeiLeiList);

                    //隐匿其他筛选条件
                    for (int j = 0; j < zongHeList.size(); j++) {
                        zongHeList.get(j).setSleect(false);
                    }
                    for (int j = 0; j < ShaiXuanList.size(); j++) {
                        ShaiXuanList.get(j).setSleect(false);
                    }
                    viewZonghe.setText(R.string.zonghe);
                    viewShaiXuan.setText(R.string.shaixuan);

                } else if (type.equals("3")) {
                    for (int j = 0; j < ShaiXuanList.size(); j++) {
                        if (i == j) {
                            ShaiXuanList.get(j).setSleect(true);
                            viewShaiXuan.setText(ShaiXuanList.get(j).getName());
                            viewShaiXuan.setTextColor(getResources().getColor(R.color.red));
                            String name = ShaiXuanList.get(j).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewZonghe.setTextColor(getResources().getColor(R.color.black));
                            viewFenlei.setTextColor(getResources().getColor(R.color.black));
                            String priceMin = "", priceMax = "";
                            // Names must have the form "min-max", because both halves are read.
                            // For example, "3000-6000" splits into ["3000", "6000"], giving
                            // priceMin "3000" and priceMax "6000".
                            String[] priceRange = name.split("-");
                            for (int k = 0; k < priceRange.length; k++) {
                                priceMin = priceRange[0].toString();
                                priceMax = priceRange[1].toString();
                            }
                            mPresenter.getRenQiPinTuanPriceQuJianReslut(
                                    "1","10",priceMin,priceMax);
                        } else {
                            ShaiXuanList.get(j).setSleect(false);
                        }

                    }
                    bankGridViewAdapter1.setDataList(ShaiXuanList);

                    //隐匿其他筛选条件
                    for (int j = 0; j < zongHeList.size(); j++) {
                        zongHeList.get(j).setSleect(false);
                    }
                    for (int j = 0; j < FeiLeiList.size(); j++) {
                        FeiLeiList.get(j).setSleect(false);
                    }
                    viewZonghe.setText(R.string.zonghe);
                    viewFenlei.setText(R.string.fenlei);
                }
                // The popup is closed after each choice. The grid is then refreshed so the new
                // selection state shows the next time it is displayed.
                mPopupWindow.dismiss();
                bankGridViewAdapter1.notifyDataSetChanged();
            }
        });
        // Full width, and only as tall as its content needs.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // outside taps.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);// 如果为true 其他控件不可点击
        // The measured height is used to start the slide-in animation above the popup's resting
        // place. For example, a height of 300 gives a start offset of -360.
        int popupHeight = ViewUtils.getViewMeasuredHeight(contentView);
        // Anchored directly below the header with no offset.
        mPopupWindow.showAsDropDown(headView, 0, 0);
        // 从弹窗上方滑入
        int fromYDelta = -popupHeight - 60;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(this, fromYDelta));
    }

    /**
     * Loads the next page unless the last known page has been reached. For example, with page 3
     * and lastPage 3 it only shows the "all data" toast. With page 2 and lastPage 5 it requests
     * "3" and sets loadingMore.
     */
    private void addData() {
        if (page == lastPage) {
            ToastUitl.showLong(getResources().getString(R.string.allData));
        } else {
            page++;
            loadingMore = true;
            mPresenter.getRenQiPinTuanReslut("" + page);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets paging and requests page 1. The response then replaces the list and builds a fresh
     * adapter.
     */
    private void initData() {
        page = 1;
        mPresenter.getRenQiPinTuanReslut("" + page);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initPresenter() {
        // The presenter must be given this view and the model before any mPresenter request,
        // because its results come back through the view callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renqipingtuan;
    }

    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                ToastUitl.showLong(getResources().getString(R.string.more));
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        // The loading dialog is closed on any error, not just paging errors.
        LoadingDialog.cancelDialogForLoading();
        // Only a failed load-more undoes the page increment. For example, if page was raised from
        // 2 to 3 and the request fails, page returns to 2 so the next attempt asks for 3 again.
        if (loadingMore) {
            page--;
        }
        loadingMore = false;
        showShortToast(msg);
    }

    /*
  *
  *  显示人气拼团数据
  * */
    @Override
    public void showRenQiPinTuanReslut(RenQiPinTuanResult result) {
        // Cleared first so that a later error is not treated as a failed load-more.
        loadingMore = false;
        if (result.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.qingqiuchenggong));
            // Stored on every success so addData knows when to stop.
            lastPage = result.getData().getLastPage();
            // On page 1 the list and adapter are rebuilt. On later pages each new item is appended
            // to the list the adapter already holds.
            if (page == 1) {
                listBeans.clear();
                listBeans = result.getData().getList();
                adapter = new RenQiPinTuanAdapter(listBeans, this);
                xre_xrv.setAdapter(adapter);
            } else if (page > 1) {
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    listBeans.add(result.getData().getList().get(i));
                }
            }

        } else {
            ToastUitl.showLong(getResources().getString(R.string.qingqiushibai));
            // A failed later page rolls page back so the same page is asked for again. Page 1
            // never drops below 1.
            if (page > 1) {
                page--;
            }
        }
        // No adapter exists yet if the first page failed, so the null check prevents a crash here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProductList(ProductTypelistResult productTypelistResult) {
        // On success the category list is rebuilt from scratch, with each entry's id carried over
        // for the category request. On failure the previous entries are kept.
        if (productTypelistResult.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.searchGoodScreenSuccess));
            FeiLeiList.clear();
            data = productTypelistResult.getData();
            for (int i=0;i<data.size();i++){
                FeiLeiList.add(new BankFlowResult(data.get(i).getName(),false,data.get(i).getId()));
            }
        } else {
             ToastUitl.showLong(getResources().getString(R.string.searchGoodScreenloase));
        }
    }
}
