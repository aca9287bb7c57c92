/*
 * Shows a two-column scrolling grid. Its header holds a fixed set of category labels; tapping one
 * toasts its position. The list of integers behind the grid starts as 0 to 29. Pull-to-refresh
 * resets it to that range, and load-more appends ten random values. Each loading callback changes
 * the list and then at once tells the view that loading is done. The view is destroyed and
 * released in onDestroy.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.ui.view.MultipleGridView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class MultiplexingFragment extends BaseLazyLoadFragment {

    private XRecyclerView xre_xrv;
    private MultipleGridView multipleGridView;
    /**
     * Filled with 0 to 29 by initData and grown by addData. Refresh discards everything appended
     * before.
     */
    List<Integer> data = new ArrayList<>();

    public static MultiplexingFragment newInstance(String tag) {
        MultiplexingFragment fragment = new MultiplexingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiplexing, container, false);
        initView(view, container);
        return view;
    }

    private void initView(View view, ViewGroup container) {
        xre_xrv = (XRecyclerView) view.findViewById(R.id.xre_xrv);
        // Two columns per row, scrolling vertically.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_multiple_gridview, container, false);
        // The header is added to the recycler so it scrolls together with the grid.
        xre_xrv.addHeaderView(header);
        multipleGridView = (MultipleGridView) header.findViewById(R.id.multiple);
        // Eight labels, the last being the entry for all categories. Tapping one shows its
        // zero-based position, so the last label shows 7.
        String[] name = {"男装", "男裤", "休闲裤", "套装", "卫衣", "衬衫", "POLO衫", "全部"};
        multipleGridView.setTextViewText(name);
        multipleGridView.setsetOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToastUitl.showLong(position + "");
            }
        });
        initData();
        // Both callbacks change the data synchronously, so completion is signalled straight after
        // and the loading indicator stops at once.
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
                xre_xrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addData();
                xre_xrv.loadMoreComplete();
            }
        });
    }

    /**
     * Appends ten values per load-more. Each is Math.random() times 100 cast to int, so it lies in
     * 0 to 99; for example 0.537 becomes 53.
     */
    private void addData() {
        for (int i = 0; i < 10; i++) {
            Integer value = (int) (Math.random() * 100);
            data.add(value);
        }
    }

    /**
     * Clearing first makes a refresh give exactly thirty entries, 0 through 29, no matter how many
     * loads came before.
     */
    private void initData() {
        data.clear();
        for (int i = 0; i < 30; i++) {
            data.add(i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls destroy on the view and then drops the reference, so the null check stops a second
        // onDestroy from touching a released view.
        if (xre_xrv != null) {
            xre_xrv.destroy();
            xre_xrv = null;
        }
    }
}
