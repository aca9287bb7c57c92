/*
 * Shows a list of plain strings, one per row, in a name label. indexOf maps a name back to its row
 * using equals and returns the first match, or -1 when the name is absent, as List.indexOf does.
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

/**
 * Category names of the category screen's left column.
 */
public class LeftListAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public LeftListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public int indexOf(String name) {
        return list.indexOf(name);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only a missing view is inflated; a recycled row is reused and its label is overwritten.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_left_list, parent, false);
        }
        ((TextView) view.findViewById(R.id.name_view)).setText(list.get(position));
        return view;
    }
}
