/*
 * Shows a list of red-packet records as RecyclerView rows, each with a type label, a status text
 * and a button. onCreateViewHolder inflates one row layout and caches its child views in
 * MyViewHolder. onBindViewHolder reads the record at the given position and chooses the label,
 * status and button look from its packet type and result code.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;

public class ShareRedinfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RedInfoResult.DataBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * A per-bind flag that is reset at the start of every onBindViewHolder call and only decides
     * the button's text and background.
     */
    private boolean isState;



    public ShareRedinfoAdapter(List<RedInfoResult.DataBean> list, Context context) {
        this.list=list;
        this.context=context;
        inflater= LayoutInflater.from(context);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = inflater.inflate(R.layout.share_redpacket_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever creates
        // MyViewHolder.
        MyViewHolder viewHolder= (MyViewHolder) holder;
        RedInfoResult.DataBean dataBean = list.get(position);
        // The reset runs before branching because rows are recycled, so without it a record with
        // no matching branch would keep a previous record's status and button.
        isState=false;
        viewHolder.share_content.setText("");
        // Types 3 and 4 share the same result logic and differ only in their label and the
        // result-4 message. For example, type 4 with result 5 sets isState to true and gives the
        // claimable button.
        if(dataBean.getRed_packet_type()==3){
            viewHolder.share_redPacket.setText("分享红包");
            if(dataBean.getResult()==5){
                // isState is a field, not a local. A row whose type or result matches none of
                // these branches keeps the defaults set above.
                isState=true;
                viewHolder.share_content.setText("可领取");
            } else if(dataBean.getResult()==4){
                isState=false;
                viewHolder.share_content.setText("***购买了您分享的商品");
            }

        }else if(dataBean.getRed_packet_type()==4){
            viewHolder.share_redPacket.setText("消费红包");
            if(dataBean.getResult()==5){
                isState=true;
                viewHolder.share_content.setText("可领取");
            } else if(dataBean.getResult()==4){
                isState=false;
                viewHolder.share_content.setText("您购买的**的商品");
            }

        }

        // isState is true only for result 5 under type 3 or 4, and every other combination gets
        // the pending text and background.
        if(isState){
            viewHolder.btn.setText("立即领取");
            viewHolder.btn.setBackgroundResource(R.drawable.shop_good_btn);
        }else{
            viewHolder.btn.setText("待领取");
            viewHolder.btn.setBackgroundResource(R.drawable.shop_good_unbtn);
        }

    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView share_redPacket,share_content;
        Button btn;

        public MyViewHolder(View itemView) {
            super(itemView);
            img=(ImageView)itemView.findViewById(R.id.redpacket_img);
            share_redPacket=(TextView)itemView.findViewById(R.id.share_redpacket_text);
            share_content=(TextView)itemView.findViewById(R.id.share_content);
            btn=(Button)itemView.findViewById(R.id.submit_btn);

        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }


}
