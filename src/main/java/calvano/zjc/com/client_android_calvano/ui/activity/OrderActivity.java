/*
 * Runs an order-confirmation screen: it reads product, quantity and postage from the intent
 * extras, shows totals that depend on the sale mode string gSaleMode and the postage state isPost,
 * and places orders through OrderPresenter. Each resume reloads addresses; showAddressList stores
 * the default addressId and settles postage as a fixed amount (isPost 2), a per-address fetch
 * (isPost 3 via getShip) or none. Buying needs a non-empty addressId, then a confirmation dialog
 * calls the presenter, or for mode "2" a contract dialog gated by a five-second countdown and a
 * tick. Results return through OrderContract.View callbacks that share order fields and open
 * payment screens.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.OrderContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.OrderModel;
import calvano.zjc.com.client_android_calvano.presenter.OrderPresenter;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.OrderResult;
import calvano.zjc.com.client_android_calvano.response.ProductshipResult;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 确认下单页面
 */

public class OrderActivity extends BaseActivity<OrderPresenter,OrderModel> implements OrderContract.View,View.OnClickListener {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.order_bottom)
    RelativeLayout orderBottom;
    @BindView(R.id.order_buy)
    TextView orderBuy;
    @BindView(R.id.order_lose)
    ImageView orderLose;
    @BindView(R.id.order_add)
    ImageView orderAdd;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_post)
    TextView orderPost;
    @BindView(R.id.order_gold)
    TextView orderGold;
    @BindView(R.id.order_sliver)
    TextView orderSliver;
    @BindView(R.id.order_goods_img)
    ImageView orderGoodsImg;
    @BindView(R.id.order_goods_name)
    TextView orderGoodsName;
    @BindView(R.id.order_goods_type)
    TextView orderGoodsType;
    @BindView(R.id.order_goods_priceico)
    TextView orderGoodsPriceico;
    @BindView(R.id.order_goods_beanimg)
    TextView orderGoodsBeanico;
    @BindView(R.id.order_goods_priceorBean)
    TextView PriceorBean;
    @BindView(R.id.order_nums_peas)
    TextView orderNumsPeas;
    @BindView(R.id.order_nums_priceico)
    TextView orderNumsPriceico;
    @BindView(R.id.order_nums_price)
    TextView orderNumsPrice;
    @BindView(R.id.order_addr)
    RelativeLayout orderAddr;
    @BindView(R.id.order_bean)
    RelativeLayout orderBean;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.editor_sw_default)
    ShSwitchView editorSwDefault;

    @BindView(R.id.order_addr_name)
    TextView orderName;
    @BindView(R.id.order_addr_phone)
    TextView orderPhone;
    @BindView(R.id.order_addr_addrDetail)
    TextView orderAddrDetail;
    @BindView(R.id.order_nums_beanico)
    TextView orderNumsBeanico;
    @BindView(R.id.order_nums_jia)
    TextView orderNumsJia;
    @BindView(R.id.ll_power_shopping)
    LinearLayout llpowershopping;
    @BindView(R.id.et_power_shopping)
    EditText etpowershopping;
    @BindView(R.id.select_addr)
    TextView selectAddr;

    /**
     * Order data from the last successful showSingleOrder; showBeanBuy reads its total and
     * deducted beans, so a bean purchase can only be reported after an order has been created
     * here.
     */
    private OrderResult.DataBean numsData;

    private ScrollView mScrollView;
    /**
     * Sale mode string from the extras; the shown branches treat "1", "2", "3", "5", "6" and "7"
     * differently, and other values mostly fall back to the money-only layout. TextUtils.isEmpty
     * guards only the display paths; the click and callback paths call equals on it directly, so
     * they assume it is non-null.
     */
    private String gSaleMode = "";
    private String repositoryId = "";
    List<AddressListResult.DataBean> data = new ArrayList<>();
    /**
     * Id of the chosen delivery address. It is reset to "" before each address reload and set only
     * when the list has an entry whose is_default is "1", so payMethod refuses to buy until such
     * an entry exists.
     */
    private String addressId= "";
    private String orderId= "";
    /**
     * Unit price in money. It is multiplied by the quantity for every money total and shown
     * unformatted in the product header.
     */
    private double goodsPrice;
    private Bundle bundle;
    private  Double post;
    /**
     * Bean balances as strings from showBeanNums. Both must be non-null before the confirmation
     * button sums them into NumPeas; otherwise NumPeas keeps its previous value, 0 at start.
     */
    private String coin;
    private String silver;
    /**
     * Postage mode set by showAddressList: 2 adds the fixed post amount from the extras, 3 adds
     * the fetched shippostAge, and any other value, 0 at start, adds nothing. The quantity buttons
     * and every order call read it to pick the postage figure.
     */
    private int isPost;
    private int nums;
    private int goodsBean;
    private String spellGroupType;
    /**
     * From the extras; when post is zero, 2 asks the server for postage per address, 1 means free
     * postage, and other values show a price-lookup error.
     */
    private int ship;
    private String productId;
    /**
     * Tells showProductShip why getShip was called: true when refreshing the displayed total after
     * an address load, false when routing payment after a mode "3" order has been created.
     */
    private boolean isShip;
    private String group_master = "";
    private AlertDialog showDialog;
    private LinearLayout conCheck;
    /**
     * Contract tick state, flipped by the check row in dialogContract and required by the
     * countdown button. It is an activity field, so it is not cleared when the dialog is shown
     * again.
     */
    private boolean IsTrue = false;
    private boolean isFirst = true;
    //5s倒计时
    private MyCountDownTimer mCountDownTimer;
    private TextView mCountDownTextView;
    private AlertDialog presellDismion;
    private String order_num;
    private String total_amount;
    private int total_pulse;
    /**
     * Created during activity construction, which Android runs on the main thread, so runnables
     * posted to it may touch views.
     */
    private Handler mHandler = new Handler();
    private String activityProductId;
    /**
     * Sum of coin and silver, compared against the displayed bean total before a mode "3" order is
     * sent.
     */
    private int NumPeas;
    private EditText orderEditor;
    /**
     * Two-decimal formatter for money totals, e.g. 45.5 becomes "45.50".
     */
    private DecimalFormat df;
    /**
     * Postage returned by getShip as a whole number; 0 until the first successful showProductShip.
     */
    private int shippostAge;
    private String virtual_open;



    @Override
    public void initOther() {
        mScrollView = findViewById(R.id.scroll);
        // The remark editor is the only view wired to this class's onClick, which scrolls the page
        // to the bottom when it is tapped.
        orderEditor = findViewById(R.id.edit);
        orderEditor.setOnClickListener(this);
        df = new DecimalFormat("0.00");

        // Bean balances are requested so that showBeanNums can fill coin and silver for the
        // affordability check in the confirmation dialog.
        mPresenter.getBeanNums();
        tbMore.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.sureOrder);
        addressId = "";
        // The same request runs again in onResume, so after returning from AddressActivity the
        // default address and postage are recomputed.
        mPresenter.AddressListModel();
        bundle = getIntent().getExtras();
        // Bundle getters return 0 for a missing int or double key, so a missing post counts as no
        // fixed postage and a missing Nums shows 0.
        nums = bundle.getInt("Nums");
        post = bundle.getDouble("post");
        String img = bundle.getString("img");
        virtual_open = bundle.getString("virtual_open");
        goodsPrice = bundle.getDouble("goodsPrice");
        goodsBean = bundle.getInt("goodsBean");
        spellGroupType = bundle.getString("spellGroupType");
        ship = bundle.getInt("ship");
        productId = bundle.getString("productId");

        // Glide loads the product image into the header, keeping the source image in its disk
        // cache.
        Glide.with(mContext).load(img).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(orderGoodsImg);
        orderNum.setText(nums+"");
        gSaleMode = bundle.getString("gSaleMode");
        // Header price per mode: "3" shows goodsBean with the money icon hidden, "5" also shows
        // the captain-id input, and the rest show goodsPrice with the bean icon hidden. An empty
        // mode only shows a toast and leaves the header as laid out.
        if (TextUtils.isEmpty(gSaleMode)){
            Toast.makeText(getApplicationContext(),R.string.productError,Toast.LENGTH_SHORT).show();
        }else if (gSaleMode.equals("1")) {
            orderGoodsBeanico.setVisibility(View.GONE);
            // Unlike the totals, this is plain double concatenation, so 12.5 appears as "12.5" and
            // 12.0 as "12.0".
            PriceorBean.setText(bundle.getDouble("goodsPrice")+"");
            llpowershopping.setVisibility(View.GONE);
        }else if (gSaleMode.equals("2")){
            llpowershopping.setVisibility(View.GONE);
            orderGoodsBeanico.setVisibility(View.GONE);
            PriceorBean.setText(bundle.getDouble("goodsPrice")+"");
        }else if (gSaleMode.equals("3")){
            llpowershopping.setVisibility(View.GONE);
            orderGoodsPriceico.setVisibility(View.GONE);
            PriceorBean.setText(goodsBean+"");
        }else if (gSaleMode.equals("5")){
            llpowershopping.setVisibility(View.VISIBLE);
            etpowershopping.setHint(R.string.captainId);
            orderGoodsBeanico.setVisibility(View.GONE);
            PriceorBean.setText(bundle.getDouble("goodsPrice")+"");
        }else {
            llpowershopping.setVisibility(View.GONE);
            orderGoodsBeanico.setVisibility(View.GONE);
            PriceorBean.setText(bundle.getDouble("goodsPrice")+"");
        }
        orderId = bundle.getString("orderId");
        group_master = bundle.getString("group_master");
        activityProductId = bundle.getString("ActivityProductId");
        repositoryId = bundle.getString("repositoryId");
        orderGoodsName.setText(bundle.getString("goodsName"));
        orderGoodsType.setText(bundle.getString("goodsType"));
        // Any change of the switch, on or off, opens a CommonDialog; the new state itself is not
        // read.
        editorSwDefault.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                CommonDialog confirmDialog = new CommonDialog(mContext);
                confirmDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing addressId before the reload keeps payMethod blocked until showAddressList finds
        // a default entry again.
        addressId= "";
        mPresenter.AddressListModel();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }


    @OnClick({R.id.order_lose, R.id.order_add, R.id.order_buy,R.id.order_addr,R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_buy:
                payMethod();
                break;
            case R.id.imv_back:
               finish();
               break;
            case R.id.order_addr:
                startActivity(AddressActivity.class);
                break;
            case R.id.order_lose:
                // The quantity is read back from orderNum, which this class only sets from ints.
                // At 1 nothing changes, so the quantity never drops below 1.
                int h = Integer.parseInt(orderNum.getText().toString());
                if (h > 1) {
                    h--;
                    orderNum.setText(h + "");

                    // Fixed postage is added once, not per item: goodsPrice 12.5, h 3 and post 8
                    // give df.format(45.5), shown as "45.50".
                    if (isPost == 2){
                        if (gSaleMode.equals("1")){
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h + post)+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }else if (gSaleMode.equals("2")){
                            orderNumsJia.setVisibility(View.GONE);
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h + post)+"");
                        }else if (gSaleMode.equals("3")){
                            if (post == 0.00){
                                orderNumsPriceico.setVisibility(View.GONE);
                                orderNumsPeas.setText(goodsBean*h+"");
                                orderNumsJia.setVisibility(View.GONE);
                            }else {
                                orderNumsPriceico.setVisibility(View.GONE);
                                orderNumsPeas.setText(goodsBean*h+"");
                                orderNumsPrice.setText(df.format(post)+"");
                            }
                        }else {
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h + post)+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }
                    }else if (isPost == 3){
                        if (gSaleMode.equals("1")){
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h + shippostAge)+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }else if (gSaleMode.equals("2")){
                            orderNumsJia.setVisibility(View.GONE);
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h + shippostAge)+"");
                        }else if (gSaleMode.equals("3")){
                            if (shippostAge == 0){
                                orderNumsPriceico.setVisibility(View.GONE);
                                orderNumsPeas.setText(goodsBean*h+"");
                                orderNumsJia.setVisibility(View.GONE);
                            }else {
                                orderNumsPriceico.setVisibility(View.GONE);
                                orderNumsPeas.setText(goodsBean*h+"");
                                orderNumsPrice.setText(shippostAge+"");
                            }
                        }else {
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h + shippostAge)+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }
                    }else {
                        if (gSaleMode.equals("1")){
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h)+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }else if (gSaleMode.equals("2")){
                            orderNumsJia.setVisibility(View.GONE);
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h)+"");
                        }else if (gSaleMode.equals("3")){
                            orderNumsPriceico.setVisibility(View.GONE);
                            orderNumsPeas.setText(goodsBean*h+"");
                        }else {
                            orderNumsBeanico.setVisibility(View.GONE);
                            orderNumsPrice.setText(df.format(goodsPrice*h)+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.order_add:
                // Increment has no upper bound. Each tap recomputes the total with the same
                // branches as the decrement, e.g. isPost 3, mode "2", goodsPrice 9.9, i 4 and
                // shippostAge 5 give "44.60".
                int i = Integer.parseInt(orderNum.getText().toString());
                i++;
                orderNum.setText(i + "");
                if (isPost == 2){
                    if (gSaleMode.equals("1")){
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i + post)+"");
                        orderNumsJia.setVisibility(View.GONE);
                    }else if (gSaleMode.equals("2")){
                        orderNumsJia.setVisibility(View.GONE);
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i + post)+"");
                    }else if (gSaleMode.equals("3")){
                        if (post == 0.00){
                            orderNumsPriceico.setVisibility(View.GONE);
                            orderNumsPeas.setText(goodsBean*i+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }else {
                            orderNumsPriceico.setVisibility(View.GONE);
                            orderNumsPeas.setText(goodsBean*i+"");
                            orderNumsPrice.setText(df.format(post)+"");
                        }
                    }else {
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i + post)+"");
                        orderNumsJia.setVisibility(View.GONE);
                    }
                }else if (isPost == 3){
                    if (gSaleMode.equals("1")){
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i + shippostAge)+"");
                        orderNumsJia.setVisibility(View.GONE);
                    }else if (gSaleMode.equals("2")){
                        orderNumsJia.setVisibility(View.GONE);
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i + shippostAge)+"");
                    }else if (gSaleMode.equals("3")){
                        if (shippostAge == 0){
                            orderNumsPriceico.setVisibility(View.GONE);
                            orderNumsPeas.setText(goodsBean*i+"");
                            orderNumsJia.setVisibility(View.GONE);
                        }else {
                            orderNumsPriceico.setVisibility(View.GONE);
                            orderNumsPeas.setText(goodsBean*i+"");
                            orderNumsPrice.setText("" + shippostAge);
                        }
                    }else {
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i + shippostAge)+"");
                        orderNumsJia.setVisibility(View.GONE);
                    }
                }else {
                    if (gSaleMode.equals("1")){
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i)+"");
                        orderNumsJia.setVisibility(View.GONE);
                    }else if (gSaleMode.equals("2")){
                        orderNumsJia.setVisibility(View.GONE);
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i)+"");
                    }else if (gSaleMode.equals("3")){
                        orderNumsPriceico.setVisibility(View.GONE);
                        orderNumsPeas.setText(goodsBean*i+"");
                        orderNumsJia.setVisibility(View.GONE);
                    }else {
                        orderNumsBeanico.setVisibility(View.GONE);
                        orderNumsPrice.setText(df.format(goodsPrice*i)+"");
                        orderNumsJia.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void payMethod() {
        // addressId must be non-null and non-empty. Mode "2" then goes through the contract
        // dialog, and every other mode goes through the confirmation dialog.
        if (!(addressId == null || TextUtils.isEmpty(addressId) || addressId =="")){
            if (gSaleMode.equals("2")){
                dialogContract();
            }else {
                showMechantsDealDialog();
            }
        }else {
            Toast.makeText(getApplicationContext(),R.string.shouHuoAddress,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the confirmation dialog. Its button sends the order and dismisses the dialog through
     * showDialog, which is assigned when the dialog is shown below.
     */
    private void showMechantsDealDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.activity_merchants_deal, null);
        TextView btn = (TextView) dialog.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coin != null && silver != null) {
                    // Integer.parseInt throws NumberFormatException if either balance string is
                    // not a plain integer.
                    NumPeas = Integer.parseInt(coin) + Integer.parseInt(silver);
                }
                if (gSaleMode.equals("3")) {
                    // The order is sent only when the summed beans cover the total shown in
                    // orderNumsPeas; e.g. coin 150 and silver 300 give 450, enough for 400 but not
                    // for 500.
                    if (NumPeas >= Integer.parseInt(orderNumsPeas.getText().toString())) {
                        if (isPost == 2) {
                            // The last argument is the postage as a string chosen by isPost:
                            // String.valueOf(post) gives e.g. "8.0", shippostAge gives e.g. "5",
                            // and no postage gives "0".
                            mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,String.valueOf(post));
                        } else if (isPost == 3) {
                            mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,shippostAge+"");
                        } else {
                            mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,"0");
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.beanNoPay, Toast.LENGTH_SHORT).show();
                    }
                } else if (gSaleMode.equals("1") || gSaleMode.equals("6")) {
                    if (isPost == 2) {
                        mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,String.valueOf(post));
                    } else if (isPost == 3) {
                        mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,shippostAge+"");
                    } else {
                        mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,"0");
                    }
                } else if (gSaleMode.equals("5")) {
                    // Mode "5" sends the trimmed captain id through QuKuaiLianResult, substituting
                    // a fixed default id when the field is blank. No postage argument is passed.
                    String souId = etpowershopping.getText().toString().trim();
                    if (souId ==null || souId.equals("")){
                        souId = "5777777";
                    }
                    mPresenter.QuKuaiLianResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,souId);
                }else if (gSaleMode.equals("7")) {
                    // Mode "7" uses SingleOrderShare with the postage string and a trailing "0",
                    // without the group and order-id arguments.
                    if (isPost == 2) {
                        mPresenter.SingleOrderShare(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType,String.valueOf(post),"0");
                    } else if (isPost == 3) {
                        mPresenter.SingleOrderShare(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType,shippostAge+"","0");
                    } else {
                        mPresenter.SingleOrderShare(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType,"0","0");
                    }
                }
                // Dismissal runs for every mode, including modes not matched above, where nothing
                // is sent and the dialog simply closes.
                showDialog.dismiss();
            }
        });
        builder.setView(dialog);
        // builder.show() both displays and returns the dialog, and the button handler needs that
        // return value in showDialog.
        showDialog = builder.show();
    }

    //预售合同
    private void dialogContract() {
        // Contract dialog with a close link, the contract page, a tick row and a countdown button.
        // Orders are placed only from that button, and only after the countdown finishes.
        AlertDialog.Builder presellbuilder = new AlertDialog.Builder(mContext);
        View preselldialog = LayoutInflater.from(mContext).inflate(R.layout.presell_contarct, null);

        TextView un = (TextView) preselldialog.findViewById(R.id.presell_con_nu);
        un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without placing an order.
                presellDismion.dismiss();
            }
        });

        WebView webView = (WebView)preselldialog.findViewById(R.id.center);
        // Loads the contract page from Constants.YUSHOUXIEYI and shows it at the largest WebView
        // text size.
        webView.loadUrl(Constants.YUSHOUXIEYI);
        WebSettings webview_Dialog_settings = webView.getSettings();
        webview_Dialog_settings.setTextSize(WebSettings.TextSize.LARGEST);
        conCheck = (LinearLayout) preselldialog.findViewById(R.id.presell_con_check);
        ImageView ico = (ImageView) preselldialog.findViewById(R.id.presell_con_ico);
        conCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips IsTrue and swaps the icon between the unticked and ticked images
                // through Glide.
                if (IsTrue){
                    Glide.with(mContext).load(Integer.valueOf(R.mipmap.pre_contract_un)).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ico);
                    IsTrue = false;
                }else {
                    Glide.with(mContext).load(Integer.valueOf(R.mipmap.pre_contarct)).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ico);
                    IsTrue = true;
                }
            }
        });

        mCountDownTextView = (TextView) preselldialog.findViewById(R.id.presell_con_btn);
        // Runs 5000 ms in 1000 ms steps. onTick writes the whole seconds left and onFinish turns
        // the button into the agree action, so the button has no click handler during the
        // countdown.
        mCountDownTimer = new MyCountDownTimer(5 * 1000, 1000);
        mCountDownTimer.start();

        presellbuilder.setView(preselldialog);
        // presellDismion holds the shown dialog so that the close link and the agree handler can
        // dismiss it.
        presellDismion = presellbuilder.show();
    }

    /**
     * Loading and error callbacks required by the view contract have empty bodies, so no spinner
     * or error text is shown.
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

    //创建单个订单
    @Override
    public void showSingleOrder(OrderResult result) {
        // Success without data only toasts the message. With data, the order is kept in numsData
        // and the mode is copied into the shared Constants.gSaleMode. Deducted beans are parsed as
        // an int, which throws on a non-numeric value.
        if (result.isSuccess()){
            if (result.getData()==null){
                Toast.makeText(getApplicationContext(),result.msg,Toast.LENGTH_SHORT).show();
            }else {
                numsData = result.getData();
                Constants.gSaleMode = gSaleMode;
                order_num = result.getData().getOrder_num();
                total_amount = result.getData().getTotal_amount();
                total_pulse = Integer.parseInt(result.getData().getDeduct_total_pulse());
                // Mode "3" with zero post either refetches postage (ship 2, with isShip false so
                // showProductShip routes payment) or pays in beans at once (ship 1); other ship
                // values do nothing further. Mode "3" with post, and every other mode, opens
                // AlipayActivity with the price, beans, order number and mode.
                if (gSaleMode.equals("3")){
                    if (post == 0.00){
                        if (ship == 2){
                            isShip = false;
                            mPresenter.getShip(ship+"",addressId,productId);
                        }else if (ship == 1){//包邮
                            mPresenter.getBeanBuy(order_num);
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("price", total_amount + "");
                        bundle.putString("peas", total_pulse + "");
                        bundle.putString("orderId", order_num);
                        bundle.putString("gSaleMode", gSaleMode);
                        startActivity(AlipayActivity.class, bundle);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", total_amount + "");
                    bundle.putString("peas", total_pulse + "");
                    bundle.putString("orderId", order_num);
                    bundle.putString("gSaleMode", gSaleMode);
                    startActivity(AlipayActivity.class, bundle);
                }
            }
        }else {
            Toast.makeText(getApplicationContext(),result.msg,Toast.LENGTH_SHORT).show();
        }
    }

    //默认地址列表
    @Override
    public void showAddressList(AddressListResult addr) {
         addr.getData();
         if (addr.isSuccess()){
             // An empty list hides the name and phone and shows the empty-address prompt.
             // addressId stays "", so postage is not computed and buying stays blocked.
             if (addr.getData().size()==0){
                 orderName.setVisibility(View.INVISIBLE);
                 orderPhone.setVisibility(View.INVISIBLE);
                 selectAddr.setText(R.string.addressEmpty);
                 orderAddrDetail.setVisibility(View.GONE);
             }else {
                 for (int i = 0;i < addr.getData().size();i++) {
                     // Later matches overwrite the fields, so the last entry whose is_default is
                     // "1" wins and supplies addressId.
                     if (addr.getData().get(i).getIs_default().equals("1")) {
                         orderAddrDetail.setVisibility(View.VISIBLE);
                         orderName.setText(addr.getData().get(i).getName());
                         orderPhone.setText(addr.getData().get(i).getPhone());
                         selectAddr.setText(R.string.shouhuoPeople);
                         orderAddrDetail.setText(addr.getData().get(i).getProvince() + addr.getData().get(i).getCity() + addr.getData().get(i).getCounty()
                                 + addr.getData().get(i).getDetailed());
                         addressId = addr.getData().get(i).getId();
                     }
                 }
                 // With zero post, ship 2 sets isShip true and isPost 3 and fetches per-address
                 // postage, even with an empty addressId. Ship 1 labels free postage and shows
                 // totals with the current shippostAge. Other ship values show an error and hide
                 // the currency icons. A non-zero post sets isPost 2 and shows the fixed amount.
                 if (post == 0.00){
                     if (ship == 2){
                         isShip = true;
                         isPost = 3;
                         mPresenter.getShip("2",addressId,productId);
                     }else if (ship == 1){//包邮
                         orderPost.setText(R.string.baoyou);
                         showMoneyShipPost();
                     }else {
                         ToastUitl.showLong(R.string.getPreceLose);
                         orderNumsBeanico.setVisibility(View.GONE);
                         orderNumsPriceico.setVisibility(View.GONE);
                         orderNumsJia.setVisibility(View.GONE);
                     }
                 }else {
                     isPost = 2;
                     // The label is a string fetched by getString followed by the post to two
                     // decimals, e.g. 8 gives "8.00".
                     orderPost.setText(getString(2131297756) + df.format(post));
                     showMoneyPost();
                 }
             }
         }else {
             Toast.makeText(getApplicationContext(),addr.msg,Toast.LENGTH_SHORT).show();
         }
    }

    /**
     * Recomputes totals from the current quantity with shippostAge, using the same arithmetic as
     * the isPost 3 click branches. For free postage, shippostAge is 0 unless an earlier fetch has
     * set it.
     */
    private void showMoneyShipPost() {
        if (TextUtils.isEmpty(gSaleMode)){
            Toast.makeText(getApplicationContext(),R.string.productError,Toast.LENGTH_SHORT).show();
        }else {
            int count = Integer.parseInt(orderNum.getText().toString());
            if (gSaleMode.equals("1")){
                orderNumsBeanico.setVisibility(View.GONE);
                orderNumsPrice.setText(df.format(goodsPrice*count + shippostAge)+"");
                orderNumsJia.setVisibility(View.GONE);
            }else if (gSaleMode.equals("2")){
                orderNumsJia.setVisibility(View.GONE);
                orderNumsBeanico.setVisibility(View.GONE);
                orderNumsPrice.setText(df.format(goodsPrice*count + shippostAge)+"");
            }else if (gSaleMode.equals("3")){
                if (shippostAge == 0){
                    orderNumsPriceico.setVisibility(View.GONE);
                    orderNumsPeas.setText(goodsBean*count+"");
                    orderNumsJia.setVisibility(View.GONE);
                }else {
                    orderNumsPriceico.setVisibility(View.GONE);
                    orderNumsPeas.setText(goodsBean*count+"");
                    orderNumsPrice.setText(shippostAge+"");
                }
            }else {
                orderNumsBeanico.setVisibility(View.GONE);
                orderNumsPrice.setText(df.format(goodsPrice*count + shippostAge)+"");
                orderNumsJia.setVisibility(View.GONE);
            }
        }
    }

    //运费修改价格（运费不为零）
    private void showMoneyPost() {
        // Same as showMoneyShipPost but with the fixed double post, matching the isPost 2 click
        // branches. Mode "3" shows beans times quantity and the postage alone.
        if (TextUtils.isEmpty(gSaleMode)){
            Toast.makeText(getApplicationContext(),R.string.productError,Toast.LENGTH_SHORT).show();
        }else {
            int count = Integer.parseInt(orderNum.getText().toString());
            if (gSaleMode.equals("1")){
                orderNumsBeanico.setVisibility(View.GONE);
                orderNumsPrice.setText(df.format(goodsPrice*count + post)+"");
                orderNumsJia.setVisibility(View.GONE);
            }else if (gSaleMode.equals("2")){
                orderNumsJia.setVisibility(View.GONE);
                orderNumsBeanico.setVisibility(View.GONE);
                orderNumsPrice.setText(df.format(goodsPrice*count + post)+"");
            }else if (gSaleMode.equals("3")){
                if (post == 0.00){
                    orderNumsPriceico.setVisibility(View.GONE);
                    orderNumsPeas.setText(goodsBean*count+"");
                    orderNumsJia.setVisibility(View.GONE);
                }else {
                    orderNumsPriceico.setVisibility(View.GONE);
                    orderNumsPeas.setText(goodsBean*count+"");
                    orderNumsPrice.setText(df.format(post)+"");
                }
            }else {
                orderNumsBeanico.setVisibility(View.GONE);
                orderNumsPrice.setText(df.format(goodsPrice*count + post)+"");
                orderNumsJia.setVisibility(View.GONE);
            }
        }
    }

    //金银豆
    @Override
    public void showBeanNums(MyBeanResult result) {
        // Keeps coin and silver as strings for the later sum; the text views show them unchanged.
        if (result.isSuccess()){
            coin = result.getData().getCoin();
            silver = result.getData().getSilver();
            orderGold.setText(coin);
            orderSliver.setText(result.getData().getSilver());
        }else {
            Toast.makeText(getApplicationContext(),result.msg,Toast.LENGTH_SHORT).show();
        }
    }

    /**豆支付
     */
    @Override
    public void showBeanBuy(EditorShopCarResult result) {
        // On success, reports a bean payment to BuySuccessActivity with the total and deducted
        // beans in numsData from the order just created.
        if (result.isSuccess()){
            Bundle bundle = new Bundle();
            bundle.putString("payMethod", "豆支付");
            bundle.putString("price", numsData.getTotal_amount());
            bundle.putString("bean", numsData.getDeduct_total_pulse());
            startActivity(BuySuccessActivity.class, bundle);
        }else {
            Toast.makeText(getApplicationContext(),result.msg,Toast.LENGTH_SHORT).show();
        }
    }

    //获取运费
    @Override
    public void showProductShip(ProductshipResult result) {
        // Stores the postage, then branches on isShip as set by the caller. A display refresh
        // labels free or fee postage and recomputes totals. Payment routing pays in beans when
        // postage is 0 and otherwise opens AlipayActivity. isShip is a single field, so it
        // reflects the most recent getShip request.
        result.getData();
        if (result.isSuccess()){
            shippostAge = result.getData().getPostage();
            if (isShip){
                if (shippostAge == 0){
                    orderPost.setText(R.string.baoyou);
                    showMoneyShipPost();
                }else {
                    // The fee is a whole number, so 5 gives a label ending in "5", unlike the
                    // two-decimal fixed-post label.
                    orderPost.setText(getString(2131297756) + shippostAge);
                    showMoneyShipPost();
                }
            }else if(!isShip){
                if (shippostAge==0){
                    mPresenter.getBeanBuy(order_num);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", total_amount + "");
                    bundle.putString("peas", total_pulse + "");
                    bundle.putString("orderId", order_num);
                    bundle.putString("gSaleMode", gSaleMode);
                    startActivity(AlipayActivity.class, bundle);
                }
            }
        }else {
            Toast.makeText(getApplicationContext(),result.msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view){
        // Scrolls to the bottom 100 ms after the tap, after the current event has been handled,
        // rather than at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        },100);
    }

    /**
     * Inner class so that its callbacks can reach the countdown text view and the order fields of
     * the activity.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            // Replaces the countdown text with the agree label and only now attaches a click
            // listener.
            mCountDownTextView.setText(R.string.tongyi);
            mCountDownTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agree needs the tick. It then sends the same SingleOrderResult as the
                    // confirmation dialog, with isPost-chosen postage, and dismisses the dialog.
                    // Without the tick it only shows a toast and the dialog stays open.
                    if (IsTrue){
                        if (isPost == 2) {
                            mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,String.valueOf(post));
                        } else if (isPost == 3) {
                            mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,shippostAge+"");
                        } else {
                            mPresenter.SingleOrderResult(repositoryId, orderNum.getText().toString(), addressId, activityProductId, orderEditor.getText().toString(), spellGroupType, group_master, orderId, virtual_open,"0");
                        }
                        presellDismion.dismiss();
                    }else {
                        Toast.makeText(mContext,R.string.PresellContract,Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value, so 4999 ms left shows "4s"; the end of the
            // countdown is handled by onFinish.
            mCountDownTextView.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
