/*
 * Lists a user's shared products in one row layout, and the type string given at construction
 * picks which parts of each row are shown. For type "未成交", a record whose getIs_failure() is 2
 * gets a live countdown. The countdown's end instant is saved on the record, so scrolling and
 * rebinding keep counting toward the same end. Each holder owns at most one CountDownTimer, and
 * that timer is cancelled when the holder is bound again. The go_share button reports to the
 * setClickItem callback. The detail section and share_detail open activities directly, passing the
 * record's fields as Intent extras.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.MyShareResult;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyShareDetailActivity;
import calvano.zjc.com.client_android_calvano.utils.TimeTools;

public class MyShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Caches the row's views. It also carries this holder's running countdown, which
     * onBindViewHolder manages.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView goods_name;
        private TextView goods_money;
        private TextView goodds_make;
        private TextView goods_piece;
        private LinearLayout share_time;
        private TextView day_time;
        private TextView hour_time;
        private TextView minute_time;
        private TextView second_time;
        private Button share_detail;
        private Button go_share;
        private Button lose_share;
        public LinearLayout detail;
        LinearLayout shixiao;
        ImageView img;
        /**
         * This is the timer that drives this holder's countdown, or null when none is running.
         * onBindViewHolder cancels it and clears it before binding a new record.
         */
        public CountDownTimer countDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);
            goods_name = itemView.findViewById(R.id.goods_name);
            goods_money = itemView.findViewById(R.id.goods_price);
            goodds_make = itemView.findViewById(R.id.goods_make);
            goods_piece = itemView.findViewById(R.id.share_goods_piece);
            share_time = itemView.findViewById(R.id.share_goods_time);
            day_time = itemView.findViewById(R.id.day);
            hour_time = itemView.findViewById(R.id.hour);
            minute_time = itemView.findViewById(R.id.minute);
            second_time = itemView.findViewById(R.id.second);
            share_detail = itemView.findViewById(R.id.sharedetail);
            go_share = itemView.findViewById(R.id.share);
            lose_share = itemView.findViewById(R.id.share_lose);
            detail = (LinearLayout) itemView.findViewById(R.id.detail);
            shixiao = (LinearLayout) itemView.findViewById(R.id.shixiao);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor keeps the caller's list itself. getItemCount and onBindViewHolder both read
     * this list, so it must not be null.
     */
    private List<MyShareResult.DataBean> list;
    /**
     * Compared with equals against three fixed strings, so it must not be null. Any other value
     * leaves visibility as the layout or an earlier bind set it, and changes only texts, the image
     * and the click handlers.
     */
    private String type;
    /**
     * The "0.00" pattern always prints two decimals, so 18 becomes "18.00" and 6.3 becomes "6.30".
     */
    private DecimalFormat df;

    /**
     * go_share taps call this callback directly, so it must be set before any row is tapped.
     */
    public void setItemShare(setClickItem click) {
        this.click = click;
    }

    private setClickItem click;

    /**
     * Receives the holder and the position it was bound at. The callback decides what sharing
     * does.
     */
    public interface setClickItem {
        void clickLisenter(RecyclerView.ViewHolder holder, int position);
    }

    public MyShareAdapter(List<MyShareResult.DataBean> list, Context context, String type) {
        this.list = list;
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        df = new DecimalFormat("0.00");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.myshare_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyShareResult.DataBean dataBean = list.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // a recycled holder may still run the countdown of its previous item
        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
            viewHolder.countDownTimer = null;
        }
        viewHolder.goods_name.setText(dataBean.getProduct_name());
        viewHolder.goods_money.setText("" + dataBean.getPrice());
        // Shows 90 percent of the award money to two decimals. An award of 20 gives "¥18.00", and
        // an award of 7 gives "¥6.30".
        viewHolder.goodds_make.setText("¥" + df.format(dataBean.getAwward_money() * 0.9));
        Glide.with(context).load(dataBean.getImage_url()).into(viewHolder.img);
        //未成交
        if (type.equals("未成交")) {
            //未成交里面
            if (dataBean.getIs_failure() == 2) {
                // Only this branch reveals shixiao, share_time and go_share. A non-failed record
                // in the same tab hides only shixiao.
                viewHolder.shixiao.setVisibility(View.VISIBLE);
                viewHolder.goods_piece.setVisibility(View.GONE);
                viewHolder.share_detail.setVisibility(View.GONE);
                viewHolder.lose_share.setVisibility(View.GONE);
                viewHolder.share_time.setVisibility(View.VISIBLE);
                viewHolder.go_share.setVisibility(View.VISIBLE);
                // Seconds to milliseconds, e.g. 90 s becomes 90000 ms, ticking once per 1000 ms.
                // The first bind fixes the end, so a row bound again counts to the same end.
                // Zero or negative time starts no timer.
                if (dataBean.getEndTime() == 0) {
                    dataBean.setEndTime(SystemClock.elapsedRealtime() + dataBean.getPlusTime() * 1000L);
                }
                // Remaining milliseconds until the saved end. For example, an end of 100000 with a
                // clock of 40000 gives 60000.
                int plusTime = (int) (dataBean.getEndTime() - SystemClock.elapsedRealtime());
                if (plusTime > 0) {
                    // Counts down once per second. Each onTick passes the remaining milliseconds
                    // and the four time views to TimeTools.getCountTimeByLongs. onFinish rebinds
                    // every row, and this record then computes plusTime of zero or less, so it
                    // starts no new timer.
                    viewHolder.countDownTimer = new CountDownTimer(plusTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            TimeTools.getCountTimeByLongs(millisUntilFinished, viewHolder.day_time, viewHolder.hour_time, viewHolder.minute_time, viewHolder.second_time);
                        }

                        @Override
                        public void onFinish() {
                            notifyDataSetChanged();
                        }
                    }.start();
                }
            } else {
                //未成交里面已失效
                viewHolder.shixiao.setVisibility(View.GONE);
            }
        } else if (type.equals("已完成")) {
            viewHolder.goods_piece.setVisibility(View.VISIBLE);
            viewHolder.share_detail.setVisibility(View.VISIBLE);
            viewHolder.lose_share.setVisibility(View.GONE);
            viewHolder.share_time.setVisibility(View.GONE);
            viewHolder.go_share.setVisibility(View.VISIBLE);
            // The completed tab shows the deal count inside a fixed text, so an order count of 3
            // puts "3" between its words.
            viewHolder.goods_piece.setText("已成交" + dataBean.getOrder_counts() + "单");
        } else if (type.equals("已失效")) {
            viewHolder.goods_piece.setVisibility(View.GONE);
            viewHolder.share_detail.setVisibility(View.GONE);
            viewHolder.share_time.setVisibility(View.GONE);
            viewHolder.lose_share.setVisibility(View.VISIBLE);
            viewHolder.go_share.setVisibility(View.GONE);
        }

        // Reports the position captured at bind time together with this holder.
        viewHolder.go_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.clickLisenter(viewHolder, position);
            }
        });

        // Opens MyShareDetailActivity with the product name, price, image URL and record id as
        // extras.
        viewHolder.share_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, MyShareDetailActivity.class);
                intent.putExtra("goods_Name", dataBean.getProduct_name());
                intent.putExtra("goods_Price", dataBean.getPrice());
                intent.putExtra("img_Url", dataBean.getImage_url());
                intent.putExtra("id", dataBean.getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        viewHolder.lose_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Opens DetailActivity for this record's product and activity ids, with the fixed type
        // "3".
        viewHolder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("productId", dataBean.getProduct_id());
                intent.putExtra("activityId", dataBean.getActivity_id());
                intent.putExtra("type", "3");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list.
        return list.size();
    }
}
