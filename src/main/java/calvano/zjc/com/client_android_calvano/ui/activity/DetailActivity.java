/*
 * Shows one product's detail page and carries out its buy, cart, collect, share and chat actions.
 * initOther reads productId, activityId, shareId and type from the launching intent, copies the
 * first two into static Constants fields, sets which buttons are visible for the type, and asks
 * DetailPresenter for the product; showDeatilData then fills the banner, comment list, buyer
 * flipper and price labels and caches the values that later clicks reuse. The buy and add-to-cart
 * buttons share one bottom-sheet dialog, and isState decides whether spec choices land in the
 * order_* fields or the addcar_* fields. Collect, insert-share and add-to-cart requests go through
 * the presenter and come back through showSetCollect, showCancleCollect, showInsertShare and
 * ShowAddShopCar. The share, share-make, customer-service and dialog-confirm actions send the user
 * to NewLoginActivity when App.getToken() is null or empty.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.DetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.DetailModel;
import calvano.zjc.com.client_android_calvano.presenter.DetailPresenter;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.ui.adapter.AppraiseAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.GlideImageLoader;
import calvano.zjc.com.client_android_calvano.utils.MyListView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * MVP view for the product screen: the inherited mPresenter and mModel are joined in
 * initPresenter, and the presenter answers through the DetailContract.View callbacks that follow.
 */
public class DetailActivity extends BaseActivity<DetailPresenter, DetailModel> implements DetailContract.View {


