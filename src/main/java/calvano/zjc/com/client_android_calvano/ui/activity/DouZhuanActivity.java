/*
 * Shows a two-column, pull-to-refresh product list whose pages come from the presenter, under a
 * header of sort and filter tabs that open a dropdown popup or toggle price order. initOther
 * builds the option lists, the header and the loading listener, then asks for page 1. Refresh and
 * load-more go through initData and addData, which move the shared page counter before calling the
 * presenter. Results arrive in showLeDouShangPinReslut, which replaces the list on page 1 and
 * appends on later pages, while showErrorTip rolls page back on failure. The type field, set by a
 * header tab, tells showPoP and its click handler which option list to show and update.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import calvano.zjc.com.client_android_calvano.contract.LeDouShangPinContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.LeDouShangPinModel;
import calvano.zjc.com.client_android_calvano.presenter.LeDouShangPinPersenter;
import calvano.zjc.com.client_android_calvano.response.BankFlowResult;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.BankGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.LeDouShangPinAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.HeadView;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.AnimationUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.ViewUtils;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * The contract's view callbacks are what the presenter calls with results, loading state and
 * errors; the View.OnClickListener onClick has an empty body, and button clicks arrive through
 * onViewClicked and the header listener instead.
 */
public class DouZhuanActivity extends BaseActivity<LeDouShangPinPersenter, LeDouShangPinModel> implements View.OnClickListener, LeDouShangPinContract.View {
    @BindView(R.id.xre_xrv)
    XRecyclerView xre_xrv;
    /**
     * Inflated in initOther and added as the list's header; it is also the anchor the popup drops
     * below.
     */
    HeadView headView;
    ViewGroup viewGroup;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    ImageView tbMore;
    @BindView(R.id.ll_blank_page)
    LinearLayout llBlankPage;
    LeDouShangPinAdapter adapter;
    /**
     * Tab labels taken from headView; their text and red or black color mark which sort or filter
     * is active.
     */
    TextView viewZonghe;
    TextView viewJiage;
    TextView viewFenlei;
    /**
     * Both rows are hidden in initOther and this class never shows them again.
     */
    LinearLayout ll_Fenlei;
    LinearLayout ll_shaixuan;


    @Override
    public void onClick(View v) {

    }

