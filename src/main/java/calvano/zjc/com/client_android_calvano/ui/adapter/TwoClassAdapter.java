/*
 * Shows a product list in a RecyclerView, each row with an image, name, introduction, price, sales
 * count and comment count. Tapping the row body opens DetailActivity from the adapter's context
 * with the product id, the activity id and a type extra of "1". Tapping the cart icon passes the
 * view, position and image URL to the listener set by setOnClientLisener, with an empty string
 * when the item has no URL. The inflater is built once from the constructor context and reused for
 * every row.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.TwoClassResult;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;

public class TwoClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<TwoClassResult.DataBean.ListBean> list;
    Context context;
    LayoutInflater inflater;
    public TwoClassAdapter(List<TwoClassResult.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Receives add-to-cart taps. It must be set through setOnClientLisener before a cart icon is
     * tapped, because the cart handler calls it directly.
     */
    private TwoClassAdapter.TwoClassViewClickListener mBtnClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.two_classs_item, parent, false);
        return new TwoClassAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final TwoClassResult.DataBean.ListBean listBean = list.get(position);
        viewHolder.title.setText(listBean.getIntroduction());
        viewHolder.name.setText(listBean.getName());
        // The price gets a yuan-sign prefix; sales and comments get the labels 已售 (sold) and 评论
        // (comments).
        viewHolder.money.setText("￥"+listBean.getPrice());
        viewHolder.sales.setText("已售:"+listBean.getSales_virtual());
        viewHolder.comment.setText("评论:"+listBean.getComment_num());
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the ids of the bean bound at this position; the detail screen
                // reads them under these keys.
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("productId",listBean.getProduct_id());
                intent.putExtra("activityId",listBean.getActivity_id());
                intent.putExtra("type","1");
                context.startActivity(intent);
            }
        });
        Glide.with(context)
                .load(listBean.getImage_url())
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewHolder.img);
        viewHolder.shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // img stays empty unless the URL is non-null and non-empty, so the listener always
                // gets a string, never null.
                String img = "";
                if (listBean.getImage_url()!=null) {
                    if (!TextUtils.isEmpty(listBean.getImage_url()) && listBean.getImage_url()!="") {
                        img = listBean.getImage_url();
                    }
                }
                // position is the one captured at bind time, passed along with the tapped cart
                // icon.
                mBtnClickListener.onAddCarItemClick(view,position,img);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    //当把Item添加到Cart的时候的监听器
    public interface TwoClassViewClickListener {
        /**
         * img is the item's image URL, or an empty string when the item has none.
         */
        void onAddCarItemClick(View view, int position ,String img);
    }

    public void setOnClientLisener(TwoClassAdapter.TwoClassViewClickListener lisener) {
        this.mBtnClickListener = lisener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img,shopcar;
        TextView title, name, money, sales, comment;
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.tci_img);
            name = itemView.findViewById(R.id.tci_name);
            title = itemView.findViewById(R.id.tci_title);
            money = itemView.findViewById(R.id.tci_money);
            sales = itemView.findViewById(R.id.tci_sales);
            comment = itemView.findViewById(R.id.tci_comment);
            shopcar = itemView.findViewById(R.id.tci_shopcar);
            linearLayout = itemView.findViewById(R.id.tci_ll);
        }
    }
}
