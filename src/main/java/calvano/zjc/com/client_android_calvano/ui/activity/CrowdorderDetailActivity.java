/*
 * Shows one group-buy product and lets the user order it in one of five ways. initOther reads the
 * product and activity ids from the intent and asks the presenter for details. showDetailData
 * fills the image, spec, group and comment lists, the banner, the flipper of open groups and the
 * price labels. When type_model is set it also asks for the group record named by serial_number,
 * whose answer opens the join sheet. Buy, reserve and the flipper buttons set isState and open
 * ShowDialog, which stores the chosen spec's ids, price, limit and quantity in that mode's own
 * fields and passes them in a Bundle to OrderActivity. Collection state round-trips through the
 * presenter, and sharing goes through a bottom popup.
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
import butterknife.ButterKnife;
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
import calvano.zjc.com.client_android_calvano.contract.CrowdorderDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.CrowdorderDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.CrowdorderDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AppraiseAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.GlideImageLoader;
import calvano.zjc.com.client_android_calvano.utils.LogUtil;
import calvano.zjc.com.client_android_calvano.utils.MyListView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * The presenter reports back through the show* callbacks further down. The loading and error hooks
 * of the contract have empty bodies, so failures surface only as toasts inside those callbacks.
 */
public class CrowdorderDetailActivity extends BaseActivity<CrowdorderDetailPresenter, CrowdorderDetailModel> implements CrowdorderDetailContract.View {


    /**
     * Each annotated view below is bound by ButterKnife.bind in onCreate from the
     * activity_crowdorder layout that getLayoutId returns; using one before that call would hit a
     * null field.
     */
    @BindView(R.id.cro_detail_back)
    LinearLayout croDetailBack;
    @BindView(R.id.cro_detail_share)
    ImageView croDetailShare;
    @BindView(R.id.cro_detail_collect)
    ImageView croDetailCollect;
    @BindView(R.id.cro_detail_banner)
    Banner croDetailBanner;
    @BindView(R.id.cro_detail_name)
    TextView croDetailName;
    @BindView(R.id.cro_detail_price)
    TextView croDetailPrice;
    @BindView(R.id.cro_detail_type)
    TextView croDetailType;
    @BindView(R.id.cro_detail_yet)
    TextView croDetailYet;
    @BindView(R.id.cro_detail_success)
    TextView croDetailSuccess;
    @BindView(R.id.cro_detail_flipper)
    ViewFlipper croDetailFlipper;
    @BindView(R.id.cro_detail_apprais_list)
    MyListView croDetailAppraisList;
    @BindView(R.id.cro_detail_web)
    WebView webView;
    @BindView(R.id.cro_detail_more)
    RelativeLayout croDetailMore;
    @BindView(R.id.cro_detail_appraise)
    TextView croDetailAppraise;
    @BindView(R.id.cro_detail_shop)
    LinearLayout croDetailShop;
    @BindView(R.id.cro_detail_service)
    LinearLayout croDetailService;
    @BindView(R.id.cro_detail_gocar)
    LinearLayout croDetailGocar;
    @BindView(R.id.cro_buy_price)
    TextView croBuyPrice;

    @BindView(R.id.cro_reserve_price)
    TextView croReservePrice;
    @BindView(R.id.cro_detail_reserve)
    LinearLayout croDetailReserve;
    @BindView(R.id.cro_detail_buy)
    LinearLayout croDetailBuy;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Wraps the open-groups flipper; showFilpper hides it when there is no group to show.
     */
    @BindView(R.id.cri_detail_linear)
    View criDetailLinear;
    /**
     * Holds only the image URLs of productImages entries whose type is 1. The same list is handed
     * to ImageLookActivity when a banner page is tapped.
     */
    private List<String> Banners = new ArrayList<>();
    /**
     * These three lists are filled with addAll on each successful detail result and are never
     * cleared here, so a second successful result would append to the first.
     */
    List<DetailResult.DataBean.ProductImagesBean> productImages = new ArrayList<>();
    List<DetailResult.DataBean.GroupListBean> groupList = new ArrayList<>();
    List<DetailResult.DataBean.ProductCommentsBean> commentLists = new ArrayList<>();
    //参数
    private Tencent mTencent;
    /**
     * Quantities for join modes 3 and 4, starting at 1. Unlike order_number and cro_number, the
     * click handlers do not reset them before the sheet opens, so the last count chosen carries
     * over to the next opening.
     */
    private int fristCro = 1, secondCro = 1;
    /**
     * Per-mode selection state: frist_* serves mode 3 (first flipper slot), two_* serves mode 4
     * (second slot), cro_* serves mode 2, and participant_* comes from the group record loaded in
     * showPinTuanDetailResult.
     */
    private String frist_product_id,
            frist_repository_id, frist_order_num, frist_group_master, frist_activity_product_id,
            two_product_id, two_repository_id, two_order_num, two_group_master, two_activity_product_id,
            cro_productId, cro_repositoryId, croActivity_product_id,participant_order_id,participant_virtual_open;
    /**
     * The h5_* fields hold the spec, price, limit and activity ids chosen in participantDialog,
     * which is the join-by-serial-number sheet.
     */
    private double h5_money;
    private String h5_productId;
    private String h5_repositoryId;
    private int h5_count;
    /**
     * Customer service id from the detail result. It is an int and is turned into a string before
     * it reaches the chat calls.
     */
    private int username;
    private String h5_activity_product_id,participant_group_master;
    private String serial_number,participant_group_master1;
    private int h5_num = 1;
    /**
     * Read from the intent. When true, a successful detail load is followed by a lookup of the
     * group record named by serial_number.
     */
    private boolean type_model = false;
    /**
     * Mirrors the collect icon. It is set from the detail result and afterwards changed only by
     * successful collect or cancel callbacks.
     */
    boolean isCollect = false;
    /**
     * One entry per spec. Its order matches mVals, so a tag's position in either sheet indexes
     * straight into this list.
     */
    final List<DetailResult.DataBean.GoodsRepositoryListBean> specificationData = new ArrayList<>();
    /**
     * croCount is the purchase limit of the chosen spec in mode 2, and cro_number is the quantity
     * the counter has reached in that mode.
     */
    private int croCount,cro_number = 1;
    /**
     * Quantity for mode 1; the buy button resets it to 1 before each opening.
     */
    private int order_number = 1;
    private int comment_num;
    private String image_url = "";
    private String nick_name = "";
    private String coverUrl = "";
    private String shopId;
    private String gSaleMode;
    private double oneCroPrice;
    private double postAge;
    private int ship;
    /**
     * Stays null until a successful detail result arrives. The collect and more handlers check it
     * before reading goods info.
     */
    private DetailResult.DataBean data;
    private double twoCroPrice;
    private double speciPrice;
    private double speciCroPrice;
    /**
     * These are reassigned each time a sheet is built, so the counter listeners always attach to
     * the buttons of the sheet most recently opened.
     */
    private ImageView cro_add, cro_lose;
    private int frist_count;
    private int two_count;
    private int orderCount;
    private String orderproductId;
    private String orderrepositoryId;
    private String orderActivity_product_id;
    /**
     * Selects the sheet mode: 1 personal buy, 2 normal activity, 3 first flipper slot, 4 second
     * flipper slot. Every branch in ShowDialog and its listeners switches on it.
     */
    private int isState;
    private int frist_virtual_open;
    private int two_virtual_open;
    /**
     * Current and reference price, copied from goods info and passed to the two in-app share
     * screens.
     */
    double  price, oldprice;
    /**
     * name and type become the share title and summary. product_id and activity_id come from the
     * intent and also go into the share and description URLs.
     */
    String name, type, product_id, activity_id;