    /**
     * Opened on the userinfo preferences in initOther; its City value feeds the nearest-first
     * request.
     */
    SharedPreferences sp = null;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.actvity_douzhuan;
    }

    /**
     * Starts at 1. Page 1 replaces the list and higher pages append. It is raised before a
     * load-more request and lowered again on failure, so it names the last page successfully asked
     * for.
     */
    private int page = 1;
    /**
     * On page 1 this reference is swapped for the response's list, so later pages append straight
     * into the list the adapter was built with.
     */
    List<LeDouShangPinResult.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * "1" selects the zongHeList options and "2" the FeiLeiList options; a header tab sets it
     * before calling showPoP.
     */
    String type = "";
    List<BankFlowResult> zongHeList = new ArrayList<>();
    List<BankFlowResult> FeiLeiList = new ArrayList<>();
    /**
     * Set from each successful response; addData stops at it. It starts at 0, so it cannot match
     * page before the first response.
     */
    private int lastPage;
    /**
     * Starts false, so the first price tap asks for asc, the second for desc, and so on.
     */
    private boolean DESC = false;

    @Override
    public void initOther() {
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        toolbarTitle.setText(R.string.youhuigouwu);
        tbMore.setVisibility(View.INVISIBLE);
        // Clearing first keeps the three and four options from being added twice if initOther runs
        // again.
        zongHeList.clear();
        FeiLeiList.clear();
        // Every option starts unselected.
        zongHeList.add(new BankFlowResult(getResources().getString(R.string.liwozuijin), false, ""));
        zongHeList.add(new BankFlowResult(getResources().getString(R.string.pingfenzuiyou), false, ""));
        zongHeList.add(new BankFlowResult(getResources().getString(R.string.xiaoliangyouxian), false, ""));
        FeiLeiList.add(new BankFlowResult(getResources().getString(R.string.shipinjiushui), false, ""));
        FeiLeiList.add(new BankFlowResult(getResources().getString(R.string.jingpinfushi), false, ""));
        FeiLeiList.add(new BankFlowResult(getResources().getString(R.string.jujiashenghuo), false, ""));
        FeiLeiList.add(new BankFlowResult(getResources().getString(R.string.shoujishuma), false, ""));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        xre_xrv.setRefreshProgressStyle(9);
        xre_xrv.setLoadingMoreProgressStyle(9);
        // First child of the content frame, used only as the parent while inflating so the
        // header's layout params resolve; passing false leaves it unattached, because
        // addHeaderView adds it.
        viewGroup = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View view = LayoutInflater.from(this).inflate(R.layout.view_home_head, viewGroup, false);
        xre_xrv.addHeaderView(view);
        headView = (HeadView) view.findViewById(R.id.headview);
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
                // Price sort clears every selection in both popups and resets their tab labels,
                // leaving only the price tab red.
                for (int i = 0; i < zongHeList.size(); i++) {
                    zongHeList.get(i).setSleect(false);
                }
                for (int i = 0; i < FeiLeiList.size(); i++) {
                    FeiLeiList.get(i).setSleect(false);
                }
                viewZonghe.setText(R.string.zonghe);
                viewFenlei.setText(R.string.fenlei);
                viewZonghe.setTextColor(getResources().getColor(R.color.black));
                viewFenlei.setTextColor(getResources().getColor(R.color.black));
                viewJiage.setTextColor(getResources().getColor(R.color.red));
                // alternate between descending and ascending price order
                page = 1;
                // page is reset above so the result replaces the list instead of appending; each
                // call asks for page "1" with ten items.
                if (DESC == true) {
                    mPresenter.getLeDouShangPriceReslut("1", "10", "desc");
                    DESC = false;
                } else {
                    mPresenter.getLeDouShangPriceReslut("1", "10", "asc");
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


        // Initial load; with page at 1 the result replaces the list.
        page = 1;
        mPresenter.getLeDouShangPinReslut(page + "");
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete is called as soon as the presenter call returns; the rows
                // themselves are replaced later in showLeDouShangPinReslut.
                initData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                xre_xrv.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                // Same order as refresh: the footer completes right after the request is sent, and
                // appended rows show when the result arrives.
                addData();
                xre_xrv.loadMoreComplete();
            }
        });


    }

    /**
     * A new window is built on each showPoP; the item click handler dismisses the current one.
     */
    PopupWindow mPopupWindow;
    MyGridView gv1;
    BankGridViewAdapter bankGridViewAdapter1;

    /**
     * Inflates a fresh popup for the option list chosen by type and wires item clicks to select
     * that option and request the matching order. It then drops the popup below the header with an
     * animation. A type other than "1" or "2" leaves bankGridViewAdapter1 as it was before.
     */
    private void showPoP() {
        View popView = LayoutInflater.from(this).inflate(R.layout.laout_shuaixuan, null, false);
        TextView title_view = (TextView) popView.findViewById(R.id.title_view);
        gv1 = (MyGridView) popView.findViewById(R.id.gv1);

        title_view.setText(R.string.fenleishaixuan);

        title_view.setVisibility(View.GONE);
        if (type.equals("1")) {
            bankGridViewAdapter1 = new BankGridViewAdapter(this, zongHeList);
        } else if (type.equals("2")) {
            bankGridViewAdapter1 = new BankGridViewAdapter(this, FeiLeiList);
        }

        gv1.setAdapter(bankGridViewAdapter1);

        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is marked selected and every other one cleared, so at most
                // one option per list is selected; afterwards the other list is fully cleared and
                // its tab label reset.
                if (type.equals("1")) {
                    for (int i = 0; i < zongHeList.size(); i++) {
                        if (position == i) {
                            zongHeList.get(i).setSleect(true);
                            viewZonghe.setText(zongHeList.get(i).getName());
                            viewZonghe.setTextColor(getResources().
                                    getColor(R.color.red));
                            String name = zongHeList.get(i).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewFenlei.setTextColor(getResources().getColor(R.color.black));
                            // The name is compared to fixed literal texts, so a name equal to none
                            // of them changes the tab but sends no request. Each case resets page
                            // to 1 so the result replaces the list.
                            switch (name) {
                                case "离我最近":
                                    // A fixed default city is used when no City has been saved.
                                    String city = sp.getString("City", "北京");
                                    page = 1;
                                    mPresenter.getLeDouShangPinReslut("1", "10", city);
                                    break;
                                case "评分最优":
                                    page = 1;
                                    mPresenter.getLeDouShangPingFenReslut("1", "10", "desc");
                                    break;
                                case "销量优先":
                                    page = 1;
                                    mPresenter.getLeDouShangXiaoLiangReslut("1", "10", "desc");
                                    break;
                            }
                        } else {
                            zongHeList.get(i).setSleect(false);
                        }
                    }

                    bankGridViewAdapter1.setDataList(zongHeList);
                    for (int i = 0; i < FeiLeiList.size(); i++) {
                        FeiLeiList.get(i).setSleect(false);
                    }
                    viewFenlei.setText("分类");
                } else if (type.equals("2")) {
                    // Same single-selection rule as the zonghe branch, applied to FeiLeiList.
                    for (int i = 0; i < FeiLeiList.size(); i++) {
                        if (position == i) {
                            FeiLeiList.get(i).setSleect(true);
                            viewFenlei.setText(FeiLeiList.get(i).getName());
                            viewFenlei.setTextColor(getResources().
                                    getColor(R.color.red));
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewZonghe.setTextColor(getResources().getColor(R.color.black));

                        } else {
                            FeiLeiList.get(i).setSleect(false);
                        }
                    }
                    bankGridViewAdapter1.setDataList(FeiLeiList);
                    for (int i = 0; i < zongHeList.size(); i++) {
                        zongHeList.get(i).setSleect(false);
                    }
                    viewZonghe.setText(R.string.zonghe);
                }


                // Selection flags live in the shared lists, so a popup built later shows them even
                // though this one closes here.
                mPopupWindow.dismiss();
                bankGridViewAdapter1.notifyDataSetChanged();
            }


        });


        // Full screen width, height of its content.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击popWindow之外的地方，移除popWindow
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置透明背景
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        // Measured before showing, because the popup has not been laid out yet; the height sets
        // the start offset passed to the in-animation.
        int h = ViewUtils.getViewMeasuredHeight(popView);

        // Anchored directly under headView with no offset.
        mPopupWindow.showAsDropDown(headView, 0, 0);
        //弹出动画
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(this, -h - 60));

    }


    /**
     * Load-more path. With no adapter yet, it reloads page 1; at lastPage it only shows a toast;
     * otherwise it moves page forward and requests it. For example, with page 2 and lastPage 3 it
     * requests "3", and a failure then puts page back to 2.
     */
    private void addData() {
        if (adapter == null) {
            initData();
        } else if (page == lastPage) {
            ToastUitl.showLong(R.string.yijingshiquanbushuju);
        } else {
            // Incremented before the request so showLeDouShangPinReslut sees page > 1 and appends.
            page++;
            mPresenter.getLeDouShangPinReslut(page + "");
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Used by refresh, and by addData while no adapter exists.
     */
    private void initData() {
        page = 1;
        mPresenter.getLeDouShangPinReslut(page + "");
    }


    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                ToastUitl.showLong(R.string.gengduo);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        // msg is not shown; the same dialog appears for every message.
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        LoadingDialog.cancelDialogForLoading();
        // Undoes the step taken by addData so a retry asks for the same page again; page never
        // drops below 1.
        if (page > 1) {
            page--;
        }
        showShortToast(msg);
    }

    /**
     * On success the list and lastPage are updated. On failure a toast is shown and the list stays
     * as it was; a later page is taken back so the next load-more asks for it again.
     */
    @Override
    public void showLeDouShangPinReslut(LeDouShangPinResult leDouShangPinResult) {
        // On success, lastPage is updated before the list so the next addData compares against the
        // newest value.
        if (leDouShangPinResult.isSuccess()) {
            ToastUitl.showLong(R.string.qingqiuchenggong);
            lastPage = leDouShangPinResult.getData().getLastPage();
            if (page == 1) {
                // clear() empties the list the current adapter holds. So on an empty first page,
                // the notify below shows no rows behind the blank view, and a non-empty page gets
                // a brand-new adapter.
                listBeans.clear();
                listBeans = leDouShangPinResult.getData().getList();
                if (listBeans.size() > 0) {
                    adapter = new LeDouShangPinAdapter(listBeans, this);
                    xre_xrv.setAdapter(adapter);
                    llBlankPage.setVisibility(View.GONE);
                } else {
                    llBlankPage.setVisibility(View.VISIBLE);
                }
            } else if (page > 1) {
                // Later pages append into listBeans, which has been the adapter's own list since
                // page 1.
                for (int i = 0; i < leDouShangPinResult.getData().getList().size(); i++) {
                    listBeans.add(leDouShangPinResult.getData().getList().get(i));
                }
            }
        } else {
            ToastUitl.showLong(R.string.qingqiushibai);
            if (page > 1) {
                page--;
            }
        }
        // adapter stays null until a non-empty first page arrives.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
