/*
 * Confirms a shopping-cart order. It reads the chosen items from the launching intent and shows
 * either one item's details or a horizontal strip of item images, and the buyer can adjust a
 * single item's quantity. Requests go through the presenter and return through the show callbacks:
 * the bean balance fills the gold and silver counts, the address list picks the default address
 * and triggers a shipping query, and the shipping reply stores post and recomputes the totals
 * shown. Pressing buy checks the address and bean balance, then submits the order. showCarOrder
 * then either opens the Alipay screen or runs a bean purchase whose reply leads to the success
 * screen. Fields such as addressId, post, coin, silver and numsData are written by some callbacks
 * and read by later ones, so the order of replies matters.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import carraydraw.com.coutdowntimelibrary.countdown.CountDownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.CarOrderContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.CarOrderModel;
import calvano.zjc.com.client_android_calvano.presenter.CarOrderPresenter;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.OrderResult;
import calvano.zjc.com.client_android_calvano.response.ProductshipResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.CarOrderAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;

/**
 * 购物车订单详情页
 */
public class CarOrderActivity extends BaseActivity<CarOrderPresenter, CarOrderModel> implements CarOrderContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.countdownhour)
    CountDownView countdownhour;
    @BindView(R.id.car_order_piece)
    TextView carOrderPiece;
    @BindView(R.id.car_order_rv)
    RecyclerView carOrderRv;
    @BindView(R.id.car_select_addr)
    TextView carSelectAddr;
    @BindView(R.id.car_order_addrphone)
    TextView carOrderAddrphone;
    @BindView(R.id.car_order_addrname)
    TextView carOrderAddrname;
    @BindView(R.id.car_order_addrdetail)
    TextView carOrderAddrdetail;
    @BindView(R.id.car_order_show)
    LinearLayout carOrderShow;
    @BindView(R.id.car_orcer_post)
    TextView carOrcerPost;
    @BindView(R.id.car_order_priceorBean)
    TextView carOrderPriceorBean;
    @BindView(R.id.car_order_type)
    TextView carOrderType;
    @BindView(R.id.car_order_name)
    TextView carOrderName;
    @BindView(R.id.car_order_num)
    TextView carOrderNum;
    @BindView(R.id.editor_sw_default)
    ShSwitchView editorSwDefault;
    @BindView(R.id.car_order_editor)
    EditText carOrderEditor;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.carorder_addr)
    RelativeLayout addr;
    @BindView(R.id.car_order_goods_img)
    ImageView carOrderGoodsImg;
    @BindView(R.id.car_order_baseinfo)
    LinearLayout carOrderBaseinfo;
    @BindView(R.id.car_order_price)
    TextView carOrderPrice;
    @BindView(R.id.car_order_bean)
    TextView carOrderBean;
    @BindView(R.id.car_order_gold)
    TextView carOrderGold;
    @BindView(R.id.car_order_sliver)
    TextView carOrderSliver;
    @BindView(R.id.car_order_add)
    ImageView carOrderAdd;
    @BindView(R.id.car_order_lose)
    ImageView carOrderLose;
    @BindView(R.id.car_order_priceImg)
    TextView carOrderPriceImg;
    @BindView(R.id.car_order_and)
    TextView carOrderAnd;
    @BindView(R.id.car_order_beanImg)
    TextView carOrderBeanImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.order_bottom)
    RelativeLayout orderBottom;
    @BindView(R.id.order_buy)
    TextView orderBuy;
    @BindView(R.id.scroll)
    ScrollView mScrollView;
    @BindView(R.id.car_order_priceico)
    TextView carOrderPriceico;
    @BindView(R.id.car_order_peasico)
    TextView carOrderBeanico;

    /**
     * Per-item sale mode codes, parallel to the other item lists. Only "3" (shown in beans via
     * singleBean) and "6" (shown in money via singlePrice) have branches here, and several checks
     * look only at index 0.
     */
    private ArrayList<String> saleMode;
    /**
     * Order returned by showCarOrder. showBeanBuy reads its totals, and it is set before the bean
     * purchase is requested.
     */
    private OrderResult.DataBean numsData;
    private double singlePrice;
    /**
     * post is the postage from showProductShip and holds 0 until that reply succeeds. It is added
     * to money totals and sent with the order as text.
     */
    private int singleBean, post;
    /**
     * Count of items with mode "6". It is only incremented, in showCarOrder.
     */
    int saleMode_num;
    private ArrayList<String> listImgs;
    /**
     * Item lists from the intent are read together by index. payMethod therefore needs
     * repositoryId and nums to have at least as many entries as activityProductId.
     */
    private ArrayList<String> productId;
    private ArrayList<String> repositoryId;
    private ArrayList<String> activityProductId;
    /**
     * Empty means no default address. It is cleared before each address reload and set by
     * showAddressList.
     */
    private String addressId = "";
    private boolean isFirst = true;
    /**
     * Bean balances kept as strings from showBeanNums. payMethod parses them and adds them into
     * PeasNums.
     */
    private String coin, silver;
    /**
     * peas and price are cart totals passed in by the caller. PeasNums is the combined gold and
     * silver balance and stays 0 while either balance is missing.
     */
    private int peas, PeasNums;
    private Double price;
    private ArrayList<String> nums;
    private ArrayList<String> name;
    /**
     * Formats money with exactly two decimals; created in initOther before any formatting happens.
     */
    private DecimalFormat df;

    /**
     * Handler for the thread that constructs the activity. It is used to delay the scroll after
     * the remark field is tapped.
     */
    private Handler mHandler = new Handler();

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so its requests call back into the show
        // methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order;
    }

    @Override
    public void initOther() {
        df = new DecimalFormat("0.00");
        // Every toggle, on or off, only opens a CommonDialog; the switch state is not read
        // anywhere else here.
        editorSwDefault.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                CommonDialog confirmDialog = new CommonDialog(mContext);
                confirmDialog.show();
            }
        });
        // Bean balance and address list are requested first; their replies arrive later through
        // showBeanNums and showAddressList.
        mPresenter.getBeanNums();
        toolbarTitle.setText(R.string.querendingdan);
        tbMore.setVisibility(View.GONE);

        addressId = "";
        mPresenter.AddressListModel();
        // Extras are read without null checks, so the launcher must supply every list used below.
        Bundle extras = getIntent().getExtras();
        listImgs = extras.getStringArrayList("imgLists");
        activityProductId = extras.getStringArrayList("activityProductId");
        repositoryId = extras.getStringArrayList("repositoryId");
        saleMode = extras.getStringArrayList("saleMode");
        ArrayList<String> specificationName = extras.getStringArrayList("specificationName");
        productId = extras.getStringArrayList("productId");
        name = extras.getStringArrayList("name");
        nums = extras.getStringArrayList("nums");
        price = extras.getDouble("price");
        peas = extras.getInt("peas");
        singlePrice = extras.getDouble("singlePrice");
        singleBean = extras.getInt("singleBean");
        // A single item is assumed when any one of the three lists has one entry; the detail block
        // is then filled from index 0. Example: two images but one name still takes this branch.
        // Otherwise only the item count and image strip are shown.
        if (listImgs.size() == 1 || activityProductId.size() == 1 || name.size() == 1) {
            carOrderBaseinfo.setVisibility(View.VISIBLE);
            carOrderShow.setVisibility(View.GONE);
            if (saleMode.get(0).equals("3")) {
                // post is only assigned in showProductShip.
                if (post == 0) {
                    carOrderPriceorBean.setText(singleBean + "");
                    carOrderPriceico.setVisibility(View.GONE);
                }else {
                    carOrderPriceorBean.setText(peas + "");
                    carOrderPriceico.setVisibility(View.GONE);
                }
            } else if (saleMode.get(0).equals("6")) {
                carOrderPriceorBean.setText(singlePrice + "");
                carOrderBeanico.setVisibility(View.GONE);

            }
            carOrderType.setText(specificationName.get(0));
            carOrderName.setText(name.get(0).toString());
            carOrderNum.setText(nums.get(0));
            Glide.with(mContext).load(listImgs.get(0)).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(carOrderGoodsImg);
        }else{
            // Label is the image count followed by a unit string; for example, three images give
            // "3" followed by that string.
            carOrderPiece.setText(listImgs.size()+getResources().getString(R.string.jian));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            carOrderRv.setLayoutManager(linearLayoutManager);
            CarOrderAdapter carOrderAdapter = new CarOrderAdapter(listImgs, mContext);
            carOrderRv.setAdapter(carOrderAdapter);
        }
    }

    /**
     * The loading and error hooks from the contract do nothing on this screen.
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
    public void showCarOrder(OrderResult result) {
        result.getData();
        if (result.isSuccess()) {
            numsData = result.getData();
            // Goes to online payment when money or postage is due, or when peas is negative;
            // otherwise the order is paid with beans through getBeanBuy. Example: price 0, post 0
            // and peas 120 take the bean path.
            if (peas < 0 || price != 0 || post != 0) {
                for (int i = 0; i < saleMode.size(); i++) {
                    if (saleMode.get(i).equals("6")) {
                        saleMode_num++;
                    }
                }
                // Constants.gSaleMode is a shared static. It gets the cart marker when at least
                // one mode "6" item was counted and is cleared otherwise.
                if (saleMode_num > 0) {
                    Constants.gSaleMode = "购物车";
                } else {
                    Constants.gSaleMode = "";
                }
                // The payment screen receives the server's total amount, deducted bean total and
                // order number as strings.
                Bundle bundle = new Bundle();
                bundle.putString("price", result.getData().getTotal_amount());
                bundle.putString("peas", result.getData().getDeduct_total_pulse());
                bundle.putString("orderId", result.getData().getOrder_num());
                startActivity(AlipayActivity.class, bundle);
            } else {
                mPresenter.getBeanBuy(result.getData().getOrder_num());
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.dingdanshengchengshibai),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAddressList(AddressListResult addr) {
        if (addr.isSuccess()) {
            // With no addresses, the contact fields are cleared and the empty-address prompt is
            // shown. addressId stays empty, so payMethod refuses to buy.
            if (addr.getData().size() == 0) {
                carOrderAddrname.setText("");
                carOrderAddrphone.setText("");
                carSelectAddr.setText(R.string.shouhuodizhiweikong);
                carOrderAddrdetail.setVisibility(View.GONE);
            }else{
                // Scans for entries flagged "1". If several are flagged, the last one wins,
                // because each overwrites the fields and addressId.
                for (int i = 0; i < addr.getData().size(); i++) {
                    if (addr.getData().get(i).getIs_default().equals("1")) {
                        carOrderAddrdetail.setVisibility(View.VISIBLE);
                        carOrderAddrname.setText(addr.getData().get(i).getName());
                        carOrderAddrphone.setText(addr.getData().get(i).getPhone());
                        carSelectAddr.setText(R.string.souhuoren);
                        carOrderAddrdetail.setText(addr.getData().get(i).getProvince()+
                                addr.getData().get(i).getCity()+addr.getData().get(i).getCounty()+
                                addr.getData().get(i).getDetailed());
                        addressId = addr.getData().get(i).getId();
                    }
                }
                // Shipping is quoted only once a default address has set addressId. Product ids
                // are joined with commas and no trailing comma, so [p1, p2] gives "p1,p2".
                if (addressId != "") {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < productId.size(); i++) {
                        if (i == productId.size() - 1) {
                            stringBuffer.append(productId.get(i));
                        } else {
                            stringBuffer.append(productId.get(i) + ",");
                        }
                    }
                    // The reply arrives in showProductShip, which sets post and the totals.
                    mPresenter.getShip("2", addressId, stringBuffer.toString());
                } else {
                    // No default address was found, so a message about postage is shown instead of
                    // a quote.
                    carOrcerPost.setText(R.string.yunfeihuoquyouwu);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nidedizhixinxihuoqushibai),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBeanNums(MyBeanResult result) {
        result.getData();
        if (result.isSuccess()) {
            // Balances are kept for payMethod and shown as received.
            coin = result.getData().getCoin();
            silver = result.getData().getSilver();
            carOrderGold.setText(coin);
            carOrderSliver.setText(silver);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nidedouhuoqushibai),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBeanBuy(EditorShopCarResult result) {
        // Uses numsData from the showCarOrder call that requested this purchase for the amounts on
        // the success screen.
        if (result.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("payMethod", "豆支付");
            bundle.putString("price", numsData.getTotal_amount());
            bundle.putString("bean", numsData.getDeduct_total_pulse());
            startActivity(BuySuccessActivity.class, bundle);
        } else {
            Toast.makeText(getApplicationContext(), result.msg,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProductShip(ProductshipResult result) {
        if (result.isSuccess()) {
            // post is stored before the totals are drawn, so the quantity buttons and payMethod
            // reuse it.
            post = result.getData().getPostage();
            if (post==0){
                carOrcerPost.setText(R.string.baoyou);
            }else{
                // The postage label is followed by the integer amount; for example, post 8 appends
                // "8".
                carOrcerPost.setText(getResources().getString(R.string.yunfei) + post);
            }
            if (listImgs.size() == 1 || activityProductId.size() == 1 || name.size() == 1) {
                carOrderBaseinfo.setVisibility(View.VISIBLE);
                carOrderShow.setVisibility(View.GONE);
                // Quantity comes from the displayed count, which the plus and minus buttons keep
                // current; it must parse as an integer.
                int quantity = Integer.parseInt(carOrderNum.getText().toString());
                // Mode "3": beans equal unit beans times quantity, so 50 beans times 2 gives 100.
                // Postage is shown alone as the money part, and that part is hidden when postage
                // is free.
                if (saleMode.get(0).equals("3")) {
                    if (post == 0) {
                        carOrderPriceImg.setVisibility(View.GONE);
                        carOrderAnd.setVisibility(View.GONE);
                        carOrderPrice.setVisibility(View.GONE);
                        carOrderBean.setText(singleBean * quantity + "");
                    } else {
                        carOrderPrice.setText(post + "");
                        carOrderBean.setText(singleBean * quantity + "");
                    }
                } else if (saleMode.get(0).equals("6")) {
                    carOrderAnd.setVisibility(View.GONE);
                    carOrderBeanImg.setVisibility(View.GONE);
                    carOrderBean.setVisibility(View.GONE);
                    // Two-decimal total, e.g. unit price 19.9 times 1 plus post 5 shows "24.90".
                    carOrderPrice.setText(df.format(singlePrice * quantity + post) + "");
                }
            }else{
                // For several items the totals come from the intent: money plus postage with two
                // decimals, so price 30 and post 8 shows "38.00".
                carOrderPrice.setText(df.format(price + post) + "");
                carOrderBean.setText(peas + "");

            }
        } else {
            Toast.makeText(getApplicationContext(), result.msg,
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 支付方式
     */
    private void payMethod() {
        // An address is required; without one only a prompt is shown.
        if (addressId != null && !TextUtils.isEmpty(addressId) && addressId != "") {
            if (coin != null && silver != null) {
                // The balance is gold plus silver, and both strings must be integers; for example,
                // "20" and "35" give 55.
                PeasNums = Integer.parseInt(coin) + Integer.parseInt(silver);
            }
            // For several items, the balance is always compared with the displayed bean total,
            // which must parse as an integer.
            if (saleMode.size() > 1 || nums.size() > 1||activityProductId.size() > 1) {
                if (PeasNums >= Integer.parseInt(carOrderBean.getText().toString())) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each item becomes repositoryId|count|remark|activityProductId, and the
                    // entries are joined by commas. Every entry carries the same remark text.
                    // Example: items r1/a1 and r2/a2 with counts 1 and 3 and an empty remark give
                    // "r1|1||a1,r2|3||a2".
                    for (int i = 0; i < activityProductId.size(); i++) {
                        if (i == activityProductId.size() - 1) {
                            stringBuffer.append(repositoryId.get(i) + "|" + nums.get(i) + "|" + carOrderEditor.getText().toString() + "|" + activityProductId.get(i));
                        } else {
                            stringBuffer.append(repositoryId.get(i) + "|" + nums.get(i) + "|" + carOrderEditor.getText().toString() + "|" + activityProductId.get(i) + ",");
                        }
                    }
                    // The reply comes back in showCarOrder; postage is sent as its integer text.
                    mPresenter.getCarOrderData(addressId, stringBuffer.toString(), post + "");
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nidedoubuzu_wufazhifu),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // A single money item needs no bean check. Its count is taken from the adjustable
                // display rather than from nums.
                if (saleMode.get(0).equals("6") && saleMode.size() == 1) {
                    mPresenter.getCarOrderData(addressId, repositoryId.get(0) + "|" + carOrderNum.getText().toString()
                            + "|" + carOrderEditor.getText().toString() + "|" + activityProductId.get(0), post + "");
                } else if (saleMode.get(0).equals("3") && saleMode.size() == 1) {
                    // A single bean item needs a balance at least as large as the displayed bean
                    // total.
                    if (PeasNums >= Integer.parseInt(carOrderBean.getText().toString())) {
                        mPresenter.getCarOrderData(addressId, repositoryId.get(0) + "|" + carOrderNum.getText().toString() + "|" +
                                carOrderEditor.getText().toString() + "|" + activityProductId.get(0), post + "");
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.nidedoubuzu_wufazhifu),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.qingxuanzenidemorendizhi),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.imv_back, R.id.car_order_piece, R.id.car_order_lose, R.id.car_order_add, R.id.car_order_editor,
            R.id.order_buy, R.id.carorder_addr})
    public void onViewClicked(View view) {
        // Click targets are bound by the annotation above; each case handles one view id.
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.car_order_piece:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("goodsName", name);
                break;
            case R.id.car_order_lose:
                String s = carOrderNum.getText().toString();
                int h = Integer.parseInt(s);
                int k = 0;
                // The count never drops below 1; at 1 the tap changes nothing. Otherwise the
                // totals are recomputed as in showProductShip with the lowered count.
                if (h > 1) {
                    k = h - 1;
                    carOrderNum.setText(k + "");
                    if (saleMode.get(0).equals("6")) {
                        carOrderBeanImg.setVisibility(View.GONE);
                        carOrderAnd.setVisibility(View.GONE);
                        // Money total uses the new count; for example, unit 10.5 times 2 plus post
                        // 0 shows "21.00".
                        carOrderPrice.setText(df.format(singlePrice * k + post) + "");
                    } else if (saleMode.get(0).equals("3")) {
                        if (post == 0) {
                            carOrderPriceImg.setVisibility(View.GONE);
                            carOrderAnd.setVisibility(View.GONE);
                            carOrderBean.setText(singleBean * k + "");
                        } else {
                            carOrderPriceImg.setVisibility(View.GONE);
                            carOrderBean.setText(singleBean * k + "");
                            carOrderPrice.setText((post) + "");
                        }
                    }
                }
                break;
            case R.id.car_order_add:
                // The count has no upper limit. Totals are recomputed with the new count in the
                // same way as showProductShip.
                String a = carOrderNum.getText().toString();
                int g = Integer.parseInt(a);
                int j = 0;
                j = g + 1;
                carOrderNum.setText(j + "");
                if (saleMode.get(0).equals("6")) {
                    carOrderBeanImg.setVisibility(View.GONE);
                    carOrderAnd.setVisibility(View.GONE);
                    carOrderPrice.setText((df.format(singlePrice * j + post)) + "");
                } else if (saleMode.get(0).equals("3")) {
                    if (post == 0) {
                        carOrderPriceImg.setVisibility(View.GONE);
                        carOrderAnd.setVisibility(View.GONE);
                        carOrderBean.setText(singleBean * j + "");
                    } else {
                        carOrderPriceImg.setVisibility(View.GONE);
                        carOrderBean.setText(singleBean * j + "");
                        carOrderPrice.setText(post + "");
                    }
                }
                break;
            case R.id.car_order_editor:
                // The first tap only installs this listener. After that, each tap posts a scroll
                // to the bottom of the page, run 100 ms later.
                carOrderEditor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }, 100);
                    }
                });
                break;
            case R.id.order_buy:
                payMethod();
                break;
            case R.id.carorder_addr:
                // Address changes made there appear when onResume reloads the list.
                startActivity(AddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // addressId is cleared before reloading so an old default address is not kept.
        // showAddressList sets it again and quotes shipping again.
        addressId = "";
        mPresenter.AddressListModel();
    }
}
