/*
 * Shows a two-column, pull-to-refresh list of products fetched page by page from
 * ApiNoToken.getLeDouShangpin, with a drop-down filter menu above it. onActivityCreated sets up
 * the menu, then initView requests the first page and wires refresh and load-more to initData and
 * addData, which both go through getData. The page and lastPage fields are shared by these paths:
 * addData advances page, a failed request steps it back, and each successful response updates
 * lastPage. Page 1 replaces the list and adapter, and later pages are appended to listBeans.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiNoToken;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.LeDouShangPinAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.XinRenZhuanXiangDropMenuAdapter;
import calvano.zjc.com.client_android_calvano.ui.bean.FilterUrl;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class NewLeDouShangPinFragment extends BaseLazyLoadFragment implements OnFilterDoneListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    XRecyclerView mFilterContentView;
    /**
     * Page last asked for. It starts at 1, addData raises it, and it is lowered again when a
     * request for a page above 1 fails.
     */
    private int page = 1;
    /**
     * Last page number from the most recent successful response. It is 0 until the first one
     * arrives, so addData cannot detect the end before then.
     */
    private int lastPage;
    /**
     * Items behind the adapter. Page 1 replaces this list with the response's list, and later
     * pages grow it in place.
     */
    List<LeDouShangPinResult.DataBean.ListBean> listBeans = new ArrayList<LeDouShangPinResult.DataBean.ListBean>();
    LeDouShangPinAdapter adapter;

    public static NewLeDouShangPinFragment newInstance(String tag) {

        NewLeDouShangPinFragment fragment = new NewLeDouShangPinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dropdownmenu, container, false);
        // Binding must follow inflation so that dropDownMenu and mFilterContentView refer to views
        // in this layout before onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFilterDropDownView();

        initView();

    }

    private void initView() {

        // The request is asynchronous, so the layout manager set below is in place by the time the
        // callback attaches the adapter.
        getData(1);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mFilterContentView.setLayoutManager(gridLayoutManager);
        // 设置下拉刷新样式
        mFilterContentView.setRefreshProgressStyle(9);
        // 设置加载更多样式
        mFilterContentView.setLoadingMoreProgressStyle(9);
        // getData takes its page as an argument and does not write this field, so the counter is
        // reset to 1 here.
        page =1;
        mFilterContentView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {

                addData();
                // Marks loading done at once, while the request started by addData is still
                // running; its callback updates the list.
                mFilterContentView.loadMoreComplete();

            }

            @Override
            public void onRefresh() {
                initData();
                // The adapter stays null until the first successful response, so this guard avoids
                // notifying before one exists.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mFilterContentView.refreshComplete();
            }
        });

    }
    private void addData() {
        // With page 5 and lastPage 5, only the toast is shown. With page 2 and lastPage 5, the
        // field becomes 3 and pageNum "3" is requested.
        if (page == lastPage) {
            ToastUitl.showLong("已经是全部数据");
        } else {
            page++;
            getData(page);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        page = 1;
        getData(page);
    }
    /**
     * The page parameter shadows the field. The callbacks read this captured value, and only the
     * failure path writes the field back.
     */
    private void getData(final int page) {
        // The dialog opened here is closed in both onResponse and onFailure.
        LoadingDialog.showDialogForLoading(getActivity());
        Map<String, String> parmas = new HashMap<>();
        parmas.put("salesModeId", "3");
        parmas.put("activityId", "52E1702A-813C-CC38-D64A-2BA054B1BC2B");
        parmas.put("pageNum", page + "");
        parmas.put("pageSize", "10");
        ApiNoToken.getLeDouShangpin(parmas).enqueue(new Callback<LeDouShangPinResult>() {
            @Override
            public void onResponse(Call<LeDouShangPinResult> call, Response<LeDouShangPinResult> response) {
                LeDouShangPinResult leDouShangPinResult = response.body();
                LoadingDialog.cancelDialogForLoading();
                // A null body, as for a non-2xx status, or an unsuccessful result only closes the
                // dialog. The list and page stay as they were.
                if (leDouShangPinResult != null && leDouShangPinResult.isSuccess()) {
                    ToastUitl.showLong("请求成功");
                    lastPage = leDouShangPinResult.getData().getLastPage();
                    // Page 1, from the first load or a refresh, builds a new adapter over the
                    // returned list. Later pages append and notify the existing adapter.
                    if (page == 1) {
                        listBeans.clear();
                        listBeans = leDouShangPinResult.getData().getList();
                        adapter = new LeDouShangPinAdapter(listBeans,
                                getActivity());
                        mFilterContentView.setAdapter(adapter);
                    } else if (page > 1) {

                        for (int i = 0; i < leDouShangPinResult.getData().getList().size(); i++) {
                            listBeans.add(leDouShangPinResult.getData().getList().get(i));
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LeDouShangPinResult> call, Throwable t) {
                ToastUitl.showShortDebug("请求失败");
                // Steps the field back so the next load-more asks for the same page again. For
                // example, a failed page 3 leaves page at 2.
                if (page > 1) {
                    NewLeDouShangPinFragment.this.page = page - 1;
                }
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }



    private void initFilterDropDownView() {
        String[] titleList = {"综合", "价格"};

        // This fragment is passed as the listener argument, since it implements
        // OnFilterDoneListener.
        dropDownMenu.setMenuAdapter(new XinRenZhuanXiangDropMenuAdapter(getContext(),titleList,this));
    }


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // For positions other than 3, the tab text comes from the FilterUrl singleton's position
        // and positionTitle, not from the arguments. The menu closes in every case.
        if(position != 3)
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        dropDownMenu.close();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // FilterUrl is a single shared instance, so its selections are cleared when this fragment
        // is destroyed.
        FilterUrl.instance().clear();
    }
}
