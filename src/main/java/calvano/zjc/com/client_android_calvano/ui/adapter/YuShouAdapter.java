/*
 * Renders presell products as RecyclerView cards and opens PresellDetailActivity for the one
 * tapped. Each bind fills a title built from type name, name and introduction, the price, a
 * struck-through peas price, shipment days and a sold-out or sales label. It also sizes the image
 * to half the screen width and loads it with Glide. The card area and its button each start the
 * detail screen with the same productId and activityId extras. The list passed to the constructor
 * replaces the initial empty one and is read directly for counts and binding.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.YuShouShangPinResult;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;

public class YuShouAdapter extends RecyclerView.Adapter<YuShouAdapter.MyViewHolder> {
    /**
     * The empty default is always overwritten by the constructor's argument.
     */
    List<YuShouShangPinResult.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context mContext;
    public YuShouAdapter(List<YuShouShangPinResult.DataBean.ListBean> listBeans,Context context){
        this.listBeans = listBeans;
        this.mContext = context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yushou, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Type name is wrapped in 【】 and name and introduction are joined with no separator, e.g.
        // type "A", name "B", intro "C" gives "【A】BC".
        holder.tv_name.setText("【" + listBeans.get(position).getProduct_type_name()+"】"+listBeans.get(position).getName()+listBeans.get(position).getIntroduction());
        holder.tv_price.setText("¥" + listBeans.get(position).getPrice());
        holder.tv_peas.setText("¥" + listBeans.get(position).getPeas());
        // setFlags replaces every paint flag with just anti-aliasing and strike-through, so the
        // peas price always appears crossed out.
        holder.tv_peas.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG); //中划线;
        // Shipment days get the suffix 天, e.g. 7 becomes "7天".
        holder.tv_restrict_count.setText(listBeans.get(position).getPresell_shipments_days()+"天");
        int count = listBeans.get(position).getCount();// 库存数量
        // Stock of zero or below shows the sold-out text; any positive stock shows the virtual
        // sales figure instead, e.g. count 0 gives 已售罄 and count 5 shows getSales_virtual().
        if (count <=0){
            holder.sold.setText("已售罄");
        }else if(count>0){
            holder.sold.setText(""+listBeans.get(position).getSales_virtual());
        }

        // Tapping anywhere on the card's LinearLayout opens the detail screen for this row's
        // product and activity ids.
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击商品item时，跳转到商品详情界面
                Intent intent = new Intent(mContext, PresellDetailActivity.class);
                intent.putExtra("productId",listBeans.get(position).getProduct_id());
                intent.putExtra("activityId",listBeans.get(position).getActivity_id());
                mContext.startActivity(intent);
            }
        });

        // The button repeats exactly what the card tap does, so both routes open the same screen.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击按钮，跳转到商品详情界面
                Intent intent = new Intent(mContext, PresellDetailActivity.class);
                intent.putExtra("productId",listBeans.get(position).getProduct_id());
                intent.putExtra("activityId",listBeans.get(position).getActivity_id());
                mContext.startActivity(intent);
            }
        });
        // Height is set in raw pixels from the screen width, e.g. a 1080 px wide screen gives
        // 1080/2-10 = 530 px; width is left as the layout defines it.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imv_image_url.getLayoutParams();
        params.height = widthPixels/2-10;
        holder.imv_image_url.setLayoutParams(params);
        // Shows zhanweitu while loading and addr_def if the load fails; DiskCacheStrategy.SOURCE
        // caches the downloaded original rather than resized copies.
        Glide.with(mContext)                             //配置上下文
                .load(listBeans.get(position).getImage_url())      //设置图片路径
                .placeholder(R.mipmap.zhanweitu)//默认图
                .error(R.mipmap.addr_def)//设置错误图片
                .fitCenter()//设置缩放方式
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始图片
                .into(holder.imv_image_url);                           //设置ImageView
    }


    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; linear and sold are looked up by the
     * ids tv_linear and presell_detail_sold.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_price;
        TextView tv_peas;
        ImageView imv_image_url;
        LinearLayout linear;
        TextView tv_restrict_count;
        TextView sold;
        Button btn;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_peas = (TextView) itemView.findViewById(R.id.tv_peas);
            imv_image_url = (ImageView) itemView.findViewById(R.id.imv_image_url);
            linear = (LinearLayout) itemView.findViewById(R.id.tv_linear);
            tv_restrict_count = (TextView) itemView.findViewById(R.id.tv_restrict_count);
            sold = (TextView) itemView.findViewById(R.id.presell_detail_sold);
            btn = (Button) itemView.findViewById(R.id.btn);
        }
    }
}
