/*
 * Shows favorited products in a RecyclerView, each with an image, a name, a price and a selection
 * marker whose visibility follows indexType. Select taps, buy-button taps and whole-row taps all
 * go to a CollectGoodsFragment listener, which must be set before any tap because every handler
 * calls it directly. A change to indexType or to an item's selection takes effect only when the
 * rows are bound again.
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
import calvano.zjc.com.client_android_calvano.ui.fragment.CollectGoodsFragment;

public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.MyViewHolder> {


    private CollectGoodsFragment.onItemClickListener listener;
    Context context;

    List<MyFavoriteResult.DataBean.ListBean> dataList ;
    /**
     * Only the exact value "显示" shows the selection marker; null or any other value hides it.
     */
    String indexType;

    public void setListener(CollectGoodsFragment.onItemClickListener listener) {
        this.listener = listener;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public CollectGoodsAdapter(Context context,List<MyFavoriteResult.DataBean.ListBean> dataList) {
        this.context=context;
        this.dataList=dataList;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建 ViewHolder，即要展示的 item 的样式
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.collect_good_adapter_item_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,  final int position) {


        // 绑定 ViewHolder，即将要展示的 item 与数据绑定起来
        // 获取 position 处的数据
        MyFavoriteResult.DataBean.ListBean dataBean = dataList.get(position);

        Glide.with(context).load(dataBean.getImage_url()).into(holder.icon_view);
        holder.name_view.setText(dataBean.getName());
        // A sales mode id of "3" prices the item in peas, so 50 peas shows "50豆"; any other mode,
        // or a null one, shows the money price, for example "¥ 12.5".
        if (dataBean.getSales_mode_id()!=null&&dataBean.getSales_mode_id().equals("3")){
            holder.price_view.setText(dataBean.getPeas()+"豆");
        }else {
            holder.price_view.setText("¥ "+dataBean.getPrice());
        }
        // Only the marker's visibility depends on indexType. The background set here is replaced
        // by the isSelect branch below, which sets a background in both of its cases.
        if(indexType !=null&& indexType.equals("显示")) {
            holder.select_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.weixuan));
            holder.select_view.setVisibility(View.VISIBLE);
        }else {
            holder.select_view.setVisibility(View.GONE);
        }
        // Selected items get the filled marker and all others the empty one, so the marker matches
        // the item's isSelect flag whether or not it is visible.
        if(dataBean.isSelect()){
            holder.select_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.scxuanzhong));
        }else{
            holder.select_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.scwxuanzhong));
        }

        holder.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons report the bind-time position, unlike the row click set up in the
                // holder.
                listener.onSelectClick(holder.select_view,position);
            }
        });
        holder.liji_goumai_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoBuyClick(holder.liji_goumai_view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be non-null.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_view,select_view;
        TextView name_view,price_view;
        TextView liji_goumai_view;
        public MyViewHolder(final View itemView) {
            super(itemView);

            // Set once per holder, so it reads the position at tap time. It passes that position
            // minus one: the row at position 3 reports 2, while the buy button on the same row
            // reports 3.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoBuyClick(itemView, getPosition()-1);
                }
            });

            liji_goumai_view=(TextView) itemView.findViewById(R.id.liji_goumai_view);
            price_view = (TextView) itemView.findViewById(R.id.price_view);
            name_view = (TextView) itemView.findViewById(R.id.name_view);
            icon_view = (ImageView) itemView.findViewById(R.id.icon_view);
            select_view = (ImageView) itemView.findViewById(R.id.select_view);

        }
    }




}
