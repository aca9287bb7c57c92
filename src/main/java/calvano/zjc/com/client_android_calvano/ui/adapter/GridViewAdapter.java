/*
 * Binds a list of maps to grid cells, one cell per map, putting the "text" value in a label and
 * loading the "img" value through Glide with a placeholder. Offered views are reused, but both
 * child views are looked up again on every bind because no holder is kept.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Icon grid cells, each from a map holding "img" (an image url) and "text".
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> dataList;

    public GridViewAdapter(Context context, List<Map<String, Object>> dataList) {
        this.context = context;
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview, parent, false);
        }
        // String.valueOf turns a missing "text" entry into the word null instead of throwing.
        Map<String, Object> map = dataList.get(position);
        ((TextView) view.findViewById(R.id.proName)).setText(String.valueOf(map.get("text")));
        // The "img" value is handed to Glide as a plain Object, so whatever type the map holds
        // reaches Glide unchanged.
        Glide.with(context).load(map.get("img")).placeholder(R.mipmap.zhanweitu)
                .into((ImageView) view.findViewById(R.id.imgUrl));
        return view;
    }
}
