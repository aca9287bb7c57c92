/*
 * Fills a RecyclerView of shops, showing each shop's logo, name and collection count, plus a
 * collect button whose look follows the shop's collected flag. The adapter does not handle taps
 * itself. Row taps and collect or uncollect taps are forwarded to the listener supplied through
 * setListener, together with the tapped view and the bound position. setListener must therefore be
 * called before the user can tap, because each click handler calls the listener without a null
 * check. The data list is the caller's own list and is read on each bind and count.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.GroomShopResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.HomeTwoFragment;

public class HomeYzdpAdapter extends RecyclerView.Adapter<HomeYzdpAdapter.MyViewHolder> {
    List<GroomShopResult.DataBean> listData;
    Context context;

    /**
     * Receives every tap from this adapter; it stays null until setListener is called.
     */
    private HomeTwoFragment.onYouZhiDianPuItemClickListener listener;

    public void setListener(HomeTwoFragment.onYouZhiDianPuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so updates to that list appear after
     * the caller notifies the adapter.
     */
    public HomeYzdpAdapter(Context context, List<GroomShopResult.DataBean> yzdpListData) {
        this.context = context;
        listData = yzdpListData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_yzdplayout_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Marked final so the click listeners below can read it. The holder and position
        // parameters are final for the same reason.
        final GroomShopResult.DataBean dataBean = listData.get(position);
        holder.shop_name.setText(dataBean.getName());
        // The collection count is turned into text by concatenation with an empty string before it
        // is shown.
        holder.yzdp_number.setText("" + dataBean.getCollectionSum());
        // No placeholder is set here, so a recycled row keeps its old logo until the new load
        // replaces it.
        Glide.with(context).load(dataBean.getLogo_url()).into(holder.icon_view);
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the one captured when this row was bound. The listener
                // uses it to find the shop in its own data.
                listener.itemClcik(holder.item_layout,position);
            }
        });
        // Both branches set the background, label, icon and click handler because a recycled
        // holder still carries the previous shop's state. A collected shop gets the grey button
        // and an uncollect action; any other shop gets the normal button and a collect action.
        if (dataBean.isCollection()) {
            holder.shoucang_btn.setBackground(context.getResources().getDrawable(R.drawable.pintuan_textviewhui));
            holder.shoucang_btn.setText(R.string.yishoucang);
            holder.yzdp_zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.shoucangyzdp));
            holder.shoucang_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.cancleCollect(holder.shoucang_btn,position);
                }
            });
        } else {
            holder.shoucang_btn.setBackground(context.getResources().getDrawable(R.drawable.pintuan_textview));
            holder.shoucang_btn.setText(R.string.shoucang);
            holder.yzdp_zan.setImageDrawable(context.getResources().getDrawable(R.mipmap.yzdpshouchang));
            holder.shoucang_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.setCollect(holder.shoucang_btn,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Caches the row's logo, texts, icon and clickable container once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView icon_view;
        TextView shop_name, yzdp_number, shoucang_btn;
        ImageView yzdp_zan;
        LinearLayout item_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon_view = itemView.findViewById(R.id.icon_view);
            shop_name = itemView.findViewById(R.id.shop_name);
            yzdp_zan = itemView.findViewById(R.id.yzdp_zan);
            yzdp_number = itemView.findViewById(R.id.yzdp_number);
            shoucang_btn = itemView.findViewById(R.id.shoucang_btn);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }
}
