/*
 * Shows one product's detail screen: the product and activity ids from the launching intent go to
 * the presenter, and an HTML description page is loaded into a WebView. When the presenter answers
 * through showDetailData, the result fills shared fields (image, spec, buyer and comment lists,
 * prices, sale mode, customer-service identity), and the banner, buyer flipper, comment list,
 * share popup and spec dialog read those fields later. The buy and add-to-cart buttons open one
 * spec dialog. isState decides whether the dialog's tags, counter and confirm button work on the
 * order_* fields with BuyNums or on the addcar_* fields with carNums. The collect button flips
 * isCollect before the server replies, and the collect callbacks put it back when the request
 * fails.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.BeanDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.BeanDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.BeanDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AppraiseAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.GlideImageLoader;
import calvano.zjc.com.client_android_calvano.utils.MyListView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * mPresenter and mModel are not declared here, so they come from BaseActivity. The contract's View
 * callbacks below are how the presenter hands results back to this screen.
 */
public class BeanDetailActivity extends BaseActivity<BeanDetailPresenter, BeanDetailModel> implements BeanDetailContract.View {


    @BindView(R.id.bean_detail_back)
    LinearLayout beanDetailBack;
    @BindView(R.id.bean_detail_share)
    ImageView beanDetailShare;
    @BindView(R.id.bean_detail_banner)
    Banner beanDetailBanner;
    @BindView(R.id.bean_detail_name)
    TextView beanDetailName;
    @BindView(R.id.bean_detail_type)
    TextView beanDetailType;
    @BindView(R.id.bean_detail_num)
    TextView beanDetailNum;
    @BindView(R.id.bean_detail_sold)
    TextView beanDetailSold;
    @BindView(R.id.detail_flipper)
    ViewFlipper detailFlipper;
    @BindView(R.id.bean_detail_web)
    WebView webView;
    @BindView(R.id.bean_detail_comment)
    TextView beanDetailComment;
    @BindView(R.id.bean_detail_appraise)
    TextView beanDetailAppraise;
    @BindView(R.id.bean_detail_apprais_list)
    MyListView beanDetailAppraisList;
    @BindView(R.id.bean_detail_more)
    RelativeLayout beanDetailMore;
    @BindView(R.id.bean_detail_shop)
    LinearLayout beanDetailShop;
    @BindView(R.id.bean_detail_collect)
    ImageView beanDetailCollect;
    @BindView(R.id.bean_detail_service)
    LinearLayout beanDetailService;
    @BindView(R.id.bean_detail_gocar)
    LinearLayout beanDetailGocar;
    @BindView(R.id.bean_detail_addCar)
    LinearLayout beanDetailAddCar;
    @BindView(R.id.bean_detail_buy)
    LinearLayout beanDetailBuy;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.detail_linear)
    View detailLinear;
    /**
     * Holds only the URLs of product images whose type is 1. It feeds the banner and is passed
     * whole to ImageLookActivity when a banner page is tapped.
     */
    private List<String> Banners = new ArrayList<>();
    /**
     * These lists are filled with addAll in showDetailData, so each successful result appends to
     * what is already there instead of replacing it.
     */
    List<DetailResult.DataBean.ProductImagesBean> productImages = new ArrayList<>();
    List<DetailResult.DataBean.ProductCommentsBean> commentLists = new ArrayList<>();
    /**
     * Local view of the favourite state. The server sets it on load, the click handler flips it at
     * once, and the collect callbacks set it back only when the request fails.
     */
    boolean isCollect = false;
    private String product_id;
    private String activity_id;
    private DetailResult.DataBean data;
    private String shopId;
    /**
     * Comment count from the goods info. It is shown in two labels and passed to EvaluateActivity.
     */
    private int comment_num;
    /**
     * Sales mode id from the goods info. It is sent to the cart tab, both share screens and the
     * order screen.
     */
    private String gSaleMode;
    /**
     * Add-to-cart quantity. It is reset to 1 each time the add-to-cart button opens the dialog,
     * and the counter buttons keep it between 1 and addcar_count.
     */
    private int carNums = 1;
    /**
     * Both counter buttons point at the views of the most recently shown dialog. ShowDialog
     * reassigns them each time.
     */
    private ImageView carLose;
    private ImageView carAdd;
    /**
     * Spec selection for add-to-cart mode. The click handler resets it to null, and a tag tap or
     * the single-spec path of ShowDialog fills it.
     */
    private String addcar_productId;
    private String addcar_repositoryId;
    private int addcar_count;
    /**
     * Tag position i in the spec dialog maps to element i here, because ShowDialog builds the tag
     * names from this list in the same order. ShowDialog reads element 0, so it shows a toast and
     * returns while the list is empty.
     */
    final List<DetailResult.DataBean.GoodsRepositoryListBean> specificationData = new ArrayList<>();
    /**
     * Buy-now quantity, reset to 1 each time the buy button opens the dialog and kept between 1
     * and orderCount by the counter.
     */
    private int BuyNums = 1;
    /**
     * Spec selection for buy-now mode. The buy confirm needs both ids and activity_product_id to
     * be non-empty.
     */
    private String order_productId;
    private String order_repositoryId;
    private int orderCount;
    /**
     * Bean-amount label of the current dialog. Tag taps write the selected spec's silver value
     * into it.
     */
    private TextView order_bean;
    private String image_url;
    /**
     * Silver value of the selected buy spec. It is sent to OrderActivity as goodsBean.
     */
    private int silver;
    /**
     * Buyer entries for the flipper. GetFilpper renders two entries per page.
     */
    List<DetailResult.DataBean.VirtualBuyInfoListBean> virtualBuyInfoListBeanList = new ArrayList<>();
    /**
     * Postage from the goods info, passed to the order screen under the key "post".
     */
    private double postAge;
    /**
     * Customer-service nick name, avatar URL and numeric username. The service button uses them to
     * open a RongIM private chat.
     */
    private String nick_name;
    private String coverUrl;
    private int username;
    private String name;
    private String type;
    private String activity_product_id;
    /**
     * price holds the goods' peas value. It is shown on screen, printed on each flipper row and
     * put into both share bundles. oldprice holds the reference price and goes only into the share
     * bundles.
     */
    double price;
    double oldprice;
    private int ship;
    /**
     * QQ SDK handle created in initOther. qqShare and qqQzoneShare use it.
     */
    private Tencent mTencent;

    @Override
    public void initOther() {
        // The instance is built from the application context with the app id from Constants.
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        Intent intent = getIntent();
        product_id = intent.getStringExtra("productId");
        activity_id = intent.getStringExtra("activityId");
        // Copies both ids into static fields of Constants. The values stay there for the life of
        // the process after this screen closes.
        Constants.ActivityId = activity_id;
        Constants.ProductId = product_id;
        // The detail request goes out with the current user id. Its result comes back through
        // showDetailData, and that call fills every field the buttons depend on.
        mPresenter.BeanDetaileResult(product_id, activity_id, App.getUserId_2());
        //初始化webView
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // The description page is addressed only by product_id, passed as its goodsId parameter.
        webView.loadUrl("http://cdn.shop.example/scc/sole_web/html/z_product.html?goodsId=" + product_id);
    //动态设置banner图片为1:1
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The banner height is set to the screen width to make it square. For example, a
        // 1080-pixel-wide screen gives a 1080 by 1080 banner.
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The cast requires the banner's parent to be a LinearLayout. Any other parent type makes
        // this line throw ClassCastException.
        LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams) beanDetailBanner.getLayoutParams();
        layout_params.height = width;
        beanDetailBanner.setLayoutParams(layout_params);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model that BaseActivity supplies.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bean;
    }

    @OnClick({R.id.bean_detail_back, R.id.bean_detail_share, R.id.bean_detail_collect,
            R.id.bean_detail_more, R.id.bean_detail_shop, R.id.bean_detail_service, R.id.bean_detail_gocar, R.id.bean_detail_addCar,
            R.id.bean_detail_buy})
    public void onViewClicked(View view) {
        // One handler serves all nine bottom-bar and header views, chosen by view id.
        switch (view.getId()) {
            case R.id.bean_detail_back:
                finish();
                break;
            case R.id.bean_detail_share:
                shared();
                break;
            case R.id.bean_detail_collect:
                // data stays null until a successful showDetailData, so collecting before that
                // only shows the R.string.shangpinyichang toast.
                if (data != null) {
                    if (isCollect) {
                        // The flag flips before the server answers. The literal "2" is passed to
                        // both presenter calls as it stands.
                        mPresenter.cancleCoolectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                        isCollect = false;
                    } else {
                        //设置收藏
                        mPresenter.setCollectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                        isCollect = true;
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.shangpinyichang), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bean_detail_more:
                //全部评价
                if (data != null) {
                    Bundle bundleMore = new Bundle();
                    bundleMore.putString("goodsId", data.getGoodsBaseInfo().getGoodsId());
                    bundleMore.putInt("comment_num", comment_num);
                    startActivity(EvaluateActivity.class, bundleMore);
                }
                break;
            case R.id.bean_detail_shop:
                //店铺
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(StoreActivity.class, bundle);
                break;
            case R.id.bean_detail_service:
                //客服
                //判断是否登陆
                if (App.getToken() != null && !App.getToken().equals("")) {
                    // The chat starts only once an avatar URL has been loaded. Until then a
                    // logged-in tap does nothing.
                    if (!TextUtils.isEmpty(coverUrl) && coverUrl != null && coverUrl != "") {
                        //启动单聊
                        RongIM.getInstance().startPrivateChat(this, username+"", nick_name);
                        //刷新用户信息缓存
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo((username+""), nick_name, Uri.parse(coverUrl)));
                    }
                } else {
                    //跳转登陆
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.bean_detail_gocar:
                //购物车
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "购物车跳转");
                intent.putExtra("mode", gSaleMode);
                startActivity(intent);
                break;
            case R.id.bean_detail_addCar:
                // Clears the add-to-cart selection and sets quantity to 1. With several specs, the
                // dialog then needs a tag tap before confirm is accepted. isState false puts the
                // dialog in cart mode.
                carNums = 1;
                addcar_productId = null;
                addcar_repositoryId = null;
                //添加购物车
                isState = false;
                ShowDialog();
                break;
            case R.id.bean_detail_buy:
                //立即购买
                BuyNums = 1;
                order_productId = null;
                order_repositoryId = null;
                isState = true;
                ShowDialog();
                break;
        }
    }

    /**
     * Opens a bottom popup with four share tiles. The activity window is dimmed to alpha 0.5 while
     * the popup is open, and the dismiss listener sets it back to 1.
     */
    private void shared() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = (LinearLayout) view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) view.findViewById(R.id.ll_share_souquan);
        // Full width, with the height wrapping the tile row.
        PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable plus outside-touchable lets a tap outside the popup dismiss it,
        // and that dismissal runs the listener below.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_my_profile, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // params is the activity window's attribute object. The dismiss listener captures it so it
        // can restore alpha on the same object.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //设置popupWindow的消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        //分享点击监听
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both WeChat tiles build the same web-page content from name, type, a commodity
                // page URL with the product and activity ids, and the launcher icon. This tile
                // passes 0 to shareByWebchat and the next passes 1.
                WechatShareManager mShareManager = WechatShareManager.getInstance(BeanDetailActivity.this);
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(name,
                        type, "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1", R.mipmap.ic_launcher), 0);
                popupWindow.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager mShareManager = WechatShareManager.getInstance(BeanDetailActivity.this);
                mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(name,
                        type, "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1", R.mipmap.ic_launcher), 1);
                popupWindow.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile does not call qqShare. It opens PublierCercleActivity with the
                // product's prices, name, ids, image and sale mode, plus an "isShare" extra.
                Intent intent = new Intent(BeanDetailActivity.this, PublierCercleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("price", price);
                bundle.putDouble("oldPrice", oldprice);
                bundle.putString("productName", name);
                bundle.putString("productId", product_id);
                bundle.putString("productImage", image_url);
                bundle.putString("activityId", activity_id);
                bundle.putString("sealModelId", gSaleMode);
                intent.putExtra("isShare", "share");
                intent.putExtras(bundle);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same product bundle as the tile above to ShareSouQuanActivity, without
                // the isShare extra.
                Intent intent = new Intent(BeanDetailActivity.this, ShareSouQuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("price", price);
                bundle.putDouble("oldPrice", oldprice);
                bundle.putString("productName", name);
                bundle.putString("productId", product_id);
                bundle.putString("productImage", image_url);
                bundle.putString("activityId", activity_id);
                bundle.putString("sealModelId", gSaleMode);
                intent.putExtras(bundle);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Turns the QQ SDK's complete, error and cancel callbacks into three different long toasts.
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
    //qq分享
    public void qqShare(){
        // The bundle uses the SDK's string keys. Title and summary come from the loaded name and
        // introduction, the target page from the product and activity ids, and the app name and
        // image are fixed.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);//SHARE_TO_QQ_TYPE_DEFAULT
        params.putString("title", name);
        params.putString("summary",  type);
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1");
        params.putString("appName", "示例平台");
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
       mTencent.shareToQQ(BeanDetailActivity.this,  params, new ShareUiListener());
    }
    //QQ空间分享
    public void qqQzoneShare(){
        // Qzone sharing sends req_type 0 and passes imageUrl as a list of two fixed image URLs
        // instead of a single string.
        int QzoneType = 0;
        final Bundle params = new Bundle();
        params.putInt("req_type", QzoneType);
        params.putString("title", name);
        params.putString("summary",  type);
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1");
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(BeanDetailActivity.this, params, new BeanDetailActivity.ShareUiListener());
    }
    /**
     * true selects buy-now mode and false selects add-to-cart mode. The dialog callbacks read it
     * when they run, so they follow the most recent button press.
     */
    boolean isState;

    /**
     * Builds and shows the spec dialog from specificationData. With no specs it shows a toast and
     * returns, so every get(0) below has at least one element.
     */
    private void ShowDialog() {
        if (specificationData.isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.shangpinyichang), Toast.LENGTH_SHORT).show();
            return;
        }
        // mVals keeps index order with specificationData, so a tag at position i selects spec i.
        List<String> mVals = new ArrayList<>();
        for (int i = 0; i < specificationData.size(); i++) {
            //初始化规格名称
            mVals.add(specificationData.get(i).getProduct_detail_group_name());
        }

        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.class_addcar_dialog, null, false);
        final TextView order_save = (TextView) dialogView.findViewById(R.id.cad_save);
        order_bean = (TextView) dialogView.findViewById(R.id.cad_bean);
        TextView specition = (TextView) dialogView.findViewById(R.id.cad_good_specition);
        TagFlowLayout mFlowLayout = (TagFlowLayout) dialogView.findViewById(R.id.cad_flowlayout);
        View linear = dialogView.findViewById(R.id.cad_linear);
        // If the only spec's group name is the literal "无", the spec row is hidden and spec 0 is
        // selected at once, so confirm works without a tag tap.
        if (mVals.size() == 1 && mVals.get(0).equals("无")) {
            specition.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);
            if (isState) {
                silver = specificationData.get(0).getSilver();
                order_bean.setText(silver + "");
                order_productId = specificationData.get(0).getProduct_id();
                order_repositoryId = specificationData.get(0).getId();
                orderCount = specificationData.get(0).getRestrict_count();
                order_save.setText(specificationData.get(0).getCount() + "" + "");
                activity_product_id = specificationData.get(0).getActivity_product_id();
            } else {
                order_bean.setText(specificationData.get(0).getSilver() + "" + "");
                addcar_productId = specificationData.get(0).getProduct_id();
                addcar_repositoryId = specificationData.get(0).getId();
                addcar_count = specificationData.get(0).getRestrict_count();
                order_save.setText(specificationData.get(0).getCount() + "" + "");
            }
        } else if (isState == true) {
            silver = specificationData.get(0).getSilver();
            order_bean.setText(silver + "");
            orderCount = specificationData.get(0).getRestrict_count();
            order_save.setText(specificationData.get(0).getCount() + "" + "");
        } else {
            order_bean.setText(specificationData.get(0).getSilver() + "" + "");
            addcar_count = specificationData.get(0).getRestrict_count();
            order_save.setText(specificationData.get(0).getCount() + "" + "");
        }


        Button btn = (Button) dialogView.findViewById(R.id.cad_btn);
        // The login check runs at tap time, so logging in elsewhere and coming back lets the same
        // dialog proceed.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登陆
                if (App.getToken() != null && !App.getToken().equals("")) {
                    //跳转支付页面
                    if (isState) {
                        // Buy-now needs the product id, repository id and activity product id all
                        // non-empty.
                        if (!TextUtils.isEmpty(order_productId) && !TextUtils.isEmpty(order_repositoryId) && !TextUtils.isEmpty(activity_product_id)) {
                            Bundle bundle = new Bundle();
                            // data is non-null here because specificationData is filled only in
                            // the success branch of showDetailData, after data is assigned.
                            bundle.putString("goodsName", data.getGoodsBaseInfo().getName());
                            bundle.putString("goodsType", data.getGoodsBaseInfo().getIntroduction());
                            //豆子
                            bundle.putInt("goodsBean", silver);
                            bundle.putInt("Nums", BuyNums);
                            bundle.putString("repositoryId", order_repositoryId);
                            bundle.putString("gSaleMode", gSaleMode);
                            bundle.putString("ActivityProductId", activity_product_id);
                            bundle.putDouble("post", postAge);
                            bundle.putString("img", image_url);
                            // spellGroupType is the literal "2". The empty orderId, group_master
                            // and virtual_open strings are passed as they stand.
                            bundle.putString("spellGroupType", "2");
                            bundle.putString("orderId", "");
                            bundle.putString("group_master", "");
                            bundle.putString("virtual_open", "");
                            bundle.putInt("ship", ship);
                            //商品ID
                            bundle.putString("productId", order_productId);
                            startActivity(OrderActivity.class, bundle);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.qingxianxuanzeshangpinguige), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        // Add-to-cart goes ahead when either id is non-empty. Only the quantity,
                        // repository id and activity id are sent.
                        if (!TextUtils.isEmpty(addcar_productId) || !TextUtils.isEmpty(addcar_repositoryId)) {
                            mPresenter.addShopCarModel(carNums + "", addcar_repositoryId, activity_id);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.qingxianxuanzeshangpinguige), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    //跳转登陆
                    startActivity(NewLoginActivity.class);
                }
            }
        });
        // The money price views are hidden and the bean views shown, so the dialog quotes only the
        // bean amount.
        TextView orderPrice = (TextView) dialogView.findViewById(R.id.cad_price);
        orderPrice.setVisibility(View.GONE);
        TextView price_ico = (TextView) dialogView.findViewById(R.id.cad_price_ico);
        price_ico.setVisibility(View.GONE);
        order_bean.setVisibility(View.VISIBLE);
        TextView bean_ico = (TextView) dialogView.findViewById(R.id.cad_bean_ico);
        bean_ico.setVisibility(View.VISIBLE);

        //删减
        carAdd = (ImageView) dialogView.findViewById(R.id.cad_add);
        final TextView order_num = (TextView) dialogView.findViewById(R.id.cad_num);
        carLose = (ImageView) dialogView.findViewById(R.id.cad_lose);
        if (isState) {
            order_num.setText(BuyNums + "");
            BuyNum(order_num);
        } else {
            order_num.setText(carNums + "");
            AddCarNum(order_num);
        }
        //加载图片
        ImageView c_img = (ImageView) dialogView.findViewById(R.id.cad_img);
        // The spec dialog shows the goods' main image, loaded by Glide with its SOURCE disk cache
        // strategy.
        Glide.with(mContext)
                .load(image_url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(c_img);
        //关闭
        ImageView fade = (ImageView) dialogView.findViewById(R.id.cad_fade);
        //规格选择标签适配器
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.shop_paramter_item,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        //支持标签点击
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap overwrites the current mode's ids, bean amount, count and restrict count.
                // The counter keeps its value unless it exceeds the new restrict count.
                if (isState == true) {
                    //立即购买
                    //现价格
                    silver = specificationData.get(position).getSilver();
                    order_bean.setText(silver + "");
                    order_productId = specificationData.get(position).getProduct_id();
                    order_repositoryId = specificationData.get(position).getId();
                    orderCount = specificationData.get(position).getRestrict_count();
                    order_save.setText(specificationData.get(position).getCount() + "");
                    activity_product_id = specificationData.get(position).getActivity_product_id();
                    // Example: BuyNums is 5 and the new spec's restrict count is 3, so BuyNums
                    // becomes 3. If the restrict count is 0, Math.max keeps the quantity at 1.
                    if (BuyNums > orderCount) {
                        BuyNums = Math.max(1, orderCount);
                        order_num.setText(BuyNums + "");
                    }
                } else {
                    //价格
                    order_bean.setText(specificationData.get(position).getSilver() + "");
                    addcar_productId = specificationData.get(position).getProduct_id();
                    addcar_repositoryId = specificationData.get(position).getId();
                    addcar_count = specificationData.get(position).getRestrict_count();
                    order_save.setText(specificationData.get(position).getCount() + "");
                    // Same clamp for cart mode. carNums 4 with addcar_count 2 becomes 2.
                    if (carNums > addcar_count) {
                        carNums = Math.max(1, addcar_count);
                        order_num.setText(carNums + "");
                    }
                }
                return false;
            }
        });
        //关闭按钮
        fade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);

        // Example: a 1080-pixel-wide display gives a dialog width of (int) 1069.2, which is 1069.
        // The dialog is pinned to the bottom of the screen.
        Window dialogWindow = dialog.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.99); // 宽度设置为屏幕的0.99
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1f; // 设置本身透明度
        dialogWindow.setAttributes(p);

        // Tapping outside the dialog or pressing back closes it without changing the selection
        // fields.
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The plus button needs at least one buy id to be set. It stops at orderCount and shows the
     * limit in a toast, so with orderCount 2 and BuyNums 2 a tap only toasts. The minus button
     * never goes below 1.
     */
    private void BuyNum(final TextView order_num) {
        carAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(order_productId) && TextUtils.isEmpty(order_repositoryId)) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.qingxianxuanzeshangpinguige), Toast.LENGTH_SHORT).show();
                } else if (BuyNums >= orderCount) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + orderCount, Toast.LENGTH_SHORT).show();
                } else {
                    order_num.setText((++BuyNums) + "");
                }
            }
        });
        carLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BuyNums > 1) {
                    order_num.setText((--BuyNums) + "");
                }
            }
        });
    }

    /**
     * Add-to-cart version of BuyNum. It works on carNums, the addcar_* ids and the addcar_count
     * limit in the same way.
     */
    private void AddCarNum(final TextView order_num) {
        carAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(addcar_productId) && TextUtils.isEmpty(addcar_repositoryId)) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.qingxianxuanzeshangpinguige), Toast.LENGTH_SHORT).show();
                } else if (carNums >= addcar_count) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + addcar_count, Toast.LENGTH_SHORT).show();
                } else {
                    order_num.setText((++carNums) + "");
                }
            }
        });
        carLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carNums > 1) {
                    order_num.setText((--carNums) + "");
                }
            }
        });
    }

    /**
     * The loading and error callbacks are empty, so presenter loading states and error messages
     * show nothing on this screen.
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
     * 获取商品详细信息
     *
     * @param result 参数
     */
    @Override
    public void showDetailData(DetailResult result) {
        // Only a successful result changes any field. A failed one leaves every field as it was
        // and shows a toast.
        if (result.isSuccess()) {
            data = result.getData();
            if (result.getData().getProductImages() != null) {
                // Each list is filled only when the server sent it. A missing list leaves the
                // matching section empty.
                productImages.addAll(result.getData().getProductImages());
            }
            if (result.getData().getGoodsRepositoryList() != null) {
                specificationData.addAll(result.getData().getGoodsRepositoryList());
            }

            if (result.getData().getVirtualBuyInfoList() != null) {
                virtualBuyInfoListBeanList.addAll(result.getData().getVirtualBuyInfoList());
            }

            if (result.getData().getProductComments() != null) {
                commentLists.addAll(data.getProductComments());
            }
            // Example: images with types 1, 2, 1 give two banner URLs, in their original order.
            for (int i = 0; i < productImages.size(); i++) {
                if (productImages.get(i).getType() == 1) {
                    Banners.add(productImages.get(i).getImage_url());
                }
            }
            // The banner starts before the text fields are set. It depends only on Banners.
            GetBanner();
            name = result.getData().getGoodsBaseInfo().getName();
            type = result.getData().getGoodsBaseInfo().getIntroduction();
            beanDetailName.setText(name);
            beanDetailType.setText(type);
            price = result.getData().getGoodsBaseInfo().getPeas();
            oldprice = result.getData().getGoodsBaseInfo().getReference_price();
            beanDetailNum.setText(price + "");
            beanDetailSold.setText(result.getData().getGoodsBaseInfo().getSales_virtual() + "");
            beanDetailComment.setText(result.getData().getGoodsBaseInfo().getComment_num() + "");
            comment_num = result.getData().getGoodsBaseInfo().getComment_num();
            beanDetailAppraise.setText(getResources().getString(R.string.pingjia) + "(" + comment_num + ")");
            shopId = result.getData().getGoodsBaseInfo().getShop_id();
            gSaleMode = result.getData().getGoodsBaseInfo().getSales_mode_id();
            image_url = result.getData().getGoodsBaseInfo().getImage_url();
            postAge = result.getData().getGoodsBaseInfo().getPostAge();
            // Customer-service data is read without a null check, so the response is expected to
            // include it.
            nick_name = result.getData().getCustmerService().getNick_name();
            coverUrl = result.getData().getCustmerService().getAvatar();
            username = result.getData().getCustmerService().getUsername();
            ship = result.getData().getGoodsBaseInfo().getShip();
            //加载收藏状态图标
            if (result.getData().isCollection()) {
                Glide.with(mContext)
                        .load(R.mipmap.detail_collecdt_check)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(beanDetailCollect);
                isCollect = true;
            } else if (!result.getData().isCollection()) {
                Glide.with(mContext)
                        .load(R.mipmap.detail_collect)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(beanDetailCollect);
                isCollect = false;
            }
            {
                //获取评论列表
                GetApprais();
                //轮播购买数据
                GetFilpper();
            }

        } else {
            Toast.makeText(mContext, getResources().getString(R.string.shangpinyichang), Toast.LENGTH_SHORT).show();
        }
    }

    //轮播购买数据
    private void GetFilpper() {
        if (virtualBuyInfoListBeanList.isEmpty()) {
            // With no buyers the whole flipper row is hidden and no pages are added.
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
                LinearLayout linear = (LinearLayout) filipper_view.findViewById(R.id.filpper_linear);
                //设置头像
                Glide.with(mContext)
                        .load(virtualBuyInfoListBeanList.get(j).getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img1);
                //设置昵称
                nickName1.setText(virtualBuyInfoListBeanList.get(j).getNick_name());
                money1.setVisibility(View.GONE);
                //设置购买的价格
                peas1.setText(price + getResources().getString(R.string.dou));
                if ((j + 1) < virtualBuyInfoListBeanList.size()) {
                    Glide.with(mContext)
                            .load(virtualBuyInfoListBeanList.get(j + 1).getAvatar())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(img2);
                    nickName2.setText(virtualBuyInfoListBeanList.get(j + 1).getNick_name());
                    money2.setVisibility(View.GONE);
                    peas2.setText(price + getResources().getString(R.string.dou));
                } else {
                    linear.setVisibility(View.GONE);
                }
                detailFlipper.addView(filipper_view);
            }
        }
    }

    /**
     * @param collectResult 是否收藏
     */
    @Override
    public void showSetCollect(CollectResult collectResult) {
        if (collectResult.isSuccess()) {
            Glide.with(mContext)
                    .load(R.mipmap.detail_collecdt_check)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(beanDetailCollect);
        } else {
            isCollect = false;
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.shoucangshibai), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCancleCollect(CollectResult collectResult) {
        // On failure the icon keeps its state, isCollect is set back and a toast is shown.
        if (collectResult.isSuccess()) {
            // On success the icon switches to unchecked to match the isCollect value set by the
            // click.
            Glide.with(mContext)
                    .load(R.mipmap.detail_collect)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(beanDetailCollect);
        } else {
            isCollect = true;
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.cencalshoucangshibai), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加购物车
     *
     * @param editorShopCarResult 是否添加成功
     */
    @Override
    public void ShowAddShopCar(EditorShopCarResult editorShopCarResult) {
        if (editorShopCarResult.isSuccess()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.tianjiachenggong), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.tianjiashibai), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取评论列表
     */
    private void GetApprais() {
        // commentLists is created when the activity is built and never reassigned, so this check
        // always passes. An empty list gives an adapter with no rows.
        if (commentLists != null) {
            AppraiseAdapter appraiseAdapter = new AppraiseAdapter(mContext, commentLists);
            beanDetailAppraisList.setAdapter(appraiseAdapter);
        }
    }

    private void GetBanner() {
        //加载图片轮播器
        beanDetailBanner.setImageLoader(new GlideImageLoader());
        beanDetailBanner.setImages(Banners);
        beanDetailBanner.setBannerStyle(2);
        //banner设置方法全部调用完毕时最后调用
        beanDetailBanner.start();
        // A tap opens ImageLookActivity with the whole URL list as a Serializable extra and the
        // tapped position.
        beanDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ImageLookActivity.class);
                intent.putExtra("images", (Serializable) Banners);
                intent.putExtra("pos", position);
                intent.putExtra("type", "详情图片");
                startActivity(intent);
            }
        });
    }

}
