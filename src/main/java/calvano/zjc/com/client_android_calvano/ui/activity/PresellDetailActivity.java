/*
 * Shows one presale product and lets the user collect it, share it, contact the shop's customer
 * service, view return cycles and buy it. initOther reads the product and activity ids from the
 * launching intent, asks the presenter for details and loads a product web page. The presenter
 * answers through the show* callbacks. showDetailData fills the fields that the click handlers,
 * share targets and buy dialog read later, so most actions see null or zero until a successful
 * detail response arrives. Buying runs onViewClicked → ShowDialog → NumberMethod, which share the
 * quantity and selected-specification fields.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.PresellDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.PresellDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.PresellDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.CycleResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AppraiseAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.GlideImageLoader;
import calvano.zjc.com.client_android_calvano.ui.adapter.PresellCycleAdapter;
import calvano.zjc.com.client_android_calvano.utils.MyListView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * View side of PresellDetailContract, with views bound by ButterKnife from getLayoutId's layout;
 * the presenter pushes every network result back through the show* overrides below.
 */
public class PresellDetailActivity extends BaseActivity<PresellDetailPresenter, PresellDetailModel> implements PresellDetailContract.View {
    @BindView(R.id.presell_detail_banner)
    Banner presellDetailBanner;
    @BindView(R.id.presell_detail_name)
    TextView presellDetailName;
    @BindView(R.id.presell_detail_type)
    TextView presellDetailType;
    @BindView(R.id.presell_detail_bean)
    TextView presellDetailBean;
    @BindView(R.id.presell_detail_price)
    TextView presellDetailPrice;
    @BindView(R.id.presell_detail_sold)
    TextView presellDetailSold;
    @BindView(R.id.presell_detail_save)
    TextView presellDetailSave;
    @BindView(R.id.presell_detail_quota)
    TextView presellDetailQuota;
    @BindView(R.id.presell_detail_cycle)
    TextView presellDetailCycle;
    @BindView(R.id.presell_detail_cyclelayout)
    RelativeLayout presellDetailCyclelayout;
    @BindView(R.id.presell_detail_appraise)
    TextView presellDetailAppraise;
    @BindView(R.id.presell_detail_comment)
    TextView presellDetailComment;
    @BindView(R.id.presell_detail_more)
    RelativeLayout presellDetailMore;
    @BindView(R.id.presell_detail_service)
    LinearLayout presellDetailService;
    @BindView(R.id.presell_detail_shop)
    LinearLayout presellDetailShop;
    @BindView(R.id.presell_detail_gocar)
    LinearLayout presellDetailGocar;
    @BindView(R.id.presell_detail_buy)
    LinearLayout presellDetailBuy;
    @BindView(R.id.presell_detail_web)
    WebView webView;
    @BindView(R.id.presell_detail_back)
    LinearLayout presellDetailBack;
    @BindView(R.id.presell_detail_collect)
    ImageView presellDetailCollect;
    @BindView(R.id.presell_detail_share)
    ImageView presellDetailShare;
    @BindView(R.id.lianxi_shangjia_view)
    TextView lianxiShangjiaView;
    @BindView(R.id.presell_detail_apprais_list)
    MyListView presellDetailAppraisList;
    @BindView(R.id.presell_detail_addFriend)
    TextView presellDetailAddFriend;
    @BindView(R.id.detail_flipper)
    ViewFlipper detailFlipper;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.detail_linear)
    View detailLinear;
    @BindView(R.id.icon_view)
    RoundedImageView iconView;
    @BindView(R.id.name_view)
    TextView nameView;
    /**
     * Image URLs of product images with type 1, in response order; they feed the banner and are
     * handed to ImageLookActivity when a banner page is tapped.
     */
    private List<String> Banners = new ArrayList<>();
    /**
     * Stays null until a successful detail response; the collect and "more" handlers check it,
     * while the buy dialog's confirm button reads it unchecked because that dialog only opens once
     * specificationData, filled in the same success branch, is non-empty.
     */
    private DetailResult.DataBean data;
    /**
     * This list and commentLists are only appended to in this class, never cleared.
     */
    List<DetailResult.DataBean.ProductImagesBean> productImages = new ArrayList<>();
    List<DetailResult.DataBean.ProductCommentsBean> commentLists = new ArrayList<>();
    /**
     * Flipped in onViewClicked before the presenter answers; showSetCollect and showCancleCollect
     * restore the previous value when the request fails.
     */
    boolean isCollect = false;
    /**
     * Purchasable specifications from the detail response; ShowDialog only ever uses element 0.
     */
    final List<DetailResult.DataBean.GoodsRepositoryListBean> specificationData = new ArrayList<>();
    /**
     * Quantity in the buy dialog, reset to 1 on every buy click and kept between 1 and preCount by
     * NumberMethod's buttons.
     */
    int Number = 1;
    /**
     * Buyer entries shown two per page in the detail flipper.
     */
    List<DetailResult.DataBean.VirtualBuyInfoListBean> virtualBuyInfoListBeanList = new ArrayList<>();
    /**
     * Agreement checkbox state in the buy dialog; it starts true and is never reset, so an
     * unchecked box carries over to the next dialog opening.
     */
    private boolean isSelect = true;
    /**
     * Reference price from the goods info, passed only to the share screens as "oldPrice".
     */
    double oldprice;
    private String friendId;
    /**
     * pre_add, pre_lose, prePrice and order_save point at views of the most recently built buy
     * dialog and are reassigned on each ShowDialog call.
     */
    private ImageView pre_add;
    private ImageView pre_lose;
    /**
     * pre_productId, pre_repositoryId and activityProductId are set from specification 0 in
     * ShowDialog and go into the order bundle.
     */
    private String pre_productId;
    private TextView prePrice;
    private TextView order_save;
    private String pre_repositoryId;
    private String name;
    private String type;
    private int username;
    private String activity_id;
    private String product_id;
    /**
     * Purchase limit of specification 0; NumberMethod refuses to raise the quantity to more than
     * this value.
     */
    private int preCount;
    private int presell_shipments_days;
    /**
     * Adapter of the latest cycle dialog, wrapping cycleList itself; null until the first dialog
     * is built.
     */
    private PresellCycleAdapter cycleAdapter;
    /**
     * totalDays and totalMoney come from the last successful cycle response and are shown in the
     * cycle dialog header.
     */
    private int totalDays;
    private double totalMoney;
    private String activityProductId;
    /**
     * Tencent SDK handle created in initOther and used by qqShare and qqQzoneShare.
     */
    private Tencent mTencent;
    private String shopId;
    /**
     * Customer-service avatar URL; besides filling iconView it gates the chat action, which is
     * skipped when this is empty.
     */
    private String coverUrl;
    private String image_url;
    /**
     * Postage from the goods info, forwarded to OrderActivity under the key "post".
     */
    private double postAge;
    /**
     * Sales mode id; goes to MainActivity on the cart button, to the order bundle and to both
     * share screens.
     */
    private String gSaleMode;
    private String nick_name;
    private int ship;
    private int peas;
    /**
     * Product price; GetFilpper prints it on every buyer row and the share screens receive it, so
     * it must be set before GetFilpper runs.
     */
    double price;
    /**
     * Comment count shown in the appraise label and forwarded to EvaluateActivity.
     */
    private int comment_num;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so its later results reach the show*
        // callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        // Created with the application context rather than the activity.
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, this.getApplicationContext());
        Intent intent = getIntent();
        product_id = intent.getStringExtra("productId");
        activity_id = intent.getStringExtra("activityId");
        // Also stores both ids in static fields of Constants, where they outlive this activity.
        Constants.ActivityId = activity_id;
        Constants.ProductId = product_id;
        // The detail request starts here; everything it returns arrives asynchronously in
        // showDetailData or not at all.
        mPresenter.PresellDetaileResult(product_id, activity_id, App.getUserId_2());
        // Wide viewport with zoom and the FAR density lets the product page scale to the view
        // width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        // The product id is URI-encoded before it is appended as a query value, so characters such
        // as '&' or spaces cannot break the query string.
        webView.loadUrl("http://cdn.shop.example/scc/shop_web/html/z_product.html?goodsId="+Uri.encode(product_id));

        //动态设置轮播图的尺寸是自适应屏幕的宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        //获取布局轮播图对象
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) presellDetailBanner.getLayoutParams();
        //高度设为屏幕宽度
        params.height = widthPixels;
        //设置
        presellDetailBanner.setLayoutParams(params);

    }

    /**
     * Builds a bottom sheet listing cycleList with the total days and money; showCyce only calls
     * it after a successful response has refilled those values.
     */
    private void showCycleDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View cycleView = inflater.inflate(R.layout.presell_cycle_dialog, null, false);
        RecyclerView recycler = (RecyclerView) cycleView.findViewById(R.id.cycle_rv);
        TextView totalDay = (TextView) cycleView.findViewById(R.id.cycle_alldays);
        // Appends the localized day unit to the count, e.g. 30 days shows as "30" plus the unit
        // string.
        totalDay.setText(totalDays + getResources().getString(R.string.day));
        TextView totalPrices = (TextView) cycleView.findViewById(R.id.cycle_allprice);
        // Prints the raw double, so 120 shows as "120.0".
        totalPrices.setText(totalMoney + "");

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is created per dialog but shares cycleList, so showCyce's clear and refill
        // are visible to it after notifyDataSetChanged.
        cycleAdapter = new PresellCycleAdapter(cycleList, mContext);
        recycler.setAdapter(cycleAdapter);

        ImageView fade = (ImageView) cycleView.findViewById(R.id.cycle_fade);
        fade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(cycleView);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        // Width multiplied by 1 keeps the sheet full width, pinned to the screen bottom.
        WindowManager.LayoutParams p = dialogWindow
                .getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
        p.gravity = Gravity.BOTTOM; // 设置重力
        p.alpha = 1.0f;
        dialogWindow.setAttributes(p);
        // Tapping outside, pressing back or tapping the fade icon all dismiss the sheet.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_presell;
    }

    /**
     * The loading and error hooks are empty, so presenter progress and error calls show nothing on
     * this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showDetailData(DetailResult result) {
        // On failure only a toast appears; data stays null and every list and field keeps its
        // previous content.
        if (result.isSuccess()) {
            data = result.getData();
            // Each list is appended only when the response carries it, so a missing section leaves
            // that list empty rather than failing.
            if (result.getData().getProductImages() != null) {
                productImages.addAll(data.getProductImages());
            }
            if (result.getData().getGoodsRepositoryList() != null) {
                specificationData.addAll(data.getGoodsRepositoryList());
            }
            if (result.getData().getVirtualBuyInfoList() != null) {
                virtualBuyInfoListBeanList.addAll(result.getData().getVirtualBuyInfoList());
            }
            if (result.getData().getProductComments() != null) {
                commentLists.addAll(data.getProductComments());
            }

            // Only images with type 1 go to the banner, e.g. types [1, 2, 1] give two banner URLs
            // in their original order.
            for (int i = 0; i < productImages.size(); i++) {
                if (productImages.get(i).getType() == 1) {
                    Banners.add(productImages.get(i).getImage_url());
                }
            }
            GetBanner();

            // Goods base info is read without a null check, so a successful response must include
            // it.
            name = data.getGoodsBaseInfo().getName();
            type = data.getGoodsBaseInfo().getIntroduction();
            presellDetailName.setText(name);
            presellDetailType.setText(type);
            // price must be set before GetFilpper below, which prints it on each buyer row.
            price = data.getGoodsBaseInfo().getPrice();
            oldprice = data.getGoodsBaseInfo().getReference_price();
            presellDetailPrice.setText(data.getGoodsBaseInfo().getPrice() + "");
            peas = data.getGoodsBaseInfo().getPeas();
            presellDetailBean.setText(peas + "");
            presellDetailSave.setText(data.getGoodsBaseInfo().getCount() + "");
            presellDetailQuota.setText(data.getGoodsBaseInfo().getRestrict_count() + "");
            presellDetailSold.setText(data.getGoodsBaseInfo().getSales_virtual() + "");
            presellDetailComment.setText(data.getGoodsBaseInfo().getComment_num() + "");
            // Shipment days are shown with the day unit, e.g. 15 becomes "15" plus the unit.
            presell_shipments_days = data.getGoodsBaseInfo().getPresell_shipments_days();
            presellDetailCycle.setText(presell_shipments_days + getResources().getString(R.string.day));
            comment_num = data.getGoodsBaseInfo().getComment_num();
            // Label becomes the localized appraise text followed by the count in parentheses, e.g.
            // "(12)".
            presellDetailAppraise.setText(getResources().getString(R.string.pingjia) + "(" + comment_num + ")");

            shopId = data.getGoodsBaseInfo().getShop_id();
            gSaleMode = data.getGoodsBaseInfo().getSales_mode_id();

            image_url = data.getGoodsBaseInfo().getImage_url();

            postAge = data.getGoodsBaseInfo().getPostAge();

            // Customer-service info is also required to be present; its nickname, avatar and
            // numeric username drive the chat button.
            nick_name = result.getData().getCustmerService().getNick_name();
            coverUrl = result.getData().getCustmerService().getAvatar();
            username = result.getData().getCustmerService().getUsername();
            ship = result.getData().getGoodsBaseInfo().getShip();

            // Runs after price and virtualBuyInfoListBeanList are ready, since each flipper page
            // reads both.
            GetFilpper();
            // Sets the collect icon and isCollect together so the next tap on the icon sends the
            // opposite request.
            if (result.getData().isCollection() == true) {
                Glide.with(mContext).load(R.mipmap.detail_collecdt_check).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(presellDetailCollect);
                isCollect = true;
            } else if (result.getData().isCollection() == false) {
                Glide.with(mContext).load(R.mipmap.detail_collect).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(presellDetailCollect);
                isCollect = false;
            }

            // Id used by the add-friend request; null until this point.
            friendId = result.getData().getCustmerService().getId();

            nameView.setText(nick_name);
            Glide.with(this).load(coverUrl).into(iconView);

            // Binds the comments collected above to the appraise list.
            GetApprais();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.searchException), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the flipper with one page per buyer entry, each showing entry j and entry j+1, so
     * neighbouring pages overlap: entries A, B, C give pages (A, B), (B, C) and (C).
     */
    private void GetFilpper() {
        if (virtualBuyInfoListBeanList.isEmpty()) {
            // With no buyer entries the whole strip is hidden and no pages are added.
            detailLinear.setVisibility(View.GONE);
        } else {
            for (int j = 0; j < virtualBuyInfoListBeanList.size(); j++) {
                View filipper_view = View.inflate(mContext, R.layout.detailfilpper, null);
                ImageView img1 = (ImageView) filipper_view.findViewById(R.id.filpper_img1);
                ImageView img2 = (ImageView) filipper_view.findViewById(R.id.filpper_img2);
                TextView nickName1 = (TextView) filipper_view.findViewById(R.id.filpper_nickname1);
                TextView nickName2 = (TextView) filipper_view.findViewById(R.id.filpper_nickname2);
                TextView money1 = (TextView) filipper_view.findViewById(R.id.filpper_money1);
                TextView money2 = (TextView) filipper_view.findViewById(R.id.filpper_money2);
                TextView peas1 = (TextView) filipper_view.findViewById(R.id.filpper_peas1);
                TextView peas2 = (TextView) filipper_view.findViewById(R.id.filpper_peas2);
                // The peas and "add" texts are hidden in both slots of every page.
                peas1.setVisibility(View.GONE);
                peas2.setVisibility(View.GONE);
                TextView add1 = (TextView) filipper_view.findViewById(R.id.filpper_add1);
                TextView add2 = (TextView) filipper_view.findViewById(R.id.filpper_add2);
                add1.setVisibility(View.GONE);
                add2.setVisibility(View.GONE);
                LinearLayout linear = (LinearLayout) filipper_view.findViewById(R.id.filpper_linear);

                Glide.with(mContext).load(virtualBuyInfoListBeanList.get(j).getAvatar()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img1);
                nickName1.setText(virtualBuyInfoListBeanList.get(j).getNick_name());

                // The amount shown is this product's price, not a value from the buyer entry, so
                // every slot shows the same figure, e.g. the currency string plus "99.0".
                money1.setText(getResources().getString(R.string.moneyImg) + price);

                // The second slot is filled only when a next entry exists; on the last page its
                // container is hidden.
                if ((j + 1) < virtualBuyInfoListBeanList.size()) {
                    Glide.with(mContext).load(virtualBuyInfoListBeanList.get(j + 1).getAvatar()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img2);
                    nickName2.setText(virtualBuyInfoListBeanList.get(j + 1).getNick_name());
                    money2.setText(getResources().getString(R.string.moneyImg) + price);
                } else {
                    linear.setVisibility(View.GONE);
                }

                detailFlipper.addView(filipper_view);//在viewFlipper中添加布局
            }
        }
    }

    /**
     * On success only the icon changes, since isCollect was already set to true by the click; on
     * failure the icon was never changed, so only the flag is reverted.
     */
    @Override
    public void showSetCollect(CollectResult collectResult) {
        if (collectResult.isSuccess()) {
            Toast.makeText(getApplicationContext(), collectResult.msg, Toast.LENGTH_SHORT).show();
            Glide.with(mContext).load(R.mipmap.detail_collecdt_check).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(presellDetailCollect);
        } else {
            Toast.makeText(mContext, collectResult.msg, Toast.LENGTH_SHORT).show();
            isCollect = false;
        }
    }

    /**
     * Mirror of showSetCollect for removal: success swaps to the unchecked icon, failure sets
     * isCollect back to true.
     */
    @Override
    public void showCancleCollect(CollectResult collectResult) {
        if (collectResult.isSuccess()) {
            Toast.makeText(getApplicationContext(), collectResult.msg, Toast.LENGTH_SHORT).show();
            Glide.with(mContext).load(R.mipmap.detail_collect).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(presellDetailCollect);
        } else {
            Toast.makeText(mContext, collectResult.msg, Toast.LENGTH_SHORT).show();
            isCollect = true;
        }
    }

    /**
     * Return-cycle records shared with cycleAdapter; showCyce replaces its contents on each
     * response.
     */
    List<CycleResult.DataBean.PresellReturnedRecordListBean> cycleList = new ArrayList<>();

    @Override
    public void showCyce(CycleResult result) {
        // Cleared first, so a failed response leaves the list empty and each success replaces the
        // previous records instead of adding to them.
        cycleList.clear();
        if (result.isSuccess()) {
            cycleList.addAll(result.getData().getPresellReturnedRecordList());
            totalDays = result.getData().getTotalDays();
            totalMoney = result.getData().getTotalMoney();
            // The dialog is built only after the totals are stored, because its header reads them.
            showCycleDialog();
        } else {
            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
        }
        // Refreshes whichever adapter was built last, which after a success is the one just
        // created.
        if (cycleAdapter != null) {
            cycleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddFriendResult(AddFriendResult result) {
        // Shows the server message for both success and failure.
        ToastUitl.show(result.getMsg(), Toast.LENGTH_SHORT);

    }

    /**
     * commentLists is initialised at declaration and never reassigned, so the adapter is always
     * set, even when there are no comments.
     */
    private void GetApprais() {
        if (commentLists != null) {
            AppraiseAdapter appraiseAdapter = new AppraiseAdapter(mContext, commentLists);
            presellDetailAppraisList.setAdapter(appraiseAdapter);
        }
    }

    /**
     * ButterKnife routes the ten listed view ids here; each case below handles one of them.
     */
    @OnClick({R.id.presell_detail_back, R.id.presell_detail_share, R.id.presell_detail_collect, R.id.presell_detail_cyclelayout, R.id.presell_detail_addFriend, R.id.presell_detail_more, R.id.presell_detail_shop, R.id.presell_detail_service, R.id.presell_detail_gocar, R.id.presell_detail_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.presell_detail_back:
                finish();
                break;
            case R.id.presell_detail_share:
                // Sets the static share type in Constants before the share popup opens.
                Constants.wx_type = "3";
                shared();
                break;
            case R.id.presell_detail_collect:
                if (data != null) {
                    // Sends remove or add with the goods id and type "2", and flips isCollect at
                    // once; the result callbacks undo the flip on failure.
                    if (isCollect) {
                        mPresenter.cancleCoolectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                        isCollect = false;
                    } else {
                        mPresenter.setCollectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                        isCollect = true;
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.productError), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.presell_detail_cyclelayout:
                // Result arrives in showCyce, which opens the cycle dialog on success.
                mPresenter.PresellCyclaResult(product_id);
                break;
            case R.id.presell_detail_addFriend:
                // friendId is null if the detail response has not arrived yet.
                mPresenter.addFriendRequest(friendId);
                break;
            case R.id.presell_detail_more:
                if (data != null) {
                    Bundle bundleMore = new Bundle();
                    bundleMore.putString("goodsId", data.getGoodsBaseInfo().getGoodsId());
                    bundleMore.putInt("comment_num", comment_num);
                    startActivity(EvaluateActivity.class, bundleMore);
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.productError), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.presell_detail_shop:
                // shopId is null until the detail response has arrived.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(StoreActivity.class, bundle);
                break;
            case R.id.presell_detail_service:
                // A non-empty token counts as logged in; otherwise the login screen opens instead.
                if (App.getToken() != null && !App.getToken().equals("")) {
                    // Chat starts only with a non-empty avatar URL; the numeric username becomes
                    // the chat target id, and refreshing the user cache gives the conversation the
                    // service's name and avatar.
                    if (!TextUtils.isEmpty(coverUrl) && coverUrl != null && coverUrl != "") {
                        RongIM.getInstance().startPrivateChat(this, username + "", nick_name);
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(username + "", nick_name, Uri.parse(coverUrl)));
                    }
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.presell_detail_gocar:
                // Opens MainActivity with a fixed type extra and the sales mode, as in the cart
                // flow.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "购物车跳转");
                intent.putExtra("mode", gSaleMode);
                startActivity(intent);
                break;
            case R.id.presell_detail_buy:
                // Resets quantity and selection so values from an earlier dialog are not reused;
                // ShowDialog then picks specification 0 again.
                Number = 1;
                pre_productId = null;
                pre_repositoryId = null;
                activityProductId = null;
                ShowDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Shows a bottom popup with four share targets and dims the activity window to alpha 0.5 while
     * it is open.
     */
    private void shared() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = (LinearLayout) view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) view.findViewById(R.id.ll_share_souquan);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_my_profile, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // The dismiss listener restores full opacity however the popup closes, whether by a target
        // click or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        //微信好友
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(PresellDetailActivity.this);
                // Builds a web-page share with name, introduction and a product link carrying
                // product id, activity id and type 1; the last argument 0 selects the friend
                // target, the moments call below passes 1.
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(name, type,
                        "http://cdn.shop.example/scc/shop_web/html/c_commodity.html?id=" + product_id+"&activityId="+activity_id+"&type="+"1", R.mipmap.ic_launcher), 0);
                popupWindow.dismiss();
            }
        });

        //微信朋友圈
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(PresellDetailActivity.this);
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(name, type,
                        "http://cdn.shop.example/scc/shop_web/html/c_commodity.html?id=" + product_id+"&activityId="+activity_id+"&type="+"1",R.mipmap.ic_launcher), 1);
                popupWindow.dismiss();
            }
        });

        //QQ
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile opens PublierCercleActivity with the product's price, reference price,
                // name, id, image, activity id and sales mode, plus an "isShare" extra.
                Intent intent = new Intent(PresellDetailActivity.this, PublierCercleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("price", price);
                bundle.putDouble("oldPrice", oldprice);
                bundle.putString("productName", name);
                bundle.putString("productId", product_id);
                bundle.putString("productImage", image_url);
                bundle.putString("activityId",activity_id);
                bundle.putString("sealModelId",gSaleMode);
                intent.putExtra("isShare", "share");
                intent.putExtras(bundle);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        // The share_souquan tile opens ShareSouQuanActivity with the same bundle but without the
        // "isShare" extra.
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PresellDetailActivity.this, ShareSouQuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("price", price);
                bundle.putDouble("oldPrice", oldprice);
                bundle.putString("productName", name);
                bundle.putString("productId", product_id);
                bundle.putString("productImage", image_url);
                bundle.putString("activityId",activity_id);
                bundle.putString("sealModelId",gSaleMode);
                intent.putExtras(bundle);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * qq分享
     */
    public void qqShare() {
        final Bundle params = new Bundle();
        //分享类型
        params.putInt("req_type", 1);
        //分享的标题
        params.putString("title", name);
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", "http://cdn.shop.example/scc/shop_web/html/c_commodity.html?id=" + product_id+"&activityId="+activity_id+"&type="+"1");
        //应用名称
        params.putString("appName", getResources().getString(R.string.soulepintai));
        //分享的图片URL
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        //分享的消息摘要
        params.putString("summary", type);
        // The SDK reports completion, error or cancellation through a new ShareUiListener, which
        // only shows a toast.
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    /**
     * qq空间分享
     */
    public void qqQzoneShare() {
        final Bundle params = new Bundle();
        // Same title and link as qqShare, but the summary is the product name and the images go in
        // as a list.
        params.putInt("req_type", 0);
        //分享的标题
        params.putString("title", name);
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", "http://cdn.shop.example/scc/shop_web/html/c_commodity.html?id=" + product_id+"&activityId="+activity_id+"&type="+"1");
        //分享的消息摘要
        params.putString("summary", name);
        //分享的图片, 以ArrayList<String>的类型传入
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        // Images are passed as an ArrayList<String> under "imageUrl" rather than as a single
        // string.
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    //预售购买弹窗
    private void ShowDialog() {
        // An empty specification list also covers details not loaded yet, so the dialog never
        // opens without data.
        if (specificationData.isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.productError), Toast.LENGTH_SHORT).show();
            return;
        }
        //初始化商品规格参数

        List<String> mVals = new ArrayList<>();
        // Tag labels for the specification flow layout, which is hidden below.
        for (int i = 0; i < specificationData.size(); i++){
            mVals.add(specificationData.get(i).getProduct_detail_group_name());
        }

        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.class_addcar_dialog, null, false);
        // Shows the presale-only section of the shared add-to-cart layout and hides the second
        // separator.
        final View linear = (View) dialogView.findViewById(R.id.cad_prell_linear);
        linear.setVisibility(View.VISIBLE);
        final LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.cad_visible);
        linearLayout.setVisibility(View.VISIBLE);
        final View linear2 = (View) dialogView.findViewById(R.id.cad_line2);
        linear2.setVisibility(View.GONE);

        // Tapping toggles isSelect and swaps the checkbox icon; the starting icon comes from the
        // layout, not from isSelect.
        final ImageView isContract = (ImageView) dialogView.findViewById(R.id.cad_contract_select);
        isContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSelect){
                    Glide.with(mContext).load(R.mipmap.car_uncheck).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(isContract);
                    isSelect = false;
                }else {
                    Glide.with(mContext).load(R.mipmap.car_check).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(isContract);
                    isSelect = true;
                }
            }
        });

        TextView preContract = (TextView) dialogView.findViewById(R.id.cad_prell_contract);
        preContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PresellContractActivity.class);
            }
        });


        // Specification 0 is always the one bought: the flow layout is hidden and tag clicks do
        // nothing, so the user cannot pick another.
        pre_productId = specificationData.get(0).getProduct_id();
        pre_repositoryId = specificationData.get(0).getId();
        preCount = specificationData.get(0).getRestrict_count();
        activityProductId = specificationData.get(0).getActivity_product_id();

        TextView good_specition_tx = (TextView) dialogView.findViewById(R.id.cad_good_specition);
        good_specition_tx.setVisibility(View.GONE);
        Button btn = (Button) dialogView.findViewById(R.id.cad_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a non-empty token the login screen opens and the dialog stays up; with
                // one, the agreement box must be checked.
                if (App.getToken() != null && !App.getToken().equals("")) {
                    if(isSelect){
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsName", data.getGoodsBaseInfo().getName());
                        // Price comes from specification 0 and quantity from Number as it stands
                        // when the button is pressed.
                        bundle.putDouble("goodsPrice", specificationData.get(0).getPrice());
                        bundle.putString("goodsType", data.getGoodsBaseInfo().getIntroduction());
                        bundle.putInt("goodsBean", data.getGoodsBaseInfo().getPeas());
                        bundle.putString("gSaleMode", gSaleMode);
                        bundle.putString("repositoryId", pre_repositoryId);
                        bundle.putInt("Nums", Number);
                        bundle.putDouble("post", postAge);
                        bundle.putString("ActivityProductId", activityProductId);
                        bundle.putString("img", image_url);
                        // Fixed presale values: spell-group type "2" and empty order, group master
                        // and virtual-open fields.
                        bundle.putString("spellGroupType", "2");
                        bundle.putString("orderId", "");
                        bundle.putString("group_master", "");
                        bundle.putString("virtual_open", "");
                        bundle.putInt("ship", ship);
                        bundle.putString("productId", pre_productId);
                        startActivity(OrderActivity.class, bundle);
                        // The dialog closes only after OrderActivity has been started.
                        dialog.dismiss();
                    }else {
                        Toast.makeText(mContext, getResources().getString(R.string.qingxuanzeyushouxieyi), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(NewLoginActivity.class);
                }
            }
        });
        prePrice = (TextView) dialogView.findViewById(R.id.cad_price);
        prePrice.setText(specificationData.get(0).getPrice() + "");
        order_save = (TextView) dialogView.findViewById(R.id.cad_save);
        // The stock count is read, but the save text is set to an empty string.
        int count = specificationData.get(0).getCount();

          order_save.setText("");

        pre_add = (ImageView) dialogView.findViewById(R.id.cad_add);
        final TextView pre_num = (TextView) dialogView.findViewById(R.id.cad_num);
        pre_lose = (ImageView) dialogView.findViewById(R.id.cad_lose);
        // NumberMethod reads pre_add and pre_lose, so it must run after both are assigned above.
        pre_num.setText(Number + "");
        NumberMethod(pre_num);

        ImageView cr_img = (ImageView) dialogView.findViewById(R.id.cad_img);
        Glide.with(mContext).load(image_url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(cr_img);
        ImageView fade = (ImageView) dialogView.findViewById(R.id.cad_fade);

        final TagFlowLayout mFlowLayout = (TagFlowLayout) dialogView.findViewById(R.id.cad_flowlayout);
        mFlowLayout.setVisibility(View.GONE);
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.shop_paramter_item,
                        mFlowLayout,false);
                tv.setText(s);
                return tv;
            }

            //设置默认选中
            @Override
            public boolean setSelected(int position, String s) {

                // A tag is preselected when its name equals specification 0's name, so duplicate
                // names would all start selected.
                return s.equals(specificationData.get(0).getProduct_detail_group_name());
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning false leaves tag clicks unhandled; the layout is hidden anyway.
                return false;
            }
        });

        fade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();

        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow
                .getAttributes(); // 获取对话框当前的参数值
        // 0.99 of the screen width, e.g. 1080 px gives 1069 after the int cast.
        p.width = (int) (d.getWidth() * 0.99); // 宽度设置为屏幕的0.99
        p.gravity = Gravity.BOTTOM; // 设置重力
        p.alpha = 1.0f;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Wires the plus and minus buttons of the current dialog to Number, shown in pre_num.
     */
    private void NumberMethod(final TextView pre_num) {
        pre_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With preCount 3 the count goes 1→2→3 and the next tap only toasts the limit; a
                // preCount of 1 or less never lets it rise.
                if (Number >= preCount) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.bunengchaoguoxiangou) + preCount, Toast.LENGTH_SHORT).show();
                } else {
                    // Pre-increment so the text shows the new value.
                    pre_num.setText((++Number) + "");
                }
            }
        });
        pre_lose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1, so the quantity never reaches zero.
                if (Number > 1) {
                    pre_num.setText((--Number) + "");
                }
            }
        });
    }

    /**
     * Binds Banners to the banner with the Glide loader and starts it; showDetailData calls this
     * after the list is filled.
     */
    private void GetBanner() {
        //设置图片加载器
        presellDetailBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        presellDetailBanner.setImages(Banners);
        //设置banner样式
        presellDetailBanner.setBannerStyle(2);
        //开始轮播
        presellDetailBanner.start();
        presellDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ImageLookActivity.class);
                // The URL list goes to the viewer together with the tapped position so it opens at
                // that image.
                intent.putExtra("images", (Serializable) Banners);
                intent.putExtra("pos", position);
                intent.putExtra("type", "详情图片");
                startActivity(intent);
            }
        });
    }

    //qq分享
    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUitl.showLong(R.string.fenxaingchenggong);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong(R.string.shareLose);
        }

        @Override
        public void onCancel() {
            ToastUitl.showLong(R.string.shareCancle);
        }
    }
}
