/*
 * Gives the drop-down menu library one tab per entry in titles, each opening a plain white list of
 * options. Tab 0 gets SORTS and every other tab gets PRICES. A tap first records the tab index and
 * the chosen text in the shared FilterUrl instance, then calls onFilterDone, so anything reading
 * FilterUrl afterwards sees the last choice.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import calvano.zjc.com.client_android_calvano.ui.bean.FilterUrl;

/**
 * Drop-down filter menu: the first tab lists sort orders, the others list price ranges. A choice
 * is stored in FilterUrl and reported to the listener.
 */
public class XinRenZhuanXiangDropMenuAdapter implements MenuAdapter {
    /**
     * The options shown under tab 0.
     */
    private static final String[] SORTS = {"综合", "评分最优", "销量优先"};
    /**
     * Price ranges kept as display text; the chosen one is passed on as is.
     */
    private static final String[] PRICES = {"0-1000", "1000-3000", "3000-6000", "6000-10000", "10000-15000", "15000-50000"};

    private Context context;
    private String[] titles;
    private OnFilterDoneListener listener;

    public XinRenZhuanXiangDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener listener) {
        this.context = context;
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public int getMenuCount() {
        // The tab count follows titles, so an empty array gives a menu with no tabs.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        // Only index 0 is special. With three titles, tabs 1 and 2 both list the same six price
        // ranges.
        final String[] options = position == 0 ? SORTS : PRICES;
        // A new ListView is built each time the library asks for a tab's view.
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // FilterUrl is written before the listener runs, so a listener reading it already
                // sees the new choice.
                FilterUrl.instance().position = position;
                FilterUrl.instance().positionTitle = options[i];
                // The chosen text is passed as both the title and the value.
                listener.onFilterDone(position, options[i], options[i]);
            }
        });
        return listView;
    }
}
