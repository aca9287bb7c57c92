/*
 * Lists received red packets: each row shows a type label, the creation time as a "截止到" date and
 * the amount. Tapping a row opens RedPacketsRecordDetailActivity with the label, amount, creation
 * time and order id as extras. Type codes 3 and 4 map to two fixed labels, and the same mapping is
 * used for the row text and for the extra.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;
import calvano.zjc.com.client_android_calvano.ui.activity.RedPacketsRecordDetailActivity;

public class GetRedPacketsRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RedInfoResult.DataBean> list;
    private Context context;
    private LayoutInflater inflater;

    public GetRedPacketsRecordAdapter(List<RedInfoResult.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.red_packets_record_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Final so the click handler below reads this row's record rather than one from a later
        // bind.
        final RedInfoResult.DataBean dataBean = list.get(position);
        // Any other type code leaves whatever text the recycled view already has.
        if (dataBean.getRed_packet_type() == 3) {
            viewHolder.content.setText("消费红包");
        } else if (dataBean.getRed_packet_type() == 4) {
            viewHolder.content.setText("分享红包");
        }
        // SimpleDateFormat.format accepts a Number and treats it as milliseconds since the epoch,
        // shown in the device's default time zone.
        long end_time = dataBean.getCreate_time();
        // A new formatter is built on each bind rather than shared between rows.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String date = sdf.format(Long.valueOf(end_time));
        viewHolder.end_time.setText("截止到" + date);
        // Appending "" turns the amount into a string before it reaches setText.
        viewHolder.money.setText(dataBean.getMoney() + "");
        viewHolder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RedPacketsRecordDetailActivity.class);
                // For type codes other than 3 and 4 no packetType extra is added to the intent.
                if (dataBean.getRed_packet_type() == 3) {
                    intent.putExtra("packetType", "消费红包");
                } else if (dataBean.getRed_packet_type() == 4) {
                    intent.putExtra("packetType", "分享红包");
                }

                // The raw creation time is passed, not the formatted text shown in the row.
                intent.putExtra("money", dataBean.getMoney());
                intent.putExtra("creatTime", dataBean.getCreate_time());
                intent.putExtra("orderId", dataBean.getOrderId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content, end_time, money;
        RelativeLayout linear;

        public MyViewHolder(View itemView) {
            super(itemView);
            linear = itemView.findViewById(R.id.linear);
            content = itemView.findViewById(R.id.red_name);
            end_time = itemView.findViewById(R.id.end_time);
            money = itemView.findViewById(R.id.money);
        }
    }
}
