/*
 * Shows a two-column list that loads page by page through the presenter. Pull-to-refresh restarts
 * at page one, and load-more asks for the next page. initPresenter links the presenter to this
 * view and model, and initOther sets up the grid and sends the first request. Results come back
 * through showYouPinZhuanReslut, which replaces the list for page 1 and appends to it otherwise.
 * The listener callbacks and the result and error callbacks share the page, lastPage, listBeans
 * and adapter fields.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.YouPinZhuanContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.YouPinZhuanModel;
import calvano.zjc.com.client_android_calvano.presenter.YouPinZhuanPersenter;
import calvano.zjc.com.client_android_calvano.response.YouPinZhuanResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.YouPinZhuanAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * Two-column paged list. `page` is the last page requested (stepped back when a later page fails),
 * and `lastPage` is taken from the most recent successful response.
 */
public class YouPinZhuanActivity extends BaseActivity<YouPinZhuanPersenter,YouPinZhuanModel> implements YouPinZhuanContract.View{

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    ImageView tbMore;
    @BindView(R.id.mFilterContentView)
    XRecyclerView mFilterContentView;
    /**
     * Created only when a page-1 result arrives; while it is null, load-more sends a fresh page-1
     * request instead of paging.
     */
    YouPinZhuanAdapter adapter;
    private  int page = 1;
     private  int lastPage ;
    /**
     * A page-1 result swaps in the response's own list object, and later pages are appended to
     * that same object, which the adapter holds.
     */
    List<YouPinZhuanResult.DataBean.ListBean> listBeans = new ArrayList<>();
    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.guangaozengsong);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mFilterContentView.setLayoutManager(gridLayoutManager);
        mFilterContentView.setRefreshProgressStyle(9);
        mFilterContentView.setLoadingMoreProgressStyle(9);
        page =1;
        // First load; its result creates and attaches the adapter.
        mPresenter.getYouPinZhuanReslut(page+"");
        mFilterContentView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Resets page to 1 and asks again; refreshComplete is called right after sending,
                // before any response arrives.
                initData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mFilterContentView.refreshComplete();

            }

            @Override
            public void onLoadMore() {

                addData();
               mFilterContentView.loadMoreComplete();

            }
        });
    }


    private void addData() {
        if (adapter == null) {
            initData();
        } else if( page == lastPage){
            ToastUitl.showLong(R.string.allData);

        }else {
            // Incremented before the request so the result handler sees page > 1 and appends; both
            // failure paths step it back.
            page ++ ;
            mPresenter.getYouPinZhuanReslut(page+"");
            adapter.notifyDataSetChanged();

        }

    }
    private void initData() {
        page = 1 ;
        mPresenter.getYouPinZhuanReslut(page+"");
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youpinzhuan;
    }


    @Override
    public void showLoading(String title) {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        LoadingDialog.cancelDialogForLoading();
        // Undoes the increment from addData so the same page is asked for again next time; page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
        showShortToast(msg);
    }





    @Override
    public void showYouPinZhuanReslut(YouPinZhuanResult result) {
        if (result.isSuccess()==true){
            ToastUitl.showLong(R.string.qingqiuchenggong);
            // Refreshed on every success, so the end-of-data check in addData uses the newest
            // total.
            lastPage = result.getData().getLastPage();
            if ( page ==1 ) {
                listBeans.clear();
                listBeans = result.getData().getList();
                // A new adapter is attached on each page-1 result, including after a refresh.
                adapter = new YouPinZhuanAdapter(listBeans,this);
                mFilterContentView.setAdapter(adapter);
            }else if ( page > 1 ){
                // Appends item by item into the list the adapter already holds, then notifies it.
                for (int i = 0 ; i<result.getData().getList().size();i++){
                    listBeans.add(result.getData().getList().get(i));
                }
                adapter.notifyDataSetChanged();


            }
        }else {
            ToastUitl.showLong(R.string.qingqiushibai);
            // An unsuccessful result rolls page back the same way showErrorTip does.
            if (page > 1) {
                page--;
            }
        }
    }

    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                ToastUitl.showLong(R.string.more);
                break;
        }
    }
}
