/*
 * Shows a product per row with name, image and a price whose form depends on sales_mode_id: mode 3
 * shows the silver value next to a bean icon, and every other mode shows "¥ " and the price.
 * Tapping the cart icon reports the position to the listener from setOnItemClickLitener. Tapping
 * the row opens a detail screen picked by the same mode: 1 crowd order, 2 presell, 3 bean, and any
 * other value the general detail screen. Each intent carries productId and activityId, plus
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a context that is
 * not an Activity.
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

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty initial list is replaced by the constructor's argument, so the caller's list is
     * what the adapter reads.
     */
    List<ProductListResult.DataBean.ListBean> listBeans = new ArrayList<>();

    private Context context;

    public ProductListAdapter(List<ProductListResult.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnItemClickLitener is called; it must be set before the cart icon can be
     * tapped.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Declared final so the click listener below can read this row's bean.
        final ProductListResult.DataBean.ListBean listBean = listBeans.get(position);
        ((HoldView) holder).tvName.setText(listBean.getName());


        // Glide loads the product image asynchronously into the row's image view.
        Glide.with(context).load(listBean.getImage_url()).into(((HoldView) holder).imageUrl);

        // Modes 1, 2 and the default produce identical price text; only mode 3 differs. For
        // example, silver 200 shows "200" with the bean icon visible instead of a currency sign.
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

        ((HoldView) holder).imv_shop_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                mOnItemClickListener.onItemClick(position);
            }
        });
        ((HoldView) holder).ll_click_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same sales_mode_id used for the price selects the detail activity to open.
                if (listBean.getSales_mode_id() == 1) {
                    Intent intent = new Intent(context, CrowdorderDetailActivity.class);
                    intent.putExtra("productId", listBean.getId());
                    intent.putExtra("activityId", listBean.getActivity_id());
                    // Needed because context is whatever the caller passed in, which need not be
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (listBean.getSales_mode_id() == 2) {
                    Intent intent = new Intent(context, PresellDetailActivity.class);
                    intent.putExtra("productId", listBean.getId());
                    intent.putExtra("activityId", listBean.getActivity_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (listBean.getSales_mode_id() == 3) {
                    Intent intent = new Intent(context, BeanDetailActivity.class);
                    intent.putExtra("productId", listBean.getId());
                    intent.putExtra("activityId", listBean.getActivity_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {

                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("productId", listBean.getId());
                    intent.putExtra("activityId", listBean.getActivity_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the general detail screen also receives the extra type "1".
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Registers the cart-icon callback; replacing it affects clicks from then on, since listeners
     * read the field at click time.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Caches the six row views so each bind does no lookups; onBindViewHolder casts to this type,
     * and onCreateViewHolder is the only place that creates holders.
     */
    private class HoldView extends RecyclerView.ViewHolder {
        private ImageView imageUrl;
        private TextView tvName;
        private TextView tvPrice;
        private ImageView imv_shop_car;
        private LinearLayout ll_click_product;
        private ImageView imv_dou;

        public HoldView(View itemView) {
            super(itemView);
            imageUrl = (ImageView) itemView.findViewById(R.id.imv_image_url);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            imv_shop_car = (ImageView) itemView.findViewById(R.id.imv_add_shop_car);
            ll_click_product = (LinearLayout) itemView.findViewById(R.id.ll_click_product);
            imv_dou = (ImageView) itemView.findViewById(R.id.imv_dou);
        }
    }
}