    /**
     * Reads the launch extras, starts the detail request and sets up the description web view and
     * the banner size. The detail request is asynchronous, and its answer arrives in
     * showDetailData.
     */
    @Override
    public void initOther() {
        // The QQ SDK instance is needed only by qqShare and qqQzoneShare.
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        Intent intent = getIntent();
        product_id = intent.getStringExtra("productId");
        activity_id = intent.getStringExtra("activityId");
        type_model = intent.getBooleanExtra("type_model", false);
        //拼团成功订单编号
        serial_number = intent.getStringExtra("serial_number");
        LogUtil.i("拼团成功订单编号获取成功  : ",serial_number+"---王小明----"+type_model);
        //评分页面需要的参数,商品ID和活动ID
        Constants.ActivityId = activity_id;
        Constants.ProductId = product_id;
        // The third argument is the user id from App. The reply lands in showDetailData.
        mPresenter.CroDetaileResult(product_id,activity_id, App.getUserId_2());
        //webview配置
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // The description is loaded independently of the detail request, keyed only by product_id.
        webView.loadUrl("http://cdn.shop.example/scc/sole_web/html/z_product.html?goodsId=" + product_id);
        //动态获取屏幕宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) croDetailBanner.getLayoutParams();
        params.height = widthPixels;
        croDetailBanner.setLayoutParams(params);
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so that its requests can call back into
        // the show* methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crowdorder;
    }

