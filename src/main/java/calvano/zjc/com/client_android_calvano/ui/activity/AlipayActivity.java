/*
 * Cashier screen that reads an order id, a bean count, a price and a sale mode from the launching
 * intent, shows them, and starts payment of that order through Alipay or WeChat. Clicks go to the
 * presenter, which answers through showAlipay, showWeChatResult or showYinHangKaResult. Alipay's
 * payV2 runs on a worker thread and posts its result map to mHandler on the main thread, which
 * opens BuySuccessActivity on success. WeChat payment copies the order values into static
 * Constants fields and sends a PayReq built from the server reply through the API registered in
 * initOther. When there are no beans and the sale mode is "2", every onResume reloads the bank
 * card list.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.AlipayContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AlipayModel;
import calvano.zjc.com.client_android_calvano.presenter.AlipayPresenter;
import calvano.zjc.com.client_android_calvano.response.AliPayResult;
import calvano.zjc.com.client_android_calvano.response.WeChatPayResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;
import calvano.zjc.com.client_android_calvano.utils.PayResult;

//支付宝
public class AlipayActivity extends BaseActivity<AlipayPresenter, AlipayModel> implements AlipayContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.pay_wechat)
    LinearLayout payWechat;
    @BindView(R.id.zfbpay)
    LinearLayout zfbpay;
    @BindView(R.id.pay_peaslayout)
    RelativeLayout payPeaslayout;
    @BindView(R.id.pay_priceLayout)
    RelativeLayout payPriceLayout;
    @BindView(R.id.CCB_Payment)
    LinearLayout CCBPayment;
    @BindView(R.id.pay_view)
    View payView;

    @BindView(R.id.pay_bean)
    TextView payBean;
    @BindView(R.id.pay_price)
    TextView payPrice;

    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.bank_car)
    LinearLayout bankCar;
    @BindView(R.id.other_Payment)
    LinearLayout otherPayment;
    @BindView(R.id.bank_car_name)
    TextView bankCarName;
    @BindView(R.id.bank_car_img)
    ImageView bankCarImg;

    /**
     * Message code the pay thread sets so mHandler can tell its Alipay result apart from any other
     * message.
     */
    private static final int SDK_PAY_FLAG = 1001;
    private static final String WX_APPID = "YOUR_WX_APP_ID";


    private DecimalFormat df;

    /**
     * Order values are read once from the intent extras in initOther; the order id goes to the
     * presenter, and all three values are forwarded once payment succeeds.
     */
    private String orderId;
    private String peas;
    private String price;
    private String gSaleMode;
    /**
     * Set only when there are no beans and gSaleMode is "2"; it gates the bank card request in
     * onResume.
     */
    private boolean showBankCard;

    /**
     * Created and registered in initOther; showWeChatResult sends the pay request through it, so
     * it must be registered before any payment click.
     */
    private IWXAPI mWxApi;
    private Tencent mTencent;

    @Override
    public void initOther() {
        // Two fixed decimals, so a price of "12.5" is shown as "12.50".
        df = new DecimalFormat("0.00");

        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APPID);
        mWxApi.registerApp(WX_APPID);


        toolbarTitle.setText(R.string.shouyintai);
        tbMore.setText(null);

        // The launching intent must carry extras; all four values are read as strings.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        peas = bundle.getString("peas");
        price = bundle.getString("price");
        gSaleMode = bundle.getString("gSaleMode");


        // There are three layouts. Nonzero beans and nonzero price show both rows. Nonzero beans
        // with an empty or zero price hide the price row and the divider. Otherwise only the price
        // shows, and the bank card row appears for sale mode "2". Example: peas "0", price "9.9"
        // takes the last branch and shows "￥ 9.90". peas must parse as an int and price as a
        // double.
        if (peas != null && !peas.isEmpty() && Integer.parseInt(peas) != 0) {
            if (price != null && !price.isEmpty() && Double.parseDouble(price) != 0) {
                payBean.setText("" + peas);
                payPrice.setText("￥ " + df.format(Double.parseDouble(price)));
            } else {
                payBean.setText("" + peas);
                payPriceLayout.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
            }
        } else {
            payPrice.setText("￥ " + df.format(Double.parseDouble(price)));
            payPeaslayout.setVisibility(View.GONE);
            payView.setVisibility(View.GONE);
            if(gSaleMode != null && gSaleMode.equals("2")){
                bankCar.setVisibility(View.VISIBLE);
                showBankCard = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for instance after YinHangKaActivity opened from
        // other_Payment, so the card list is fetched again.
        if (showBankCard) {
            mPresenter.addYinHangKaRequest();
        }
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so its replies come back through the show
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay;
    }


    /**
     * Payment clicks send only the order id; the presenter's reply lands in showWeChatResult or
     * showAlipay.
     */
    @OnClick({R.id.other_Payment, R.id.pay_wechat, R.id.zfbpay, R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_Payment:

                startActivity(YinHangKaActivity.class);

                break;
            case R.id.pay_wechat:
                mPresenter.WeChatResutl(orderId);
                break;
            case R.id.zfbpay:
                mPresenter.AlipayResutl(orderId);
                break;
            case R.id.imv_back:
                finish();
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

    }

    @Override
    public void showAlipay(AliPayResult o) {
        o.getData();
        if (o.isSuccess()) {
            // orderInfo is the order string from the server reply; payV2 blocks until the user
            // leaves the payment flow, so it must not run on the main thread. The second argument
            // asks the SDK to show its own loading view.
            final String orderInfo = o.getData().getAlipay();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(AlipayActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    // The result map is passed to mHandler so the success screen and the toast are
                    // handled on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }


    @Override
    public void showYinHangKaResult(YinHangKaResult o) {
        List<YinHangKaResult.DataBean> data = o.getData();
        if (o.isSuccess()) {
            // An empty list hides the CCB payment row. Otherwise each card whose is_default is "1"
            // sets the shown name and logo, so if several are marked the last one wins, and if
            // none is marked the row keeps its layout text.
            if (data.size() == 0) {
                CCBPayment.setVisibility(View.GONE);
            } else {
                CCBPayment.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIs_default().equals("1")) {
                        bankCarName.setText(data.get(i).getBank_name());
                        Glide.with(mContext).load("http://" + data.get(i).getLogo_url()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bankCarImg);
                    }
                }
            }
        } else {
            // On failure the server's message is shown as it is.
            Toast.makeText(mContext, o.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWeChatResult(WeChatPayResult o) {
        o.getData();

        if (o.isSuccess()) {
            // The WeChat result does not come back through this class, so price, beans and order
            // id are kept in static Constants fields that outlive this activity.
            Constants.BuyPrice = price;
            Constants.BuyBean = peas;
            Constants.orderId = orderId;
            PayReq request = new PayReq();

            // All seven fields are copied unchanged from the server reply because the sign covers
            // the others; WeChat rejects a request whose fields do not match it.
            request.appId = o.getData().getAppId();
            request.partnerId = o.getData().getPartnerId();
            request.prepayId = o.getData().getPrepayId();
            request.packageValue = o.getData().getPackageX();
            request.nonceStr = o.getData().getNonceStr();
            request.timeStamp = o.getData().getTimeStamp();
            request.sign = o.getData().getSign();

            mWxApi.sendReq(request);
        }
    }


    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs on the
     * main looper even though the pay thread sends the message.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; PayResult pulls the result text and
                    // the status code out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.i("Pay", "Pay:" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The success screen gets the payment method label, price, beans and order
                        // id; finish afterwards keeps Back from returning to the cashier. Any
                        // other status only shows a toast and leaves the screen open.
                        Bundle bundle = new Bundle();
                        bundle.putString("payMethod", "支付宝支付");
                        bundle.putString("price", price);
                        bundle.putString("bean", peas);
                        bundle.putString("orderId",orderId);
                        startActivity(BuySuccessActivity.class, bundle);

                        finish();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

}
