/*
 * Shows a two-column product list whose header holds sort and filter controls, loading pages
 * through YuShouPersenter and receiving them in showYuShouReslut. initOther builds the option
 * lists, adds the header, wires its callbacks and sends the page-1 request. Pull-to-refresh and
 * load-more then call initData and addData. The first and third header controls open a drop-down
 * grid (showPoP); a pick there marks one option and resets the other group, and a pick in the
 * first group also sends a sorted request. The price control alternates ascending and descending
 * requests.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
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
import calvano.zjc.com.client_android_calvano.contract.YuShouContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.YuShouModel;
import calvano.zjc.com.client_android_calvano.presenter.YuShouPersenter;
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

public class YuShouActivity extends BaseActivity<YuShouPersenter, YuShouModel> implements View.OnClickListener, YuShouContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    ImageView tbMore;
    /**
     * Taken from the newest successful result; addData stops paging when page equals it.
     */
    private int lastPage;
    @BindView(R.id.ll_blank_page)
    LinearLayout llBlankpage;
    @BindView(R.id.xre_xrv)
    XRecyclerView xre_xrv;
    PopupWindow mPopupWindow;//下拉框
    TextView viewZonghe, viewJiage, viewFenlei;//综合 价格 分类 Textview
    MyGridView gv1;//下拉框内的Gridview
    BankGridViewAdapter bankGridViewAdapter1;
    LinearLayout ll_Fenlei, ll_shaixuan;//分类 筛选
    HeadView headView;
    /**
     * Opened in initOther; the nearest-first sort reads the stored City from it.
     */
    SharedPreferences sp = null;
    YuShouAdapter adapter;
    ViewGroup viewGroup;
    private int page = 1;
    /**
     * Set only by addData, so showErrorTip steps page back only for failed load-more requests, not
     * for refresh or sort failures.
     */
    private boolean loadingMore;
    List<YuShouShangPinResult.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Selects which drop-down is open: "1" for the first header control and zongHeList, "2" for
     * the category control and FeiLeiList; showPoP and its click handler both branch on it.
     */
    String type = "";
    /**
     * Each entry carries a selected flag that the handlers set so that at most one entry per list
     * is marked.
     */
    List<BankFlowResult> zongHeList = new ArrayList<>();
    List<BankFlowResult> FeiLeiList = new ArrayList<>();


    @Override
    public void initOther() {
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        // Cleared first so that calling initOther again does not duplicate the options.
        zongHeList.clear();
        FeiLeiList.clear();
        zongHeList.add(new BankFlowResult("离我最近", false, ""));
        zongHeList.add(new BankFlowResult("评分最优", false, ""));
        zongHeList.add(new BankFlowResult("销量优先", false, ""));

        FeiLeiList.add(new BankFlowResult("食品酒水", false, ""));
        FeiLeiList.add(new BankFlowResult("精品服饰", false, ""));
        FeiLeiList.add(new BankFlowResult("居家生活", false, ""));
        FeiLeiList.add(new BankFlowResult("手机数码", false, ""));

        toolbarTitle.setText("云易购物");
        tbMore.setVisibility(View.INVISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        xre_xrv.setRefreshProgressStyle(9);
        xre_xrv.setLoadingMoreProgressStyle(9);
        // The first child of the content frame is used only as the parent that supplies layout
        // params when inflating the header, which is not attached to it (false).
        viewGroup = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View header = LayoutInflater.from(this).inflate(R.layout.view_home_head, viewGroup, false);
        xre_xrv.addHeaderView(header);
        headView = (HeadView) header.findViewById(R.id.headview);
        viewZonghe = headView.getZongHeView();
        viewJiage = headView.getJiaGEView();
        viewFenlei = headView.getFenLeiView();
        ll_Fenlei = headView.getLlfenlei();
        // The header's category and filter rows start hidden.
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
                // Choosing price clears both drop-down selections and resets their labels, so only
                // the price control is shown in red.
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
                // DESC starts false, so the first tap asks for ascending order and sets DESC; the
                // next tap asks for descending, and so on, always for page 1 with 10 items.
                if (DESC == true) {
                    mPresenter.getYuShouShangPriceReslut("1", "10", "desc");
                    DESC = false;
                } else {
                    mPresenter.getYuShouShangPriceReslut("1", "10", "asc");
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


        page = 1;
        // Initial load; a non-empty result creates the adapter.
        mPresenter.getYuShouReslut(page + "");
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Refresh restarts at page 1; refreshComplete runs right after sending, not when
                // the data arrives.
                initData();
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

    //下拉框布局
    private void showPoP() {
        // A new content view, grid and PopupWindow are built on each call, so the adapter and
        // click handler match the type set just before.
        View contentView = LayoutInflater.from(this).inflate(R.layout.laout_shuaixuan, null, false);
        TextView title_view = (TextView) contentView.findViewById(R.id.title_view);
        gv1 = (MyGridView) contentView.findViewById(R.id.gv1);
        title_view.setText("分类筛选");
        title_view.setVisibility(View.GONE);
        if (type.equals("1")) {
            bankGridViewAdapter1 = new BankGridViewAdapter(this, zongHeList);
        } else if (type.equals("2")) {
            bankGridViewAdapter1 = new BankGridViewAdapter(this, FeiLeiList);
        }

        gv1.setAdapter(bankGridViewAdapter1);
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the tapped index is flagged; its name becomes the control's red label, the
                // other two controls turn black, and the option's name picks the request.
                if (type.equals("1")) {
                    for (int j = 0; j < zongHeList.size(); j++) {
                        if (i == j) {
                            zongHeList.get(j).setSleect(true);
                            viewZonghe.setText(zongHeList.get(j).getName());
                            viewZonghe.setTextColor(getResources().getColor(R.color.red));
                            String name = zongHeList.get(j).getName();
                            viewJiage.setTextColor(getResources().getColor(R.color.black));
                            viewFenlei.setTextColor(getResources().getColor(R.color.black));
                            switch (name) {
                                case "离我最近":
                                    // Falls back to the default city when no City is stored.
                                    String city = sp.getString("City", "北京");
                                    // Unlike paging, this call passes page, page size and city.
                                    mPresenter.getYuShouReslut("1", "10", city);
                                    break;
                                case "评分最优":
                                    mPresenter.getYuShouShangPingFenReslut("1","10","desc");
                                    break;
                                case "销量优先":
                                    mPresenter.getYuShouShangXiaoLiangReslut("1","10","desc");
                                    break;
                            }
                        } else {
                            zongHeList.get(j).setSleect(false);
                        }
                    }
                    bankGridViewAdapter1.setDataList(zongHeList);
                    // Clears the category choice so the two groups never both show a selection.
                    for (int j = 0; j < FeiLeiList.size(); j++) {
                        FeiLeiList.get(j).setSleect(false);
                    }
                    viewFenlei.setText("分类");
                } else if (type.equals("2")) {
                    // A category pick updates flags, labels and colours only; this branch sends no
                    // request.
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
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        // With a background set, touches outside dismiss the popup; being non-focusable, it leaves
        // key events to the activity.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);

        // Measured before showing because the entry animation needs the height up front.
        int contentViewHeight = ViewUtils.getViewMeasuredHeight(contentView);
        mPopupWindow.showAsDropDown(headView, 0, 0);
        //显示动画
        int endY = -contentViewHeight - 60;
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(YuShouActivity.this, endY));
    }


    private void addData() {
        if (adapter == null) {
            initData();
        } else if (page == lastPage) {
            ToastUitl.showLong("已经是全部数据");

        } else {
            page++;
            // Marks the request in flight as load-more so that a failure can undo the increment.
            loadingMore = true;
            mPresenter.getYuShouReslut(page + "");
            adapter.notifyDataSetChanged();

        }

    }

    private void initData() {
        page = 1;
        mPresenter.getYuShouReslut(page + "");
    }


    @Override
    protected void onDestroy() {
        // Dismisses a popup that is still showing before super.onDestroy, while the activity
        // window still exists.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        if (xre_xrv != null) {
            // Releases the list view, then drops the reference so that the null check blocks a
            // second pass.
            xre_xrv.destroy();
            xre_xrv = null;
            listBeans.clear();
        }
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_yushou;
    }

    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                ToastUitl.showLong("更多");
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
        LoadingDialog.cancelDialogForLoading();
        // Only a failed load-more steps back; e.g. a failure on page 3 leaves page 2, so the next
        // load-more asks for page 3 again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        showShortToast(msg);
    }

    /**
     * Read and flipped only in the price callback.
     */
    private boolean DESC = false;

    @Override
    public void showYuShouReslut(YuShouShangPinResult result) {
        // Any result ends the load-more state, so a later error will not step page back.
        loadingMore = false;
        if (result.isSuccess() == true) {
            ToastUitl.showLong("请求成功");
            lastPage = result.getData().getLastPage();
            if (page == 1) {
                listBeans.clear();
                listBeans = result.getData().getList();
                // An empty first page shows the blank placeholder and creates no adapter, so an
                // adapter from an earlier result stays attached.
                if (listBeans.size() > 0) {
                    adapter = new YuShouAdapter(listBeans, this);
                    xre_xrv.setAdapter(adapter);
                    llBlankpage.setVisibility(View.GONE);
                } else {
                    llBlankpage.setVisibility(View.VISIBLE);

                }
            } else if (page > 1) {
                // Later pages append to the list the adapter already holds; the shared notify at
                // the end refreshes it.
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    listBeans.add(result.getData().getList().get(i));
                }


            }
        } else {
            ToastUitl.showLong("请求失败");
            // The same rollback as showErrorTip, but applied without checking loadingMore.
            if (page > 1) {
                page--;
            }
        }
        // Still null until a non-empty first page has arrived.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


}
