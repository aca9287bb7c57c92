/*
 * Shows after-sale request records in a RecyclerView. Each row shows the product image, serial
 * number, name, spec group name, quantity, unit price, a computed total and a review state. Each
 * bind reads only the record at its own position.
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
import calvano.zjc.com.client_android_calvano.response.ShouHouListResult;

public class MyShouHouAdapter extends RecyclerView.Adapter<MyShouHouAdapter.MyViewHolder> {
    /**
     * The constructor keeps the caller's list itself, so it must not be null. getItemCount reads
     * its size.
     */
    private List<ShouHouListResult.DataBean> dataList;
    /**
     * Used only as the Glide context for loading product images.
     */
    private Context context;

    public MyShouHouAdapter(List<ShouHouListResult.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_shouhou_adapter_item_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ShouHouListResult.DataBean dataBean = dataList.get(position);
        Glide.with(context).load(dataBean.getProduct_image_url()).into(holder.image_view);
        holder.name_view.setText("订单编号: " + dataBean.getSerial_number());
        holder.tielt_view.setText(dataBean.getProduct_name());
        holder.number_view.setText("x " + dataBean.getQuantity());
        holder.price_view.setText("" + dataBean.getPrice());
        holder.guige_view.setText(dataBean.getProduct_detail_group_name());
        // The total is computed here as unit price times quantity, not read from the record. A
        // price of 12 with quantity 3 shows 36.
        holder.heji_view.setText("合计: ¥ " + dataBean.getPrice() * dataBean.getQuantity());
        // 0 and 1 each have their own text. Every other value, such as 2 or -1, falls through to
        // the last text.
        if (dataBean.getStatus() == 0) {
            holder.state_view.setText("待审核");
        } else if (dataBean.getStatus() == 1) {
            holder.state_view.setText("已通过");
        } else {
            holder.state_view.setText("未通过");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's views once at creation, so binding only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_view;
        ImageView image_view;
        TextView name_view;
        TextView guige_view;
        TextView state_view;
        TextView tielt_view;
        TextView price_view;
        TextView heji_view;
        TextView number_view;
        public MyViewHolder(View itemView) {
            super(itemView);
            icon_view = (ImageView) itemView.findViewById(R.id.icon_view);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            name_view = (TextView) itemView.findViewById(R.id.name_view);
            guige_view = (TextView) itemView.findViewById(R.id.guige_view);
            state_view = (TextView) itemView.findViewById(R.id.state_view);
            tielt_view = (TextView) itemView.findViewById(R.id.tielt_view);
            price_view = (TextView) itemView.findViewById(R.id.price_view);
            heji_view = (TextView) itemView.findViewById(R.id.heji_view);
            number_view = (TextView) itemView.findViewById(R.id.number_view);
        }

    }
}
