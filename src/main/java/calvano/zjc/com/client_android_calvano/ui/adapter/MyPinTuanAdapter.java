/*
 * Lists group-buy orders for one state, chosen by the type string passed to the constructor. Rows
 * in the in-progress state get a live countdown and an invite button, and the other states show a
 * result label and a buy-again button. Clicks pass the row's view and bound position to the
 * listener from setListener, so it has to be set before the user taps a row. Each holder keeps at
 * most one CountDownTimer and cancels it when bound again. The timers are also recorded in
 * countDownMap, so cancelAllTimers can stop them from outside.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.PinTuanListResult;
import calvano.zjc.com.client_android_calvano.ui.fragment.PinTuanFragment;
import calvano.zjc.com.client_android_calvano.utils.TimeTools;

public class MyPinTuanAdapter extends RecyclerView.Adapter<MyPinTuanAdapter.MyViewHolder> {

    Context context;
    List<PinTuanListResult.DataBean.ListBean> dataBeanList;
    private String type;
    private PinTuanFragment.onPinTuanAdapterListener listener;
    /**
     * Keyed by the hashCode of a holder's state TextView, so binding the same holder again
     * replaces its entry instead of adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap;
    public MyPinTuanAdapter(Context context, String type, List<PinTuanListResult.DataBean.ListBean> dataBeanList) {
        super();
        this.context = context;
        this.type = type;
        this.dataBeanList = dataBeanList;
        countDownMap = new SparseArray<>();
    }

    @Override
    public MyPinTuanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_pintuan_adapter_item_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyPinTuanAdapter.MyViewHolder holder, final int position) {
        // Every listener below captures this bind-time position, not the holder's current adapter
        // position.
        final PinTuanListResult.DataBean.ListBean dataBean = dataBeanList.get(position);
        holder.title_view.setText(dataBean.getProduct_name());
        holder.price_view.setText("¥ " + dataBean.getTotal_amount());
        holder.number_view.setText(dataBean.getGroup_people() + "人拼团");
        Glide.with(context).load(dataBean.getProduct_image_url()).into(holder.image_view);
        // Concatenating with an empty string turns the creation time into text, whatever its type.
        holder.data_view.setText(dataBean.getCreate_time() + "");
        holder.see_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSeeDetail(holder.see_detail_view, position);
            }
        });
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.layout_item, position);
            }
        });

        // type must be non-null; it is compared to the state strings with equals.
        if (type.equals("拼单中")) {
            holder.chongxin_goumai_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onYaoQingHaoYou(holder.chongxin_goumai_view, position);
                }
            });
            holder.chongxin_goumai_view.setText("邀请好友");
            // The remaining time is in seconds and is converted to milliseconds for the timer; for
            // example, 90 becomes 90000. The first bind fixes the end, so a row bound again counts
            // to the same end.
            if (dataBean.getEndTime() == 0) {
                dataBean.setEndTime(SystemClock.elapsedRealtime() + dataBean.getRemaining_time() * 1000L);
            }
            // The remaining milliseconds now; for example, an end time of 1,000,000 at an elapsed
            // time of 910,000 leaves 90,000.
            long time = dataBean.getEndTime() - SystemClock.elapsedRealtime();
            // Cancelling first keeps a recycled holder from running two timers that write into the
            // same TextView.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            // When the end time has passed, the old timer is already cancelled and no new one
            // starts; the label is hidden instead.
            if (time > 0) {
                holder.pindan_state.setVisibility(View.VISIBLE);
                // Ticks once a second for the remaining time.
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // The remaining time is written back to the bean, which the detail
                        // screen is handed.
                        dataBean.setRemaining_time((int) millisUntilFinished / 1000);
                        // TimeTools formats the remaining milliseconds into the label text.
                        holder.pindan_state.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // At zero the label shows an all-zero countdown instead of being hidden.
                        holder.pindan_state.setText("00 天 00 时 00 分 00 秒 ");
                    }
                }.start();
                // Records the timer so cancelAllTimers can reach it even after its holder is
                // rebound.
                countDownMap.put(holder.pindan_state.hashCode(), holder.countDownTimer);
            } else
                holder.pindan_state.setVisibility(View.GONE);

        } else {
            // Any type other than the two named states falls through to the failure label.
            if (type.equals("已完成")) {
                holder.pindan_state.setText("拼单成功！");
                holder.chongxin_goumai_view.setText("发起拼团");
                holder.chongxin_goumai_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Completed and failed rows both report to onBuyAgainClick; only the label
                        // text tells them apart.
                        listener.onBuyAgainClick(holder.chongxin_goumai_view, position);
                    }
                });

            } else {
                holder.pindan_state.setText("拼单失败！");
                holder.chongxin_goumai_view.setText("发起拼团");
                holder.chongxin_goumai_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBuyAgainClick(holder.chongxin_goumai_view, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title_view;
        public TextView price_view;
        public TextView number_view;
        public TextView see_detail_view;
        public TextView chongxin_goumai_view;
        public TextView pindan_state;
        public TextView data_view;
        public CountDownTimer countDownTimer;
        ImageView image_view;
        LinearLayout layout_item;
        public MyViewHolder(View itemView) {
            super(itemView);
            data_view = (TextView) itemView.findViewById(R.id.data_view);
            title_view = (TextView) itemView.findViewById(R.id.title_view);
            price_view = (TextView) itemView.findViewById(R.id.price_view);
            number_view = (TextView) itemView.findViewById(R.id.number_view);
            pindan_state = (TextView) itemView.findViewById(R.id.pindan_state);
            see_detail_view = (TextView) itemView.findViewById(R.id.see_detail_view);
            chongxin_goumai_view = (TextView) itemView.findViewById(R.id.chongxin_goumai_view);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
        }
    }

    public void setListener(PinTuanFragment.onPinTuanAdapterListener listener) {
        this.listener = listener;
    }


    // 停止所有倒计时
    public void cancelAllTimers() {
        // Timers are cancelled but stay in the map; each holder still references its own timer and
        // cancels it again on the next bind.
        if (countDownMap != null) {
            Log.e("TAG", "size :  " + countDownMap.size());
            int length = countDownMap.size();
            for (int i = 0; i < length; i++) {
                // keyAt walks the stored keys by index, so only timers that were recorded are
                // visited.
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }

        }
    }
}
