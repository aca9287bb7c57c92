/*
 * Shows a single-choice list of product types in a RecyclerView, each row holding the type name
 * and a selected or unselected icon. A parallel list of Boolean flags, one per item, records which
 * row is chosen, and the constructor fills it with false so nothing starts selected. When a click
 * listener is registered, tapping a row clears every flag, sets the tapped one, redraws the whole
 * list and then passes the row view, its inner layout and its position to the listener. The
 * listener has to be set before rows are bound, because the tap handler is only attached if one
 * exists at bind time.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;

public class ShopTypeAdapter extends RecyclerView.Adapter<ShopTypeAdapter.MyViewHolder> implements View.OnClickListener{
    List<ProductTypelistResult.DataBean> dataBeans = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * One flag per entry of the data list, indexed by adapter position; after any tap at most one
     * of them is true.
     */
    private List<Boolean> isClicks;

    private String name;
    public ShopTypeAdapter(List<ProductTypelistResult.DataBean> data, Context mContext) {
        this.dataBeans = data;
        this.mContext = mContext;
        isClicks = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_click_type:
                break;
            default:
                break;
        }
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, LinearLayout linearLayout, int position);
    }

    /**
     * Only rows bound after this call get the tap handler, because onBindViewHolder checks the
     * listener while binding.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ShopTypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoptype,parent,false);
        ShopTypeAdapter.MyViewHolder myViewHolder = new ShopTypeAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ShopTypeAdapter.MyViewHolder holder, final int position) {
        name = dataBeans.get(position).getName();
        holder.textView.setText(""+name);
        // The icon follows the flag for this position, so the rebind that notifyDataSetChanged
        // triggers shows the new selection.
        if (isClicks.get(position)) {
            holder.imv_select.setImageResource(R.mipmap.selected);
        } else {
            holder.imv_select.setImageResource(R.mipmap.selected_no);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared first so that the earlier choice is dropped before the
                    // new one is set.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    // For example, with three items and a tap on position 1, the flags become
                    // false, true, false.
                    isClicks.set(position, true);
                    // Every row has to be rebound so the previously chosen row switches back to
                    // the unselected image.
                    notifyDataSetChanged();
                    // The listener runs after the flags are updated, so it already sees the new
                    // selection.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.ll_click_type, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_click_type;
        ImageView imv_select;
        TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_type);
            ll_click_type = itemView.findViewById(R.id.ll_click_type);
            imv_select = itemView.findViewById(R.id.imv_select);

        }
    }

}
