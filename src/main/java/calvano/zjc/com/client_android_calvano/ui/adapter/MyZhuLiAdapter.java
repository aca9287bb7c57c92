/*
 * Binds a list of TimerItem rows in which the adapter-wide type string decides what each row's
 * timerView shows. For "助力中" each row runs a CountDownTimer down to the item's expirationTime. For
 * "助力成功" or any other type it shows fixed text. Each timer is stored both on its holder and in
 * countDownMap, so cancelAllTimers can stop all recorded timers at once. Taps on the detail view
 * go to the listener from setListener, which must be set before any such tap.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.TimerItem;
import calvano.zjc.com.client_android_calvano.ui.fragment.MyZhuLiFragment;
import calvano.zjc.com.client_android_calvano.utils.TimeTools;

public class MyZhuLiAdapter extends RecyclerView.Adapter<MyZhuLiAdapter.MyViewHolder> {
    private List<TimerItem> mDatas;
    private MyZhuLiFragment.onItemZhuLiListener listener;
    public void setListener(MyZhuLiFragment.onItemZhuLiListener listener) {
        this.listener = listener;
    }
    Context context;
    String type;
    /**
     * Keyed by the timerView's hashCode, so a recycled holder that starts a new timer overwrites
     * its old entry under the same key rather than adding one.
     */
    private SparseArray<CountDownTimer> countDownMap;
    public MyZhuLiAdapter(Context context, List<TimerItem> datas,String type) {
        mDatas = datas;
        this.context = context;
        this.type = type;
        countDownMap = new SparseArray<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_zhuli_adapter_item_layout, parent,
                        false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // type is fixed for the adapter, so every row takes the same branch below; only the timing
        // data differs per item.
        TimerItem data = mDatas.get(position);
        if (type.equals("助力中")) {


                long time = data.expirationTime;
                // Remaining time in milliseconds: an expirationTime 90,000 ms ahead of now gives a
                // 90,000 ms timer that ticks about 90 times, one per second.
                time = time - System.currentTimeMillis();
                // Holders are recycled, so the timer from the row this holder showed before must
                // be stopped here, or it would keep writing that row's countdown into this view.
                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                }
                // Zero or negative means already expired: no timer is started and the all-zero
                // text is shown directly.
                if (time > 0) {
                    holder.countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // TimeTools formats the remaining milliseconds into the display text
                            // on each one-second tick.
                            holder.timerView.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            holder.timerView.setText("00 天 00 时 00 分 00 秒 ");
                        }
                    }.start();
                    // Only running timers are recorded; expired rows add nothing to the map.
                    countDownMap.put(holder.timerView.hashCode(), holder.countDownTimer);
                } else {
                    holder.timerView.setText("00 天 00 时 00 分 00 秒 ");

            }
        } else if (type.equals("助力成功")) {
            holder.timerView.setText("助力完成! ");
        } else {
            holder.timerView.setText("助力失败! ");
        }
        // position is captured at bind time, so the listener receives the index this row had when
        // it was last bound.
        holder.zhuli_detail_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSeeDetail(holder.zhuli_detail_view,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView timerView, zhuli_detail_view;
        public CountDownTimer countDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);

            timerView = (TextView) itemView
                    .findViewById(R.id.timerView);
            zhuli_detail_view = (TextView) itemView
                    .findViewById(R.id.zhuli_detail_view);
        }
    }

    /**
     * Walks the map by index with keyAt and cancels each stored timer; entries stay in the map
     * afterwards, and cancelling a finished timer again has no effect.
     */
    public void cancelAllTimers() {
        if (countDownMap != null) {
            Log.e("TAG", "size :  " + countDownMap.size());
            int length = countDownMap.size();
            for (int i = 0; i < length; i++) {
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

}
