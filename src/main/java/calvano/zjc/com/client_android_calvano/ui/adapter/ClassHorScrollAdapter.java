/*
 * Lists sibling categories in a RecyclerView, coloring the row at the pressed index red and the
 * rest black. Taps are reported to an optional listener with the holder and the bound position.
 * press moves the highlight and redraws every row. The adapter itself never calls press on a tap,
 * so the listener must call it for a tap to move the highlight.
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
import calvano.zjc.com.client_android_calvano.response.TwoClassTwoResult;

/**
 * Horizontal strip of sibling categories; the pressed one is shown in red.
 */
public class ClassHorScrollAdapter extends RecyclerView.Adapter<ClassHorScrollAdapter.MyViewHolder> {
    private List<TwoClassTwoResult.DataBean> dataList;
    private Context context;
    private OnItemClickListener listener;
    /**
     * -1 matches no position, so no row is red until press is called with a valid index.
     */
    private int pressed = -1;

    public ClassHorScrollAdapter(List<TwoClassTwoResult.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: press(2) redraws all rows, turning row 2 red and any previously red row black.
     */
    public void press(int position) {
        pressed = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_hor_scroll, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.nameView.setText(dataList.get(position).getName());
        holder.nameView.setTextColor(context.getResources().getColor(position == pressed ? R.color.red : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps do nothing.
                if (listener != null) {
                    // The position passed is the one captured when this row was bound.
                    listener.onItemClick(holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        MyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
        }
    }
}
