/*
 * Binds account ledger entries to RecyclerView rows. The signed amount comes from the adapter's
 * type string together with the row's deal and transaction types, while the title and status line
 * come from the entry's type code. Row clicks go to a listener from BankFlowFragment, which must
 * be set through setListener before any click because the handler calls it without a check. The
 * entry list is read in place both for the count and for each bind.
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

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.MyZhangBenResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.BankFlowFragment;

public class BankFlowAdapter extends RecyclerView.Adapter<BankFlowAdapter.MyViewHolder> {


    BankFlowFragment.onZhangDanMingXiListener listener;
    public void setListener(BankFlowFragment.onZhangDanMingXiListener listener) {
        this.listener = listener;
    }

    List<MyZhangBenResult.DataBean.ListBean> dataBeanList;
    private Context mContext;
    /**
     * Compared with equals on every bind, so it must not be null.
     */
    String type;

    public BankFlowAdapter(List<MyZhangBenResult.DataBean.ListBean> dataBeanList, Context context, String type) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every row uses the same item_bankflow layout; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bankflow, parent, false);



        MyViewHolder myViewHolder = new MyViewHolder(view);


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        MyZhangBenResult.DataBean.ListBean dataBean = dataBeanList.get(position);

        holder.content_view.setText(dataBean.getType_name() + "");
        holder.data_view.setText(dataBean.getCreate_time());
        // Hidden first on every bind because holders are recycled; only types 3, 4, 5 and 200 show
        // it again below.
        holder.state_view.setVisibility(View.GONE);

        int dealType = dataBean.getDeal_type();//代表余额类型
        int tranTYpe = dataBean.getTransaction_type();//代表收入还是支出
        // The wallet shows money. 了豆 shows coin for deal type 5 and silver for deal type 6. Other
        // deal types clear the amount text; other type strings set no amount text.
        if(type.equals("钱包")){
            // A transaction type of 1 shows as a deduction with a leading minus; every other value
            // gets a plus, so a money value of 20 with transaction type 2 shows "+20".
            if(tranTYpe==1){
                holder.price_view.setText("-"+dataBean.getMoney());
            }else{
                holder.price_view.setText("+"+dataBean.getMoney());
            }
        }else if(type.equals("了豆")){
            if(dealType==5){
                if(tranTYpe==1){
                    holder.price_view.setText("-"+dataBean.getCoin());
                }else{
                    holder.price_view.setText("+"+dataBean.getCoin());
                }
            }else if(dealType==6){
                if(tranTYpe==1){
                    holder.price_view.setText("-"+dataBean.getSilver());
                }else{
                    holder.price_view.setText("+"+dataBean.getSilver());
                }
            }else{
                holder.price_view.setText("");
            }
        }

        // Types 3 to 5 add the red packet name as a status line, and type 200 adds the shipping
        // state message; type 6 changes neither view. Any title text set in this chain is replaced
        // by the check that follows it.
        if(dataBean.getType()==1||dataBean.getType()==2){
            holder.title_view.setText(dataBean.getType_simple_name());
        }else if(dataBean.getType()==3||dataBean.getType()==4||dataBean.getType()==5){
            holder.title_view.setText(dataBean.getType_simple_name());
            holder.state_view.setVisibility(View.VISIBLE);
            holder.state_view.setText(dataBean.getRed_packet_name());
        }else if(dataBean.getType()==6){

        }else if(dataBean.getType()==7){
            holder.title_view.setText(dataBean.getType_simple_name());
        }else if(dataBean.getType()==100||dataBean.getType()==201){
            holder.title_view.setText(dataBean.getType_simple_name());
        }else if(dataBean.getType()==101){
            holder.title_view.setText(dataBean.getType_simple_name());
        }else if(dataBean.getType()==102){
            holder.title_view.setText(dataBean.getType_simple_name());
        }else if(dataBean.getType()==202){
            holder.title_view.setText(dataBean.getType_simple_name());
        }else if(dataBean.getType()==200){
            holder.title_view.setText(dataBean.getType_simple_name());
            holder.state_view.setVisibility(View.VISIBLE);
            holder.state_view.setText(dataBean.getShipping_state_msg());

        }else{
            holder.title_view.setText(dataBean.getType_simple_name());
        }

        // Decides the final title for every type: a non-empty simple name is shown, and a null or
        // empty one shows "福利".
        if (dataBean.getType_simple_name() != null && !dataBean.getType_simple_name().equals("")) {
            holder.title_view.setText(dataBean.getType_simple_name());
        } else {
            holder.title_view.setText("福利");
        }

        // position is the one captured at bind time, and each rebind of the holder replaces the
        // previous click listener.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.layout_item, position);
            }
        });


    }


    @Override
    public int getItemCount() {

        // There is no null check, so the list given to the constructor must not be null.
        return dataBeanList.size();
    }


    /**
     * Caches the row's child views once per inflated item_bankflow layout, so binding needs no
     * lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image_view;
        TextView title_view;
        TextView state_view;
        TextView content_view;
        TextView data_view;
        TextView price_view;

        LinearLayout layout_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            state_view = (TextView) itemView.findViewById(R.id.state_view);
            title_view = (TextView) itemView.findViewById(R.id.title_view);
            content_view = (TextView) itemView.findViewById(R.id.content_view);
            data_view = (TextView) itemView.findViewById(R.id.data_view);
            price_view = (TextView) itemView.findViewById(R.id.price_view);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);

        }


    }

}
