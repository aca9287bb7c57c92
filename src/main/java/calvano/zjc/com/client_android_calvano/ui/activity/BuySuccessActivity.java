/*
 * Shows the outcome of a completed payment. initOther reads the amount, bean count, pay method and
 * order id from the intent, fills the summary, then branches on the shared sale mode. For
 * group-buy orders it chains two presenter calls: it fetches the order by id to get its serial
 * number, then fetches the group status with that serial number. For modes "6" or "购物车" with a
 * positive price it opens the share screen, and for mode "7" with a share id it saves order
 * extension data. The buttons route to the presale, group-buy or general order lists, or back to
 * the main screen.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.DecimalFormat;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.OrderDetailByIdContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.OrderDetailByIdModel;
import calvano.zjc.com.client_android_calvano.presenter.OrderDetailByIdPresenter;
import calvano.zjc.com.client_android_calvano.response.OrderDetailByIdResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;
import calvano.zjc.com.client_android_calvano.utils.LogUtil;

public class BuySuccessActivity extends BaseActivity<OrderDetailByIdPresenter, OrderDetailByIdModel> implements OrderDetailByIdContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.pay_method)
    TextView payMethod;
    @BindView(R.id.buy_s_order)
    TextView buySOrder;
    @BindView(R.id.buy_s_home)
    TextView buySHome;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.pay_peas)
    TextView payPeas;
    @BindView(R.id.buy_s_rebpackage)
    ImageView buySRebpackage;
    @BindView(R.id.price_img)
    TextView priceImg;
    @BindView(R.id.peas_img)
    TextView peasImg;
    @BindView(R.id.and_img)
    TextView andImg;

    /**
     * These are kept as the raw strings from the bundle; initOther parses price as a double and
     * peas as an int.
     */
    private String price;
    /**
     * Filled by showOrderDetailResult and reused when opening the share screen in
     * showPinTuanDetailResult.
     */
    private String serialNumber;
    private String orderId ;
    /**
     * Copied from Constants in initOther and read again by onViewClicked, so clicks depend on
     * initOther having run.
     */
    private String gSaleMode;

    private  String peas;

    /**
     * The pattern "0.00" always prints two decimals, e.g. 12.5 becomes "12.50".
     */
    private DecimalFormat df;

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
    public void showOrderDetailResult(OrderDetailByIdResult result) {
        if (result.isSuccess()){
            serialNumber = result.getData().getSerialNumber();
            // This is the second step of the group-buy chain; its reply arrives in
            // showPinTuanDetailResult.
            mPresenter.showPinTuanDetailResult(serialNumber);
            LogUtil.i("拼团成功订单编号获取成功   : ",serialNumber);
        }else{
            Toast.makeText(mContext,result.msg,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showPinTuanDetailResult(PinTuanDetailResult result) {
        if (result.isSuccess()){

            // Status "1" opens the share screen and hands it the number of people still needed
            // plus the serial number.
            if(result.getData().getSpell_group_status().equals("1")){//拼团中   跳转分享页
                Bundle bundle = new Bundle();
                bundle.putInt("Need_people",result.getData().getNeed_people());
                bundle.putString("serialNumber",serialNumber);
                startActivity(CroShareActivity.class,bundle);

            }else if(result.getData().getSpell_group_status().equals("2")){//拼团成功   提示一下即可
                Toast.makeText(mContext,R.string.pintuanchenggong,Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext,R.string.pintuanshibai,Toast.LENGTH_SHORT).show();
            }

        }else{
            Toast.makeText(mContext,result.msg,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showSaveOrderExtend(YuShouResult result) {
        // Only failures are shown; a successful save changes nothing on screen.
        if (!result.isSuccess()){
            Toast.makeText(mContext,result.msg,Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void initOther() {
        df = new DecimalFormat("0.00");
        // Clears the toolbar's extra text view, which this screen does not use.
        tbMore.setText(null);
        toolbarTitle.setText(R.string.zhifuchenggong);
        Bundle bundle = getIntent().getExtras();
        String Method = bundle.getString("payMethod");
        price = bundle.getString("price");
        orderId = bundle.getString("orderId");
        if (orderId != null) {
            // the share after the purchase (BuySuccessShareActivity, ShareBeanActivity) earns its beans for this order
            Constants.orderId = orderId;
        }
        peas = bundle.getString("bean");

        // A zero price hides the price label and the joining label, so only beans show. This check
        // comes first, so price "0" with beans "0" still takes this branch and shows "0" beans.
        if (price != null && Double.parseDouble(price) == 0){
            priceImg.setVisibility(View.GONE);
            andImg.setVisibility(View.GONE);
            payPeas.setText(peas);
        }else
        if (peas != null && Integer.parseInt(peas) == 0){
            peasImg.setVisibility(View.GONE);
            andImg.setVisibility(View.GONE);
            payPrice.setText(df.format(Double.parseDouble(price)));

        }else {
            payPeas.setText(peas);
            payPrice.setText(df.format(Double.parseDouble(price)));
        }
        // Appends the pay method text from the bundle to the localized prefix.
        payMethod.setText(getResources().getString(R.string.zhifufangshi) + Method);

        gSaleMode = Constants.gSaleMode;                //购买类型    拼团 ： 1    预售 ： 2
        String shareId = Constants.ShareId;// 分享id
        Double.parseDouble("1.0");

        // A group-buy with an order id starts the lookup chain. For mode "1" without an id, no
        // later branch matches, so nothing further runs.
        if (gSaleMode.equals("1") && orderId != null){    //参团 走接口

            mPresenter.OrderDetailById(orderId);

        }else if ((gSaleMode.equals("6") || gSaleMode.equals("购物车")) && Double.parseDouble(price) > 0){
                    Intent intent = new Intent(mContext,BuySuccessShareActivity.class);

            startActivity(intent);
        }else {
            // Mode "7" passes the shared share id together with this order id to the presenter.
            if (gSaleMode.equals("7") && shareId != null){
                // 保存订单扩展信息
                mPresenter.getsaveOrderExtend(Constants.ShareId,orderId);
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_success;
    }

    @OnClick({R.id.buy_s_order, R.id.buy_s_home, R.id.imv_back,R.id.buy_s_rebpackage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_s_order:
                // Each branch finishes this screen before starting the list that matches the sale
                // mode; mode "1" also passes type "1" to its list.
                if(gSaleMode.equals("2")){  //  预售
                    finish();
                    startActivity(MyPresellActivity.class); //我的预售
                }else if(gSaleMode.equals("1")){    //  拼团
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("type","1");
                    startActivity(MyPinTuanActivity.class,bundle);   //我的拼团

                }else{
                    finish();
                    startActivity(MyOrderActivity.class);        //我的订单
                }

                break;
            case R.id.buy_s_home:
                // Home and back both return to MainActivity and differ only in the type extra they
                // pass.
                Intent mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra("type", "首页跳转");
                startActivity(mIntent);
                finish();
                break;
            case R.id.imv_back:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "购物车跳转");
                startActivity(intent);
                finish();
                break;
        }
    }
}
