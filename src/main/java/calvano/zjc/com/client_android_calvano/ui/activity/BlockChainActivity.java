/*
 * Shows a two-column grid of products below a fixed header. initOther sets up the XRecyclerView
 * with a grid layout, progress styles and pull-to-refresh turned off. It then adds the header and
 * asks the presenter for the product list. showPowerShoppingReslut receives the list: on success
 * it replaces listBeans and installs a new BlockChainAdapter, and otherwise it shows the
 * qingqiushibai toast.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.BlockChainContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.BlockChainModel;
import calvano.zjc.com.client_android_calvano.presenter.BlockChainPersenter;
import calvano.zjc.com.client_android_calvano.response.PowerShoppingResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.BlockChainAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 区块链
 */

public class BlockChainActivity extends BaseActivity<BlockChainPersenter, BlockChainModel> implements BlockChainContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    @BindView(R.id.xre_xrv)
    XRecyclerView xre_xrv;
    /**
     * Root of the activity's content. It is only used as the parent whose layout params the header
     * is inflated with.
     */
    ViewGroup viewGroup;
    BlockChainAdapter adapter;

    List<PowerShoppingResult.DataBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blockchain;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.zangdunjingpincha);
        tbMore.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        // progress style ids of XRecyclerView
        xre_xrv.setRefreshProgressStyle(9);
        xre_xrv.setLoadingMoreProgressStyle(9);
        xre_xrv.setPullRefreshEnabled(false);

        // Takes the first child of the android.R.id.content frame, which is the layout the
        // activity set as its content.
        viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // attachToRoot is false, so the header gets layout params from viewGroup but is only
        // placed on screen through addHeaderView.
        View header = LayoutInflater.from(this).inflate(R.layout.head_blockchain, viewGroup, false);
        xre_xrv.addHeaderView(header);

        //商品乐豆接口
        mPresenter.getLeDouShangPinReslut();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.imv_back})
    public void onViewClicked() {
        // Every bound click closes the screen.
        finish();
    }

    @Override
    public void showPowerShoppingReslut(PowerShoppingResult leDouShangPinReslut) {
        if (leDouShangPinReslut.isSuccess()) {
            ToastUitl.showLong(leDouShangPinReslut.msg);
            // clear empties the old list object, and then the field is pointed at the list from
            // the response.
            listBeans.clear();
            listBeans = leDouShangPinReslut.getData();
            // A new adapter is built and installed on every successful response, with the
            // response's list as its data.
            adapter = new BlockChainAdapter(listBeans, this);
            xre_xrv.setAdapter(adapter);
        } else {
            ToastUitl.showLong(R.string.qingqiushibai);
        }
        // adapter stays null until the first success, so a failure before that notifies nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }




}
