/*
 * Shows a paged, sortable product list for one category, a horizontal strip of sibling
 * sub-categories, and a bottom dialog for choosing a specification and quantity before adding to
 * the cart. The activity sends each request through the presenter and receives results in the View
 * callbacks: showClassResult, ShowTwoClassTwoData, showSpecification and ShowAddShopCar. The
 * fields id, gid, pageSize and type together form the current list query, and every list request
 * sends either the chosen sub-category id or the starting gid, plus the page number and sort type.
 * Choosing a tag in the dialog fills productId, repositoryId and buyCount, which the quantity and
 * confirm buttons then read.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.TwoClassContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.TwoClassModel;
import calvano.zjc.com.client_android_calvano.presenter.TwoClassPresenter;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.SpecificationResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassTwoResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.ClassHorScrollAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.TwoClassAdapter;

/**
 * Acts as the presenter's view and also receives add-to-cart clicks from the product list adapter.
 */
public class TwoClassActivity extends BaseActivity<TwoClassPresenter, TwoClassModel> implements TwoClassContract.View, TwoClassAdapter.TwoClassViewClickListener {

    @BindView(R.id.tc_back)
    LinearLayout tcBack;
    @BindView(R.id.tc_title)
    TextView tcTitle;
    @BindView(R.id.tc_sales)
    TextView tcSales;
    @BindView(R.id.tc_sales_order)
    ImageView tcSalesOrder;
    @BindView(R.id.tc_sales_type)
    LinearLayout tcSalesType;
    @BindView(R.id.tc_price)
    TextView tcPrice;
    @BindView(R.id.tc_price_order)
    ImageView tcPriceOrder;
    @BindView(R.id.tc_price_type)
    LinearLayout tcPriceType;
    @BindView(R.id.tc_horScroll)
    RecyclerView horScroll;

