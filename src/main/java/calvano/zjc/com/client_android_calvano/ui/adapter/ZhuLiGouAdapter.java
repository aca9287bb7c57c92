/*
 * Shows ZhuLiGou entries as image-and-price cards, reusing the item_yushou row layout of the
 * presell list. Each bind sets the name, the price, a struck-through peas price and the image. No
 * click handling is attached. The image keeps the height from its layout, and any other views in
 * that layout keep their layout defaults. The constructor's list replaces the initial empty one
 * and drives both the row count and binding.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ZhuLiGouResult;

public class ZhuLiGouAdapter extends RecyclerView.Adapter<ZhuLiGouAdapter.MyViewHolder> {
    /**
     * The empty default is always overwritten by the constructor's argument.
     */
    List<ZhuLiGouResult.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context mContext;
    public ZhuLiGouAdapter(List<ZhuLiGouResult.DataBean.ListBean> listBeans,Context context){
        this.listBeans = listBeans;
        this.mContext = context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the presell row layout; MyViewHolder looks up only four of its views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yushou, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_name.setText(listBeans.get(position).getName());
        holder.tv_price.setText("¥" + listBeans.get(position).getPrice());
        holder.tv_peas.setText("¥" + listBeans.get(position).getPeas());
        // setFlags replaces every paint flag with anti-aliasing plus strike-through, so the peas
        // price is always crossed out.
        holder.tv_peas.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG); //中划线;
        // zhanweitu shows while loading, fitCenter scales the whole image into the view, and
        // SOURCE caches the downloaded original on disk.
        Glide.with(mContext)                             //配置上下文
                .load(listBeans.get(position).getImage_url())      //设置图片路径
                .placeholder(R.mipmap.zhanweitu)//默认图
                .fitCenter()//设置缩放方式
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始图片
                .into(holder.imv_image_url);                           //设置ImageView
    }


    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Static holder caching the four views this adapter fills, found by the same ids the presell
     * adapter uses.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_price;
        TextView tv_peas;
        ImageView imv_image_url;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_peas = (TextView) itemView.findViewById(R.id.tv_peas);
            imv_image_url = (ImageView) itemView.findViewById(R.id.imv_image_url);
        }
    }
}
