/*
 * Binds favorite-shop entries into RecyclerView rows that show an image loaded with Glide, a name,
 * a selection toggle and a buy button. setIndexType decides whether the toggle is visible, and
 * each entry's isSelect flag decides which toggle drawable it shows. Taps on the toggle, the buy
 * button or the whole row are passed to the CollectShopFragment listener with a position. The
 * handlers call the listener without a null check, so setListener must be called before any row
 * can be tapped.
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
import calvano.zjc.com.client_android_calvano.response.MyFavoriteResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.CollectShopFragment;

public class CollectShopAdapter extends RecyclerView.Adapter<CollectShopAdapter.MyViewHolder> {
    public CollectShopFragment.onItemClickListener listener;
    Context context;
    List<MyFavoriteResult.DataBean.ListBean> dataList;
    /**
     * Null or any value other than the "显示" string hides the toggle in every row; it is read on
     * each bind, so a change shows once rows are bound again.
     */
    String indexType;
    public void setListener(CollectShopFragment.onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIndexType(String type) {
        this.indexType = type;
    }

    public CollectShopAdapter(Context context, List<MyFavoriteResult.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_shop_adapter_item_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MyFavoriteResult.DataBean.ListBean dataBean = dataList.get(position);
        Glide.with(context).load(dataBean.getImage_url()).into(holder.icon_view);
        holder.name_view.setText(dataBean.getName());
        // The drawable set in this branch is always replaced by the selection check below, so only
        // the visibility change takes effect here.
        if (indexType != null && indexType.equals("显示")) {
            holder.select_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.weixuan));
            holder.select_view.setVisibility(View.VISIBLE);
        } else {
            holder.select_view.setVisibility(View.GONE);
        }
        // Runs whether or not the toggle is visible, so a recycled holder never keeps the previous
        // row's selected or unselected drawable.
        if (dataBean.isSelect()) {
            holder.select_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.scxuanzhong));
        } else {
            holder.select_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.scwxuanzhong));
        }
        holder.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was last bound, not looked up again
                // at tap time.
                listener.onSelectClick(holder.select_view, position);
            }
        });
        holder.liji_goumai_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGoBuyClick(holder.liji_goumai_view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_view, liji_goumai_view;
        ImageView icon_view, select_view;

        public MyViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onGoBuyClick(itemView, getPosition() - 1);
                }
            });
            liji_goumai_view = itemView.findViewById(R.id.liji_goumai_view);
            name_view = itemView.findViewById(R.id.name_view);
            icon_view = itemView.findViewById(R.id.icon_view);
            select_view = itemView.findViewById(R.id.select_view);
        }
    }
}
