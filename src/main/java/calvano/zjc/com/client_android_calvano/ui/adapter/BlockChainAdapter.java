/*
 * Lists products in a RecyclerView, each showing a name, a price, a struck-through reference
 * price, a sales state and an image whose height follows the screen width. Tapping a row opens
 * DetailActivity for that product and activity with type "2". The list passed in replaces the
 * empty default and is read in place on every bind and click.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.PowerShoppingResult;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;

public class BlockChainAdapter extends RecyclerView.Adapter<BlockChainAdapter.MyViewHolder> {

    List<PowerShoppingResult.DataBean> listBeans = new ArrayList<>();
    private Context           mContext;

    public BlockChainAdapter(List<PowerShoppingResult.DataBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_blockchain, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_name.setText(listBeans.get(position).getName());
        holder.tv_price.setText(listBeans.get(position).getPrice()+"");
        holder.tv_peas.setText(listBeans.get(position).getReference_price()+"");
        // setFlags replaces all existing paint flags with only strike-through and anti-aliasing,
        // so the line looks the same on every recycled row.
        holder.tv_peas.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//设置删除线
        int count = listBeans.get(position).getCount();
        // A positive stock count shows the virtual sales figure, and zero or a negative count
        // shows sold out; between them the two branches cover every value.
        if (count>0){
            holder.sales_volume.setText("已售:  "+listBeans.get(position).getSales_virtual());
        }else if (count<=0){
            holder.sales_volume.setText("已售罄");
        }
        //详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at click time with the bind-time position, so the list must not
                // shrink below that index before the tap.
                Intent intent = new Intent(mContext, DetailActivity.class);
                intent.putExtra("productId", listBeans.get(position).getProduct_id());
                intent.putExtra("activityId", listBeans.get(position).getActivity_id());
                intent.putExtra("type", "2");
                mContext.startActivity(intent);
            }
        });

        // The height is half the screen width minus 10 pixels, so on a 1080-pixel-wide screen the
        // image is 530 pixels tall. The cast requires the image's parent in item_blockchain to be
        // a RelativeLayout.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidthPixels = dm.widthPixels;      // 屏幕宽度（像素）
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.imv_image_url.getLayoutParams(); //取控件当前的布局参数

        linearParams.height = (screenWidthPixels / 2) - 10;// 控件的高设为屏幕宽度的一半减10

        holder.imv_image_url.setLayoutParams(linearParams);

        // The placeholder shows while the image loads, and the SOURCE strategy keeps the
        // downloaded original in the disk cache.
        Glide.with(mContext).load(listBeans.get(position).getImage_url())
                .placeholder(R.mipmap.zhanweitu)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.imv_image_url);
    }


    @Override
    public int getItemCount() {

        // There is no null check, so the constructor must receive a non-null list.
        return listBeans.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imv_image_url;
        TextView  tv_name;
        TextView  tv_peas;
        TextView  tv_price;
        TextView  sales_volume;

        public MyViewHolder(View itemView) {
            super(itemView);


            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_peas = (TextView) itemView.findViewById(R.id.tv_peas);
            sales_volume = (TextView) itemView.findViewById(R.id.tv_sales_volume);
            imv_image_url = (ImageView) itemView.findViewById(R.id.imv_image_url);
        }
    }

}
