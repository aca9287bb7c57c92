/*
 * Supplies a list widget with one row per bank record. A row layout is inflated only when no
 * recycled row is offered, and its two child views are cached in a holder stored as the row's tag.
 * Each bind sets the bank's name and picks the selected or unselected icon from the record's
 * select flag.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.BankListResult;

/**
 * Bank picker rows: the bank's name and a mark on the chosen one.
 */
public class AddYinHangAdapter extends BaseAdapter {
    private List<BankListResult.DataBean> dataList;
    private Context context;

    public AddYinHangAdapter(List<BankListResult.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the widget to redraw.
     */
    public void setDataList(List<BankListResult.DataBean> dataList) {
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
        // The position serves as the id, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add_yin_hang, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById does not run again.
            holder = (ViewHolder) view.getTag();
        }
        BankListResult.DataBean dataBean = dataList.get(position);
        holder.nameView.setText(dataBean.getName());
        // The icon is set on every bind, so a reused row never keeps the previous bank's selection
        // mark.
        holder.selectView.setImageResource(dataBean.isSelect() ? R.mipmap.xuanzhong : R.mipmap.weixuan);
        return view;
    }

    static class ViewHolder {
        TextView nameView;
        ImageView selectView;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name_view);
            selectView = (ImageView) view.findViewById(R.id.select_view);
        }
    }
}
