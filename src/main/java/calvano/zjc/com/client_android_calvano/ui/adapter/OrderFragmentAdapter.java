/*
 * Binds one order per row: shop and product names, quantity, images loaded with Glide, and a price
 * shown either in beans (sales mode "3") or in currency. The shippingState and, for state 0, the
 * paymentState pick the status label and which action buttons appear. All optional views are first
 * hidden, then each state branch shows only its own set, so a recycled row never keeps buttons
 * from a previous order. Every button forwards to the OrderFragment listener with its view and the
 * bind-time position; a tap on the whole row forwards the holder's current position.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.MyOrderResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.OrderFragment;

public class OrderFragmentAdapter extends RecyclerView.Adapter<OrderFragmentAdapter.MyViewHolder> {
    Context context;
    List<MyOrderResult.DataBean.ListBean> dataBeanList;
    String type;
    private OrderFragment.onOrderAdapterListener listener;

    public void setListener(OrderFragment.onOrderAdapterListener listener) {
        this.listener = listener;
    }

    public OrderFragmentAdapter(Context context, List<MyOrderResult.DataBean.ListBean> dataBeanList, String type) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_order_adapter_item_layout, parent,
                        false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MyOrderResult.DataBean.ListBean dataBean = dataBeanList.get(position);
        holder.orderNumberView.setText(dataBean.getShopName());
        // Shown as "x " plus the quantity, for example "x 2".
        holder.numberView.setText("x " + dataBean.getQuantity());

        holder.shangpin_name.setText(dataBean.getProductName());
        String modelId = dataBean.getSalesModeId();
        dataBean.getPrice();
        dataBean.getDeductTotalPulse();
        // modelId is checked for null before equals. Mode "3" shows the unit price as pulse with
        // "豆" and the total from getDeductTotalPulse; for example quantity 2 gives "共计2件商品  合计: "
        // followed by that total and "豆". Every other mode, including null, uses price and
        // getTotalAmount in currency.
        if (modelId != null && modelId.equals("3")) {
            holder.priceView.setText(dataBean.getPulse() + "豆");
            holder.zongjia_view.setText("共计" + dataBean.getQuantity() + "件商品  合计: " + dataBean.getDeductTotalPulse() + "豆");
        } else {
            holder.priceView.setText("¥ " + dataBean.getPrice());
            holder.zongjia_view.setText("共计" + dataBean.getQuantity() + "件商品  合计: ¥ " + dataBean.getTotalAmount());
        }

        // Both images load asynchronously through Glide into this holder's views, tied to the
        // adapter's context.
        Glide.with(context).load(dataBean.getShopImageUrl()).into(holder.icon_view);
        Glide.with(context).load(dataBean.getGoodImageUrl()).into(holder.imageView);
        int shippingState = dataBean.getShippingState();
        int paymentState = dataBean.getPaymentState();

        // Reset step: every optional view starts hidden on each bind, because the recycled holder
        // may still show the buttons of whatever order it displayed before.
        holder.yanshi_shouhuo.setVisibility(View.GONE);
        /**
         *查看详情
         */
        holder.seeDetailView.setVisibility(View.GONE);
        /**
         *删除订单
         */
        holder.delete_order_btn.setVisibility(View.GONE);
        /**
         *重新付款
         */
        holder.agin_pay_btn.setVisibility(View.GONE);
        /**
         *取消订单
         */
        holder.quxiao_dingdan.setVisibility(View.GONE);
        /**
         *去评价
         */
        holder.go_pingjia_btn.setVisibility(View.GONE);
        /**
         *确定收货
         */
        holder.querenShouhuoView.setVisibility(View.GONE);
        /**
         *再次购买
         */
        holder.zaici_goumai_view.setVisibility(View.GONE);
        /**
         *申请退款
         */
        holder.shenqing_tuikuan.setVisibility(View.GONE);
        // Shipping state 0 splits on paymentState: 2 shows pay-again and cancel, while 102 shows
        // delete and buy-again. For any other paymentState no label or button is set here.
        if (shippingState == 0) {
            //待付款
            if (paymentState == 2) {
                holder.dataView.setText(R.string.daifukuan);
                holder.agin_pay_btn.setVisibility(View.VISIBLE);
                holder.quxiao_dingdan.setVisibility(View.VISIBLE);

            } else if (paymentState == 102) { //交易取消
                holder.dataView.setText(R.string.jiaoyiquxiao);
                holder.delete_order_btn.setVisibility(View.VISIBLE);
                holder.zaici_goumai_view.setVisibility(View.VISIBLE);
            }

        } else if (shippingState == 3) { //待发货
            // The refund button appears for awaiting-shipment orders unless modelId is "3" or "5";
            // a null modelId also shows it.
            holder.dataView.setText(R.string.daifahuo);
            if (modelId != null) {
                if (modelId.equals("3") || modelId.equals("5")) {

                    holder.shenqing_tuikuan.setVisibility(View.GONE);
                } else {

                    holder.shenqing_tuikuan.setVisibility(View.VISIBLE);
                }
            } else {
                holder.shenqing_tuikuan.setVisibility(View.VISIBLE);
            }


        } else if (shippingState == 4) { //待收货
            holder.dataView.setText(R.string.daishouhuo);

            // When isDelayed is 1, this branch sets the greyed background and clears any click
            // listener. Only non-delayed orders get the delay-receipt click handler here.
            if (dataBean.getIsDelayed() == 1) {
                // Greyed background for orders already marked delayed; the null listener drops any
                // handler this recycled view got from an earlier bind.
                holder.yanshi_shouhuo.setBackground(context.getResources().getDrawable(R.drawable.pintuan_textviewhui));
                holder.yanshi_shouhuo.setOnClickListener(null);

            } else {
                holder.yanshi_shouhuo.setBackground(context.getResources().getDrawable(R.drawable.pintuan_textview));
                holder.yanshi_shouhuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onYanShiShouHuoClick(holder.yanshi_shouhuo, position);
                    }
                });
            }

            // Awaiting-receipt orders always show the delay, detail and confirm-receipt views,
            // whichever background was chosen above.
            holder.yanshi_shouhuo.setVisibility(View.VISIBLE);
            holder.seeDetailView.setVisibility(View.VISIBLE);
            holder.querenShouhuoView.setVisibility(View.VISIBLE);


        } else if (shippingState == 5) { //待评价
            // Awaiting-evaluation orders offer delete, evaluate and buy-again.
            holder.dataView.setText(R.string.daipingjia);

            holder.delete_order_btn.setVisibility(View.VISIBLE);//删除订单

            holder.go_pingjia_btn.setVisibility(View.VISIBLE);//去评价
            holder.zaici_goumai_view.setVisibility(View.VISIBLE);//再次购买


        } else if (shippingState == 6) { //已评价
            // Evaluated orders offer delete and buy-again but not evaluate.
            holder.dataView.setText(R.string.yipingjia);
            holder.delete_order_btn.setVisibility(View.VISIBLE);//删除订单

            holder.zaici_goumai_view.setVisibility(View.VISIBLE);//再次购买

        }


        // The listeners below are attached on every bind whether or not the view is visible;
        // hidden (GONE) views receive no clicks, so only the buttons shown for the current state
        // can fire.
        holder.seeDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSeeDetail(holder.seeDetailView, position);
            }
        });
        holder.delete_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteOrderClick(holder.delete_order_btn, position);
            }
        });
        holder.agin_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPayAgainClick(holder.agin_pay_btn, position);

            }
        });
        holder.quxiao_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCencalOrderClick(holder.quxiao_dingdan, position);

            }
        });
        holder.go_pingjia_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGoEvaluateClick(holder.go_pingjia_btn, position);
            }
        });
        holder.querenShouhuoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onQueRenShouHuoClick(holder.querenShouhuoView, position);
            }
        });
        holder.zaici_goumai_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBuyAgainClick(holder.zaici_goumai_view, position);
            }
        });
        holder.shenqing_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShenQingTuiKuanClick(holder.shenqing_tuikuan, position);
            }
        });

    }


    /**
     * One row per order bean in the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * One holder per inflated row; all lookups happen once here, not on each bind.
         */
        TextView orderNumberView, dataView, priceView, numberView, seeDetailView, shenqing_tuikuan, shenqingFahuoView, querenShouhuoView,
                shangpin_name, delete_order_btn, zongjia_view, go_pingjia_btn, agin_pay_btn, zaici_goumai_view, quxiao_dingdan,
                yanshi_shouhuo;
        ImageView imageView, icon_view;

        public MyViewHolder(final View itemView) {
            super(itemView);
            // The row click reads getPosition() at click time, unlike the button listeners, which
            // use the position captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(itemView, getPosition());
                }
            });
            //商家名称
            orderNumberView = (TextView) itemView
                    .findViewById(R.id.order_number_view);
            dataView = (TextView) itemView.findViewById(R.id.data_view);
            imageView = (ImageView) itemView
                    .findViewById(R.id.image_view);
            priceView = (TextView) itemView
                    .findViewById(R.id.price_view);
            numberView = (TextView) itemView
                    .findViewById(R.id.number_view);
            seeDetailView = (TextView) itemView
                    .findViewById(R.id.see_detail_view);
            shenqing_tuikuan = (TextView) itemView
                    .findViewById(R.id.shenqing_tuikuan);
            shenqingFahuoView = (TextView) itemView
                    .findViewById(R.id.shenqing_fahuo_view);
            querenShouhuoView = (TextView) itemView
                    .findViewById(R.id.queren_shouhuo_view);
            shangpin_name = (TextView) itemView
                    .findViewById(R.id.shangpin_name);
            zongjia_view = (TextView) itemView
                    .findViewById(R.id.zongjia_view);
            delete_order_btn = (TextView) itemView
                    .findViewById(R.id.delete_order_btn);
            agin_pay_btn = (TextView) itemView
                    .findViewById(R.id.agin_pay_btn);
            go_pingjia_btn = (TextView) itemView
                    .findViewById(R.id.go_pingjia_btn);
            zaici_goumai_view = (TextView) itemView
                    .findViewById(R.id.zaici_goumai_view);
            quxiao_dingdan = (TextView) itemView
                    .findViewById(R.id.quxiao_dingdan);
            yanshi_shouhuo = (TextView) itemView
                    .findViewById(R.id.yanshi_shouhuo);
            //商家头像
            icon_view = (ImageView) itemView
                    .findViewById(R.id.icon_view);
        }
    }
}