    private XRecyclerView tcXRv;
    private TwoClassAdapter adapter;
    private ClassHorScrollAdapter horScrollAdapter;
    private Intent intent;
    /**
     * Alternate clicks on one sort header flip its flag, switching between two type codes: "2"/"1"
     * for sales and "3"/"4" for price.
     */
    boolean isSales = true, isPrice = true;
    /**
     * Page count from the last successful list response; onLoadMore stops asking once the next
     * page would exceed it.
     */
    private int pageTotal;
    private List<SpecificationResult.DataBean> specificationData = new ArrayList<>();
    private Dialog dialog;
    private TextView dilogPrice;
    /**
     * Quantity shown in the dialog, reset to 1 each time a dialog is built and kept between 1 and
     * buyCount by the plus and minus buttons.
     */
    private int carNums = 1;
    /**
     * Sub-category picked in the horizontal strip; while it is empty, requests fall back to gid.
     */
    private String id = "";
    /**
     * Same list object the strip adapter was built with, so it is refilled in place rather than
     * replaced.
     */
    private List<TwoClassTwoResult.DataBean> twoClassDatas = new ArrayList<>();
    private TwoClassResult.DataBean data = new TwoClassResult.DataBean();
    /**
     * Backing list of the product adapter: page 1 replaces its contents, later pages append to it.
     */
    private List<TwoClassResult.DataBean.ListBean> listData = new ArrayList<>();
    private String activity_id = "";
    private String strImg = "";
    private String gid = "";
    /**
     * Sort code sent with every list request; it stays empty until a sort header is clicked and
     * survives sub-category changes.
     */
    private String type = "";
    /**
     * Holds the current page number, starting at 1, not a page size; load-more raises it and
     * failures roll it back.
     */
    private int pageSize = 1;
    /**
     * True only while a load-more request is pending, so showErrorTip knows whether to undo the
     * page increment.
     */
    private boolean loadingMore;
    /**
     * Strip index from the intent's "position" extra, applied once the sub-category list arrives.
     */
    private int selectedPosition;
    private ImageView add;
    private ImageView lose;
    private String productId;//商品ID
    private String repositoryId;//库存ID
    private int buyCount;//限购数量

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_class;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        // tcXRv is not annotation-bound, so it must be looked up here before the layout manager
        // and adapter below use it.
        initView();
        intent = getIntent();
        tcTitle.setText(intent.getStringExtra("gtitle"));
        tcTitle.setTextSize(17);
        gid = intent.getStringExtra("gid");
        selectedPosition = intent.getIntExtra("position", 0);
        // The first page is requested for gid while type is still empty.
        mPresenter.TwoClassResult(gid, pageSize + "", type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tcXRv.setLayoutManager(layoutManager);
        //请求第二部分数据
        mPresenter.TwoClassModel(intent.getStringExtra("parendId"));
        // The adapter holds listData itself, so the clear/addAll in showClassResult followed by
        // notifyDataSetChanged is enough to refresh it.
        adapter = new TwoClassAdapter(listData, mContext);
        tcXRv.setAdapter(adapter);
        adapter.setOnClientLisener(this);//商品选择
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horScroll.setLayoutManager(linearLayoutManager);

        horScrollAdapter = new ClassHorScrollAdapter(twoClassDatas, mContext);
        horScrollAdapter.setOnItemClickListener(new ClassHorScrollAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder view, int position) {
                // Picking a sub-category restarts at page 1 and stores its id, so later refresh,
                // load-more and sort requests target it instead of gid; the current type is kept.
                id = "";
                pageSize = 1;
                horScrollAdapter.press(position);
                id = twoClassDatas.get(position).getId();
                mPresenter.TwoClassResult(id, pageSize + "", type);
            }
        });
        horScroll.setAdapter(horScrollAdapter);
        tcXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always returns to page 1. refreshComplete runs right after the request
                // is sent, not when its response arrives.
                pageSize = 1;
                if (id != "" && !TextUtils.isEmpty(id) && id != null) {
                    mPresenter.TwoClassResult(id, pageSize + "", type);
                } else {
                    mPresenter.TwoClassResult(gid, pageSize + "", type);
                }
                tcXRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The next page number is computed before the check: with pageTotal 3 and current
                // page 2, page 3 is requested; from page 3 the number becomes 4 and only the
                // no-more-data toast appears.
                pageSize = pageSize + 1;
                if (pageSize > pageTotal) {
                    Toast.makeText(mContext, getResources().getString(R.string.noneMoreData), Toast.LENGTH_SHORT).show();
                } else {
                    // Flags this request so a failure can undo the page increment.
                    loadingMore = true;
                    if (id != null && !TextUtils.isEmpty(id) && !id.equals("")) {
                        mPresenter.TwoClassResult(id, pageSize + "", type);
                    } else {
                        mPresenter.TwoClassResult(gid, pageSize + "", type);
                    }
                }
                tcXRv.loadMoreComplete();
            }
        });
    }

    private void initView() {
        tcXRv = (XRecyclerView) findViewById(R.id.tc_xrv);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.tc_back, R.id.tc_sales_type, R.id.tc_price_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tc_back:
                this.finish();
                break;
            case R.id.tc_sales_type://销量
                // Clicking the sales header resets the price header to its default color and icon,
                // so only one header looks active.
                tcPrice.setTextColor(getResources().getColor(R.color.black11));
                Glide.with(mContext).load(R.mipmap.default_price_order).fitCenter().
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tcPriceOrder);
                // A new sort order restarts the list at page 1.
                pageSize = 1;
                // The first click sends "2" with the just_price_order icon, the next sends "1"
                // with the fall_price_order icon, and later clicks alternate.
                if (isSales) {
                    type = "2";
                    tcSales.setTextColor(Color.RED);
                    Glide.with(mContext).load(R.mipmap.just_price_order).fitCenter().
                            diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tcSalesOrder);
                    isSales = false;
                } else {
                    type = "1";
                    tcSales.setTextColor(Color.RED);
                    Glide.with(mContext).load(R.mipmap.fall_price_order).fitCenter().
                            diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tcSalesOrder);
                    isSales = true;
                }
                // Same id-or-gid choice as refresh and load-more.
                if (id != "" && !TextUtils.isEmpty(id) && id != null) {
                    mPresenter.TwoClassResult(id, pageSize + "", type);
                } else {
                    mPresenter.TwoClassResult(gid, pageSize + "", type);
                }
                break;
            case R.id.tc_price_type://价格
                // Mirror of the sales case: the sales header is reset, then clicks alternate
                // between "3" and "4".
                tcSales.setTextColor(getResources().getColor(R.color.black11));
                Glide.with(mContext).load(R.mipmap.default_price_order).fitCenter().
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tcSalesOrder);
                pageSize = 1;
                if (isPrice) {
                    type = "3";
                    tcPrice.setTextColor(Color.RED);
                    Glide.with(mContext).load(R.mipmap.just_price_order).fitCenter().
                            diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tcPriceOrder);
                    isPrice = false;

                } else {
                    type = "4";
                    tcPrice.setTextColor(Color.RED);
                    Glide.with(mContext).load(R.mipmap.fall_price_order).fitCenter().
                            diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tcPriceOrder);
                    isPrice = true;
                }
                if (id != "" && !TextUtils.isEmpty(id) && id != null) {
                    mPresenter.TwoClassResult(id, pageSize + "", type);
                } else {
                    mPresenter.TwoClassResult(gid, pageSize + "", type);
                }
                break;
        }
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes the load-more increment so the next load-more asks for the same page again; the
        // page number never drops below 1 here.
        if (loadingMore && pageSize > 1) {
            pageSize = pageSize - 1;
        }
        loadingMore = false;
    }

    @Override
    public void showClassResult(TwoClassResult twoClassResult) {
        // Any response ends the pending load-more state, whether it succeeded or not.
        loadingMore = false;
        if (twoClassResult.isSuccess()) {
            // A first-page response replaces the list, for example after a refresh, sort or
            // sub-category change; any other page appends.
            if (pageSize == 1) {
                listData.clear();
            }
            if (twoClassResult.getData() != null) {
                pageTotal = twoClassResult.getData().getPages();
                if (twoClassResult.getData().getList() != null) {
                    listData.addAll(twoClassResult.getData().getList());
                }
            }
            adapter.notifyDataSetChanged();
        } else if (pageSize > 1) {
            pageSize = pageSize - 1;
        }
    }

    @Override
    public void ShowTwoClassTwoData(TwoClassTwoResult twoResutl) {
        // The strip is cleared even when the response fails, so a failure leaves it empty.
        twoClassDatas.clear();
        if (twoResutl.isSuccess()) {
            twoClassDatas.addAll(twoResutl.getData());
        }
        // The highlight from the intent is applied only after the data arrives; later strip taps
        // call press themselves.
        horScrollAdapter.press(selectedPosition);
        horScrollAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddCarItemClick(View view, int positon, String img) {//添加到购物车
        // Adding to the cart needs a non-empty token; without one the login screen opens instead.
        if (App.getToken() != null && !App.getToken().equals("")) {
            // Clears any earlier selection so the new dialog starts with no tag chosen. strImg and
            // activity_id are kept for the dialog and the final add request.
            productId = "";
            repositoryId = "";
            strImg = img;
            activity_id = listData.get(positon).getActivity_id();
            mPresenter.SpecificationModel(listData.get(positon).getProduct_id(), activity_id);
        } else {
            startActivity(NewLoginActivity.class);
        }

    }

    @Override
    public void showSpecification(SpecificationResult result) {
        // The dialog is built only on success; a failed result shows nothing.
        if (result.isSuccess()) {
            specificationData = result.getData();
            // Tag labels follow specificationData's order, so a tag's position indexes straight
            // back into specificationData.
            List<String> mVals = new ArrayList<>();
            for (int i = 0; i < specificationData.size(); i++) {
                mVals.add(specificationData.get(i).getProduct_detail_group_name());
            }
            carNums = 1;
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.class_addcar_dialog, null);
            ImageView add_cara_img = (ImageView) dialogView.findViewById(R.id.cad_img);
            Glide.with(mContext).load(strImg).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(add_cara_img);
            dilogPrice = (TextView) dialogView.findViewById(R.id.cad_price);
            TextView add_car_save = (TextView) dialogView.findViewById(R.id.cad_save);
            add = (ImageView) dialogView.findViewById(R.id.cad_add);
            final TextView buyNum = (TextView) dialogView.findViewById(R.id.cad_num);
            lose = (ImageView) dialogView.findViewById(R.id.cad_lose);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both ids are empty only until a tag is clicked, so the quantity cannot grow
                    // before a specification is chosen.
                    if (TextUtils.isEmpty(productId)&&TextUtils.isEmpty(repositoryId)){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectGoodRepostion), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Caps the quantity at the chosen specification's restrict count: with
                    // buyCount 2, the first tap raises 1 to 2 and the next shows the limit toast.
                    if (carNums >= buyCount) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + buyCount, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    buyNum.setText("" + ++carNums);
                }
            });
            lose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The minus button never goes below 1.
                    if (carNums > 1) {
                        buyNum.setText("" + --carNums);
                    }
                }
            });
            ImageView fade = (ImageView) dialogView.findViewById(R.id.cad_fade);
            TagFlowLayout mFlowLayout = (TagFlowLayout) dialogView.findViewById(R.id.cad_flowlayout);
            mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.shop_paramter_item,
                            mFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Choosing a tag sets the shown price, stock text and the three fields the
                    // plus and confirm buttons read.
                    dilogPrice.setText("" + specificationData.get(position).getPrice());
                    productId=specificationData.get(position).getProduct_id();
                    repositoryId=specificationData.get(position).getId();
                    buyCount=specificationData.get(position).getRestrict_count();
                    add_car_save.setText(getResources().getString(R.string.kucun) + specificationData.get(position).getCount());
                    return false;
                }
            });
            fade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Button btn = (Button) dialogView.findViewById(R.id.cad_btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(productId)&&TextUtils.isEmpty(repositoryId)){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectRepotionAddCar), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The quantity is sent as a string together with the chosen repositoryId and
                    // activity_id; the dialog stays open until ShowAddShopCar reports success.
                    mPresenter.addShopCarModel("" + carNums, repositoryId, activity_id);
                }
            });
            dialog.setContentView(dialogView);
            Window dialogWindow = dialog.getWindow();
            Display display = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // The dialog is stretched to 99% of the screen width and pinned to the bottom; a 1080
            // px screen gives 1069 px after the cast truncates 1069.2.
            params.width = (int) (display.getWidth() * .99);
            params.gravity = Gravity.BOTTOM;
            params.alpha = 1.0f;
            dialogWindow.setAttributes(params);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public void ShowAddShopCar(EditorShopCarResult editorShopCarResult) {
        // The server's message is shown either way, but the dialog closes only on success, so a
        // failed add leaves it open for another try.
        Toast.makeText(getApplicationContext(), editorShopCarResult.msg, Toast.LENGTH_SHORT).show();
        if (editorShopCarResult.isSuccess()) {
            dialog.dismiss();
        }
    }
}