    @BindView(R.id.detail_back)
    LinearLayout detailBack;
    @BindView(R.id.detail_share)
    ImageView detailShare;
    @BindView(R.id.detail_banner)
    Banner detailBanner;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.detail_price_bean)
    TextView detailPriceBean;
    @BindView(R.id.detail_goods_sold)
    TextView detailGoodsSold;
    @BindView(R.id.detail_goods_comment)
    TextView detailGoodsComment;
    @BindView(R.id.detail_goods_appraise)
    TextView detailGoodsAppraise;
    @BindView(R.id.detail_collect)
    ImageView detailCollect;
    @BindView(R.id.detail_apprais_recycle)
    MyListView detailAppraisRecycle;
    @BindView(R.id.detail_more)
    RelativeLayout detailMore;
    @BindView(R.id.detail_type)
    TextView detailType;
    @BindView(R.id.detail_customer)
    LinearLayout detailCustomer;
    @BindView(R.id.detail_flipper)
    ViewFlipper detailFlipper;
    @BindView(R.id.detail_goods_web)
    WebView webView;
    @BindView(R.id.detail_add_car)
    Button detailAddCar;
    @BindView(R.id.detail_buy)
    Button detailBuy;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.detail_go_car)
    LinearLayout detailGoCar;
    @BindView(R.id.deatil_shop)
    LinearLayout deatilShop;
    @BindView(R.id.share_make)
    TextView shareMake;
    @BindView(R.id.detail_share_make)
    LinearLayout detailShareMake;
    @BindView(R.id.detail_linear)
    View detailLinear;

    /**
     * Id returned by the insert-share request in showInsertShare; shared() puts it into the links
     * it builds, so it has to be set before shared() runs.
     */
    String sharePersonId;
    private DecimalFormat df;//格式化保留小数位数
    private TextView order_save;

    /**
     * Purchase limit (restrict count) of the spec picked in the add-to-cart dialog; AddCarNum
     * refuses to raise carNums once it has reached this value.
     */
    private int addcar_count;
    /**
     * Postage from the goods base info, handed to OrderActivity under the key "post".
     */
    private double postAge;
    private TextView orderPrice;
    private String coverUrl;
    private String nick_name;
    /**
     * Customer-service user id; it is turned into a string to serve as the RongIM chat target id.
     */
    private int username;
    /**
     * Purchase limit of the spec picked in the buy dialog; BuyNum caps BuyNums at this value.
     */
    private int orderCount;
    /**
     * Must be non-empty, together with order_productId and order_repositoryId, before the buy
     * dialog opens OrderActivity.
     */
    private String orderActivityProductId;
    /**
     * Sales mode id from the goods base info; it is passed to OrderActivity, MainActivity and the
     * share screens, and stays null until the product has loaded.
     */
    private String gSaleMode;


    /**
     * Reassigned each time ShowDialog inflates a dialog, so BuyNum and AddCarNum always attach
     * their listeners to the buttons of the newest dialog.
     */
    private ImageView carLose;
    private ImageView carAdd;


    private String activity_id;//活动id
    private String product_id;//商品id
    private String shop_id;//店铺id
    private List<String> images = new ArrayList<>();
    /**
     * Stays null until a successful load; the collect and more-comments clicks check it before
     * reading the goods id.
     */
    private DetailResult.DataBean data;
    List<DetailResult.DataBean.ProductCommentsBean> commentLists = new ArrayList<>();

    /**
     * Taken from the launching intent; when type is "3" the buy confirm copies it into
     * Constants.ShareId before opening OrderActivity.
     */
    private String shareId = "";//分享出去的id
    /**
     * Screen mode from the intent: "1" shows the add-to-cart button, "2" hides it, "3" shows the
     * share-make bar and switches sharing and the flipper texts to their reward variants.
     */
    private String type;
    private String gName = "";
    private String gDescribed = "";
    private DetailResult.DataBean.GoodsBaseInfoBean goodsBaseInfo = new DetailResult.DataBean.GoodsBaseInfoBean();
    /**
     * Reference (original) price; only CommendShared passes it on, as "oldPrice".
     */
    double oldprice;//原价
    /**
     * Mirrors the collected state; the collect click flips it before the request returns, and the
     * collect callbacks set it back on failure.
     */
    boolean isCollect = false;
    private int carNums = 1;//加入购物车的数量
    private String addcar_repositoryId;//加入购物车规格id
    private String order_productId;
    private String order_repositoryId;
    private Tencent mTencent;
    private double awward_money;
    private int ship;
    /**
     * Price of the spec last shown in the dialog, starting at index 0 and replaced on each tag
     * tap; it is sent to OrderActivity as "goodsPrice".
     */
    private double gPrice;
    /**
     * Base price of the product; the flipper rows and the share screens show it.
     */
    double price;
    private int comment_num;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; it has to run before any mPresenter request
        // in initOther.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_detail;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1)
    public void initOther() {
        // Keeps one decimal and adds a trailing space as a literal suffix, so 4.5 is shown as "4.5
        // " and 11.115 as "11.1 " (DecimalFormat rounds half-even).
        df = new DecimalFormat("0.0 ");
        Intent intent = getIntent();
        product_id = intent.getStringExtra("productId");
        activity_id = intent.getStringExtra("activityId");
        shareId = intent.getStringExtra("shareId");
        // Copied into static fields so code outside this activity can read the current product and
        // activity without the intent.
        Constants.ActivityId = activity_id;
        Constants.ProductId = product_id;
        type = intent.getStringExtra("type");

        // Null and any value other than "1", "2" or "3" leave both buttons as the layout defines
        // them.
        if (type != null && type.equals("1")) {
            detailAddCar.setVisibility(View.VISIBLE);
        } else if (type != null && type.equals("2")) {
            detailAddCar.setVisibility(View.GONE);
        } else if (type != null && type.equals("3")) {
            detailShareMake.setVisibility(View.VISIBLE);
        }
        // Starts the load; showDeatilData receives the result, and every field it fills stays at
        // its default until then.
        mPresenter.DetaileResult(product_id, activity_id, App.getUserId_2());

        // Wide viewport together with zoom support lets the description page be scaled freely
        // inside the WebView.
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);//设置可以支持缩放
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);//设置默认缩放大小
        // Uri.encode escapes the product id before it is put into the query, so an id such as "a
        // b" is sent as "a%20b".
        webView.loadUrl("http://cdn.shop.example/scc/sole_web/html/z_product.html?goodsId=" + Uri.encode(product_id));
        // Created here so onActivityResult has an instance to forward results to.
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());

        //获取这是手机的宽度和高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The banner height is set to the screen width to make it square; on a 1080-pixel-wide
        // screen it becomes 1080 pixels tall.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detailBanner.getLayoutParams();
        layoutParams.height = width;

        detailBanner.setLayoutParams(layoutParams);
        detailBanner.setIndicatorGravity(6);
    }


    /**
     * Left empty: the presenter's loading and error hooks have no visible effect on this screen.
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

    /**
     * The lists are filled by addAll in showDeatilData and never cleared, so each successful load
     * appends to them.
     */
    List<DetailResult.DataBean.ProductImagesBean> productImages = new ArrayList<>();
    /**
     * Spec list read by ShowDialog; every spec entry in the dialog and each tag position maps to
     * the same index here.
     */
    final List<DetailResult.DataBean.GoodsRepositoryListBean> specificationData = new ArrayList<>();
    List<DetailResult.DataBean.VirtualBuyInfoListBean> virtualBuyInfoListBeanList = new ArrayList<>();

    @Override
    public void showDeatilData(DetailResult deatilsResult) {
        // On failure only a toast is shown and every cached field keeps its old value.
        if (deatilsResult.isSuccess()) {
            data = deatilsResult.getData();
            if (deatilsResult.getData().getGoodsRepositoryList() != null) {
                specificationData.addAll(deatilsResult.getData().getGoodsRepositoryList());
            }

            if (deatilsResult.getData().getProductImages() != null) {
                productImages.addAll(deatilsResult.getData().getProductImages());
            }
            if (deatilsResult.getData().getVirtualBuyInfoList() != null) {
                virtualBuyInfoListBeanList.addAll(deatilsResult.getData().getVirtualBuyInfoList());
            }
            if (deatilsResult.getData().getProductComments() != null) {
                commentLists.addAll(deatilsResult.getData().getProductComments());
            }

            // Runs right after the comments are appended so the list adapter sees them.
            showAppraise();

            // Only images whose type is 1 go into the banner; with types [1, 2, 1] the banner gets
            // the first and third URLs.
            for (int i = 0; i < productImages.size(); i++) {
                int imageType = productImages.get(i).getType();
                if (imageType == 1) {
                    images.add(productImages.get(i).getImage_url());
                }
            }
            GetBanner();

            // On success the goods base info and customer-service objects are read with no null
            // check, so both are expected to be present.
            shop_id = deatilsResult.getData().getGoodsBaseInfo().getShop_id();
            gName = deatilsResult.getData().getGoodsBaseInfo().getName();
            detailName.setText(gName);
            gDescribed = deatilsResult.getData().getGoodsBaseInfo().getIntroduction();
            detailType.setText(gDescribed);
            gSaleMode = deatilsResult.getData().getGoodsBaseInfo().getSales_mode_id();
            postAge = deatilsResult.getData().getGoodsBaseInfo().getPostAge();
            price = deatilsResult.getData().getGoodsBaseInfo().getPrice();
            oldprice = deatilsResult.getData().getGoodsBaseInfo().getReference_price();
            comment_num = deatilsResult.getData().getGoodsBaseInfo().getComment_num();
            // Price is shown by plain string concatenation, so 12.5 shows as "12.5" and 12.0 as
            // "12.0".
            detailPriceBean.setText("" + deatilsResult.getData().getGoodsBaseInfo().getPrice());
            detailGoodsSold.setText(getResources().getString(R.string.yishou) + deatilsResult.getData().getGoodsBaseInfo().getSales_virtual());
            detailGoodsComment.setText(getResources().getString(R.string.pinglun2) + deatilsResult.getData().getGoodsBaseInfo().getComment_num());
            detailGoodsAppraise.setText(getResources().getString(R.string.pingjia) + "(" + comment_num + ")");
            // Kept for the spec dialog thumbnail and for the image handed to the share screens.
            image_url = deatilsResult.getData().getGoodsBaseInfo().getImage_url();

            nick_name = deatilsResult.getData().getCustmerService().getNick_name();
            coverUrl = deatilsResult.getData().getCustmerService().getAvatar();
            username = deatilsResult.getData().getCustmerService().getUsername();
            ship = deatilsResult.getData().getGoodsBaseInfo().getShip();
            awward_money = deatilsResult.getData().getGoodsBaseInfo().getAwward_money();
            // Called after price and awward_money are set, because each flipper row shows one of
            // them.
            showFilpper();


            // Shows 90% of the award money; an award of 5 gives 4.5, displayed as "4.5 ".
            if (type != null && type.equals("3")) {
                shareMake.setText(getResources().getString(R.string.zuigaozhuan) + df.format(deatilsResult.getData().getGoodsBaseInfo().getAwward_money() * 0.9));
            }

            // Sets the initial collect icon and isCollect from the server flag, which every later
            // collect toggle starts from.
            if (deatilsResult.getData().isCollection()) {
                Glide.with(mContext).load(R.mipmap.detail_collecdt_check)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(detailCollect);
                isCollect = true;
            } else if (!deatilsResult.getData().isCollection()) {
                Glide.with(mContext).load(R.mipmap.detail_collect)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(detailCollect);
                isCollect = false;
            }

        } else {
            Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Adds one flipper page per buyer entry; page j shows entry j and, when it exists, entry j +
     * 1. With three entries the pages show (0, 1), (1, 2) and (2) alone, the last one hiding its
     * second half.
     */
    private void showFilpper() {

        if (virtualBuyInfoListBeanList == null) {
            detailLinear.setVisibility(View.GONE);
        } else {
            for (int j = 0; j < virtualBuyInfoListBeanList.size(); j++) {
                View filipper_view = View.inflate(mContext, R.layout.share_fillpper, null);
                ImageView img1 = filipper_view.findViewById(R.id.filpper_img1);
                ImageView img2 = filipper_view.findViewById(R.id.filpper_img2);

                TextView nickName1 = filipper_view.findViewById(R.id.filpper_nickname1);
                TextView nickName2 = filipper_view.findViewById(R.id.filpper_nickname2);

                TextView money1 = filipper_view.findViewById(R.id.filpper_money1);
                TextView money2 = filipper_view.findViewById(R.id.filpper_money2);

                TextView content1 = filipper_view.findViewById(R.id.content1);
                TextView content2 = filipper_view.findViewById(R.id.content2);

                TextView tishi1 = filipper_view.findViewById(R.id.tishi1);
                TextView tishi2 = filipper_view.findViewById(R.id.tishi2);
                LinearLayout linear = filipper_view.findViewById(R.id.filpper_linear);
                // Type "3" rows show the reward text and 90% of awward_money; other types show the
                // purchase text, the tishi hints and the base price.
                if (type != null && type.equals("3")) {
                    content1.setText(R.string.fenxaingshangpin);
                    content2.setText(R.string.fenxaingshangpin);
                    Glide.with(mContext).load(virtualBuyInfoListBeanList.get(j).getAvatar())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(img1);
                    nickName1.setText(virtualBuyInfoListBeanList.get(j).getNick_name());
                    // Every row shows the same amount, because it comes from the product's award
                    // money and not from the buyer entry.
                    money1.setText("¥" + df.format(awward_money * 0.9));

                    // The second half exists only when a next entry does; otherwise filpper_linear
                    // is hidden.
                    if (j + 1 < virtualBuyInfoListBeanList.size()) {
                        Glide.with(mContext).load(virtualBuyInfoListBeanList.get(j + 1).getAvatar())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(img2);
                        nickName2.setText(virtualBuyInfoListBeanList.get(j + 1).getNick_name());
                        money2.setText("¥" + df.format(awward_money * 0.9));

                    } else {
                        linear.setVisibility(View.GONE);
                    }
                } else {
                    content1.setText(R.string.huale);
                    content2.setText(R.string.huale);
                    tishi1.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(virtualBuyInfoListBeanList.get(j).getAvatar())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(img1);
                    nickName1.setText(virtualBuyInfoListBeanList.get(j).getNick_name());
                    // The base price is concatenated as a double, so 12.0 shows as "¥12.0".
                    money1.setText("¥" + price);

                    if (j + 1 < virtualBuyInfoListBeanList.size()) {
                        tishi2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(virtualBuyInfoListBeanList.get(j + 1).getAvatar())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(img2);
                        nickName2.setText(virtualBuyInfoListBeanList.get(j + 1).getNick_name());
                        money2.setText("¥" + price);
                    } else {
                        linear.setVisibility(View.GONE);
                    }
                }

                // Pages are only appended, so the flipper keeps growing if this method runs again.
                detailFlipper.addView(filipper_view);
            }
        }
    }

    @Override
    public void showSetCollect(CollectResult setCollectResult) {
        // On success only swaps the icon, because isCollect was already set when the click was
        // sent; on failure isCollect is set back.
        if (setCollectResult.isSuccess()) {
            Glide.with(mContext).load(R.mipmap.detail_collecdt_check)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(detailCollect);
        } else {
            isCollect = false;
            Toast.makeText(getApplicationContext(), R.string.shoucangshibai, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counterpart of showSetCollect: on success it swaps to the uncollected icon; on failure it
     * restores isCollect to true, because the click had already set it to false.
     */
    @Override
    public void showCancleCollect(CollectResult cancleCoolectResult) {
        if (cancleCoolectResult.isSuccess()) {
            Glide.with(mContext).load(R.mipmap.detail_collect)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(detailCollect);
        } else {
            isCollect = true;
            Toast.makeText(getApplicationContext(), R.string.cencalshoucangshibai, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only shows a toast; carNums and the spec ids are reset by the next add-to-cart click, not
     * here.
     */
    @Override
    public void ShowAddShopCar(EditorShopCarResult editorShopCarResult) {
        if (editorShopCarResult.isSuccess()) {
            Toast.makeText(getApplicationContext(), R.string.tianjiachenggong, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.tianjiashibai, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Second step of the type "3" share: the server's share record id must be known before
     * shared() builds its links.
     */
    @Override
    public void showInsertShare(InsertShareResutl insertShareResutl) {
        if (insertShareResutl.isSuccess()) {
            sharePersonId = insertShareResutl.getData().getId();
            shared();
        } else {
            // The toast shows the server's own message text.
            Toast.makeText(getApplicationContext(), insertShareResutl.msg, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The adapter is built over the shared commentLists instance, so it shows whatever that list
     * holds when it is attached.
     */
    private void showAppraise() {
        if (commentLists != null) {
            AppraiseAdapter appraiseAdapter = new AppraiseAdapter(mContext, commentLists);
            detailAppraisRecycle.setAdapter(appraiseAdapter);
        }
    }


    /**
     * Must run after images is filled, because the banner is given that list and started straight
     * away.
     */
    private void GetBanner() {
        //设置图片加载器
        detailBanner.setImageLoader(new GlideImageLoader());

        //设置图片集合
        detailBanner.setImages(images);


        //显示图片指示器
        detailBanner.setBannerStyle(2);
        //开始轮播
        detailBanner.start();
        detailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The viewer receives the full image list and the tapped position, so it can open
                // at the same picture.
                Intent intent = new Intent(getApplicationContext(), ImageLookActivity.class);
                intent.putExtra("images", (Serializable) images);
                intent.putExtra("pos", position);
                intent.putExtra("type", "详情图片");
                startActivity(intent);
            }
        });
    }

    /**
     * true for the buy flow and false for the add-to-cart flow; set by the two bottom buttons
     * before ShowDialog reads it.
     */
    boolean isState;

    /**
     * One ButterKnife handler for all bound buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.detail_back, R.id.detail_share, R.id.detail_collect, R.id.detail_more,
            R.id.deatil_shop, R.id.detail_customer, R.id.detail_share_make, R.id.detail_buy,
            R.id.detail_add_car, R.id.detail_go_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_back:
                finish();
                break;
            case R.id.detail_share:
                // A null or empty token counts as logged out and opens the login screen instead of
                // sharing.
                if (App.getToken() != null && !App.getToken().equals("")) {
                    Constants.wx_type = "3";
                    // Type "3" first records the share on the server and opens shared() from
                    // showInsertShare; any other type opens the plain CommendShared popup at once.
                    if (type != null && type.equals("3")) {
                        mPresenter.getInsertShare(App.getUserId_2(), product_id);
                    } else {
                        CommendShared();
                    }

                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.detail_collect:
                if (data != null) {
                    // isCollect is flipped as soon as the request is sent, and it is set back
                    // when the server reports a failure.
                    if (isCollect) {
                        mPresenter.cancleCoolectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                        isCollect = false;
                    } else {
                        mPresenter.setCollectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                        isCollect = true;
                    }
                } else {
                    Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.detail_more:
                // Needs the goods id and comment count from a finished load.
                if (data != null) {
                    Bundle bundleMore = new Bundle();
                    bundleMore.putString("goodsId", data.getGoodsBaseInfo().getGoodsId());
                    bundleMore.putInt("comment_num", comment_num);
                    startActivity(EvaluateActivity.class, bundleMore);
                } else {
                    Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.deatil_shop:
                // shop_id stays null until the product has loaded, so an early tap passes a null
                // shopId.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shop_id);
                startActivity(StoreActivity.class, bundle);
                break;

            case R.id.detail_customer:
                // Nothing happens without a customer-service avatar; with one, a logged-out user
                // is sent to login instead.
                if (!TextUtils.isEmpty(coverUrl) && coverUrl != null && coverUrl != "") {
                    if (App.getToken() != null && !App.getToken().equals("")) {
                        if (!TextUtils.isEmpty(coverUrl) && coverUrl != null && coverUrl != "") {
                            // The numeric username is turned into a string id, so 1024 becomes
                            // "1024".
                            RongIM.getInstance().startPrivateChat(DetailActivity.this, username + "", nick_name);
                            // Registers the same id, nickname and avatar URI in RongIM's user-info
                            // cache for that chat.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(username + "", nick_name,
                                    Uri.parse(coverUrl)));
                        }
                    } else {
                        startActivity(NewLoginActivity.class);
                    }
                }

                break;
            case R.id.detail_go_car:
                // Opens MainActivity with a fixed type label and the sales mode, which is null if
                // the product has not loaded.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "购物车跳转");
                intent.putExtra("mode", gSaleMode);
                startActivity(intent);
                break;
            case R.id.detail_add_car:
                // Resets the cart quantity and clears the cart spec ids so a new dialog starts
                // unselected at quantity 1.
                isState = false;
                carNums = 1;
                addcar_productId = null;
                addcar_repositoryId = null;
                ShowDialog();
                break;
            case R.id.detail_share_make:
                // Same routing as the share button, but it leaves Constants.wx_type unchanged.
                if (App.getToken() != null && !App.getToken().equals("")) {
                    if (type != null && type.equals("3")) {
                        mPresenter.getInsertShare(App.getUserId_2(), product_id);
                    } else {
                        CommendShared();
                    }
                } else {
                    startActivity(NewLoginActivity.class);
                }

                break;
            case R.id.detail_buy://购买按钮
                // Resets the buy quantity and the buy spec ids before the dialog opens, so nothing
                // from an earlier dialog carries over.
                isState = true;
                BuyNums = 1;
                order_productId = null;
                order_repositoryId = null;
                orderActivityProductId = null;
                ShowDialog();
                break;
        }
    }

    /**
     * Product id of the spec chosen in the add-to-cart dialog; it is null until a spec is picked
     * or filled in automatically.
     */
    private String addcar_productId;

    /**
     * Spec dialog shared by "buy" and "add to cart"; isState picks which group of fields it
     * writes. When specificationData is empty only a toast is shown, because every branch reads
     * index 0.
     */
    private void ShowDialog() {
        if (specificationData.isEmpty()) {
            Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
            return;
        }
        // One tag label per spec, in the same order as specificationData, so a tag position is
        // also a list index.
        List<String> mVals = new ArrayList<>();
        for (int i = 0; i < specificationData.size(); i++) {
            mVals.add(specificationData.get(i).getProduct_detail_group_name());
        }
        Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_addcar_dialog, null);
        TextView specition;
        specition = view.findViewById(R.id.cad_good_specition);
        TagFlowLayout mFlowLayout = view.findViewById(R.id.cad_flowlayout);
        // Stored in fields because the tag listener updates the price and stock labels after this
        // method returns.
        orderPrice = view.findViewById(R.id.cad_price);
        View linear = view.findViewById(R.id.cad_linear);
        order_save = view.findViewById(R.id.cad_save);

        // A single spec whose group name is the literal "无" is chosen automatically and the spec
        // picker is hidden; the ids go to the order_* or addcar_* group depending on isState.
        if (mVals.size() == 1 && mVals.get(0).equals("无")) {
            specition.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
            if (isState) {
                order_productId = specificationData.get(0).getProduct_id();
                order_repositoryId = specificationData.get(0).getId();
                orderCount = specificationData.get(0).getRestrict_count();
                orderActivityProductId = specificationData.get(0).getActivity_product_id();
            } else {
                addcar_productId = specificationData.get(0).getProduct_id();
                addcar_repositoryId = specificationData.get(0).getId();
                addcar_count = specificationData.get(0).getRestrict_count();
            }
            // Price and stock labels start from the first spec in both branches.
            gPrice = specificationData.get(0).getPrice();
            orderPrice.setText("" + gPrice);
            order_save.setText("" + specificationData.get(0).getCount());
        } else {
            // With several specs only the limit and the labels are preloaded from index 0; the ids
            // stay null until a tag is tapped, so the plus button and the confirm button ask for a
            // spec first.
            if (isState) {
                orderCount = specificationData.get(0).getRestrict_count();
            } else {
                addcar_count = specificationData.get(0).getRestrict_count();
            }
            gPrice = specificationData.get(0).getPrice();
            orderPrice.setText("" + gPrice);
            order_save.setText("" + specificationData.get(0).getCount());
        }

        // The plus and minus buttons belong to this dialog's view and are wired below by BuyNum or
        // AddCarNum, depending on the flow.
        carAdd = view.findViewById(R.id.cad_add);
        final TextView order_num = view.findViewById(R.id.cad_num);
        carLose = view.findViewById(R.id.cad_lose);
        if (isState) {

            // The quantity label starts at the value reset by the click, which is 1.
            order_num.setText("" + BuyNums);
            BuyNum(order_num);

        } else {
            order_num.setText("" + carNums);
            AddCarNum(order_num);

        }
        // image_url is null if the product never loaded, and Glide then has no image to show.
        ImageView cro_img = view.findViewById(R.id.cad_img);
        Glide.with(mContext).load(image_url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(cro_img);
        final Button btn = view.findViewById(R.id.cad_btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs on confirm, so a logged-out user can still pick a spec and
                // a quantity.
                if (App.getToken() != null && !App.getToken().equals("")) {
                    if (isState) {

                        // Buying needs all three ids; with a product id set but no activity
                        // product id, the confirm shows the pick-a-spec toast.
                        if (!TextUtils.isEmpty(order_productId) && !TextUtils.isEmpty(order_repositoryId) && !TextUtils.isEmpty(orderActivityProductId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gSaleMode", gSaleMode);
                            bundle.putString("goodsName", gName);
                            bundle.putDouble("goodsPrice", gPrice);
                            bundle.putString("repositoryId", order_repositoryId);
                            bundle.putInt("Nums", BuyNums);
                            bundle.putString("ActivityProductId", orderActivityProductId);
                            bundle.putString("goodsType", gDescribed);
                            bundle.putDouble("post", postAge);
                            bundle.putString("img", image_url);
                            bundle.putString("spellGroupType", "2");
                            bundle.putString("orderId", "");
                            bundle.putString("group_master", "");
                            bundle.putString("virtual_open", "");
                            bundle.putInt("ship", ship);
                            bundle.putString("productId", order_productId);


                            // Only type "3" passes the share id on, through the static
                            // Constants.ShareId and not the bundle.
                            if (type != null && type.equals("3")) {
                                Constants.ShareId = shareId;

                            }
                            startActivity(OrderActivity.class, bundle);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                        }

                    } else if (!isState) {
                        // Adding to cart shows the toast only when both ids are empty; if either
                        // is set the request goes out.
                        if (TextUtils.isEmpty(addcar_productId) && TextUtils.isEmpty(addcar_repositoryId)) {
                            Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                        } else {
                            // The quantity is sent as a string, so 3 becomes "3", with the chosen
                            // repository id and the activity id from the intent.
                            mPresenter.addShopCarModel("" + carNums, addcar_repositoryId, activity_id);
                            dialog.dismiss();
                        }
                    }
                } else {
                    startActivity(NewLoginActivity.class);
                }

            }
        });


        ImageView fade = view.findViewById(R.id.cad_fade);

        // Tag views are inflated into mFlowLayout with attachToRoot false, so the layout's own
        // item params apply.
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.shop_paramter_item, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });


        //mFlowLayout 对象监听事件
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // A tap copies the spec at that position into the group for the current flow and
                // updates the price and stock labels; quantities picked before are not clamped to
                // the new limit.
                if (isState) {
                    order_productId = specificationData.get(position).getProduct_id();
                    order_repositoryId = specificationData.get(position).getId();
                    orderCount = specificationData.get(position).getRestrict_count();
                    orderActivityProductId = specificationData.get(position).getActivity_product_id();
                } else {
                    addcar_productId = specificationData.get(position).getProduct_id();
                    addcar_repositoryId = specificationData.get(position).getId();
                    addcar_count = specificationData.get(position).getRestrict_count();
                }
                gPrice = specificationData.get(position).getPrice();
                orderPrice.setText("" + gPrice);
                order_save.setText("" + specificationData.get(position).getCount());
                // Returning false leaves the tap unconsumed.
                return false;
            }
        });


        // The fade image is a close button for the dialog.
        fade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 99% of the display width, truncated: 1080 pixels gives 1069.
        p.width = (int) (d.getWidth() * 0.99); // 宽度设置为屏幕的0.99
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1.0f;       //设置本身透明度
        dialogWindow.setAttributes(p);
        // A tap outside or the back key also closes the dialog, leaving the chosen ids in their
        // fields.
        dialog.setCanceledOnTouchOutside(true); // 设置点击屏幕外Dialog消失
        dialog.setCancelable(true);
        dialog.show();

    }


    /**
     * Quantity for the buy flow; it is reset to 1 on each buy click and lowered no further than 1
     * by the minus button.
     */
    private int BuyNums = 1;//购买的数量

    /**
     * Plus needs a picked spec and stops at orderCount; minus stops at 1.
     */
    private void BuyNum(final TextView order_num) {
        carAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(order_productId) && TextUtils.isEmpty(order_repositoryId)) {
                    Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                } else {
                    // With orderCount 3 and BuyNums already 3, the plus button shows the limit
                    // toast and the count stays 3; with orderCount 0 it always shows the toast.
                    if (BuyNums >= orderCount) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + orderCount, Toast.LENGTH_SHORT).show();
                    } else {
                        BuyNums++;
                        order_num.setText("" + BuyNums);
                    }
                }
            }
        });
        carLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below 2 the minus button does nothing, so the quantity never drops under 1.
                if (BuyNums > 1) {
                    BuyNums--;
                    order_num.setText("" + BuyNums);
                }
            }
        });
    }

    /**
     * Same rules as BuyNum, applied to carNums and addcar_count.
     */
    private void AddCarNum(final TextView order_num) {
        carAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(addcar_productId) && TextUtils.isEmpty(addcar_repositoryId)) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.qingxianxuanzeshangpinguige), Toast.LENGTH_SHORT).show();
                } else {
                    // With addcar_count 2, carNums can go from 1 to 2; the next plus shows the
                    // limit toast.
                    if (carNums >= addcar_count) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + addcar_count, Toast.LENGTH_SHORT).show();
                    } else {
                        carNums++;
                        order_num.setText("" + carNums);
                    }

                }
            }
        });
        carLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carNums > 1) {
                    carNums--;
                    order_num.setText("" + carNums);
                }
            }
        });
    }


    /**
     * Main product image from the goods base info, used by the dialog and the share screens.
     */
    private String image_url;

    //分享并显示分享的图标  shared
    private void shared() {
        // Reward-share popup, reached only after a successful insert-share: the extra linear block
        // is shown, and both web links carry sharePersonId.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = (LinearLayout) view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) view.findViewById(R.id.ll_share_souquan);
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        linear.setVisibility(View.VISIBLE);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_profile, null);
        // The popup is anchored to the bottom, while the window's alpha is lowered below to dim
        // the page behind it.
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is dimmed to half alpha while the popup is open; the dismiss listener sets it
        // back to 1.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(DetailActivity.this);
                // The link holds the product id, the activity id and the server share id; an unset
                // activity id is written as the text "null".
                String content = "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1&shareId=" + sharePersonId;
                // Differs from the share_wxcircle handler only in the last argument passed to
                // shareByWebchat (0 here, 1 there).
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(gName, gDescribed, content, R.mipmap.ic_launcher), 0);
                mPopupWindow.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WechatShareManager mShareManager = WechatShareManager.getInstance(DetailActivity.this);
                String content = "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1&shareId=" + sharePersonId;
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(gName, gDescribed, content, R.mipmap.ic_launcher), 1);
                mPopupWindow.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PublierCercleActivity with the reward-share marker, the price, the ids and
                // the image instead of sharing straight from here.
                Intent intent = new Intent(DetailActivity.this, PublierCercleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("isShare", "fenxaingjiangli");
                bundle.putDouble("price", price);
                bundle.putString("productId", product_id);//商品id
                bundle.putString("activityId", activity_id);//商品活动id
                bundle.putString("productImage", image_url);//商品图片
                intent.putExtras(bundle);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ShareSouQuanActivity with type "3", so the next screen receives the reward
                // mode.
                Intent intent = new Intent(DetailActivity.this, ShareSouQuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("productId", product_id);//商品id
                bundle.putString("activityId", activity_id);//商品活动id
                bundle.putString("productImage", image_url);//商品图片
                bundle.putDouble("price", price);//商品价格
                bundle.putString("type", "3");

                intent.putExtras(bundle);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Plain share popup for screens that are not type "3": the extra linear block is hidden, the
     * links carry no shareId, and the screens it opens get the product name, old price and sales
     * mode too.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private void CommendShared() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = (LinearLayout) view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) view.findViewById(R.id.ll_share_souquan);
        LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
        linear.setVisibility(View.GONE);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_profile, null);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(DetailActivity.this);
                // Same link as in shared() but without the shareId parameter.
                String content = "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1";
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(gName, gDescribed, content, R.mipmap.ic_launcher), 0);
                mPopupWindow.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(DetailActivity.this);
                String content = "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1";
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(gName, gDescribed, content, R.mipmap.ic_launcher), 1);
                mPopupWindow.dismiss();

            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailActivity.this, PublierCercleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("price", price);
                bundle.putDouble("oldPrice", oldprice);
                bundle.putString("productName", gName);//商品名称
                bundle.putString("productId", product_id);//商品id
                bundle.putString("productImage", image_url);//商品图片
                bundle.putString("activityId", activity_id);//商品活动id
                bundle.putString("sealModelId", gSaleMode);//商品销售模式id
                // isShare goes onto the intent directly and the bundle is merged after it, so both
                // sets of extras arrive together.
                intent.putExtra("isShare", "share");
                intent.putExtras(bundle);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the reward popup, no type extra is sent to ShareSouQuanActivity.
                Intent intent = new Intent(DetailActivity.this, ShareSouQuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("price", price);
                bundle.putDouble("oldPrice", oldprice);
                bundle.putString("productName", gName);//商品名称
                bundle.putString("productId", product_id);//商品id
                bundle.putString("productImage", image_url);//商品图片
                bundle.putString("activityId", activity_id);//商品活动id
                bundle.putString("sealModelId", gSaleMode);//商品销售模式id

                intent.putExtras(bundle);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Hands each result to the Tencent SDK so its share callbacks can finish; nothing is forwarded
     * if mTencent was never created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reports the outcome of a Tencent SDK share with a long toast: one fixed text each for
     * success, error and cancel.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            ToastUitl.showLong("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showLong("分享失败");

        }

        @Override
        public void onCancel() {
            ToastUitl.showLong("分享取消");

        }
    }

    /**
     * Builds the share bundle from the product name, description and a link made of the product
     * and activity ids, then calls shareToQQ with a ShareUiListener.
     */
    public void qqShare() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", gName);
        params.putString("summary", gDescribed);
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id +
                "&activityId=" + activity_id + "&type=1");
        params.putString("appName", "搜了平台");
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }


    /**
     * Like qqShare but calls shareToQzone with req_type 0 and a list of two fixed image URLs in
     * place of one image URL.
     */
    public void qqQzoneShare() {
        int QzoneType = 0;
        final Bundle params = new Bundle();
        params.putInt("req_type", QzoneType);
        params.putString("title", gName);
        params.putString("summary", gDescribed);
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id +
                "&activityId=" + activity_id + "&type=1");
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());

    }


    /**
     * Only hands the call to the superclass.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }
}
