/*
 * Lists products during a live stream in rows from item_product_live_list. Each row's price
 * display and detail screen depend on getSales_mode_id(). Modes 1 and 2 show a ¥ price and open
 * the crowd-order or presell detail. Mode 3 shows the silver value with a bean icon and opens
 * BeanDetailActivity. Any other mode shows a ¥ price and opens DetailActivity. Tapping
 * tv_extension does not navigate: it passes the row position to the OnItemClickListener registered
 * through setOnItemClickLitener.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;

public class LiveProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor and read by reference afterwards.
     */
    List<ProductListResult.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setOnItemClickLitener is called. tv_extension taps call it without a null
     * check, so it must be set before rows are shown.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public LiveProductListAdapter(List<ProductListResult.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_live_list, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position1) {
        // Final so the navigation listener uses the item bound at this position.
        final ProductListResult.DataBean.ListBean listBean = listBeans.get(position1);
        ((HoldView) holder).tvName.setText(listBean.getName());

        Glide.with(context).load(listBean.getImage_url()).into(((HoldView) holder).imageUrl);

        // The price text depends on the sales mode. For example, mode 3 with silver 50 shows "50"
        // with the bean icon visible, while mode 1 with price 9.9 shows "¥ 9.9" with the icon
        // hidden. The icon's visibility is set in every branch, so recycled rows never keep a
        // stale icon.
        if (listBean.getSales_mode_id() == 1) {
            ((HoldView) holder).tvPrice.setText("¥ " + listBean.getPrice());
            ((HoldView) holder).imv_dou.setVisibility(View.GONE);
        } else if (listBean.getSales_mode_id() == 2) {
            ((HoldView) holder).tvPrice.setText("¥ " + listBean.getPrice());
            ((HoldView) holder).imv_dou.setVisibility(View.GONE);
        } else if (listBean.getSales_mode_id() == 3) {
            ((HoldView) holder).tvPrice.setText("" + listBean.getSilver());
            ((HoldView) holder).imv_dou.setVisibility(View.VISIBLE);
        } else {
            ((HoldView) holder).tvPrice.setText("¥ " + listBean.getPrice());
            ((HoldView) holder).imv_dou.setVisibility(View.GONE);
        }


        ((HoldView) holder).tv_extension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time to the host, which decides what the
                // tap does.
                mOnItemClickListener.onItemClick(position1);
            }
        });
        ((HoldView) holder).ll_click_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sales mode picks the detail screen. Every branch sends the same productId and
                // activityId extras.
                if (listBean.getSales_mode_id() == 1) {
                    Intent intent1 = new Intent(context, CrowdorderDetailActivity.class);
                    intent1.putExtra("productId", listBean.getId());
                    intent1.putExtra("activityId", listBean.getActivity_id());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run when the context is not an
                    // Activity.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else if (listBean.getSales_mode_id() == 2) {
                    Intent intent2 = new Intent(context, PresellDetailActivity.class);
                    intent2.putExtra("productId", listBean.getId());
                    intent2.putExtra("activityId",listBean.getActivity_id());
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                } else if (listBean.getSales_mode_id() == 3) {
                    Intent intent3 = new Intent(context, BeanDetailActivity.class);
                    intent3.putExtra("productId", listBean.getId());
                    intent3.putExtra("activityId",listBean.getActivity_id());
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(context, DetailActivity.class);
                    intent4.putExtra("productId", listBean.getId());
                    intent4.putExtra("activityId",listBean.getActivity_id());
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the fallback branch adds a "type" extra, with the value "1".
                    intent4.putExtra("type", "1");
                context.startActivity(intent4);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Callback for tv_extension taps. It receives only the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class HoldView extends RecyclerView.ViewHolder {
        private ImageView imageUrl;
        private TextView tvName;
        private TextView tvPrice;
        /**
         * Bean icon, visible only for sales mode 3.
         */
        private ImageView imv_dou;
        private TextView tv_extension;
        private LinearLayout ll_click_product;

        public HoldView(View itemView) {
            super(itemView);
            imageUrl = (ImageView) itemView.findViewById(R.id.imv_image_url);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tv_extension = (TextView) itemView.findViewById(R.id.tv_extension);
            ll_click_product = (LinearLayout) itemView.findViewById(R.id.ll_click_product);
            imv_dou = (ImageView) itemView.findViewById(R.id.imv_dou);
        }
    }

    /**
     * Registers the callback for tv_extension taps. A later call replaces the previous listener.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
