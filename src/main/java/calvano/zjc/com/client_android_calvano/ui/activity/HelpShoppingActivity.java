/*
 * Shows a paged two-column grid of items from the presenter, with pull-to-refresh, load-more, and
 * three sort tabs that only change their highlight. Pages are numbered from 1. initOther and
 * refresh request page 1, and load-more increments page and requests it. showZhuLiGouReslut builds
 * a new adapter for page 1 and appends for later pages. lastPage from each successful reply stops
 * load-more, and a failure steps page back so the same page is retried.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ZhuLiGouContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ZhuLiGouModel;
import calvano.zjc.com.client_android_calvano.presenter.ZhuLiGouPersenter;
import calvano.zjc.com.client_android_calvano.response.ZhuLiGouResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.ZhuLiGouAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class HelpShoppingActivity extends BaseActivity<ZhuLiGouPersenter, ZhuLiGouModel> implements ZhuLiGouContract.View{
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    ImageView tbMore;
    @BindView(R.id.tv_zonghepaixu)
    TextView tvZonghepaixu;
    @BindView(R.id.tv_liwozuijin)
    TextView tvLiwozuijin;
    @BindView(R.id.tv_pingfenpaixu)
    TextView tvPingfenpaixu;
    @BindView(R.id.xre_xrv)
    XRecyclerView mFilterContentView;

    /**
     * Page last requested, counted from 1. Only showErrorTip and a failed reply lower it, and
     * never below 1.
     */
    private int page = 1;
    /**
     * Last page number from the latest successful reply. It is 0 until one arrives.
     */
    private int lastPage;
    List<ZhuLiGouResult.DataBean.ListBean> listBeans = new ArrayList<>();
    ZhuLiGouAdapter adapter;
    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.zhuligou);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mFilterContentView.setLayoutManager(gridLayoutManager);
        mFilterContentView.setRefreshProgressStyle(9);
        mFilterContentView.setLoadingMoreProgressStyle(9);
        page = 1;
        mPresenter.getZhuLiGouReslut(page + "");
        mFilterContentView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
                // adapter stays null until the first page-1 reply arrives, so the check keeps this
                // call from running on null.
                if(adapter != null){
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
        // With no adapter, no page has loaded yet, so load-more falls back to requesting page 1.
        if(adapter == null){
            initData();
        }else if(page == lastPage){
            ToastUitl.showLong(R.string.yijingshiquanbushuju);
        }else{
            page++;
            mPresenter.getZhuLiGouReslut(page + "");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resetting to page 1 makes the reply replace the list and adapter instead of appending.
     */
    private void initData() {
        page = 1;
        mPresenter.getZhuLiGouReslut(page + "");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpshopping;
    }

    @OnClick({R.id.imv_back, R.id.tb_More,R.id.tv_zonghepaixu,R.id.tv_liwozuijin,R.id.tv_pingfenpaixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            // The three tabs only move the babyblue background between themselves. No request is
            // made.
            case R.id.tv_zonghepaixu:
                tvZonghepaixu.setBackgroundResource(R.color.babyblue);
                tvLiwozuijin.setBackgroundResource(R.color.white);
                tvPingfenpaixu.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_liwozuijin:
                tvLiwozuijin.setBackgroundResource(R.color.babyblue);
                tvZonghepaixu.setBackgroundResource(R.color.white);
                tvPingfenpaixu.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_pingfenpaixu:
                tvPingfenpaixu.setBackgroundResource(R.color.babyblue);
                tvLiwozuijin.setBackgroundResource(R.color.white);
                tvZonghepaixu.setBackgroundResource(R.color.white);
                break;
            // tb_More only shows a toast.
            case R.id.tb_More:
                ToastUitl.showLong(R.string.gengduo);
                break;
        }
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
        // Undoes a load-more increment so the failed page is requested again. Page 1 is left
        // unchanged.
        if(page > 1){
            page--;
        }
        LoadingDialog.cancelDialogForLoading();
        showShortToast(msg);
    }

    @Override
    public void showZhuLiGouReslut(ZhuLiGouResult zhuLiGouResult) {
        if(zhuLiGouResult.isSuccess()){
            ToastUitl.showLong(R.string.qingqiuchenggong);
            lastPage = zhuLiGouResult.getData().getLastPage();
            // On page 1, listBeans is replaced by the reply's list and a fresh adapter is set, so
            // a refresh discards earlier pages.
            if(page == 1){
                listBeans.clear();
                listBeans = zhuLiGouResult.getData().getList();
                adapter = new ZhuLiGouAdapter(listBeans,this);
                mFilterContentView.setAdapter(adapter);
            }else if(page > 1){
                // Later pages are appended to listBeans one item at a time, and then the grid is
                // redrawn.
                for(int i = 0; i < zhuLiGouResult.getData().getList().size(); i++){
                    listBeans.add(zhuLiGouResult.getData().getList().get(i));
                }
                adapter.notifyDataSetChanged();
            }
        }else{
            ToastUitl.showLong(R.string.qingqiushibai);
            // After the failure toast, an unsuccessful reply also steps page back.
            if(page > 1){
                page--;
            }
        }
    }
}
