package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager for lists changed while they lay out, such as a live chat room: a layout
 * that finds the data changed under it is skipped instead of crashing, and the next one catches
 * up.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.i("WrapContentLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
