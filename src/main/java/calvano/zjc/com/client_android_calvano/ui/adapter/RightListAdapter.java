/*
 * Shows one row per product category, with its title above a grid of its sub-types filled by a
 * ClassGrivdeView adapter. Titles and categories are matched by index, so both lists must line up.
 * indexOf returns the row of a title, or -1 when it is absent.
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
import calvano.zjc.com.client_android_calvano.response.ClassResult;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;

/**
 * One section per category: its name over a grid of its sub-categories.
 */
public class RightListAdapter extends BaseAdapter {
    private List<ClassResult.DataBean.ProductTypesBean> productTypes;
    private List<String> titles;
    private Context context;

    public RightListAdapter(List<ClassResult.DataBean.ProductTypesBean> productTypes, List<String> titles, Context context) {
        this.productTypes = productTypes;
        this.titles = titles;
        this.context = context;
    }

    public int indexOf(String title) {
        return titles.indexOf(title);
    }

    @Override
    public int getCount() {
        // The row count comes from the category list while rows take their text from titles, so
        // titles needs at least as many entries.
        return productTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_right_list, parent, false);
        }
        ((TextView) view.findViewById(R.id.title_view)).setText(titles.get(position));
        MyGridView gridView = (MyGridView) view.findViewById(R.id.grid_view);
        // A new grid adapter is built on every bind, so a recycled row replaces the grid of its
        // earlier category.
        gridView.setAdapter(new ClassGrivdeView(productTypes.get(position).getSubTypes(), context));
        return view;
    }
}
