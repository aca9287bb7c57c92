/*
 * Lists the purchases made through a user's share, one row per record. Each row shows the buyer,
 * amount, payment name, shipping state, earnings, order id and pay time. The holder looks up its
 * views once, and onBindViewHolder turns each field of the record at that position into text.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ShareByUserIdResult;

/**
 * Uses one view type only, so every holder is a MyViewHolder and the cast in onBindViewHolder
 * always holds.
 */
public class MyShareDetaileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView buyer ;
        TextView buymoney  ;
        TextView buyqudao  ;
        TextView zhuantai  ;
        TextView shouyi  ;
        TextView order_number  ;
        TextView buy_time  ;

        public MyViewHolder(View itemView) {
            super(itemView);
            buyer = itemView.findViewById(R.id.goumaizhe);
            buymoney = itemView.findViewById(R.id.goumaijine);
            buyqudao = itemView.findViewById(R.id.goumaiqudao);
            zhuantai = itemView.findViewById(R.id.dingdanzhaungtai);
            shouyi = itemView.findViewById(R.id.huodeshouyi);
            order_number = itemView.findViewById(R.id.dingdanbianhao);
            buy_time = itemView.findViewById(R.id.goumaishijian);
        }
    }

    /**
     * The constructor keeps the caller's list itself, so it must not be null. getItemCount returns
     * its size.
     */
    List<ShareByUserIdResult.DataBean.ShareListBean> list ;
    Context context;
    LayoutInflater inflater;

    public MyShareDetaileAdapter(List<ShareByUserIdResult.DataBean.ShareListBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.myshare_itme_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ShareByUserIdResult.DataBean.ShareListBean shareListBean = list.get(position);
        viewHolder.buyer.setText(shareListBean.getBuyUser());
        // Concatenating with "" turns each value into its string form. A null object field
        // therefore shows "null".
        viewHolder.buymoney.setText(""+shareListBean.getTotalAmount());
        viewHolder.buyqudao.setText(""+shareListBean.getPaymentName());
        // Only 0 and 3 to 8 are mapped. Any other value, such as 1 or 2, shows an empty state.
        int shippingState = shareListBean.getShippingState();
        // Cleared first because holders are recycled. Otherwise an unmapped state would keep the
        // previous row's text.
        viewHolder.zhuantai.setText("");
        if (shippingState == 0){
            viewHolder.zhuantai.setText("未成功/失效");
        }else if (shippingState == 3){
            viewHolder.zhuantai.setText("待发货");
        }else if (shippingState == 4){
            viewHolder.zhuantai.setText("待收货/已发货");
        }else if (shippingState == 5){
            viewHolder.zhuantai.setText("已完成/未评价");
        }else if (shippingState == 6){
            viewHolder.zhuantai.setText("已评价");
        }else if (shippingState == 7){
            viewHolder.zhuantai.setText("申请售后");
        }else if (shippingState == 8){
            viewHolder.zhuantai.setText("延期收货");
        }
        // Earnings, order id and pay time are shown exactly as their string forms, with no
        // formatting.
        viewHolder.shouyi.setText(""+shareListBean.getMoney());
        viewHolder.order_number.setText(""+shareListBean.getOrderId());
        viewHolder.buy_time.setText(""+shareListBean.getPayTime());
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list.
        return list.size();
    }
}
