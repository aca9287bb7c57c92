/*
 * Feeds a grid with one cell per photo path in dataList and one extra add cell after them, so the
 * grid is never empty. Photo cells load their path with Glide and show a delete mark; tapping it
 * reports the cell's index to listener.onDelete. The add cell shows a fixed image, and tapping it
 * calls listener.onAdd. setListener has to be called before any cell is tapped. setDataList only
 * swaps the list reference, so the grid shows the change only after it is told to refresh.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.activity.ShenPingShouHouActivity;

/**
 * Picked photos, each with a delete mark, followed by one cell that adds a photo.
 */
public class ShouHouGridViewAdapter extends BaseAdapter {
    private List<String> dataList;
    private Context context;
    private ShenPingShouHouActivity.onImageAdapterListener listener;

    public ShouHouGridViewAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setListener(ShenPingShouHouActivity.onImageAdapterListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // The extra one is the add cell. With 3 paths the count is 4, and position 3 is the add
        // cell. With an empty list the count is 1 and only the add cell shows.
        return dataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path behind it, so it yields null instead of going past the end of
        // the list.
        return position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Recycled views may have shown either kind of cell before, so each branch below resets
        // the image, the delete mark's visibility and the click listeners.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shou_hou_grid_view, parent, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        final ImageView deleteView = (ImageView) view.findViewById(R.id.delete_view);
        if (position < dataList.size()) {
            Glide.with(context).load(dataList.get(position)).centerCrop().into(imageView);
            deleteView.setVisibility(View.VISIBLE);
            // position is final and captured here, so the tap reports the index this cell was
            // bound with. That index points into dataList.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(deleteView, position);
                }
            });
            // Removes any add-cell listener left on a recycled view, so tapping a photo never
            // calls onAdd.
            imageView.setOnClickListener(null);
        } else {
            // Cancels any Glide load still pending for this recycled view, so a late photo cannot
            // overwrite the add image.
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.tianjia);
            deleteView.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here position always equals dataList.size(), one past the last photo.
                    listener.onAdd(v, position);
                }
            });
        }
        return view;
    }
}
