/*
 * Binds earnings ledger entries to rows of the same item_bankflow layout used for ledger rows.
 * Each row shows the owner nickname, order time, product image and name, return amount and return
 * status. Row clicks go to a listener from BankFlowzhangDanFragment, which must be set before a
 * row is clicked because the handler calls it directly.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ZhangBenShouYiResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.BankFlowzhangDanFragment;

public class BankFlowShouYiAdapter extends RecyclerView.Adapter<BankFlowShouYiAdapter.MyViewHolder> {


    BankFlowzhangDanFragment.onZhangDanMingXiListener listener;
    public void setListener(BankFlowzhangDanFragment.onZhangDanMingXiListener listener){
        this.listener = listener;
    }

    List<ZhangBenShouYiResult.DataBean.ListBean> dataBeanList;
    private Context mContext;
    String type;

    public BankFlowShouYiAdapter(List<ZhangBenShouYiResult.DataBean.ListBean> dataBeanList, Context context) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bankflow, parent, false);


        MyViewHolder myViewHolder = new MyViewHolder(view);


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ZhangBenShouYiResult.DataBean.ListBean dataBean = dataBeanList.get(position);

        // Made visible on every bind, so a recycled row always shows it; Glide then loads this
        // entry's product image URL into it.
        holder.icon_view.setVisibility(View.VISIBLE);
        // Appending "" turns each value into text, so a null nickname, product name, amount or
        // status shows as the word "null" instead of failing.
        holder.title_view.setText(dataBean.getOwner_nick_name() + "");
        holder.data_view.setText(dataBean.getOrder_create_time());
        Glide.with(mContext).load(dataBean.getProduct_image_url()).into(holder.icon_view);
        holder.content_view.setText(dataBean.getProduct_name() + "");
        holder.price_view.setText(dataBean.getReturn_money() + "");
        holder.state_view.setText(dataBean.getReturned_status_msg() + "");


        // Reports the row and its bind-time position; a rebind replaces this listener.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.layout_item,position);
            }
        });


    }


    @Override
    public int getItemCount() {

        // The constructor's list is read in place, so it must be non-null, and the adapter must be
        // notified after the list changes.
        return dataBeanList.size();
    }


    /**
     * Looks up the row's child views once per inflated layout, including the icon that
     * onBindViewHolder fills.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image_view, icon_view;
        TextView  title_view;
        TextView  state_view;
        TextView  content_view;
        TextView  data_view;
        TextView  price_view;

        LinearLayout layout_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            state_view = (TextView) itemView.findViewById(R.id.state_view);
            title_view = (TextView) itemView.findViewById(R.id.title_view);
            content_view = (TextView) itemView.findViewById(R.id.content_view);
            data_view = (TextView) itemView.findViewById(R.id.data_view);
            price_view = (TextView) itemView.findViewById(R.id.price_view);
            icon_view = (ImageView) itemView.findViewById(R.id.icon_view);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);

        }


    }


}
