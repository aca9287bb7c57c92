/*
 * Shows bean-priced products as RecyclerView rows built from item_ledoushangpin. onBindViewHolder
 * fills each row: a bracketed title, the peas price, a struck-through reference price, a sales or
 * sold-out line, and an image whose height follows the screen width. Tapping the row or its button
 * opens BeanDetailActivity with the item's product and activity ids. The adapter keeps the
 * caller's list reference, so binding and getItemCount always read that list's current contents.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;

/*
 *乐豆商品
 */

public class LeDouShangPinAdapter extends RecyclerView.Adapter<LeDouShangPinAdapter.MyViewHolder> {

    /**
     * Used to start BeanDetailActivity, to read display metrics and as the Glide context.
     */
    private Context mContext;

//    定义内容
List<LeDouShangPinResult.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Replaces the default empty list with the caller's list, which must be non-null because
     * getItemCount calls size() on it.
     */
    public LeDouShangPinAdapter(List<LeDouShangPinResult.DataBean.ListBean> listBeans, Context mContext) {
        this.listBeans = listBeans;
        this.mContext = mContext;
    }

    @Override
    public LeDouShangPinAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply, but with attachToRoot false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledoushangpin, parent, false);
        LeDouShangPinAdapter.MyViewHolder myViewHolder = new LeDouShangPinAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(LeDouShangPinAdapter.MyViewHolder holder, final int position) {
        // The title joins type name, name and introduction with no separator after the bracket:
        // type "A", name "B", introduction "C" gives "【A】BC".
        holder.tv_name.setText("【"+listBeans.get(position).getProduct_type_name()+"】"+listBeans.get(position).getName()+listBeans.get(position).getIntroduction());
        // tv_price shows the peas value and tv_peas shows the reference price, as the lines below
        // assign them.
        holder.tv_price.setText(""+listBeans.get(position).getPeas());
        holder.tv_peas.setText(""+listBeans.get(position).getReference_price());
        // setFlags replaces all paint flags, leaving only anti-aliasing and strike-through, so the
        // reference price is drawn crossed out.
        holder.tv_peas.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG| Paint.STRIKE_THRU_TEXT_FLAG);
        // Stock count only picks the label. The number shown is the virtual sales figure, not the
        // stock count.
        int count = listBeans.get(position).getCount();
            // A count of 0 or below shows the sold-out text. For example, a count of 5 with
            // sales_virtual 120 shows "已售:  120".
            if(count<=0){
                holder.sales_volume.setText("已售罄");
            }else if(count>0){
                holder.sales_volume.setText("已售:  "+listBeans.get(position).getSales_virtual());
            }
        // Listeners are replaced on every bind and capture the bound position, so a recycled
        // holder opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BeanDetailActivity.class);
                intent.putExtra("productId", listBeans.get(position).getProduct_id());
                intent.putExtra("activityId",listBeans.get(position).getActivity_id());
                mContext.startActivity(intent);
            }
        });
        // The button opens the same detail screen with the same extras as tapping the whole row.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BeanDetailActivity.class);
                intent.putExtra("productId", listBeans.get(position).getProduct_id());
                intent.putExtra("activityId",listBeans.get(position).getActivity_id());
                mContext.startActivity(intent);
            }
        });

        // Width in pixels drives the image height. For example, a 1080-pixel-wide screen gives
        // 1080 / 2 - 10 = 530.
        DisplayMetrics dm =mContext. getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;

        // The cast requires the image's parent in the layout to be a RelativeLayout, or a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imv_image_url.getLayoutParams();
        params.height = widthPixels/ 2 - 10;
        holder. imv_image_url.setLayoutParams(params);

        // Shows the placeholder until loading ends, scales the image to fit, and caches the
        // original downloaded data on disk.
        Glide.with(mContext).load(listBeans.get(position).getImage_url())
                .placeholder(R.mipmap.zhanweitu).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imv_image_url);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }
    /**
     * Looks up each row view once per inflation so binding does not repeat findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imv_image_url; // 描述图片
        TextView tv_name; // 商品标题
        TextView tv_price; // 商品乐豆价格
        TextView tv_peas; // 参考价格
        TextView sales_volume;// 商品销量
        Button btn;


        public MyViewHolder(View itemView) {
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
