/*
 * Binds recommended-product beans to RecyclerView cards showing name, price, struck-through
 * reference price, sales state and image. The price text depends on the sales mode, and the sales
 * label depends on the stock count. The card and its button share one click handler that forwards
 * the tapped view and the position to a listener set through setListener. With no listener set,
 * taps do nothing.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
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
import calvano.zjc.com.client_android_calvano.response.WeiNiTuiJianResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.HomeTwoFragment;

/**
 * "Recommended for you" product cards; a tap on the card or its button goes to the listener.
 */
public class HomeTwoFragmentAdapter extends RecyclerView.Adapter<HomeTwoFragmentAdapter.MyViewHolder> {
    private List<WeiNiTuiJianResult.DataBean.ListBean> listBeans;
    private Context context;
    /**
     * Optional. It is read when a tap happens, so a listener set after binding still receives taps
     * on rows that are already shown.
     */
    private HomeTwoFragment.onHomeTwoItemClickListener listener;

    public HomeTwoFragmentAdapter(List<WeiNiTuiJianResult.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    public void setListener(HomeTwoFragment.onHomeTwoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledoushangpin, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        WeiNiTuiJianResult.DataBean.ListBean bean = listBeans.get(position);
        holder.tv_name.setText(bean.getName());
        // Bean goods (mode 3) are priced in 豆, the rest in ¥.
        if ("3".equals(bean.getSales_mode_id())) {
            // For peas 200 the text is 200 followed by 豆; in any other mode, a price of 9.9 shows
            // as ¥9.9.
            holder.tv_price.setText(bean.getPeas() + "豆");
        } else {
            holder.tv_price.setText("¥" + bean.getPrice());
        }
        holder.tv_peas.setText("¥" + bean.getReference_price());
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through; the flags stay on the recycled view.
        holder.tv_peas.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // A count of 0 or less shows the first fixed label; above 0 the second label is followed
        // by getSales_virtual(), not by the stock count itself.
        holder.sales_volume.setText(bean.getCount() <= 0 ? "已售罄" : "已售:  " + bean.getSales_virtual());
        // DiskCacheStrategy.SOURCE caches the original downloaded data rather than resized
        // results, and fitCenter scales the image to fit inside the view.
        Glide.with(context).load(bean.getImage_url()).placeholder(R.mipmap.zhanweitu).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imv_image_url);
        // position is final and captured at bind time, so the listener receives the index as it
        // stood when the row was last bound.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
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
