/*
 * Binds group-buy product beans to RecyclerView cards that reuse the recommended-product card
 * layout: name, price, struck-through reference price, sales state and image. A tap on the card or
 * its button starts the group-buy detail activity directly from the stored context, passing the
 * product and activity ids as extras, instead of going through a listener.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;

/**
 * Group-buy product cards; a tap opens the group-buy detail.
 */
public class RenQiPinTuanAdapter extends RecyclerView.Adapter<RenQiPinTuanAdapter.MyViewHolder> {
    private List<RenQiPinTuanResult.DataBean.ListBean> listBeans;
    /**
     * Used both for Glide requests and for startActivity in the click handler.
     */
    private Context mContext;

    public RenQiPinTuanAdapter(List<RenQiPinTuanResult.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledoushangpin, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final RenQiPinTuanResult.DataBean.ListBean bean = listBeans.get(position);
        holder.tv_name.setText(bean.getName());
        // Priced in ¥ on every row, whatever the sales mode.
        holder.tv_price.setText("¥" + bean.getPrice());
        holder.tv_peas.setText("¥" + bean.getReference_price());
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strike-through.
        holder.tv_peas.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // A count of 0 or less shows the first fixed label; otherwise the second label is followed
        // by getSales_virtual().
        holder.sales_volume.setText(bean.getCount() <= 0 ? "已售罄" : "已售:  " + bean.getSales_virtual());
        Glide.with(mContext).load(bean.getImage_url()).placeholder(R.mipmap.zhanweitu).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imv_image_url);
        // bean is final and captured, so the tap carries the ids of the product bound at this
        // time; rebinding the row attaches a new handler.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CrowdorderDetailActivity.class);
                // The extra keys productId and activityId must match the names the detail activity
                // reads.
                intent.putExtra("productId", bean.getProduct_id());
                intent.putExtra("activityId", bean.getActivity_id());
                mContext.startActivity(intent);
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.btn.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imv_image_url;
        TextView tv_name;
        TextView tv_price;
        TextView tv_peas;
        TextView sales_volume;
        Button btn;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_peas = (TextView) itemView.findViewById(R.id.tv_peas);
            sales_volume = (TextView) itemView.findViewById(R.id.tv_sales_volume);
            imv_image_url = (ImageView) itemView.findViewById(R.id.imv_image_url);
            btn = (Button) itemView.findViewById(R.id.btn);
        }
    }
}