    /**
     * One dispatcher for every clickable view bound above. The buy and reserve cases reset their
     * mode's selection before opening the sheet.
     */
    @OnClick({R.id.cro_detail_back, R.id.cro_detail_share, R.id.cro_detail_collect, R.id.cro_detail_more, R.id.cro_detail_shop, R.id.cro_detail_service, R.id.cro_detail_gocar, R.id.cro_detail_buy, R.id.cro_detail_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cro_detail_back:
                finish();
                break;
            case R.id.cro_detail_share:
                shared();
                break;
            // isCollect and the icon change only when showSetCollect or showCancleCollect
            // receives a successful result. Without loaded data only a toast is shown.
            case R.id.cro_detail_collect://设置或收藏取消
                if (data != null) {
                    if (isCollect) {
                        // The goods id comes from the loaded detail, and "2" is passed as the
                        // second argument to both the collect and the cancel request.
                        mPresenter.cancleCoolectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                    } else {
                        mPresenter.setCollectResult(data.getGoodsBaseInfo().getGoodsId(), "2");
                    }
                } else {
                    Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
                }
                break;

            // Without loaded data only a toast is shown.
            case R.id.cro_detail_more:
                if (data == null) {
                    Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
                    break;
                }
                Bundle bundleMore = new Bundle();
                // The comment count is forwarded so that the evaluation screen receives the same
                // number shown on the label here.
                bundleMore.putString("goodsId", data.getGoodsBaseInfo().getGoodsId());
                bundleMore.putInt("comment_num", comment_num);
                startActivity(EvaluateActivity.class, bundleMore);
                break;
            case R.id.cro_detail_shop:
                Bundle bundle = new Bundle();
                // shopId is null until the detail has loaded, so an early tap opens the store
                // screen with a null id.
                bundle.putString("shopId", shopId);
                startActivity(StoreActivity.class, bundle);  //店铺跳转
                break;

            case R.id.cro_detail_service:                       //融云客服服务端连接
                // Without a login token the user is sent to the login screen instead of the chat.
                if(App.getToken()==null||App.getToken().equals("")){
                    startActivity(NewLoginActivity.class);
                }else{
                    //融云连接-客服
                    if (!TextUtils.isEmpty(coverUrl) && coverUrl != null && coverUrl != "") {
                        RongIM.getInstance().startPrivateChat(this, username + "", nick_name);////会话
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(username + "", nick_name, Uri.parse(coverUrl)));///头像
                    }
                }


                break;
            case R.id.cro_detail_gocar:
                // MainActivity is reopened with a type extra, evidently pointing it at its cart
                // page, along with the sales mode id from the detail.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "购物车跳转");
                intent.putExtra("mode",gSaleMode);
                startActivity(intent);
                break;
            case R.id.cro_detail_buy:
                // Clearing the ids means that with several specs the user must tap a tag before
                // confirming. With the single placeholder spec, ShowDialog refills them from entry
                // 0.
                order_number=1;
                orderproductId=null;
                orderrepositoryId=null;
                orderActivity_product_id=null;
                isState = 1;
                ShowDialog();
                break;
            case R.id.cro_detail_reserve:
                // Same reset for mode 2, the normal activity, which is priced by price rather than
                // personal_price.
                cro_number=1;
                cro_productId=null;
                cro_repositoryId=null;
                croActivity_product_id=null;
                isState = 2;
                ShowDialog();
                break;

        }
    }

    /**
     * Builds the share popup anew on each tap and shows it at the bottom over a dimmed window.
     * Each of the four options closes the popup after it starts its action.
     */
    private void shared() {
        View view = LayoutInflater.from(CrowdorderDetailActivity.this).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = (LinearLayout) view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        LinearLayout share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        LinearLayout share_souquan = (LinearLayout) view.findViewById(R.id.ll_share_souquan);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //透明背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //点击外部可以消失
        popupWindow.setOutsideTouchable(true);
        // This view is inflated only to serve as the anchor argument for showAtLocation; it is
        // never added to the screen.
        View parent = LayoutInflater.from(CrowdorderDetailActivity.this).inflate(R.layout.activity_my_profile, null);

        //底部弹出
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to half alpha while the popup is open, and the dismiss
        // listener restores full alpha. Because every option calls dismiss, every option also
        // undims the window.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景半透明
        params.alpha = 0.5f;
        getWindow().setAttributes(params);


        //添加状态改变监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WeChat buttons share a web page link built from product_id and
                // activity_id. They differ only in the last argument to shareByWebchat, which is 0
                // here and 1 for the circle button.
                WechatShareManager manager = WechatShareManager.getInstance(CrowdorderDetailActivity.this);
                //调用分享的方法
                manager.shareByWebchat(manager.getShareContentWebpag(name, type, "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1", R.mipmap.ic_launcher), 0);

                popupWindow.dismiss();

            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager manager = WechatShareManager.getInstance(CrowdorderDetailActivity.this);
                //调用分享的方法
                manager.shareByWebchat(manager.getShareContentWebpag(name, type, "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1", R.mipmap.ic_launcher), 1);
                popupWindow.dismiss();
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app post screen with the product's price, name, image and ids. The
                // isShare extra marks it as opened from a share.
                Intent intent = new Intent(CrowdorderDetailActivity.this, PublierCercleActivity.class);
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
                // Same bundle as the post option but without the isShare extra, sent to the other
                // in-app share screen.
                Intent intent = new Intent(CrowdorderDetailActivity.this, ShareSouQuanActivity.class);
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

    //QQ
    public void qqShare() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", name);
        params.putString("summary", type);
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1");
        params.putString("appName", "示例平台");
        params.putString("imageUrl", "https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        mTencent.shareToQQ(CrowdorderDetailActivity.this, params, new ShareUiListener());
    }

    //QQ空间
    public void qqQzoneShare() {
        // The Qzone variant sends req_type 0 and passes its images as a string list under
        // imageUrl, where qqShare passes a single string.
        int QzoneType = 0;
        Bundle params = new Bundle();
        params.putInt("req_type", QzoneType);
        params.putString("title", name);
        params.putString("summary", type);
        params.putString("targetUrl", "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + product_id + "&activityId=" + activity_id + "&type=1");

        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://o1wh05aeh.qnssl.com/image/view/app_icons/39fc25676b88c6debedcbd2f86ec9112/120");
        imageUrls.add("https://t10.baidu.com/it/u=1652740485,374559729&fm=173&app=25&f=JPEG?w=360&h=361&s=1AA677262B847741136EAE6C0200F06A");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    /**
     * Turns each of the SDK's three share outcomes (complete, error, cancel) into a long toast. No
     * other state changes.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow super.onCreate, which is expected to set the content view. Otherwise
        // the bound views would not be found.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the spec and quantity sheet for the mode held in isState: 1 is a personal purchase
     * priced by personal_price, 2 is the normal activity priced by price, and 3 and 4 join the
     * group from the first or second flipper slot. Each mode writes its own set of price, id,
     * limit and activity fields. Callers must set isState first. While specificationData is
     * empty only a toast is shown.
     */
    private void ShowDialog() {
        // specificationData is empty until a detail result that has a repository list arrives.
        if (specificationData.isEmpty()) {
            Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
            return;
        }
        // Tag labels are built in list order so that a tag's position is also its index in
        // specificationData.
        List<String> mVals = new ArrayList<>();
        for (int i = 0; i < specificationData.size(); i++) {
            mVals.add(specificationData.get(i).getProduct_detail_group_name());
        }
        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.class_addcar_dialog, null, false);
        TextView orderPrice = (TextView) dialogView.findViewById(R.id.cad_price);
        TextView order_save = (TextView) dialogView.findViewById(R.id.cad_save);
        TextView specition = (TextView) dialogView.findViewById(R.id.cad_good_specition);
        View linear = (View) dialogView.findViewById(R.id.cad_linear);
        TagFlowLayout mFlowLayout = (TagFlowLayout) dialogView.findViewById(R.id.cad_flowlayout);
        // With exactly one spec whose name equals the placeholder literal, the picker is hidden
        // and entry 0 is preselected for the current mode. That lets the confirm button proceed
        // without a tag tap.
        if (mVals.size() == 1 && mVals.get(0).equals("无")) {
            specition.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);

           if (isState == 1){
                //个人购买加
                speciPrice = specificationData.get(0).getPersonal_price();
                orderPrice.setText("" + speciPrice);
                orderproductId = specificationData.get(0).getProduct_id();
                orderrepositoryId = specificationData.get(0).getId();
                orderCount = specificationData.get(0).getRestrict_count();
                orderActivity_product_id = specificationData.get(0).getActivity_product_id();

            } else if (isState == 2) {
                //正常活动
                speciCroPrice = specificationData.get(0).getPrice();
                orderPrice.setText("" + speciCroPrice);
                cro_productId = specificationData.get(0).getProduct_id();
                cro_repositoryId = specificationData.get(0).getId();
                croCount = specificationData.get(0).getRestrict_count();
                croActivity_product_id = specificationData.get(0).getActivity_product_id();

            } else if (isState == 3) {
                //拼团订单1
                oneCroPrice = specificationData.get(0).getPrice();
                orderPrice.setText("" + oneCroPrice);
                frist_product_id = specificationData.get(0).getProduct_id();
                frist_repository_id = specificationData.get(0).getId();
                frist_count = specificationData.get(0).getRestrict_count();
                frist_activity_product_id = specificationData.get(0).getActivity_product_id();

            } else if (isState == 4) {
                //拼团订单2
                twoCroPrice = specificationData.get(0).getPrice();
                orderPrice.setText("" + twoCroPrice);
                two_product_id = specificationData.get(0).getProduct_id();
                two_repository_id = specificationData.get(0).getId();
                two_count = specificationData.get(0).getRestrict_count();
                two_activity_product_id = specificationData.get(0).getActivity_product_id();
            }

            // Shows the stock count of entry 0, which is the only spec in this branch.
            order_save.setText(specificationData.get(0).getCount() + "");


        } else {
            // With several specs, only the price and limit of entry 0 are shown up front. The ids
            // for the mode are filled only by onTagClick, so confirming before a tap shows the
            // choose-spec toast.
            if (isState == 1) {
                //个人购买加
                speciPrice = specificationData.get(0).getPersonal_price();
                orderPrice.setText("" + speciPrice);
                orderCount = specificationData.get(0).getRestrict_count();

            } else if (isState == 2) {
                //正常活动
                speciCroPrice = specificationData.get(0).getPrice();
                orderPrice.setText("" + speciCroPrice);
                croCount = specificationData.get(0).getRestrict_count();

            } else if (isState == 3) {
                //拼团订单1
                oneCroPrice = specificationData.get(0).getPrice();
                orderPrice.setText("" + oneCroPrice);
                frist_count = specificationData.get(0).getRestrict_count();

            } else if (isState == 4) {
                //拼团订单2
                twoCroPrice = specificationData.get(0).getPrice();
                orderPrice.setText("" + twoCroPrice);
                two_count = specificationData.get(0).getRestrict_count();
            }
            order_save.setText(specificationData.get(0).getCount() + "");

        }
        Button btn = (Button) dialogView.findViewById(R.id.cad_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login token, confirming sends the user to the login screen and leaves
                // the sheet open.
                if(App.getToken()==null||App.getToken().equals("")){
                    startActivity(NewLoginActivity.class);
                }else {
                    // All four branches send the same Bundle keys. They differ in the price and
                    // quantity fields, in spellGroupType ("2" for mode 1, "1" otherwise) and in
                    // orderId, group_master and virtual_open, which are filled only for the join
                    // modes 3 and 4.
                    if (isState == 1) {
                        if (TextUtils.isEmpty(orderproductId) || TextUtils.isEmpty(orderrepositoryId) || TextUtils.isEmpty(orderActivity_product_id)) {
                            Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putString("goodsName", data.getGoodsBaseInfo().getName());
                            bundle.putDouble("goodsPrice", speciPrice);
                            bundle.putString("goodsType", data.getGoodsBaseInfo().getIntroduction());
                            bundle.putString("repositoryId", orderrepositoryId);
                            bundle.putInt("Nums", order_number);
                            bundle.putString("gSaleMode", gSaleMode);//模式id
                            bundle.putString("ActivityProductId", orderActivity_product_id);
                            bundle.putDouble("post", postAge);
                            bundle.putString("img", image_url);
                            bundle.putString("spellGroupType", "2");
                            bundle.putString("orderId", "");
                            bundle.putString("group_master","");
                            bundle.putString("virtual_open", "");
                            bundle.putInt("ship", ship);
                            bundle.putString("productId", orderproductId);
                            startActivity(OrderActivity.class, bundle);
                            dialog.dismiss();
                        }

                    } else if (isState == 2) {
                        if (TextUtils.isEmpty(cro_productId) && TextUtils.isEmpty(cro_repositoryId) || TextUtils.isEmpty(croActivity_product_id)) {
                            Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsName", data.getGoodsBaseInfo().getName());
                            bundle.putDouble("goodsPrice", speciCroPrice);
                            bundle.putString("goodsType", data.getGoodsBaseInfo().getIntroduction());
                            bundle.putInt("Nums", cro_number);
                            bundle.putString("repositoryId", cro_repositoryId);
                            bundle.putString("gSaleMode", gSaleMode);//模式id
                            bundle.putString("ActivityProductId", croActivity_product_id);
                            bundle.putDouble("post", postAge);
                            bundle.putString("img", image_url);
                            bundle.putString("spellGroupType", "1");
                            bundle.putString("orderId", "");
                            bundle.putString("group_master","");
                            bundle.putString("virtual_open", "");
                            bundle.putInt("ship", ship);
                            bundle.putString("productId", cro_productId);
                            startActivity(OrderActivity.class, bundle);
                            dialog.dismiss();
                        }
                    } else if (isState == 3) {
                        if (TextUtils.isEmpty(frist_product_id) && TextUtils.isEmpty(frist_repository_id) || TextUtils.isEmpty(frist_activity_product_id)) {
                            Toast.makeText(getApplicationContext(),R.string.qingxianxuanzeshangpinguige,Toast.LENGTH_SHORT).show();
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsName", data.getGoodsBaseInfo().getName());
                            bundle.putDouble("goodsPrice", oneCroPrice);
                            bundle.putString("goodsType", data.getGoodsBaseInfo().getIntroduction());
                            bundle.putInt("Nums", fristCro);
                            bundle.putString("repositoryId", frist_repository_id);
                            bundle.putString("gSaleMode", gSaleMode);//模式id
                            bundle.putString("ActivityProductId", frist_activity_product_id);
                            bundle.putDouble("post", postAge);
                            bundle.putString("img", image_url);
                            bundle.putString("spellGroupType", "1");
                            bundle.putString("orderId", frist_order_num);
                            bundle.putString("group_master", frist_group_master);
                            // virtual_open is an int field here and is sent as its decimal string,
                            // so 0 becomes "0".
                            bundle.putString("virtual_open", frist_virtual_open + "");
                            bundle.putInt("ship", ship);
                            bundle.putString("productId", frist_product_id);
                            startActivity(OrderActivity.class, bundle);
                            dialog.dismiss();
                        }
                    } else if (isState == 4) {
                        if (TextUtils.isEmpty(two_activity_product_id) && TextUtils.isEmpty(two_product_id) || TextUtils.isEmpty(two_repository_id)) {
                            Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsName", data.getGoodsBaseInfo().getName());
                            bundle.putDouble("goodsPrice", twoCroPrice);
                            bundle.putString("goodsType", data.getGoodsBaseInfo().getIntroduction());
                            bundle.putInt("Nums", secondCro);
                            bundle.putString("repositoryId", two_repository_id);
                            bundle.putString("gSaleMode", gSaleMode);//模式id
                            bundle.putString("ActivityProductId", two_activity_product_id);
                            bundle.putDouble("post", postAge);
                            bundle.putString("img", image_url);
                            bundle.putString("spellGroupType", "1");
                            bundle.putString("orderId", two_order_num);
                            bundle.putString("group_master", two_group_master);
                            bundle.putString("virtual_open", two_virtual_open + "");
                            bundle.putInt("ship", ship);
                            bundle.putString("productId", two_product_id);
                            startActivity(OrderActivity.class, bundle);
                            dialog.dismiss();
                        }
                    }

                }

            }
        });

