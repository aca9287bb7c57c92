/*
 * Binds presell order records to RecyclerView rows. Each row shows the serial number, product
 * image, name, quantity, unit price and total, plus a status text and a set of action buttons.
 * onCreateViewHolder inflates the row once per holder, and the holder looks up its views a single
 * time. onBindViewHolder refills those views for whichever record the holder now shows. Button
 * visibility is picked from status first and falls back to paymentState only when status is none
 * of 1 to 5. Every tap on a row or a button goes to the listener given to setLisenter, along with
 * the tapped view and a row position.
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
import calvano.zjc.com.client_android_calvano.response.YuShouListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.MyPresellActivity;

public class MyPresellAdapter extends RecyclerView.Adapter<MyPresellAdapter.MyViewHolder> {
    /**
     * The constructor keeps the caller's list itself rather than a copy, so rows follow later
     * changes to it once the adapter is notified. getItemCount reads this list, so it must not be
     * null.
     */
    List<YuShouListResult.DataBean.ListBean> dataList;
    /**
     * Used only as the Glide context for loading product images.
     */
    Context context;

    /**
     * Every click handler in this adapter calls this listener directly, including the row click
     * set up in the holder. It must therefore be set before the first tap on any row.
     */
    public void setLisenter(MyPresellActivity.onListPresellItemClickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private MyPresellActivity.onListPresellItemClickLisenter lisenter;

    public MyPresellAdapter(List<YuShouListResult.DataBean.ListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's root parameters resolve against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_presell_adapter_item_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position is the adapter position at the moment of binding. The click handlers below
        // capture this same value.
        final YuShouListResult.DataBean.ListBean dataBean = dataList.get(position);
        holder.order_number_view.setText("订单号: " + dataBean.getSerial_number());
        // Glide loads the image asynchronously and ties the request to the lifecycle of context.
        Glide.with(context).load(dataBean.getProduct_image_url()).into(holder.image_view);
        holder.title_view.setText(dataBean.getProduct_name());
        holder.number_view.setText("x " + dataBean.getQuantity());
        if (dataBean.getDeduct_total_pulse() != 0) {
            holder.zong_jia.setText("合计: ¥ " + dataBean.getTotal_amount());
            holder.price_view.setText("¥ " + dataBean.getPrice());
        } else {
            holder.zong_jia.setText("合计: ¥ " + dataBean.getTotal_amount());
            holder.price_view.setText("¥ " + dataBean.getPrice());
        }
        int status = dataBean.getStatus();
        int paymentState = dataBean.getPaymentState();
        // The status text is cleared first because holders are recycled. A record that matches no
        // branch below then shows an empty status instead of the text from the previous item. Its
        // button visibility is not reset, though, and stays as the earlier binding left it.
        holder.data_view.setText("");
        // status is tested before paymentState, so paymentState only matters when status is not 1
        // to 5. For example, status 3 with paymentState 2 shows the status 3 buttons. Each branch
        // sets all six buttons, so a recycled holder never keeps a button from another row. Status
        // 1 leaves only queren_shouhuo_view visible.
        if (status == 1) {
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            holder.data_view.setText("已发货");
            holder.see_detail_view.setVisibility(View.GONE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.GONE);
            holder.queren_shouhuo_view.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            // The status text is the shipment day count followed by a fixed suffix, so
            // getShipments_days() of 3 starts the text with "3". Only see_detail_view is shown.
            holder.data_view.setText(dataBean.getShipments_days() + "天后发货");
            holder.see_detail_view.setVisibility(View.VISIBLE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.GONE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);

        } else if (status == 3) {
            // Status 3 is the one case that shows two actions, lianxi_shangjia_view and
            // shenqing_fahuo_view.
            holder.data_view.setText(R.string.yiyuqi);
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            holder.see_detail_view.setVisibility(View.GONE);
            holder.lianxi_shangjia_view.setVisibility(View.VISIBLE);
            holder.shenqing_fahuo_view.setVisibility(View.VISIBLE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);
        } else if (status == 4) {
            // Status 4 shows only shenqing_fahuo_view. Status 5 below shows only see_detail_view.
            holder.data_view.setText(R.string.kefahuo);
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            holder.see_detail_view.setVisibility(View.GONE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.VISIBLE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);
        } else if (status == 5) {
            holder.data_view.setText(R.string.jiaoyiwancheng);
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            holder.see_detail_view.setVisibility(View.VISIBLE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.GONE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);
        } else if (paymentState == 101) {
            // paymentState 101 hides every action and leaves only the resource text. paymentState
            // 1, at the end of the chain, also hides every action.
            holder.data_view.setText(R.string.yishixiao);
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            holder.see_detail_view.setVisibility(View.GONE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.GONE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);
        } else if (paymentState == 2) {
            // paymentState 2 shows only quxiao_dingdan.
            holder.quxiao_dingdan.setVisibility(View.VISIBLE);
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.see_detail_view.setVisibility(View.GONE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.GONE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);
            holder.data_view.setText("待支付");
        } else if (paymentState == 102) {
            // paymentState 102 shows only zaicigoumai_view.
            holder.zaicigoumai_view.setVisibility(View.VISIBLE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            holder.see_detail_view.setVisibility(View.GONE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.GONE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);
            holder.data_view.setText(R.string.jiaoyiquxiao);
        } else if (paymentState == 1) {
            holder.zaicigoumai_view.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
            holder.see_detail_view.setVisibility(View.GONE);
            holder.lianxi_shangjia_view.setVisibility(View.GONE);
            holder.shenqing_fahuo_view.setVisibility(View.GONE);
            holder.queren_shouhuo_view.setVisibility(View.GONE);
            holder.data_view.setText("已支付");
        }
        // The handlers are set again on every bind, replacing the ones a recycled holder carried
        // from its earlier row. Each sends the position captured at bind time to one listener
        // method. The names do not always match: shenqing_fahuo_view calls onTiXing, and
        // zaicigoumai_view calls onZaicizhifu.
        holder.quxiao_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onQuXiaoDingDan(holder.quxiao_dingdan, position);
            }
        });
        holder.lianxi_shangjia_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onLianXiShangJia(holder.lianxi_shangjia_view, position);
            }
        });
        holder.see_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onSeeDetail(holder.see_detail_view, position);
            }
        });
        holder.shenqing_fahuo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onTiXing(holder.shenqing_fahuo_view, position);
            }
        });
        holder.queren_shouhuo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onQueRenShouHuo(holder.queren_shouhuo_view, position);
            }
        });
        holder.zaicigoumai_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onZaicizhifu(holder.zaicigoumai_view, position);
            }
        });
    }

    private void stateCase() {

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return dataList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding never has to search the
     * layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView order_number_view;
        ImageView image_view;
        TextView title_view;
        TextView price_view;
        TextView zong_jia;
        TextView see_detail_view;
        TextView lianxi_shangjia_view;
        TextView shenqing_fahuo_view;
        TextView queren_shouhuo_view;
        TextView zaicigoumai_view;
        TextView quxiao_dingdan;
        TextView shanchu_dingdan;
        TextView number_view;
        TextView data_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The row click is set once per holder here, not on each bind. When tapped, it reads
            // the holder's current position through getPosition instead of a value captured at
            // bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lisenter.onItemClick(itemView, getPosition());
                }
            });
            order_number_view = (TextView) itemView.findViewById(R.id.order_number_view);
            data_view = (TextView) itemView.findViewById(R.id.data_view);
            title_view = (TextView) itemView.findViewById(R.id.title_view);
            price_view = (TextView) itemView.findViewById(R.id.price_view);
            number_view = (TextView) itemView.findViewById(R.id.number_view);
            zong_jia = (TextView) itemView.findViewById(R.id.zong_jia);
            see_detail_view = (TextView) itemView.findViewById(R.id.see_detail_view);
            lianxi_shangjia_view = (TextView) itemView.findViewById(R.id.lianxi_shangjia_view);
            shenqing_fahuo_view = (TextView) itemView.findViewById(R.id.shenqing_fahuo_view);
            queren_shouhuo_view = (TextView) itemView.findViewById(R.id.queren_shouhuo_view);
            zaicigoumai_view = (TextView) itemView.findViewById(R.id.zaicigoumai_view);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            quxiao_dingdan = (TextView) itemView.findViewById(R.id.quxiao_dingdan);
            shanchu_dingdan = (TextView) itemView.findViewById(R.id.shanchu_dingdan);
        }

    }
}
