/*
 * Shows each TuiKuanResult as one row, with its getContent text and a selected or unselected mark
 * chosen by isShow. The chosen state lives only in the beans. Moving the mark means changing
 * isShow and refreshing the list, because the adapter keeps no selection of its own.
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
import calvano.zjc.com.client_android_calvano.response.TuiKuanResult;

/**
 * Refund reasons, with a mark on the chosen one.
 */
public class TuiKuanYuanYinAdapter extends BaseAdapter {
    private List<TuiKuanResult> dataList;
    private Context context;

    public TuiKuanYuanYinAdapter(List<TuiKuanResult> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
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
        if (view == null) {
            // Rows may be recycled, so the text and the mark are both rewritten for every position
            // and no stale choice carries over.
            view = LayoutInflater.from(context).inflate(R.layout.item_add_yin_hang, parent, false);
        }
        TuiKuanResult bean = dataList.get(position);
        ((TextView) view.findViewById(R.id.name_view)).setText(bean.getContent());
        ((ImageView) view.findViewById(R.id.select_view)).setImageResource(bean.isShow() ? R.mipmap.xuanzhong : R.mipmap.weixuan);
        return view;
    }
}