//数量加减
        cro_add = (ImageView) dialogView.findViewById(R.id.cad_add);
        final TextView cro_num = (TextView) dialogView.findViewById(R.id.cad_num);
        cro_lose = (ImageView) dialogView.findViewById(R.id.cad_lose);
        // The counter shows the mode's current quantity and binds plus and minus handlers that
        // read and write that mode's count and limit.
        if (isState == 1) {
            cro_num.setText(order_number + "");
            OrderNum(cro_num);
        } else if (isState == 2) {
            cro_num.setText(cro_number + "");
            CroNum(cro_num);
        } else if (isState == 3) {
            cro_num.setText(fristCro + "");
            FristNum(cro_num);
        } else if (isState == 4) {
            cro_num.setText(secondCro + "");
            SecondNum(cro_num);
        }

        // The product's main image from goods info is used for every spec; choosing a tag does not
        // change it.
        ImageView img = (ImageView) dialogView.findViewById(R.id.cad_img);
        Glide.with(mContext).load(image_url).
                diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
        ImageView fade = (ImageView) dialogView.findViewById(R.id.cad_fade);
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.shop_paramter_item, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Copies the tapped spec's price, ids, limit and stock into the current mode's fields. The
        // quantity already chosen is kept, and the new limit only blocks further increments.
        // Returning false leaves the library's own tag handling in place.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override

            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (isState == 1) {
                    speciPrice = specificationData.get(position).getPersonal_price();//获取清单价格
                    orderPrice.setText("" + speciPrice);//绑定价格
                    orderproductId = specificationData.get(position).getProduct_id();//获取拼团商品ID
                    orderrepositoryId = specificationData.get(position).getId();//获取仓库ID
                    orderCount = specificationData.get(position).getRestrict_count();
                    orderActivity_product_id = specificationData.get(position).getActivity_product_id();
                } else if (isState == 2) {
                    speciCroPrice = specificationData.get(position).getPrice();//获取清单价格
                    orderPrice.setText("" + speciCroPrice);//绑定价格
                    cro_productId = specificationData.get(position).getProduct_id();//获取拼团商品ID
                    cro_repositoryId = specificationData.get(position).getId();//获取仓库ID
                    croCount = specificationData.get(position).getRestrict_count();
                    croActivity_product_id = specificationData.get(position).getActivity_product_id();
                } else if (isState == 3) {
                    oneCroPrice = specificationData.get(position).getPrice();//获取清单价格
                    orderPrice.setText("" + oneCroPrice);//绑定价格
                    frist_product_id = specificationData.get(position).getProduct_id();//获取拼团商品ID
                    frist_repository_id = specificationData.get(position).getId();//获取仓库ID
                    frist_count = specificationData.get(position).getRestrict_count();
                    frist_activity_product_id = specificationData.get(position).getActivity_product_id();
                } else if (isState == 4) {
                    twoCroPrice = specificationData.get(position).getPrice();//获取清单价格
                    orderPrice.setText("" + twoCroPrice);//绑定价格
                    two_product_id = specificationData.get(position).getProduct_id();//获取拼团商品ID
                    two_repository_id = specificationData.get(position).getId();//获取仓库ID
                    two_count = specificationData.get(position).getRestrict_count();
                    two_activity_product_id = specificationData.get(position).getActivity_product_id();
                }

                order_save.setText(specificationData.get(position).getCount() + "");

                return false;
            }
        });


        // The fade view closes the sheet without placing an order; the selection fields keep their
        // values.
        fade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // The sheet sits at the bottom and spans 99% of the display width; for example, 1080 px
        // gives (int) 1069.2, which is 1069 px. Touching outside or pressing back cancels it.
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.99);
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1.0f;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

    }

    //个人购买加
    private void OrderNum(final TextView cro_num) {
        cro_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              if (TextUtils.isEmpty(orderproductId) && TextUtils.isEmpty(orderrepositoryId)) {
                    Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                } else {
                    if (order_number >= orderCount) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + orderCount, Toast.LENGTH_SHORT).show();
                    } else {
                        cro_num.setText("" + (++order_number));
                    }
                }
            }
        });
        cro_lose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (order_number > 1) {
                    cro_num.setText("" + (--order_number));
                }
            }
        });
    }

    //普通活动加
    private void CroNum(final TextView cro_num) {
        cro_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(cro_productId)&& TextUtils.isEmpty(cro_repositoryId)
                        ) {
                    Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                } else {
                    if (cro_number >= croCount) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + croCount, Toast.LENGTH_SHORT).show();
                    } else {
                        cro_num.setText("" + (++cro_number));
                    }
                }
            }
        });
        cro_lose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cro_number > 1) {
                    cro_num.setText("" + (--cro_number));
                }
            }
        });
    }
