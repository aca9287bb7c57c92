/*
 * Compound view that wraps a MyGridView found in the view_gridview layout. setTextViewText builds
 * one map per cell pairing an image URL under "img" with a caption under "text", then hands the
 * list to a new GridViewAdapter. setsetOnItemClickListener forwards item clicks to the grid. Both
 * methods use the grid that the constructor looked up, so they work only after construction.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.adapter.GridViewAdapter;

public class MultipleGridView extends LinearLayout {

   
    private MyGridView gridView;
    private GridViewAdapter adapter;
    private Context mContext;
    private List<Map<String, Object>> dataList;

    public MultipleGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_gridview, this);
        gridView = (MyGridView) findViewById(R.id.gridview);

    }

    private void init() {
        
    }

    public void setTextViewText(String[] name) {
        String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1522993369393&di=a8cf71c15afb37e033574df5466e17e8&imgtype=0&src=http%3A%2F%2Fimg10.360buyimg.com%2Fimgzone%2Fjfs%2Ft1711%2F125%2F1100601197%2F20097%2F86093b36%2F55dfea7aNc8dfe082.jpg";
        // Eight entries, all the same URL, so the grid always gets exactly eight cells regardless
        // of how many names are given.
        String[] icno = {url, url, url, url, url, url, url, url};

        // Each call replaces dataList and the adapter rather than adding to them.
        dataList = new ArrayList<>();
        for (int i = 0; i < icno.length; i++) {
            // 创建一个map对象
            Map<String, Object> map = new HashMap<String, Object>();
            // 填值
            map.put("img", icno[i]);
            // name needs at least eight entries. With five names the loop throws
            // ArrayIndexOutOfBoundsException at i = 5, and names past the eighth are ignored.
            map.put("text", name[i]);

            // 集合中添加map
            dataList.add(map);

        }
        adapter = new GridViewAdapter(mContext, dataList);
        gridView.setAdapter(adapter);
    }

    /**
     * Replaces any listener set earlier. The position passed to the listener is the index into
     * dataList.
     */
    public void setsetOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
