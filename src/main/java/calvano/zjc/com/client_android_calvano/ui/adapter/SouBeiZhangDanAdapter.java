/*
 * Lists account records in a RecyclerView, each row showing a product name, a round label with an
 * amount, and a creation time. The round label is chosen from the record's slb_type. The creation
 * value is converted to a Long, read as epoch milliseconds and formatted by a static helper as
 * month-day hour:minute.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.SouBeiResult;

public class SouBeiZhangDanAdapter extends RecyclerView.Adapter<SouBeiZhangDanAdapter.MyViewHolder> {

    List<SouBeiResult.DataBean> dataBeanList;
    Context context;

    public SouBeiZhangDanAdapter(List<SouBeiResult.DataBean> dataBeanList, Context context) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bei_layout,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bean at this position supplies every field shown in the row.
        SouBeiResult.DataBean dataBeanList1 = dataBeanList.get(position);
        holder.title_view.setText(dataBeanList1.getProduct_name());
        // slb_type values 1 to 5 map to rounds A to E. For any other value price_view is
        // cleared.
        int type = dataBeanList1.getSlb_type();
        if (type == 1){
            holder.price_view.setText("A轮锁仓+" + dataBeanList1.getSlb());
        }else if(type == 2){
            holder.price_view.setText("B轮锁仓+" + dataBeanList1.getSlb());
        }else if(type == 3){
            holder.price_view.setText("C轮锁仓+" + dataBeanList1.getSlb());
        }else if(type == 4){
            holder.price_view.setText("D轮锁仓+" + dataBeanList1.getSlb());
        }else if(type == 5){
            holder.price_view.setText("E轮锁仓+" + dataBeanList1.getSlb());
        }else{
            holder.price_view.setText("");
        }

        // created_at is taken as milliseconds since the epoch; a value in seconds would format as
        // a time in January 1970.
        holder.data_view.setText(getTimeFromMillisecond(Long.valueOf(dataBeanList1.getCreated_at())));
    }

    /**
     * A new SimpleDateFormat is built on each call, using the default locale and time zone, so no
     * formatter instance is shared. The year is left out, so a time of 14:05 on 3 March shows as
     * 03-03 14:05.
     */
    public static String getTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat;//初始化Formatter的转换格式。
        simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(millisecond);
        String timeStr = simpleDateFormat.format(date);
        return timeStr;
    }


    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The title, round label and time views of one row, found once when the holder is created.
         */
        TextView title_view,price_view,data_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            title_view = itemView.findViewById(R.id.title_view);
            data_view = itemView.findViewById(R.id.data_view);
            price_view = itemView.findViewById(R.id.price_view);
        }
    }
}
