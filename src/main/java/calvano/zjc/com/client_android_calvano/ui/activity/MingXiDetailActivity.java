/*
 * Shows the details of one account entry in two modes chosen by the "type" extra. In "yushou" mode
 * all seven label/value rows are shown with fixed labels and the presenter is asked using the
 * "ids" and "order_id" extras; the values then fill those rows in order. In every other mode the
 * presenter is asked using the "id" extra, and showOrderMingXiDetailResult builds a signed amount
 * with a unit and decides which rows to show and what they say from the entry's type.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MingXiDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MingXiDetailModel;
import calvano.zjc.com.client_android_calvano.presenter.MingXiDetailPresenter;
import calvano.zjc.com.client_android_calvano.response.OrderMingXiDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouMiXingResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 明细详情
 */
public class MingXiDetailActivity extends BaseActivity<MingXiDetailPresenter, MingXiDetailModel>implements MingXiDetailContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tb_More)
    TextView tbMore;

    @BindView(R.id.title_view)
    TextView titleView;

    @BindView(R.id.price_view)
    TextView priceView;

    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.layout4)
    RelativeLayout layout4;
    @BindView(R.id.layout5)
    RelativeLayout layout5;
    @BindView(R.id.layout6)
    RelativeLayout layout6;
    @BindView(R.id.layout7)
    RelativeLayout layout7;

    @BindView(R.id.ltv1)
    TextView ltv1;
    @BindView(R.id.ltv2)
    TextView ltv2;
    @BindView(R.id.ltv3)
    TextView ltv3;
    @BindView(R.id.ltv4)
    TextView ltv4;
    @BindView(R.id.ltv5)
    TextView ltv5;
    @BindView(R.id.ltv6)
    TextView ltv6;
    @BindView(R.id.ltv7)
    TextView ltv7;

    @BindView(R.id.rtv1)
    TextView rtv1;
    @BindView(R.id.rtv2)
    TextView rtv2;
    @BindView(R.id.rtv3)
    TextView rtv3;
    @BindView(R.id.rtv4)
    TextView rtv4;
    @BindView(R.id.rtv5)
    TextView rtv5;
    @BindView(R.id.rtv6)
    TextView rtv6;
    @BindView(R.id.rtv7)
    TextView rtv7;

    String id;
    String order_id;
    /**
     * Defaults to -1 when the extra is absent; it is sent as text, so that case becomes "-1".
     */
    int ids;
    /**
     * tranType, dealType and type are copied from the detail response and read again by the row
     * branches below.
     */
    String tranType;
    String dealType;
    String type;
    String typeStr = "";

    /**
     * Only the back button is registered, so the switch has a single case.
     */
    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:          //返回
                finish();
                break;
        }
    }


    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.mingxixiangqing);
        tbMore.setVisibility(View.INVISIBLE);
        id = getIntent().getStringExtra("id");
        ids = getIntent().getIntExtra("ids",-1);
        order_id = getIntent().getStringExtra("order_id");
        typeStr = getIntent().getStringExtra("type");


        // In this mode labels are set before any data arrives; showYuShouMiXingResult fills rtv1
        // to rtv7 in the same row order.
        if(typeStr.equals("yushou")){
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
            layout7.setVisibility(View.VISIBLE);

            ltv1.setText(R.string.zengsongshangjia);
            ltv2.setText(R.string.dingdanbianhao);
            ltv3.setText(R.string.dingdanleixing);
            ltv4.setText(R.string.fahuocishu);
            ltv5.setText(R.string.shengyucishu);
            ltv6.setText(R.string.shengyujiazhi);
            ltv7.setText(R.string.zengsongshijian);
            mPresenter.showYuShouMiXingResult(ids+"",order_id);
        }else{
            mPresenter.showOrderMingXiDetailResult(id);
        }

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ming_xi_detail;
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
    public void showOrderMingXiDetailResult(OrderMingXiDetailResult result) {
        if(result.isSuccess()){
            OrderMingXiDetailResult.DataBean dataBean = result.getData();
            if(dataBean!=null){
                titleView.setText(dataBean.getType_name());
                tranType = dataBean.getTransaction_type();
                dealType = dataBean.getDeal_type();
                type = dataBean.getType();
                // transaction_type "1" gives a minus sign and any other value a plus. deal_type
                // "1" shows money, "5" shows coin, anything else shows silver, each with its own
                // unit string. Example: transaction_type "2", deal_type "5", coin "30" gives "+30"
                // followed by the jindou string.
                if(dataBean.getTransaction_type().equals("1")){
                    if(dataBean.getDeal_type().equals("1")){
                        priceView.setText("-"+dataBean.getMoney()+getResources().getString(R.string.yuan));
                    }else if(dataBean.getDeal_type().equals("5")){
                        priceView.setText("-"+dataBean.getCoin()+getResources().getString(R.string.jindou));
                    }else{
                        priceView.setText("-"+dataBean.getSilver()+getResources().getString(R.string.yindou));
                    }
                }else{
                    if(dataBean.getDeal_type().equals("1")){
                        priceView.setText("+"+dataBean.getMoney()+getResources().getString(R.string.yuan));
                    }else if(dataBean.getDeal_type().equals("5")){
                        priceView.setText("+"+dataBean.getCoin()+getResources().getString(R.string.jindou));
                    }else{
                        priceView.setText("+"+dataBean.getSilver()+getResources().getString(R.string.yindou));
                    }
                }

                // Row content is picked by the entry's type; types "3" and "5" fill the same three
                // rows with payment method, red-packet name and time.
                if(dataBean.getType().equals("3")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.zhifufangshi);
                    rtv1.setText(dataBean.getDeal_type_name());
                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.hongbaoleixing);
                    rtv2.setText(dataBean.getRed_packet_name());
                    layout3.setVisibility(View.VISIBLE);
                    ltv3.setText(R.string.faqishijian);
                    rtv3.setText(dataBean.getCreate_time());
                }else if(dataBean.getType().equals("4")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.faqiren);
                    // For type "4" the nickname shown is the target's when tranType is "1",
                    // otherwise the source's.
                    if(tranType.equals("1")){
                        rtv1.setText(dataBean.getTarget_nick_name());
                    }else{
                        rtv1.setText(dataBean.getSource_nick_name());
                    }
                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.hongbaoleixing);
                    rtv2.setText(dataBean.getRed_packet_name());
                    layout3.setVisibility(View.VISIBLE);
                    ltv3.setText(R.string.faqishijian);
                    rtv3.setText(dataBean.getCreate_time());
                }else if(dataBean.getType().equals("5")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.zhifufangshi);
                    rtv1.setText(dataBean.getDeal_type_name());
                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.hongbaoleixing);
                    rtv2.setText(dataBean.getRed_packet_name());
                    layout3.setVisibility(View.VISIBLE);
                    ltv3.setText(R.string.faqishijian);
                    rtv3.setText(dataBean.getCreate_time());
                }else if(dataBean.getType().equals("100")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.zhuceshijian);
                    rtv1.setText(dataBean.getCreate_time());
                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.soulehao);
                    rtv2.setText(dataBean.getTarget_username());
                    layout3.setVisibility(View.VISIBLE);
                    ltv3.setText(R.string.huodeleixing);
                    // The third value here is a fixed string resource rather than a response
                    // field.
                    rtv3.setText(R.string.pingtaizengsong);
                }else if(type.equals("202")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.dingdanbianhao);
                    rtv1.setText(dataBean.getSerial_number());
                    // Row 2 is hidden, though its label and value are still set, as in the "201"
                    // branch.
                    layout2.setVisibility(View.GONE);
                    ltv2.setText(R.string.shangpinjine);
                    if(tranType.equals("1")){
                        rtv2.setText(dataBean.getTarget_id());
                    }else{
                        rtv2.setText(dataBean.getSource_id());
                    }
                    layout3.setVisibility(View.VISIBLE);
                    ltv3.setText(R.string.pingjiashijian);
                    rtv3.setText(dataBean.getCreate_time());
                }else if(type.equals("101")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.qiandaoleixing);
                    rtv1.setText(dataBean.getType_name());
                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.qiandaoshijian);
                    rtv2.setText(dataBean.getCreate_time());
                }else if(type.equals("200")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.dingdanbianhao);
                    rtv1.setText(dataBean.getSerial_number());
                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.dingdanleixing);
                    rtv2.setText(dataBean.getOrder_type_name());
                    layout3.setVisibility(View.VISIBLE);
                    ltv3.setText(R.string.zengsongshijian);
                    rtv3.setText(dataBean.getCreate_time());
                }else if(type.equals("201")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.dingdanbianhao);
                    rtv1.setText(dataBean.getSerial_number());
                    layout2.setVisibility(View.GONE);
                    ltv2.setText(R.string.shangpinjine);
                    rtv2.setText(dataBean.getType_name());
                    layout3.setVisibility(View.VISIBLE);
                    ltv3.setText(R.string.zengsongshijian);
                    rtv3.setText(dataBean.getCreate_time());
                }else if(type.equals("102")){
                }else if(type.equals("1")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.zhuanrangid);
                    // Types "1" and "2" show opposite parties: with tranType "1", type "1" shows
                    // the source username and type "2" shows the target username.
                    if(tranType.equals("1")){
                        rtv1.setText(dataBean.getSource_username());
                    }else{
                        rtv1.setText(dataBean.getTarget_username());
                    }

                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.zhuanzhangshijian);
                    rtv2.setText(dataBean.getCreate_time());
                }else if(type.equals("2")){
                    layout1.setVisibility(View.VISIBLE);
                    ltv1.setText(R.string.zhuanrangid);
                    if(tranType.equals("1")){
                        rtv1.setText(dataBean.getTarget_username());
                    }else{
                        rtv1.setText(dataBean.getSource_username());
                    }
                    layout2.setVisibility(View.VISIBLE);
                    ltv2.setText(R.string.zhuanzhangshijian);
                    rtv2.setText(dataBean.getCreate_time());
                }
            }
        }else{
            ToastUitl.showShort(result.msg);
        }
    }

    @Override
    public void showYuShouMiXingResult(YuShouMiXingResult result) {
        // Values go into rows 1 to 7 in the label order from initOther; the price is shown as
        // sent, with no sign or unit added, and a failed result shows nothing.
        if(result.isSuccess()){
            titleView.setText(result.getData().getShop_name());
            priceView.setText(result.getData().getReturn_money());
            rtv1.setText(result.getData().getOwner_nick_name());
            rtv2.setText(result.getData().getSerial_number());
            rtv3.setText(result.getData().getOrder_type_name());
            rtv4.setText(result.getData().getAll_send_num());
            rtv5.setText(result.getData().getSurplus_number());
            rtv6.setText(result.getData().getSurplus_money());
            rtv7.setText(result.getData().getReturn_time());
        }
    }
}
