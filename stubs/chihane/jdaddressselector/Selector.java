// Stands in for chihane.jdaddressselector.Selector (JD-style address selector library): picks one choice per
// level, `deep` levels down. Each level's choices come from the DataProvider with the id picked above;
// tabs show the picks so far and go back to a level. The last level's pick, or a level with no
// choices, ends the selection and hands the picks to the SelectedListener.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private static final int SELECTED_COLOR = 0xFFE8383D;

    private final Context context;
    private final int deep;
    private final List<List<ISelectAble>> levels = new ArrayList<>();
    private final ArrayList<ISelectAble> picked = new ArrayList<>();
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ListView listView;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;
    private int shown;
    private int requests;

    public Selector(Context context, int deep) {
        this.context = context;
        this.deep = deep;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        tabs.setPadding(pad, pad, pad, pad);
        view.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                pick(levels.get(shown).get(position));
            }
        });
    }

    public View getView() {
        return view;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        request(0, 0);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void pick(ISelectAble selectAble) {
        int level = shown;
        while (picked.size() > level) {
            picked.remove(picked.size() - 1);
        }
        picked.add(selectAble);
        if (level + 1 >= deep) {
            finish();
        } else {
            request(level + 1, selectAble.getId());
        }
    }

    private void request(final int level, int preId) {
        while (levels.size() > level) {
            levels.remove(levels.size() - 1);
        }
        final int request = ++requests;
        dataProvider.provideData(level, preId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                if (request != requests) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    if (level > 0) {
                        finish();
                    }
                    return;
                }
                levels.add(new ArrayList<>(data));
                show(level);
            }
        });
    }

    private void show(int level) {
        shown = level;
        List<String> names = new ArrayList<>();
        for (ISelectAble selectAble : levels.get(level)) {
            names.add(selectAble.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        tabs.removeAllViews();
        for (int i = 0; i < levels.size(); i++) {
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 0, (int) (16 * context.getResources().getDisplayMetrics().density), 0);
            tab.setText(i < picked.size() ? picked.get(i).getName() : "请选择");
            tab.setTextColor(i == level ? SELECTED_COLOR : Color.DKGRAY);
            final int target = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(target);
                }
            });
            tabs.addView(tab);
        }
    }

    private void finish() {
        if (selectedListener != null) {
            selectedListener.onAddressSelected(new ArrayList<>(picked));
        }
    }
}