//第一个拼团
    private void FristNum(final TextView cro_num) {
        cro_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(frist_product_id) && TextUtils.isEmpty(frist_repository_id)) {
                    Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                } else {
                    if (fristCro >= frist_count) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + frist_count, Toast.LENGTH_SHORT).show();
                    } else {
                        cro_num.setText("" + (++fristCro));
                    }
                }
            }
        });
        cro_lose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (fristCro > 1) {
                    cro_num.setText("" + (--fristCro));
                }
            }
        });
    }
//第二个拼团
    private void SecondNum(final TextView cro_num) {
        cro_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(two_product_id) && TextUtils.isEmpty(two_repository_id)) {
                    Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                } else {
                    if (secondCro >= two_count) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + two_count, Toast.LENGTH_SHORT).show();
                    } else {
                        cro_num.setText("" + (++secondCro));
                    }
                }
            }
        });
        cro_lose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (secondCro > 1) {
                    cro_num.setText("" + (--secondCro));
                }
            }
        });
    }
//参与拼团加
    private void participantNum(final TextView cro_num) {
        cro_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(h5_productId) && TextUtils.isEmpty(h5_repositoryId) ) {
                    Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                } else {
                    if (h5_num >= h5_count) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.xuanzeshangpindeshuliangxianzhi) + h5_count, Toast.LENGTH_SHORT).show();
                    } else {
                        cro_num.setText("" + (++h5_num));
                    }
                }
            }
        });
        cro_lose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (h5_num > 1) {
                    cro_num.setText("" + (--h5_num));
                }
            }
        });
    }


    /**
     * The contract's loading and error hooks do nothing on this screen.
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
     * Builds the join sheet for the group found by serial_number. It reuses the spec sheet layout
     * but prices by personal_price, stores its choice in the h5_* fields and sends the
     * participant_* order fields to OrderActivity.
     */
    public void participantDialog() {
        List<String> mVals = new ArrayList<>();
        for (int i = 0; i < specificationData.size(); i++) {
            mVals.add(specificationData.get(i).getProduct_detail_group_name());
        }
        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.class_addcar_dialog, null, false);
        final TextView price_text = (TextView) dialogView.findViewById(R.id.cad_price);
        final TextView h5_save = (TextView) dialogView.findViewById(R.id.cad_save);
        TextView specition = (TextView) dialogView.findViewById(R.id.cad_good_specition);
        View linear = (View) dialogView.findViewById(R.id.cad_linear);
        TagFlowLayout mFlowLayout = (TagFlowLayout) dialogView.findViewById(R.id.cad_flowlayout);
        // The same placeholder-spec shortcut as ShowDialog: a single placeholder entry is
        // preselected so that confirming works without a tap.
        if (mVals.size() == 1 && mVals.get(0).equals("无")) {
            specition.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
            mFlowLayout.setVisibility(View.GONE);

            //参与拼团的拼团
            h5_money = specificationData.get(0).getPersonal_price();
            price_text.setText("" + h5_money);//绑定价格
            h5_productId = specificationData.get(0).getProduct_id();//获取拼团商品ID
            h5_repositoryId = specificationData.get(0).getId();//获取仓库ID
            h5_count = specificationData.get(0).getRestrict_count();
            h5_activity_product_id = specificationData.get(0).getActivity_product_id();
            h5_save.setText(specificationData.get(0).getCount() + "");


        } else {
          //参与拼团的拼团
            h5_money = specificationData.get(0).getPersonal_price();
            price_text.setText("" + h5_money);//绑定价格
            h5_count = specificationData.get(0).getRestrict_count();
            h5_save.setText(specificationData.get(0).getCount() + "");


        }
        Button btn = (Button) dialogView.findViewById(R.id.cad_btn);
        // Only the label differs from the order sheet's button; the handler below is specific to
        // joining.
        btn.setText("参与拼团");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(App.getToken()==null||App.getToken().equals("")){
                    startActivity(NewLoginActivity.class);
                }else{
                    if (TextUtils.isEmpty(h5_productId) || TextUtils.isEmpty(h5_repositoryId) || TextUtils.isEmpty(h5_activity_product_id)) {
                        Toast.makeText(getApplicationContext(), R.string.qingxianxuanzeshangpinguige, Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsName", data.getGoodsBaseInfo().getName());
                        bundle.putDouble("goodsPrice", h5_money);
                        bundle.putString("goodsType", data.getGoodsBaseInfo().getIntroduction());
                        bundle.putInt("Nums", h5_num);
                        bundle.putString("repositoryId", h5_repositoryId);
                        bundle.putString("gSaleMode", gSaleMode);//模式id
                        bundle.putString("ActivityProductId", h5_activity_product_id);
                        bundle.putDouble("post", postAge);
                        bundle.putString("img", image_url);
                        bundle.putString("spellGroupType", "1");
                        // These three values were copied from the first entry of the group record
                        // just before this sheet opened.
                        bundle.putString("orderId", participant_order_id);
                        bundle.putString("group_master", participant_group_master);
                        bundle.putString("virtual_open", participant_virtual_open);
                        bundle.putInt("ship", ship);
                        bundle.putString("productId", h5_productId);
                        startActivity(OrderActivity.class, bundle);
                        dialog.dismiss();
                    }
                }

            }
        });

