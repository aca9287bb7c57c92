/*
 * Supplies a grid with one cell per BankFlowResult, showing its name in red when isSleect is true
 * and in black otherwise. Recycled cells are reused, but their text view is looked up again on
 * each bind.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.BankFlowResult;

/**
 * Filter option cells; the chosen option is shown in red.
 */
public class BankGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<BankFlowResult> dataList;

    public BankGridViewAdapter(Context context, List<BankFlowResult> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replacing the list does not redraw the grid; notifyDataSetChanged must follow.
     */
    public void setDataList(List<BankFlowResult> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A cell is inflated only when none is offered for reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_bank_grid_view, parent, false);
        }
        TextView nameView = (TextView) view.findViewById(R.id.name_view);
        BankFlowResult bean = dataList.get(position);
        nameView.setText(bean.getName());
        // The color is reset on every bind, so a reused cell that was red turns black when its new
        // option is not chosen.
        nameView.setTextColor(context.getResources().getColor(bean.isSleect() ? R.color.red : R.color.black));
        return view;
    }
}
