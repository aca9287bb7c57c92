/*
 * Lists share-award products. Each row shows the image, a titled name, the price, the sales state,
 * the highest earning (award money times 0.9) and either a stock note or a live countdown.
 * Countdown end times are stored on the list items at first bind, while the timers live on the
 * holders. A recycled holder therefore cancels its old timer, and a row bound again counts toward
 * the same end. Tapping share hands the holder and position to the listener given to
 * setOnItemClick, which must be set before any tap; tapping the details area opens DetailActivity
 * with type "3".
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import calvano.zjc.com.client_android_calvano.response.ShareAwardResult;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.utils.TimeTools;

public class ShareAwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShareAwardResult.DataBean.ListBean> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClickItemListener listener;


    public void setOnItemClick(OnClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * The pattern "0.00" always prints two decimals, e.g. an award of 10 gives 9.0 and prints
     * "9.00", and 12.345 gives 11.1105 and prints "11.11".
     */
    private DecimalFormat df;

    public ShareAwardAdapter(List<ShareAwardResult.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        df = new DecimalFormat("0.00");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.share_award_item_time, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final ShareAwardResult.DataBean.ListBean listBean = list.get(position);
        Glide.with(context).load(listBean.getImage_url()).into(viewHolder.img);
        viewHolder.name.setText("【" + listBean.getProduct_type_name() + "】" + listBean.getName() + listBean.getIntroduction());
        viewHolder.price.setText(listBean.getPrice() + "");

        // A count of zero or less marks the row sold out; a positive count shows the virtual sales
        // figure rather than the count itself.
        int count = listBean.getCount();
        if (count <= 0) {
            viewHolder.sold.setText("已售罄");
        } else if (count > 0) {
            viewHolder.sold.setText("已售" + "  " + listBean.getSales_virtual() );
        }

        //设置最大赚多少钱
        viewHolder.make_price.setText("最高赚" + "  ¥ " + df.format(listBean.getAwward_money() * 0.9));

        // A missing or empty begin time means the offer is limited by stock: the remaining count
        // is shown and the countdown hidden; otherwise the countdown replaces the stock note.
        if (listBean.getBegin_time() == null || "".equals(listBean.getBegin_time())) {
            viewHolder.share_piece.setVisibility(View.VISIBLE);
            viewHolder.share_time.setVisibility(View.GONE);
            viewHolder.share_piece.setText("剩余" + listBean.getCount() + "件,  售完失效");

        } else {
            viewHolder.share_piece.setVisibility(View.GONE);
            viewHolder.share_time.setVisibility(View.VISIBLE);
            // plusTime is in seconds. The first bind fixes the end, so a row bound again, or after
            // its timer ended, counts to the same end. Above about 24.8 days the int overflows.
            if (listBean.getEndTime() == 0) {
                listBean.setEndTime(SystemClock.elapsedRealtime() + listBean.getPlusTime() * 1000L);
            }
            // Remaining milliseconds until the stored end: with a plusTime of 90 at first bind, a
            // rebind 30 seconds later gives 90000 - 30000 = 60000.
            int plusTime = (int) (listBean.getEndTime() - SystemClock.elapsedRealtime());
            // Cancelling first stops a timer started for the holder's previous item, so that timer
            // no longer writes into this row's fields.
            if (viewHolder.countDownTimer != null) {
                viewHolder.countDownTimer.cancel();
            }
            if (plusTime > 0) {
                // Ticks every 1000 ms until plusTime milliseconds have passed; each tick hands the
                // remaining milliseconds and the four time fields to
                // TimeTools.getCountTimeByLongs.
                viewHolder.countDownTimer = new CountDownTimer(plusTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimeTools.getCountTimeByLongs(millisUntilFinished, viewHolder.day_time, viewHolder.hour_time, viewHolder.minute_time, viewHolder.second_time);
                    }

                    @Override
                    public void onFinish() {
                        // Rebinds every row; this row's end has now passed, so plusTime is no
                        // longer positive and the bind takes the all-zero branch.
                        notifyDataSetChanged();

                    }
                };
                viewHolder.countDownTimer.start();
            } else {
                // The end has already passed, so no timer starts and all four fields read zero.
                viewHolder.day_time.setText("0");
                viewHolder.hour_time.setText("0");
                viewHolder.minute_time.setText("0");
                viewHolder.second_time.setText("0");
            }

        }

        viewHolder.share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the holder with the bound position so the listener can act on this row's
                // views and item.
                listener.setOnItem(viewHolder, position);
            }
        });

        viewHolder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 =new Intent(context, DetailActivity.class);
                intent4.putExtra("productId",listBean.getProduct_id());
                intent4.putExtra("activityId",listBean.getActivity_id());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the adapter was given a
                // context that is not an Activity.
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.putExtra("type", "3");
                context.startActivity(intent4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * One timer per holder, so a rebind can find and cancel the countdown this view is
         * running.
         */
        public CountDownTimer countDownTimer;
        ImageView img;
        TextView name;
        TextView price;
        TextView make_price;
        Button share_btn;
        TextView share_piece;
        LinearLayout share_time;
        TextView day_time;
        TextView hour_time;
        TextView minute_time;
        TextView second_time;
        TextView sold;
        LinearLayout detail;


        public MyViewHolder(View itemView) {
            super(itemView);
            detail = (LinearLayout) itemView.findViewById(R.id.detail);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.goods_name);
            price = (TextView) itemView.findViewById(R.id.goods_price);
            make_price = (TextView) itemView.findViewById(R.id.goods_make);
            share_btn = (Button) itemView.findViewById(R.id.share);
            share_piece = (TextView) itemView.findViewById(R.id.share_goods_piece);
            share_time = (LinearLayout) itemView.findViewById(R.id.share_goods_time);
            day_time = (TextView) itemView.findViewById(R.id.day);
            hour_time = (TextView) itemView.findViewById(R.id.hour);
            minute_time = (TextView) itemView.findViewById(R.id.minute);
            second_time = (TextView) itemView.findViewById(R.id.second);
            sold = (TextView) itemView.findViewById(R.id.sold);
        }
    }

    /**
     * Callback for the share button, receiving the tapped row's holder and position.
     */
    public interface OnClickItemListener {
        void setOnItem(RecyclerView.ViewHolder holder, int position);
    }

}
