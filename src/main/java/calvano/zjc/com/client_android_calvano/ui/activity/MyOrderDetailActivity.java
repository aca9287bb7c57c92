/*
 * Shows one order's detail screen and the actions its state allows, acting as the View half of a
 * presenter contract. initOther reads the order ids and state codes from the launching Intent and
 * asks the presenter for the user's bean balance and logistics. It then calls refreshData, which
 * resets the action buttons, requests the order detail and picks labels and buttons from those
 * codes. The presenter answers through the show… callbacks. These fill the text views and cache
 * fields such as owner, name, totals, sales_mode_id and the logistics ids that onClickView later
 * reads, so actions taken before the detail arrives see null or zero values. Status-change replies
 * in showOrderStatusResult rewrite the local state codes and rerun refreshData.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyOrderDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyOrderDetaliModel;
import calvano.zjc.com.client_android_calvano.presenter.MyOrderDetaliPresenter;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderDetailResult;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity<MyOrderDetaliPresenter, MyOrderDetaliModel> implements MyOrderDetailContract.View {


    /**
     * The views below stay null until ButterKnife binds them in onCreate.
     */
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tb_More)
    ImageView tbMore;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.wuliuxinxi)
    TextView wuliuxinxi;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.order_number_view)
    TextView orderNumberView;
    @BindView(R.id.shangpin_name)
    TextView shangpinName;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.price_view)
    TextView priceView;
    @BindView(R.id.zongjia_view)
    TextView zongjiaView;
    @BindView(R.id.number_view)
    TextView numberView;
    @BindView(R.id.yunfei_view)
    TextView yunfeiView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.liaodou_view)
    TextView liaodouView;
    @BindView(R.id.heji_view)
    TextView hejiView;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.dingdan_bianhao_view)
    TextView dingdanBianhaoView;
    @BindView(R.id.xiadan_dataview)
    TextView xiadanDataview;
    @BindView(R.id.lianxi_shangjia_view)
    TextView lianxiShangjiaView;
    @BindView(R.id.dizhi)
    ImageView dizhi;
    @BindView(R.id.shenqing_tuikuan)
    TextView shenqingTuikuan;
    @BindView(R.id.tixing_fahuo_view)
    TextView tixingFahuoView;
    @BindView(R.id.see_detail_view)
    TextView seeDetailView;
    @BindView(R.id.go_pingjia_btn)
    TextView goPingjiaBtn;
    @BindView(R.id.zaici_goumai_view)
    TextView zaiciGoumaiView;
    @BindView(R.id.queren_shouhuo_view)
    TextView querenShouhuoView;
    @BindView(R.id.data_view)
    TextView dataView;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.huodong_state)
    TextView huodongState;
    @BindView(R.id.tuanduizhang_layout)
    LinearLayout tuanduizhangLayout;
    @BindView(R.id.pingtuan_layout)
    LinearLayout pingtuanLayout;
    @BindView(R.id.quxiao_dingdan)
    TextView quxiaoDingdan;
    @BindView(R.id.tuanduizhang)
    TextView tuanduizhang;
    @BindView(R.id.renshu_number)
    TextView renshuNumber;
    @BindView(R.id.zhaungtai)
    TextView zhaungtai;
    @BindView(R.id.shenqingshouhou)
    TextView shenqingshouhou;
    @BindView(R.id.icon_view)
    ImageView iconView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.songdou_layout)
    RelativeLayout songdouLayout;
    @BindView(R.id.agin_pay_btn)
    TextView aginPayBtn;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    @BindView(R.id.delete_order_btn)
    TextView deleteOrderBtn;
    /**
     * Product id cached from the order detail and passed on by the buy-again action.
     */
    private String productId;
    /**
     * Tells showOrderStatusResult which action the shared status call came from: true after
     * confirm receipt (code 5), false after cancel (code 102).
     */
    private boolean isQuerenShouHuo = false;
    private String name;
    private String type;
    private String orderId;
    /**
     * Shipping state from the "shop" extra, -1 when absent. refreshData reads 0, 3, 4, 5 and 6
     * only when type is "type", and showOrderStatusResult overwrites it after a successful status
     * change.
     */
    int shippingState;
    /**
     * Count from the "douNumber" extra, -1 when absent; showOrderDetailResult only compares it
     * with -1 and 0.
     */
    int douNumber;
    /**
     * Payment state from the "pay" extra, -1 when absent; refreshData reads 2, 102, 1 and 101.
     */
    int paymentState;
    private String day;
    /**
     * Replaced by the "show" extra in initOther, which gives null when the extra is missing. When
     * it equals "show", the pay-again button stays hidden for unpaid orders.
     */
    private String show = "";
    /**
     * Used only by the confirm-receipt call for orders whose type is not "type".
     */
    private String returnsDetailId;
    private String activityId;
    private int totalPulse;//总豆数
    private double totalAmount;//总价
    /**
     * Unit price from the order detail, handed to the after-sales screen under the key "qian".
     */
    double qian;
    private String shopPhone;
    /**
     * Shipping fee; added to totalAmount to form the amount in both pay paths.
     */
    private double postFee;
    /**
     * Kept in a field so the dialog's own button listener can cancel it.
     */
    Dialog dialogs;
    private String orderDetailId;
    /**
     * The value 2 and -1 (extra missing) follow the same path in refreshData.
     */
    int spell_group_status;//1是拼团中，0是拼团失败
    @BindView(R.id.yanshi_shouhuo)
    TextView yanshi_shouhuo;
    /**
     * Shipment status from the "status" extra, -1 when absent. refreshData reads it only when type
     * is not "type", using the meanings listed there.
     */
    int status;

    /**
     * Single click handler for all listed ids. One Intent is created up front, and only the
     * branches that navigate fill it. Most branches rely on fields filled by showOrderDetailResult
     * or showBeanNums, so they act on null or default values if pressed before those replies
     * arrive.
     */
    @OnClick({R.id.wuliuxinxi, R.id.copy_btn, R.id.lianxi_shangjia_view, R.id.shenqing_tuikuan,
            R.id.see_detail_view, R.id.shenqingshouhou, R.id.yanshi_shouhuo, R.id.quxiao_dingdan, R.id.imv_back, R.id.agin_pay_btn,
            R.id.go_pingjia_btn, R.id.queren_shouhuo_view, R.id.zaici_goumai_view, R.id.tixing_fahuo_view, R.id.tb_More})
    public void onClickView(View viewId) {
        Intent intent = new Intent();
        switch (viewId.getId()) {
            // 返回
            case R.id.imv_back:
                finish();
                break;
            // 联系商家
            case R.id.tb_More:
                // Opens a RongIM conversation with owner as the target id and name as the title;
                // both come from the order detail and are null until it loads.
                RongIM.getInstance().startConversation(MyOrderDetailActivity.this,
                        Conversation.ConversationType.setValue(10), owner, name);
                break;
            //物流信息
            case R.id.wuliuxinxi:
                // Opens the tracking screen only when the line holds something other than this
                // exact literal. The emsId and shipNumber come from the intent or from the later
                // detail reply.
                if (!wuliuxinxi.getText().toString().equals("暂无物流信息")){
                    intent.setClass(MyOrderDetailActivity.this, WuliuDetailActivity.class);
                    intent.putExtra("emsId", emsId);
                    intent.putExtra("shipNumber", shipNumber);
                    startActivity(intent);
                }
                break;
            //申请售后
            case R.id.shenqingshouhou:
                // Same screen and extras as the refund button; this screen is finished, so leaving
                // the after-sales screen does not return here.
                intent.setClass(this, ShenPingShouHouActivity.class);
                intent.putExtra("orderDetailId", orderDetailId);
                intent.putExtra("shopPhone", shopPhone);
                intent.putExtra("qian", qian);
                startActivity(intent);
                finish();
                break;
            //复制订单号
            case R.id.copy_btn:
                // Copies whatever orderNumber currently shows, which showOrderDetailResult sets
                // from getOrderNum.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(orderNumber.getText().toString());
                ToastUitl.showShort(R.string.fuzhichenggong);
                break;
            //联系商家
            case R.id.lianxi_shangjia_view:
                RongIM.getInstance().startConversation(MyOrderDetailActivity.this,
                        Conversation.ConversationType.setValue(10), owner, name);
                break;
            //查看物流详情
            case R.id.see_detail_view:
                // Unlike the logistics line, this opens the tracking screen without checking;
                // refreshData makes the button visible only for shippingState 4 or status 5.
                intent.setClass(MyOrderDetailActivity.this, WuliuDetailActivity.class);
                intent.putExtra("emsId", emsId);
                intent.putExtra("shipNumber", shipNumber);
                startActivity(intent);
                break;
            //退款
            case R.id.shenqing_tuikuan:
                intent.setClass(this, ShenPingShouHouActivity.class);
                intent.putExtra("orderDetailId", orderDetailId);
                intent.putExtra("shopPhone", shopPhone);
                intent.putExtra("qian", qian);
                startActivity(intent);
                finish();
                break;
            //延时收货
            case R.id.yanshi_shouhuo:
                // The reply arrives in showYanShiShouHuo, which disables this button on success.
                mPresenter.getYanShiShouHuo(orderId);
                break;
            //取消订单
            case R.id.quxiao_dingdan:
                // Reset so that showOrderStatusResult treats a success as a cancellation and sets
                // paymentState to 102.
                isQuerenShouHuo = false;
                dialogs = DialogUtil.showDialogCust(this, getResources().getString(R.string.quedingquxiaodingdanma), new View.OnClickListener() {
                    @Override
                    public void onClick(View viewId) {
                        // Code "102" is the value showOrderStatusResult copies into paymentState
                        // on success, which refreshData then shows with the buy-again button.
                        mPresenter.showOrderStatusResult(orderId, "102");
                        dialogs.cancel();
                    }
                });
                break;
            //再次支付
            case R.id.agin_pay_btn:
                // coin and silver start as "0", so this parse works before showBeanNums answers. A
                // value that is not a whole-number string throws NumberFormatException, and a very
                // large pair can overflow the int sum.
                int PeasNums = Integer.parseInt(coin) + Integer.parseInt(silver);
                // An order with no cash amount and no shipping fee is paid from the bean balance.
                // For example, totalPulse 300 with coin "200" and silver "150" gives 350 >= 300,
                // so getBeanBuy runs; with 250 beans a toast refuses instead. Any cash or fee
                // sends the user to AlipayActivity.
                if (totalAmount == 0 && totalPulse >= 0 && postFee == 0) {
                    if (PeasNums >= totalPulse) {
                        mPresenter.getBeanBuy(orderId);
                    }else {
                        Toast.makeText(mContext, getResources().getString(R.string.nidedoubuzu_wufazhifu), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // BigDecimal.valueOf uses each double's shortest decimal text, so totalAmount
                    // 12.5 plus postFee 8 gives "20.5" with no binary rounding noise.
                    bundle.putString("price", BigDecimal.valueOf(totalAmount).add(BigDecimal.valueOf(postFee)).toPlainString());
                    bundle.putString("peas", totalPulse + "");
                    bundle.putString("orderId", orderId);
                    startActivity(AlipayActivity.class, bundle);
                }
                break;
            //去评价
            case R.id.go_pingjia_btn:
                // Passes the product image cached by showOrderDetailResult and closes this screen.
                intent.setClass(this, GoTOEvaluateActivity.class);
                intent.putExtra("orderDetailId", orderDetailId);
                intent.putExtra("image", imageUrl);
                startActivity(intent);
                finish();
                break;
            //确认收货
            case R.id.queren_shouhuo_view:
                // Orders opened with type "type" confirm through the shared status call with code
                // 5 on the order detail id, and success moves shippingState to 5. Other orders use
                // the dedicated call with returnsDetailId and orderId, whose reply does not redraw
                // this screen.
                if (type != null && type.equals("type")) {
                    isQuerenShouHuo = true;
                    mPresenter.showOrderStatusResult(orderDetailId, "5");
                } else {
                    mPresenter.showQueRenShouHuoResult(returnsDetailId, orderId);
                }

                break;
            //再次购买
            case R.id.zaici_goumai_view:
                // Chooses the product screen by sales mode: "1", "2" and "3" each have their own
                // screen. Anything else, including null before the detail loads, falls back to
                // DetailActivity with type "1".
                if (sales_mode_id != null && sales_mode_id.equals("1")) {
                    intent.setClass(MyOrderDetailActivity.this, CrowdorderDetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("2")) {
                    intent.setClass(MyOrderDetailActivity.this, PresellDetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                    intent.setClass(MyOrderDetailActivity.this, BeanDetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    startActivity(intent);
                } else {
                    intent.setClass(MyOrderDetailActivity.this, DetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
            //提醒发货
            case R.id.tixing_fahuo_view:
                // The reply only shows the server message in showTiXingFaHuoResult.
                mPresenter.showTiXingFaHuoResult(orderId);
                break;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, which is how every show… callback below
        // reaches this activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        // The bean balance and logistics requests start before the state extras are read. The
        // logistics query uses the intent's emsId and shipNumber, and showOrderDetailResult
        // repeats it with the detail's own ids.
        mPresenter.getBeanNums();
        emsId = getIntent().getStringExtra("emsId");
        shipNumber = getIntent().getStringExtra("shipNumber");
        mPresenter.showWuLiuDetailResult(emsId, shipNumber);
        // refreshData repeats these hides and also hides zhaungtai and yanshi_shouhuo.
        seeDetailView.setVisibility(View.GONE);
        deleteOrderBtn.setVisibility(View.GONE);
        shenqingTuikuan.setVisibility(View.GONE);
        goPingjiaBtn.setVisibility(View.GONE);
        zaiciGoumaiView.setVisibility(View.GONE);
        querenShouhuoView.setVisibility(View.GONE);
        quxiaoDingdan.setVisibility(View.GONE);
        aginPayBtn.setVisibility(View.GONE);
        tixingFahuoView.setVisibility(View.GONE);
        // The order detail id arrives under the key "data". Int extras default to -1, which
        // matches no refreshData branch except spell_group_status, where -1 joins the 2 case.
        orderDetailId = getIntent().getStringExtra("data");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        day = getIntent().getStringExtra("day");
        show = getIntent().getStringExtra("show");
        returnsDetailId = getIntent().getStringExtra("returnsDetailId");
        shippingState = getIntent().getIntExtra("shop", -1);
        douNumber = getIntent().getIntExtra("douNumber", -1);
        paymentState = getIntent().getIntExtra("pay", -1);
        status = getIntent().getIntExtra("status", -1);
        spell_group_status = getIntent().getIntExtra("spell_group_status", -1);
        shopPhone = getIntent().getStringExtra("shopPhone");
        toolbarTitle.setText(R.string.dingdanxiangqing);
        // Runs last because refreshData branches on every extra read above.
        refreshData();
    }

    /**
     * Resets the action buttons and zhaungtai, requests the detail again, then sets the labels,
     * status image and visible buttons from the current codes. shenqingshouhou and bottomLayout
     * are not in the reset, so they keep what an earlier pass gave them.
     */
    public void refreshData() {
        zhaungtai.setVisibility(View.GONE);
        seeDetailView.setVisibility(View.GONE);
        deleteOrderBtn.setVisibility(View.GONE);
        shenqingTuikuan.setVisibility(View.GONE);
        goPingjiaBtn.setVisibility(View.GONE);
        zaiciGoumaiView.setVisibility(View.GONE);
        querenShouhuoView.setVisibility(View.GONE);
        quxiaoDingdan.setVisibility(View.GONE);
        aginPayBtn.setVisibility(View.GONE);
        tixingFahuoView.setVisibility(View.GONE);
        yanshi_shouhuo.setVisibility(View.GONE);
        // Requested on every refresh, so showOrderDetailResult runs again. Its sales-mode rule
        // (modes 3 and 5 hide refund, after-sales and songdouLayout) overrides this method
        // whenever its reply lands afterwards.
        mPresenter.showOrderDetailResult(orderDetailId);
        // Group state 2 and a missing extra (-1) share this path; 0 and 1 are handled at the end.
        if (spell_group_status == 2 || spell_group_status == -1) {
            // A type of "type" reads shippingState and paymentState; any other type reads status
            // first, then falls back to paymentState.
            if (type != null && type.equals("type")) {
                if (spell_group_status == -1) {
                    // The songdou block shows only when no group state was passed.
                    songdouLayout.setVisibility(View.VISIBLE);
                } else {
                    songdouLayout.setVisibility(View.GONE);
                }
                // For shippingState 0, paymentState decides: 2 offers cancel and, unless show is
                // "show", pay again; 102 offers buy again; 1 shows only the zhaungtai label.
                if (shippingState == 0) {
                    if (paymentState == 2) {
                        dataView.setText(R.string.daifukuan);
                        orderState.setText(R.string.daifukuan);
                        quxiaoDingdan.setVisibility(View.VISIBLE);
                        imageView.setBackground(getResources().getDrawable(R.mipmap.xdaifukuan));
                        if (show == null || !show.equals("show")) {
                            aginPayBtn.setVisibility(View.VISIBLE);
                        }


                    } else if (paymentState == 102) {
                        dataView.setText(R.string.jiaoyiquxiao);
                        orderState.setText(R.string.jiaoyiquxiao);
                        // 重新购买
                        zaiciGoumaiView.setVisibility(View.VISIBLE);
                        imageView.setBackground(getResources().getDrawable(R.mipmap.xjiaoyiquxiao));
                    } else if (paymentState == 1) {
                        dataView.setText(R.string.yizhifu);
                        orderState.setText(R.string.yizhifu);
                        zhaungtai.setVisibility(View.VISIBLE);
                        zhaungtai.setText(R.string.yizhifu);
                        imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
                    }
                } else if (shippingState == 3) {
                    // shippingState 3 offers after-sales and refund.
                    dataView.setText(R.string.daifahuo);
                    orderState.setText(R.string.daifahuo);
                    shenqingshouhou.setVisibility(View.VISIBLE);
                    shenqingTuikuan.setVisibility(View.VISIBLE);
                    imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
                    zhaungtai.setVisibility(View.VISIBLE);
                    zhaungtai.setText(R.string.daifahuo);
                } else if (shippingState == 4) {
                    // shippingState 4 offers logistics detail, delayed receipt and confirm
                    // receipt.
                    dataView.setText(R.string.daishouhuo);
                    orderState.setText(R.string.daishouhuo);
                    seeDetailView.setVisibility(View.VISIBLE);
                    yanshi_shouhuo.setVisibility(View.VISIBLE);
                    querenShouhuoView.setVisibility(View.VISIBLE);
                    imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
                    zhaungtai.setVisibility(View.VISIBLE);
                    zhaungtai.setText(R.string.daishouhuo);
                } else if (shippingState == 5) {
                    // shippingState 5, which showOrderStatusResult also sets after a confirm,
                    // offers after-sales, review and buy again.
                    dataView.setText(R.string.daipingjia);
                    orderState.setText(R.string.daipingjia);
                    shenqingshouhou.setVisibility(View.VISIBLE);
                    //去评价
                    goPingjiaBtn.setVisibility(View.VISIBLE);
                    // 重新购买
                    zaiciGoumaiView.setVisibility(View.VISIBLE);
                    imageView.setBackground(getResources().getDrawable(R.mipmap.xjiaoyiwancheng));
                } else if (shippingState == 6) {
                    // shippingState 6 offers only buy again.
                    dataView.setText(R.string.yipingjia);
                    orderState.setText(R.string.yipingjia);
                    // 重新购买
                    zaiciGoumaiView.setVisibility(View.VISIBLE);
                    imageView.setBackground(getResources().getDrawable(R.mipmap.xjiaoyiwancheng));
                }
            }
            // status 1已发货 2延迟发货 3已逾期 4可发货 5交易完成
            else if (status == 1) {
                // Status 1 offers only confirm receipt, which for these orders goes through
                // showQueRenShouHuoResult.
                dataView.setText(R.string.yifahuo);
                orderState.setText(R.string.yifahuo);
                querenShouhuoView.setVisibility(View.VISIBLE);
                imageView.setBackground(getResources().getDrawable(R.mipmap.xdaishouhuo));
            } else if (status == 2) {
                // Status 2 hides the whole bottom bar. The label is day followed by the
                // tianhoufahuo text, e.g. day "3" gives "3" plus that text; a missing day extra
                // prints "null".
                dataView.setText(day + getResources().getString(R.string.tianhoufahuo));
                orderState.setText(day + getResources().getString(R.string.tianhoufahuo));
                imageView.setBackground(getResources().getDrawable(R.mipmap.xdaifahuo));
                bottomLayout.setVisibility(View.GONE);
            } else if (status == 3) {
                dataView.setText(R.string.yiyuqi);
                orderState.setText(R.string.yiyuqi);
                // Statuses 3 and 4 both offer the remind-shipping button.
                tixingFahuoView.setVisibility(View.VISIBLE);
                imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
                zhaungtai.setVisibility(View.VISIBLE);
                zhaungtai.setText(R.string.yiyuqi);
            } else if (status == 4) {
                dataView.setText(day + getResources().getString(R.string.kefahuo));
                orderState.setText(day + getResources().getString(R.string.kefahuo));
                tixingFahuoView.setVisibility(View.VISIBLE);
                imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
                zhaungtai.setVisibility(View.VISIBLE);
                zhaungtai.setText(getResources().getString(R.string.kefahuo));
            } else if (status == 5) {
                dataView.setText(R.string.jiaoyiwancheng);
                orderState.setText(R.string.jiaoyiwancheng);
                imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
                zhaungtai.setVisibility(View.VISIBLE);
                zhaungtai.setText(R.string.jiaoyiwancheng);
                //查看物流详情
                seeDetailView.setVisibility(View.VISIBLE);
            } else if (paymentState == 101) {
                // paymentState is checked here only when status matched none of 1 to 5.
                dataView.setText(R.string.yishixiao);
                orderState.setText(R.string.yishixiao);
                zhaungtai.setVisibility(View.VISIBLE);
                zhaungtai.setText(R.string.yishixiao);
                imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
            } else if (paymentState == 1) {
                dataView.setText(R.string.yizhifu);
                orderState.setText(R.string.yizhifu);
                zhaungtai.setVisibility(View.VISIBLE);
                zhaungtai.setText(R.string.yizhifu);
                imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
            }
        } else if (spell_group_status == 0) {
            // Group state 0 shows the label only; every action button stays hidden from the reset
            // at the top.
            dataView.setText(R.string.pintuanshibai);
            orderState.setText(R.string.pintuanshibai);
            imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
            zhaungtai.setText(R.string.pintuanshibai);
            zhaungtai.setVisibility(View.VISIBLE);
        } else if (spell_group_status == 1) {
            // Group state 1 shows the label only.
            zhaungtai.setVisibility(View.VISIBLE);
            dataView.setText(R.string.pintuanzhong);
            orderState.setText(R.string.pintuanzhong);
            imageView.setBackground(getResources().getDrawable(R.mipmap.yiyuqi));
            zhaungtai.setText(R.string.pintuanzhong);
        }

    }

    //图标地址
    private String imageUrl;
    /**
     * Sales mode from the detail. It sets the price units in showOrderDetailResult and the target
     * screen for buy again, and stays null until the first successful detail reply.
     */
    private String sales_mode_id;
    // No beans until the count has loaded: paying again parses them, and a cash order needs none.
    private String coin = "0";
    private String silver = "0";
    /**
     * Logistics ids: first taken from the launch intent, then replaced by the detail's values, and
     * passed to the tracking screen.
     */
    private String emsId,shipNumber;

    /**
     * Fills the screen from a successful detail reply and caches the values the click handler
     * needs; a failed reply changes nothing. It also re-requests logistics with the detail's ids
     * and applies the sales-mode visibility rules.
     */
    @Override
    public void showOrderDetailResult(MyOrderDetailResult result) {
        if (result.isSuccess()) {
            MyOrderDetailResult.DataBean dataBean = result.getData();
            // Glide loads the shop image into iconView and the product image into icon.
            Glide.with(this).load(dataBean.getShopImageUrl()).into(iconView);
            Glide.with(this).load(dataBean.getProductImageUrl()).into(icon);
            emsId = dataBean.getEmsId();
            shipNumber = dataBean.getShipNumber();
            mPresenter.showWuLiuDetailResult(dataBean.getEmsId(),dataBean.getShipNumber());
            imageUrl = dataBean.getProductImageUrl();
            //联系商家
            name = dataBean.getShopName();
            //店铺名字
            orderNumberView.setText(dataBean.getShopName());
            //商品名字
            shangpinName.setText(dataBean.getProductName());
            sales_mode_id = dataBean.getSalesModeId();
            // isDelayed 1 gives the disabled grey look that showYanShiShouHuo also applies after a
            // successful delay request; any other value re-enables the button.
            if (dataBean.getIsDelayed() == 1) {
                yanshi_shouhuo.setEnabled(false);
                yanshi_shouhuo.setBackground(getResources().getDrawable(R.drawable.pintuan_textviewhui));
            } else {
                yanshi_shouhuo.setEnabled(true);
                yanshi_shouhuo.setBackground(getResources().getDrawable(R.drawable.pintuan_textview));
            }
            // salesModeId 3 为了豆订单
            if (sales_mode_id.equals("3") || sales_mode_id.equals("5")) {
                // sales_mode_id is dereferenced directly, so a reply without a sales mode throws
                // NullPointerException. Modes 3 and 5 hide refund, after-sales and the songdou
                // block.
                shenqingTuikuan.setVisibility(View.GONE);
                shenqingshouhou.setVisibility(View.GONE);
                songdouLayout.setVisibility(View.GONE);
                if (sales_mode_id.equals("5")) {
                    // Mode 5 also shows the team-leader row filled with the inviter id.
                    tuanduizhangLayout.setVisibility(View.VISIBLE);
                    tuanduizhang.setText(dataBean.getInviterId());
                }

            }

            // Cached for the pay-again branch and for showBeanBuy.
            activityId = dataBean.getActivityId();
            totalPulse = dataBean.getTotalPulse();
            totalAmount = dataBean.getTotalAmount();
            postFee = dataBean.getPostFee();
            // Uses this.type because a local int named type is declared further down. An empty
            // type shows money prices whatever douNumber is. Any other type, null included, shows
            // bean prices for mode 3 and money prices otherwise.
            if ("".equals(this.type)) {
                if (douNumber != -1 && douNumber != 0) {
                    //单价
                    priceView.setText("¥ " + dataBean.getPrice());
                    //总价
                    zongjiaView.setText(getResources().getString(R.string.gongji) + dataBean.getQuantity() + getResources().getString(R.string.jianshangpinheji) + dataBean.getTotalAmount());

                } else {
                    //单价
                    priceView.setText("¥ " + dataBean.getPrice());
                    //总价
                    zongjiaView.setText(getResources().getString(R.string.gongji) + dataBean.getQuantity() + getResources().getString(R.string.jianshangpinheji) + dataBean.getTotalAmount());
                }
            } else {
                if (sales_mode_id.equals("3")) {
                    // Mode 3 shows prices in beans: unit getPulse and total getTotalPulse, each
                    // followed by the dou text.
                    priceView.setText(dataBean.getPulse() + getResources().getString(R.string.dou));
                    zongjiaView.setText(getResources().getString(R.string.gongji) + dataBean.getQuantity() + getResources().getString(R.string.jianshangpinheji) + dataBean.getTotalPulse() + getResources().getString(R.string.dou));
                } else {
                    priceView.setText("¥ " + dataBean.getPrice());
                    //总价
                    zongjiaView.setText(getResources().getString(R.string.gongji) + dataBean.getQuantity() + getResources().getString(R.string.jianshangpinheji) + dataBean.getTotalAmount());
                }

            }
            orderPayType.setText(dataBean.getPaymentName());
            //数量
            numberView.setText("x " + dataBean.getQuantity());
            //运费
            yunfeiView.setText("¥ " + dataBean.getPostFee());
            //收货人
            nameView.setText(dataBean.getConsigneeName() + "  " + dataBean.getConsigneePhone());
            //地址
            addressView.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getCounty() + dataBean.getDetailed());
            //了豆数
            liaodouView.setText(dataBean.getPlaceOrderReturnPulse()+"");
            //合计
            hejiView.setText("¥ " + dataBean.getTotalAmount());
            //商品id
            productId = dataBean.getProductId();
            //订单编号
            orderNumber.setText(dataBean.getOrderNum());
            //下单时间
            xiadanDataview.setText(dataBean.getCreateTime());
            // qian feeds the after-sales extras and owner is the chat target for both contact
            // buttons.
            qian = dataBean.getPrice();
            owner = dataBean.getOwner();
            if (dataBean.isJoin()) {
                huodongState.setText(R.string.yicanyu);
            } else {
                huodongState.setText(R.string.weicanyu);
            }
            // This local int hides the String field type. It is the server's order kind and only
            // sets the orderType label, with 2 also showing the group-size row. Codes outside 1 to
            // 7 leave orderType as it was.
            int type = dataBean.getType();
            int payType = dataBean.getPaymentChannel();
            if (type == 1) {
                orderType.setText(R.string.putongdingdan);
            } else if (type == 2) {
                orderType.setText(R.string.pintuandingdan);
                renshuNumber.setText(dataBean.getGroupPeople() + getResources().getString(R.string.ren));
                pingtuanLayout.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                orderType.setText(R.string.yushoudingdan);
            } else if (type == 4) {
                orderType.setText(R.string.zhuligou);
            } else if (type == 5) {
                orderType.setText(R.string.xiaofeijiangli);
            } else if (type == 6) {
                orderType.setText(R.string.douzhaun);
            } else if (type == 7) {
                orderType.setText(R.string.fenxiangjiangli);
            }
            // The payment row stays visible only for channels 1, 2 and 3.
            if (payType != 1 && payType != 2 && payType != 3) {
                payLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 提醒代发货
     *
     * @param result
     */
    @Override
    public void showTiXingFaHuoResult(DeleteCollectionResult result) {
        if (result.isSuccess()) {
        }
        // The server message is shown whether or not the reminder succeeded.
        ToastUitl.showShort(result.msg);
    }

    /**
     * 确认收货
     *
     * @param result
     */
    @Override
    public void showQueRenShouHuoResult(YuShouResult result) {
        // Shows the message and posts the list-refresh String event without checking success; this
        // screen's buttons are not redrawn here.
        ToastUitl.showShort(result.msg);
        EventBus.getDefault().post("订单列表刷新界面");
    }

    /**
     * 取消订单，或者收货
     *
     * @param result
     */
    @Override
    public void showOrderStatusResult(DeleteCercleResult result) {
        ToastUitl.showShort(result.msg);
        // On success the local codes mirror the change: a confirm moves shippingState to 5, and a
        // cancel sets shippingState 0 and paymentState 102, which refreshData maps to buy again.
        // Only the type == "type" branch reads these codes.
        if (result.isSuccess()) {
            if (isQuerenShouHuo) {
                shippingState = 5;
            } else {
                shippingState = 0;
                paymentState = 102;
            }

        }
        // The refresh event and refreshData run even on failure, so the detail is requested again
        // either way.
        EventBus.getDefault().post("订单列表刷新界面");
        refreshData();
    }

    /**
     * 展示物流详情的数据结果
     *
     * @param result
     */
    @Override
    public void showWuLiuDetailResult(WuLiuDetailResult result) {
        if (result.isSuccess()) {
            // Shows only the first tracking entry's text. An empty or missing list shows the
            // no-logistics string, and a failed reply leaves the line unchanged.
            if (result.getData().getExpressData() != null && result.getData().getExpressData().size() > 0) {
               wuliuxinxi.setText(result.getData().getExpressData().get(0).getContext());
            } else {
                wuliuxinxi.setText(getResources().getString(R.string.zanwuwuliuxinxi));
            }
        }
    }

    /**
     * 豆数
     *
     * @param result
     */
    @Override
    public void showBeanNums(MyBeanResult result) {
        if (result.isSuccess()) {
            // Stored as strings and parsed only when paying again; on failure the earlier values,
            // initially "0", remain.
            coin = result.getData().getCoin();
            silver = result.getData().getSilver();
        }
    }

    /**
     * * 了豆购买
     *
     * @param result
     */
    @Override
    public void showBeanBuy(EditorShopCarResult result) {
        // Reached after a bean-only payment, where totalAmount and postFee are both 0. The double
        // sum is turned into text before the concatenation, so price is "0.0".
        if (result.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("payMethod", "了豆支付");
            bundle.putString("price", totalAmount + postFee + "");
            bundle.putString("bean", totalPulse + "");
            startActivity(BuySuccessActivity.class, bundle);
        }
    }

    /**
     * 延时收货
     *
     * @param result
     */
    @Override
    public void showYanShiShouHuo(AddAddressResult result) {
        // Success disables and greys the button, so no second request can be sent until a later
        // detail reply with isDelayed other than 1 re-enables it.
        if (result.isSuccess()) {
            yanshi_shouhuo.setEnabled(false);
            yanshi_shouhuo.setBackground(getResources().getDrawable(R.drawable.pintuan_textviewhui));

        }
        ToastUitl.showShort(result.msg);
    }

    /**
     * Chat target id from the order detail; null until showOrderDetailResult succeeds.
     */
    private String owner;
    /**
     * The loading and error callbacks of the contract do nothing here, so this screen shows
     * nothing while a request runs or when it fails.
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
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and binds the @BindView fields and
        // onClickView to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
