/*
 * Displays bank-card records in a RecyclerView, one row per DataBean in the list handed to the
 * constructor. onCreateViewHolder inflates a row and ViewHolder looks up its child views once.
 * onBindViewHolder then fills the logo, bank name, cardholder, card number and default marker, and
 * wires three tap targets to the listener. The listener must be supplied through setListener
 * before any row is tapped, because every click handler calls it directly. The list is stored by
 * reference, so row count and contents follow whatever the caller's list holds when RecyclerView
 * asks.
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;
import calvano.zjc.com.client_android_calvano.ui.activity.YinHangKaActivity;

public class YinHangKaAdapter extends RecyclerView.Adapter<YinHangKaAdapter.ViewHolder> {

    Context context;
    /**
     * Caller's list, kept by reference; getItemCount and onBindViewHolder both read it directly.
     */
    List<YinHangKaResult.DataBean> dataList;
    /**
     * Receives the tapped view and the bound position for the three row actions.
     */
    private YinHangKaActivity.onItemListenerClick listener;

    public void setListener(YinHangKaActivity.onItemListenerClick listener) {
        this.listener = listener;
    }

    public YinHangKaAdapter(Context context, List<YinHangKaResult.DataBean> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yinhangla_list_layout, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        YinHangKaResult.DataBean dataBean=dataList.get(position);
        Glide.with(context)
                .load("http://"+dataBean.getLogo_url())
                .into(holder.icon_view);
        // Bank name and cardholder share one TextView, separated by three spaces.
        holder.name_view.setText(dataBean.getBank_name()+"   "+dataBean.getCardholder());
        // Concatenating with an empty string turns the card number into text before setText
        // receives it.
        holder.ka_hao.setText(""+dataBean.getCard_number());
        // Handlers are reassigned on every bind, so a recycled holder reports the position it is
        // currently showing; each target maps to its own callback.
        holder.shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoRen(holder.shezhi,position);
            }
        });
        holder.delete_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(holder.delete_view,position);
            }
        });
        holder.bianji_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBianJi(holder.bianji_view, position);
            }
        });
        // Only the exact string "1" shows the xuanzhong image; any other value shows weixuan. Both
        // branches set a drawable, so a recycled row never keeps the previous card's marker.
        if (dataBean.getIs_default().equals("1")){
            holder.state_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.xuanzhong));
        }else {
            holder.state_view.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.weixuan));
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Inner (non-static) holder that caches the seven child views found by id in one inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView icon_view;
        ImageView state_view;
        TextView ka_hao;
        TextView name_view;
        TextView delete_view;
        TextView bianji_view;
        LinearLayout shezhi;
        public ViewHolder(View itemView) {
            super(itemView);
            icon_view=(RoundedImageView)itemView.findViewById(R.id.icon_view);
            state_view=(ImageView) itemView.findViewById(R.id.state_view);
            ka_hao=(TextView)itemView.findViewById(R.id.ka_hao);
            name_view=(TextView)itemView.findViewById(R.id.name_view);
            delete_view=(TextView)itemView.findViewById(R.id.delete_view);
            bianji_view=(TextView)itemView.findViewById(R.id.bianji_view);
            shezhi=(LinearLayout)itemView.findViewById(R.id.shezhi);

        }
    }

}
