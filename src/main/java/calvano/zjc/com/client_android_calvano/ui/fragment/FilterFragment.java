/*
 * Shows a two-column grid of products loaded page by page from a remote API, with a two-tab
 * drop-down filter menu above it. Once the views are bound, onActivityCreated builds the menu and
 * then the list, and building the list also requests the first page. Pull-to-refresh and load-more
 * both go through getData. Its asynchronous callback either replaces the rows with page 1 or
 * appends later pages, and it records the last page number that addData checks. The page counter
 * is shared between the loaders and the callbacks, which roll it back when a later page fails.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import calvano.zjc.com.client_android_calvano.response.YouPinZhuanResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.XinRenZhuanXiangDropMenuAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.YouPinZhuanAdapter;
import calvano.zjc.com.client_android_calvano.ui.bean.FilterUrl;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class FilterFragment extends BaseLazyLoadFragment implements OnFilterDoneListener {


    /**
     * Both views are filled by ButterKnife.bind in onCreateView, so they are null before that
     * runs.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.mFilterContentView)
    XRecyclerView mFilterContentView;

    /**
     * Highest page requested so far; it starts at 1, addData raises it and initData resets it.
     */
    private int page=1;
    /**
     * Set from each successful response and 0 until the first one arrives, so until then addData
     * always asks for the next page.
     */
    private int lastPage;
    YouPinZhuanAdapter adapter;
    /**
     * Rows behind adapter; the page-1 response list replaces it and later pages are appended to
     * it.
     */
    List<YouPinZhuanResult.DataBean.ListBean> listBeans=new ArrayList<>();


    /**
     * Stores tag in the argument bundle under the key "tag".
     */
    public static FilterFragment newInstance(String tag) {

        FilterFragment filterFragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        filterFragment.setArguments(bundle);

        return filterFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here means both view fields are ready by the time onActivityCreated uses them.
        View view = inflater.inflate(R.layout.activity_dropdownmenu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu is set up before the list, and setting up the list also sends the first
        // request.
        initFilterDropDownView();
        initView();
    }




    private void initView() {
       // Page 1 is requested before the layout manager is set; the answer arrives asynchronously,
       // and onResponse attaches the adapter then.
       getData(1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mFilterContentView.setLayoutManager(gridLayoutManager);
        mFilterContentView.setRefreshProgressStyle(9);
        mFilterContentView.setLoadingMoreProgressStyle(9);
        page=1;
        mFilterContentView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                    initData();
                    // adapter stays null until the first successful page-1 response, hence the
                    // check.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    mFilterContentView.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                //上拉加载更多
                addData();
                mFilterContentView.loadMoreComplete();
            }
        });
    }
    /**
     * At lastPage it only shows a toast. Otherwise it raises page before requesting, so the
     * failure rollback compares against the new value. Example: page 2 with lastPage 5 requests
     * page 3.
     */
    private void addData(){
        if (page==lastPage){
            ToastUitl.showLong("已经是全部数据");
        }else {
            page += 1;
            getData(page);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Resets paging so that the answer replaces the rows instead of being appended to them.
     */
    private void initData() {
        page=1;
        getData(page);

    }


    /**
     * The page argument shadows the field: inside the callbacks, plain page is the number
     * requested, while FilterFragment.this.page is the live counter.
     */
    private void getData(int page) {
        LoadingDialog.showDialogForLoading(getActivity());
        Map<String, String> parmas = new HashMap<>();
        // Fixed filter values and a page size of 10 go with every request; only pageNum changes.
        parmas.put("salesModeId", "4");
        parmas.put("activityId", "52E1702A-813C-CC38-D64A-2BA054B1BC2B");
       parmas.put("pageNum",page+"");
        parmas.put("pageSize", "10");
        // enqueue runs the call in the background, and on Android Retrofit delivers both callbacks
        // on the main thread, so they can touch views.
        ApiNoToken.getAdvertisement(parmas).enqueue(new Callback<YouPinZhuanResult>() {
            @Override
            public void onResponse(Call<YouPinZhuanResult> call, Response<YouPinZhuanResult> response) {
                YouPinZhuanResult youPinZhuanResult = response.body();
                if (youPinZhuanResult != null && youPinZhuanResult.isSuccess()) {
                    ToastUitl.showLong("请求成功");
                    // The loading dialog is dismissed here when isSuccess is true, in the else
                    // branch otherwise, and by onFailure on transport failure.
                    LoadingDialog.cancelDialogForLoading();
                    lastPage=youPinZhuanResult.getData().getLastPage();
                    // Page 1 drops the old rows and builds a fresh adapter over the response list;
                    // later pages are appended to listBeans, and the adapter is only notified.
                    if (page==1){
                        listBeans.clear();
                        listBeans=youPinZhuanResult.getData().getList();
                        adapter = new YouPinZhuanAdapter(listBeans, getActivity());
                        mFilterContentView.setAdapter(adapter);
                    }else if(page>1){
                        for (int i=0;i<youPinZhuanResult.getData().getList().size();i++){
                            listBeans.add(youPinZhuanResult.getData().getList().get(i));
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    ToastUitl.showShort("请求失败");
                    LoadingDialog.cancelDialogForLoading();
                    // Rolls the counter back only if no newer request has raised it since.
                    // Example: addData set page to 3 and page 3 fails, so page goes back to 2 and
                    // the next load-more asks for 3 again.
                    if (page > 1 && FilterFragment.this.page == page) {
                        FilterFragment.this.page = page - 1;
                    }
                }
            }

            @Override
            public void onFailure(Call<YouPinZhuanResult> call, Throwable t) {
                ToastUitl.showShort("请求失败");
                LoadingDialog.cancelDialogForLoading();
                if (page > 1 && FilterFragment.this.page == page) {
                    FilterFragment.this.page = page - 1;
                }
            }
        });
    }


    /**
     * 下拉菜单
     */
    private void initFilterDropDownView() {
        // Two headers give the menu two tabs, and passing this makes onFilterDone the callback for
        // choices.
        String headers[] = {"综合", "价格"};

        dropDownMenu.setMenuAdapter(new XinRenZhuanXiangDropMenuAdapter(getContext(), headers, FilterFragment.this));
    }


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // For any position but 3, the tab title comes from the FilterUrl singleton's stored
        // position and title, not from the arguments passed in; the menu closes in every case.
        if(position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // FilterUrl is a single shared instance, so its stored selection is cleared here and the
        // next use starts empty.
        FilterUrl.instance().clear();
    }

}
