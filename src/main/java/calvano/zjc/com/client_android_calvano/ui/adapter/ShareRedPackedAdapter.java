/*
 * Lists red packets, labelling type 4 as share packets and type 3 as consumption packets. From the
 * result code, each row shows one of three buttons: 5 is claimable, 4 shows unbtn with a note
 * about the purchase, and 6 is claimed. A claimable row's button opens ShareImmediatelyActivity
 * for share packets or BuyImmediatelyActivity for consumption packets, passing the packet's money
 * and id. Holders are recycled, so a type or result outside these values leaves the text and
 * buttons as the previous item set them.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BuyImmediatelyActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareImmediatelyActivity;

public class ShareRedPackedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    boolean isState;
    Context context;
    LayoutInflater inflater;

    List<RedInfoResult.DataBean> list;

    public ShareRedPackedAdapter(List<RedInfoResult.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shareredpacked_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each handled branch sets the visibility of all three buttons so that exactly one shows,
        // since a reused holder may still show another item's button.
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final RedInfoResult.DataBean dataBean = list.get(position);

        //分享红包
        if (dataBean.getRed_packet_type() == 4) {
            viewHolder.share_redPacket.setText("分享红包");
            //可以领取
            if (dataBean.getResult() == 5) {
                // Result 5 is the only case that makes btn visible; in every other branch it is
                // hidden, so a listener left from an earlier bind cannot be tapped.
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.unbtn.setVisibility(View.GONE);
                viewHolder.yilingqu.setVisibility(View.GONE);
                // Set on each bind so the click captures this row's dataBean and not the item the
                // holder showed before.
                viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击按钮
                        Intent intent=new Intent(context, ShareImmediatelyActivity.class);
                        //传值需要的金额
                        intent.putExtra("money",dataBean.getMoney());
                        //传红包id
                        intent.putExtra("id",dataBean.getRed_packet_id());
                      context.startActivity(intent);
                        // Called right after starting the claim screen, so every row is bound
                        // again from the list as it stands.
                        notifyDataSetChanged();
                    }
                });
                viewHolder.share_content.setText("可领取");
            }
            //不可以领取
            else if (dataBean.getResult() == 4) {
                // For a share packet that cannot be claimed yet, the text names the buyer by
                // nickname.
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.unbtn.setVisibility(View.VISIBLE);
                viewHolder.yilingqu.setVisibility(View.GONE);
                viewHolder.share_content.setText(dataBean.getNick_name() + "购买了您分享的商品");
            }
            //已领取
            else if (dataBean.getResult() == 6) {
                // A claimed packet shows only the yilingqu button, with matching text.
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.unbtn.setVisibility(View.GONE);
                viewHolder.yilingqu.setVisibility(View.VISIBLE);
                viewHolder.share_content.setText("已领取");
            }

        } else if (dataBean.getRed_packet_type() == 3) {

            //消费红包
            viewHolder.share_redPacket.setText("消费红包");
            //可以领取
            if (dataBean.getResult() == 5) {
                // Consumption packets follow the same three result codes as share packets; only
                // the target activity and the result-4 text differ.
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.unbtn.setVisibility(View.GONE);
                viewHolder.yilingqu.setVisibility(View.GONE);
                viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击按钮
                        Intent intent=new Intent(context, BuyImmediatelyActivity.class);
                        //传值需要的金额
                        intent.putExtra("money",dataBean.getMoney());
                        //传红包id
                        intent.putExtra("id",dataBean.getRed_packet_id());
                        context.startActivity(intent);
                        notifyDataSetChanged();
                    }
                });
                viewHolder.share_content.setText("可领取");
            }
            //不可以领取
            else if (dataBean.getResult() == 4) {
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.unbtn.setVisibility(View.VISIBLE);
                viewHolder.yilingqu.setVisibility(View.GONE);
                // Unlike the share packet, this text names the purchased product instead of a
                // buyer.
                viewHolder.share_content.setText("您购买的" + dataBean.getName() + "的商品");
            }
            //已领取
            else if (dataBean.getResult() == 6) {
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.unbtn.setVisibility(View.GONE);
                viewHolder.yilingqu.setVisibility(View.VISIBLE);
                viewHolder.share_content.setText("已领取");
            }

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated layout; bind reads the title, content text and
     * the three buttons from here.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        ImageView img;
        TextView share_redPacket;
        TextView share_content;
        Button btn, unbtn, yilingqu;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.share_redpacket_img);
            share_redPacket = (TextView) itemView.findViewById(R.id.share_redpacket_text);
            share_content = (TextView) itemView.findViewById(R.id.share_redpacket_content);
            btn = (Button) itemView.findViewById(R.id.share_redpacket_btn);
            unbtn = (Button) itemView.findViewById(R.id.share_redpacket_unbtn);
            yilingqu = (Button) itemView.findViewById(R.id.yilingqu);

        }
    }
}