//参与拼团
        cro_add = (ImageView) dialogView.findViewById(R.id.cad_add);
        final TextView cro_num = (TextView) dialogView.findViewById(R.id.cad_num);
        cro_lose = (ImageView) dialogView.findViewById(R.id.cad_lose);
        cro_num.setText(h5_num + "");
        participantNum(cro_num);
        ImageView img = (ImageView) dialogView.findViewById(R.id.cad_img);
        Glide.with(mContext).load(image_url).
                diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
        ImageView fade = (ImageView) dialogView.findViewById(R.id.cad_fade);
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.shop_paramter_item, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Writes the tapped spec into the h5_* fields. The quantity is kept as it was, and only
        // the limit used by the plus button changes.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override

            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //参与拼团的拼团
                h5_money = specificationData.get(position).getPersonal_price();//获取清单价格
                price_text.setText("" + h5_money);//绑定价格
                h5_productId = specificationData.get(position).getProduct_id();//获取拼团商品ID
                h5_repositoryId = specificationData.get(position).getId();//获取仓库ID
                h5_count=specificationData.get(position).getRestrict_count();
                h5_activity_product_id = specificationData.get(position).getActivity_product_id();

                h5_save.setText(specificationData.get(position).getCount() + "");
                return false;
            }
        });


        fade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // The same bottom, 99%-width window setup as ShowDialog.
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.99);
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1.0f;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Fills every part of the screen from a detail result: the lists, the flipper, the comments,
     * the banner, the labels and the collect icon. Many later actions depend on the fields set
     * here: data, gSaleMode, image_url, postAge and ship.
     */
    @Override
    public void showDetailData(DetailResult result) {
        // On failure only a toast is shown, and data keeps whatever value it had.
        if (result.isSuccess()) {
            data = result.getData();
            if (result.getData().getProductImages() != null) {
                productImages.addAll(result.getData().getProductImages());
            }

            if (result.getData().getGoodsRepositoryList() != null) {
                specificationData.addAll(result.getData().getGoodsRepositoryList());
            }


            if (result.getData().getGroupList() != null) {
                groupList.addAll(result.getData().getGroupList());
            }

            // The flipper is built from groupList right after it is filled.
            showFilpper();

            if (result.getData().getProductComments() != null) {
                commentLists.addAll(result.getData().getProductComments());
            }
            //绑定评价adapter
            GetApprais();
            //绑定广告
            for (int i = 0; i < productImages.size(); i++) {
                if (productImages.get(i).getType() == 1) {
                    Banners.add(productImages.get(i).getImage_url());
                }
            }

            GetBanner();

            //设置值
            name = result.getData().getGoodsBaseInfo().getName();
            type = result.getData().getGoodsBaseInfo().getIntroduction();
            croDetailName.setText(name);
            price = result.getData().getGoodsBaseInfo().getPrice();
            oldprice = result.getData().getGoodsBaseInfo().getReference_price();
            croDetailPrice.setText("" + result.getData().getGoodsBaseInfo().getPrice());
            croDetailType.setText(result.getData().getGoodsBaseInfo().getIntroduction());
            // The same sales_virtual figure feeds both the sold-count label and the success-count
            // label.
            croDetailYet.setText(getResources().getString(R.string.yipin)+result.getData().getGoodsBaseInfo().getSales_virtual()+getResources().getString(R.string.jian));
            croDetailSuccess.setText(result.getData().getGoodsBaseInfo().getSales_virtual()+getResources().getString(R.string.renpincheng));
            comment_num = result.getData().getGoodsBaseInfo().getComment_num();
            croDetailAppraise.setText(getResources().getString(R.string.pingjia)+"(" + comment_num + ")");
            shopId = result.getData().getGoodsBaseInfo().getShop_id();
            gSaleMode = result.getData().getGoodsBaseInfo().getSales_mode_id();
            image_url = result.getData().getGoodsBaseInfo().getImage_url();
            postAge = result.getData().getGoodsBaseInfo().getPostAge();
            // The buy button shows personal_price and the reserve button shows price, the same
            // fields ShowDialog uses for modes 1 and 2.
            croBuyPrice.setText("" + result.getData().getGoodsBaseInfo().getPersonal_price());
            croReservePrice.setText("" + result.getData().getGoodsBaseInfo().getPrice());

            // Customer service is optional. Without it, coverUrl stays empty and the service
            // button does nothing.
            if (result.getData().getCustmerService() != null) {
                nick_name = result.getData().getCustmerService().getNick_name();
                coverUrl = result.getData().getCustmerService().getAvatar();
                username = result.getData().getCustmerService().getUsername();
            }
            ship = result.getData().getGoodsBaseInfo().getShip();
            // The group lookup starts only after data and the order fields are set, because the
            // join sheet it opens reads data.getGoodsBaseInfo() and gSaleMode when confirming.
            if(type_model){
                mPresenter.showPinTuanDetailResult(serial_number);
            }
            //设置收藏显示  true 可以
            if (result.getData().isCollection()) {
                Glide.with(mContext).load(R.mipmap.detail_collecdt_check).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(croDetailCollect);
                isCollect = true;
            } else if (!result.getData().isCollection()) {
                Glide.with(mContext).load(R.mipmap.detail_collect).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(croDetailCollect);
                isCollect = false;
            }
        } else {
            Toast.makeText(mContext, R.string.shangpinyichang, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one flipper page per group entry, each showing entry j and entry j+1, so every entry
     * after the first appears on two pages. For example, with three groups the pages are (0,1),
     * (1,2) and (2, second slot hidden). An empty list hides the group section, like a missing
     * master on entry 0.
     */
    private void showFilpper() {
        if (groupList.isEmpty() || groupList.get(0).getGroupMaster() == null){
            criDetailLinear.setVisibility(View.GONE);
        }else{
            for (int j = 0; j < groupList.size(); j++) {
                View filipper = View.inflate(mContext, R.layout.cro_flipper, null);
                ImageView img1 = (ImageView) filipper.findViewById(R.id.cro_fipper_img1);
                ImageView img2 = (ImageView) filipper.findViewById(R.id.cro_fipper_img2);
                TextView nickName1 = (TextView) filipper.findViewById(R.id.cro_fipper_nickname1);
                TextView nickName2 = (TextView) filipper.findViewById(R.id.cro_fipper_nickname2);
                TextView people1 = (TextView) filipper.findViewById(R.id.cro_fipper_people1);
                TextView people2 = (TextView) filipper.findViewById(R.id.cro_fipper_people2);
                RelativeLayout relativeLayout =(RelativeLayout) filipper.findViewById(R.id.cro_filpper_relative);
                Button cro1 = (Button) filipper.findViewById(R.id.cro_fipper_cro1);
                // The index is copied into a final local so that the listener reads the entry of
                // its own page.
                final int finalJ1 = j;
                cro1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击然后拼团
                        isState = 3;
                        frist_order_num = groupList.get(finalJ1).getOrder().getOrder_num();
                        frist_group_master = groupList.get(finalJ1).getOrder().getGroup_master();
                        frist_virtual_open = groupList.get(finalJ1).getOrder().getVirtual_open();
                        ShowDialog();
                    }
                });

                final int finalJ = j;
                Button cro2 = (Button) filipper.findViewById(R.id.cro_fipper_cro2);
                cro2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击然后拼团
                        isState = 4;
                        // The second button reads entry j+1. On the last page that slot's views
                        // are hidden because no such entry exists.
                        two_order_num = groupList.get(finalJ + 1).getOrder().getOrder_num();
                        two_group_master = groupList.get(finalJ + 1).getOrder().getGroup_master();
                        two_virtual_open = groupList.get(finalJ + 1).getOrder().getVirtual_open();
                        ShowDialog();
                    }
                });

                Glide.with(mContext).load(groupList.get(j).getGroupMaster().getAvatar()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img1);
                nickName1.setText(groupList.get(j).getGroupMaster().getNick_name());
                // Shows how many people the group still needs, need minus already joined; for
                // example, 3 needed with 1 joined shows "2".
                people1.setText(groupList.get(j).getOrder().getNeed_people() - groupList.get(j).getOrder().getAlready_people() + "");
                if (j + 1 < groupList.size()) {
                    Glide.with(mContext).load(groupList.get(j + 1).getGroupMaster().getAvatar()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img2);
                    nickName2.setText(groupList.get(j + 1).getGroupMaster().getNick_name());
                    people2.setText(groupList.get(j + 1).getOrder().getNeed_people() - groupList.get(j + 1).getOrder().getAlready_people() + "");
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
                croDetailFlipper.addView(filipper);
            }
        }

    }

    /**
     * The server message is toasted in every case. The icon and isCollect change only on success,
     * so a failed request leaves both as they were.
     */
    @Override
    public void showSetCollect(CollectResult collectResult) {
        Toast.makeText(getApplicationContext(), collectResult.msg, Toast.LENGTH_SHORT).show();
        if (collectResult.isSuccess()) {
            Glide.with(mContext).load(R.mipmap.detail_collecdt_check).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(croDetailCollect);
            isCollect = true;
        }
    }

    /**
     * Mirror of showSetCollect: the message is always toasted, and a successful cancel resets the
     * icon and isCollect.
     */
    @Override
    public void showCancleCollect(CollectResult collectResult) {
        Toast.makeText(getApplicationContext(), collectResult.msg, Toast.LENGTH_SHORT).show();
        if (collectResult.isSuccess()) {
            Glide.with(mContext).load(R.mipmap.detail_collect).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(croDetailCollect);
            isCollect = false;
        }
    }

    /**
     * Status "1" means the group is still open: the first list entry supplies the order id, master
     * and virtual_open, and the join sheet opens. "2" and any other status only show a toast. The
     * local data shadows the detail field of the same name.
     */
    @Override
    public void showPinTuanDetailResult(PinTuanDetailResult result) {
        if(result.isSuccess()){
            PinTuanDetailResult.DataBean data = result.getData();
            if(data.getSpell_group_status().equals("1")){
                participant_order_id = data.getList().get(0).getId();
                participant_group_master=data.getList().get(0).getGroup_master();
                participant_virtual_open=data.getList().get(0).getVirtual_open();
                participantDialog();
            }else if(data.getSpell_group_status().equals("2")){
                Toast.makeText(mContext,R.string.gaishangpinyipincheng,Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext,R.string.pintuanshibai,Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(mContext,result.msg,Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * commentLists is initialised at declaration, so the null check always passes and an empty
     * list yields an empty adapter.
     */
    private void GetApprais() {
        if (commentLists != null) {
            AppraiseAdapter appraiseAdapter = new AppraiseAdapter(mContext, commentLists);
            croDetailAppraisList.setAdapter(appraiseAdapter);
        }
    }

    /**
     * Sets up the banner from Banners after showDetailData has filled it. start must follow the
     * other setters, as the existing comment notes.
     */
    private void GetBanner() {
        croDetailBanner.setImageLoader(new GlideImageLoader());
        croDetailBanner.setImages(Banners);
        //设置banner样式
        croDetailBanner.setBannerStyle(2);
        //banner设置方法全部调用完毕时最后调用
        croDetailBanner.start();
        //banne点击事件
        croDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ImageLookActivity.class);
                // The whole URL list and the tapped position are passed so that the viewer can
                // open at the same image; ArrayList is Serializable, which makes the cast valid.
                intent.putExtra("images", (Serializable) Banners);
                intent.putExtra("pos", position);
                intent.putExtra("type", "详情图片");
                startActivity(intent);
            }
        });
    }


}
