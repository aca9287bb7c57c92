/*
 * Binds presale return records to RecyclerView rows, one row per record, showing a period number,
 * the return time and the return amount. The period number comes from the row position rather than
 * from the record, so the order of the records in the list decides the numbering.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.CycleResult;

/**
 * Return cycle of a presale product: one row per return with its period, date and amount.
 */
public class PresellCycleAdapter extends RecyclerView.Adapter<PresellCycleAdapter.MyViewHolder> {
    private List<CycleResult.DataBean.PresellReturnedRecordListBean> cycleList;
    private Context context;

    public PresellCycleAdapter(List<CycleResult.DataBean.PresellReturnedRecordListBean> cycleList, Context context) {
        this.cycleList = cycleList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_presell_cycle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CycleResult.DataBean.PresellReturnedRecordListBean bean = cycleList.get(position);
        // Period numbers start at 1: position 0 shows 第1期 and position 4 shows 第5期.
        holder.periodView.setText("第" + (position + 1) + "期");
        holder.timeView.setText(bean.getReturnedTime());
        // The amount is concatenated after ¥ as given, with no rounding or formatting here.
        holder.moneyView.setText("¥" + bean.getReturnedMoney());
    }

    @Override
    public int getItemCount() {
        return cycleList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView periodView;
        TextView timeView;
        TextView moneyView;

        MyViewHolder(View itemView) {
            super(itemView);
            periodView = (TextView) itemView.findViewById(R.id.period_view);
            timeView = (TextView) itemView.findViewById(R.id.time_view);
            moneyView = (TextView) itemView.findViewById(R.id.money_view);
        }
    }
}
