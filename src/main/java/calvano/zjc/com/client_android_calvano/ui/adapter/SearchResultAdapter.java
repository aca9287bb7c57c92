/*
 * Shows search results in a RecyclerView, choosing one of four row layouts for each item from its
 * sales mode id string. getItemViewType parses that id to an int, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder parses the id again to pick which fields to fill. These
 * three must stay in step, because each bind branch writes only to views that its layout supplies
 * to MyViewHolder. A tap on a row compares the same id as text and opens the detail screen for
 * that mode, passing the product and activity ids.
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
import calvano.zjc.com.client_android_calvano.response.SearchResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.view.PileLayout;

/**
 * 搜索结果列表的Adapter
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's own list object, not a copy, so
     * the caller changes items in that list and then notifies the adapter.
     */
    List<SearchResult.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context mContext;

    public SearchResultAdapter( List<SearchResult.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        mContext = context;
    }

    LayoutInflater inflater;


    /**
     * viewType is the parsed sales mode id from getItemViewType; 1, 2 and 3 get their own layouts,
     * and any other value, such as 0 or 4, falls to the ordinary search-result layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrecyc_adapter, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yushou, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledoushangpin, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresult, parent, false);
                break;
        }

        inflater = LayoutInflater.from(mContext);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    /**
     * Runs on every bind, including for recycled holders, so each branch sets again the text,
     * strike-through and image of the views it uses; Integer.parseInt throws NumberFormatException
     * for a null or non-numeric id, just as in getItemViewType.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //拿到哪种类型
        int num = Integer.parseInt(listBeans.get(position).getSales_mode_id());
        // The image height follows the screen width: on a 1080-pixel-wide screen the height
        // becomes 1080 / 2 - 10 = 530 pixels, while the width stays as the layout sets it.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        // The cast requires that the image's parent is a RelativeLayout in every one of the four
        // layouts; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imv_image_url.getLayoutParams();
        //图片高度为屏幕宽度的一半减10
        params.height = (widthPixels / 2) - 10;
        holder.imv_image_url.setLayoutParams(params);
        switch (num) {
            case 1:
                //拼团
                holder.cro_detail_success.setText("拼成" + listBeans.get(position).getSales_virtual() + "件");
                holder.tv_name.setText(listBeans.get(position).getName());
                holder.tv_price.setText("¥" + listBeans.get(position).getPrice());
                //中划线
                holder.tv_peas.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.tv_peas.setText("¥" + listBeans.get(position).getPersonal_price());
                // The placeholder shows while loading, fitCenter scales the image into the height
                // set above, and DiskCacheStrategy.SOURCE caches the downloaded original on disk.
                Glide.with(mContext).load(listBeans.get(position).getImage_url()).placeholder(R.mipmap.zhanweitu).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imv_image_url);
                break;
            case 2:
                //预售
                holder.tv_name.setText(listBeans.get(position).getName());
                //设置正常的钱
                holder.tv_price.setText("¥" + listBeans.get(position).getPrice());
                //有中划线
                holder.tv_peas.setText("¥" + listBeans.get(position).getPeas());
                //设置中划线
                holder.tv_peas.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Only presell rows give an error image, addr_def, for a failed load; the other
                // branches set none.
                Glide.with(mContext).load(listBeans.get(position).getImage_url()).placeholder(R.mipmap.zhanweitu).error(R.mipmap.addr_def).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imv_image_url);
                // Presell rows add the shipment delay as a number of days followed by the day
                // character.
                holder.tv_restrict_count.setText(listBeans.get(position).getPresell_shipments_days() + "天");
                break;
            case 3:
                //乐豆
                holder.tv_name.setText(listBeans.get(position).getName());
                // Bean rows show the bean amount as the main price with no currency sign, and the
                // reference price struck through; concatenating with an empty string hands setText
                // a string whatever type the getter returns.
                holder.tv_price.setText("" + listBeans.get(position).getPeas());
                //中划线价格
                holder.tv_peas.setText("" + listBeans.get(position).getReference_price());
                holder.tv_peas.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.sales_volume.setText("已售:" + listBeans.get(position).getSales_virtual());
                Glide.with(mContext).load(listBeans.get(position).getImage_url()).placeholder(R.mipmap.zhanweitu).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imv_image_url);
                break;
            default:
                //普通商品
                holder.tv_name.setText(listBeans.get(position).getName());
                holder.tv_price.setText("¥" + listBeans.get(position).getPrice());
                holder.tv_peas.setText("¥" + listBeans.get(position).getPeas());
                // setFlags replaces the paint's whole flag set rather than adding to it, leaving
                // only strike-through and anti-aliasing on this view.
                holder.tv_peas.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Only ordinary rows fill the comment count, since only their layout is used with
                // it here.
                holder.comment_num.setText("评论:" + listBeans.get(position).getComment_num());
                holder.sales_volume.setText("已售:" + listBeans.get(position).getSales_virtual());
                Glide.with(mContext).load(listBeans.get(position).getImage_url()).placeholder(R.mipmap.zhanweitu).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imv_image_url);
                break;
        }
        // Each bind sets a new listener, which replaces the one left from the holder's previous
        // item; the click reads the list at the position given to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {//添加点击事件
            @Override
            public void onClick(View view) {
                /**
                 * 点击商品按销售模式跳转到对应的详情activity(拼团、预售、乐豆、普通商品)
                 */
                String sales_mode_id = listBeans.get(position).getSales_mode_id();
                // The null check comes before equals; a null id or any value other than "1", "2"
                // or "3" opens the ordinary DetailActivity.
                if (sales_mode_id != null && sales_mode_id.equals("1")) {
                    //拼团跳转
                    Intent intent = new Intent(mContext, CrowdorderDetailActivity.class);
                    //把产品id给拼团页面
                    intent.putExtra("productId", listBeans.get(position).getProduct_id());
                    //拼团详情id
                    intent.putExtra("activityId", listBeans.get(position).getActivity_id());
                    mContext.startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("2")) {
                    //预售跳转
                    Intent intent = new Intent(mContext, PresellDetailActivity.class);
                    intent.putExtra("productId", listBeans.get(position).getProduct_id());
                    intent.putExtra("activityId", listBeans.get(position).getActivity_id());
                    mContext.startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                    //乐豆跳转
                    Intent intent = new Intent(mContext, BeanDetailActivity.class);
                    intent.putExtra("productId", listBeans.get(position).getProduct_id());
                    intent.putExtra("activityId", listBeans.get(position).getActivity_id());
                    mContext.startActivity(intent);
                } else {
                    //普通商品跳转
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("productId", listBeans.get(position).getProduct_id());
                    intent.putExtra("activityId", listBeans.get(position).getActivity_id());
                    // Only the ordinary-product path adds type "1"; the other three detail screens
                    // receive just productId and activityId.
                    intent.putExtra("type", "1");
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        return listBeans.size();
    }


    /**
     * For an id of "2" this returns view type 2, the value onCreateViewHolder switches on;
     * RecyclerView hands a recycled holder only to positions with the same type, so a row never
     * gets a layout from another mode.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt(listBeans.get(position).getSales_mode_id());
    }

    //内部类ViewHolder
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;                //商品名称
        TextView tv_price;              //商品价格
        TextView tv_peas;               //中划线价格
        ImageView imv_image_url;         //照片
        TextView comment_num;        //评论数
        TextView sales_volume;       //已售数量
        PileLayout pileLayout;      //拼团的头像
        TextView tv_restrict_count;     //预售发货天数
        TextView cro_detail_success;    //拼成多少件

        /**
         * findViewById returns null for ids absent from the inflated layout, so in a given holder
         * the fields for other modes' views may be null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_peas = (TextView) itemView.findViewById(R.id.tv_peas);
            imv_image_url = (ImageView) itemView.findViewById(R.id.imv_image_url);
            comment_num = (TextView) itemView.findViewById(R.id.tv_comment_num);
            sales_volume = (TextView) itemView.findViewById(R.id.tv_sales_volume);
            pileLayout = (PileLayout) itemView.findViewById(R.id.pile_layout);
            tv_restrict_count = (TextView) itemView.findViewById(R.id.tv_restrict_count);
            cro_detail_success = (TextView) itemView.findViewById(R.id.cro_detail_success);
        }
    }

    //图片的URL地址
    String[] urls = new String[]{"http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2263418180,3668836868&fm=206&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2263418180,3668836868&fm=206&gp=0.jpg"};

}
