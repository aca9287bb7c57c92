/*
 * Lets the user pick a shop type from a list loaded from the server, and returns the choice to the
 * caller. initOther requests the list. showProductTypeList builds the recycler and adapter and
 * installs an item listener that stores the tapped type's name and id in fields. The top-right
 * button sends those fields back with RESULT_OK. The presenter's loading and error callbacks show
 * and hide a shared loading dialog.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyKaiDianContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyKaiDianModel;
import calvano.zjc.com.client_android_calvano.presenter.MyKaiDianPresenter;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShopTypeAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class ShopTypeActivity extends BaseActivity<MyKaiDianPresenter, MyKaiDianModel> implements MyKaiDianContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.xre_xrv)
    XRecyclerView recyclerView;
    /**
     * The chosen type stays null until an item is tapped, so confirming with no selection returns
     * null extras.
     */
    private String typeName;
    private String tyepId;


    /**
     * Replaced by the server's list on success. The item listener reads this field, so positions
     * match the list the adapter was built with.
     */
    List<ProductTypelistResult.DataBean> dataBeans = new ArrayList<>();
    ShopTypeAdapter adapter;


    @Override
    public void initOther() {

        toolbarTitle.setText(getResources().getString(R.string.selectShopType));
        tbMore.setText(R.string.ok);

        // The list is requested once here, and pull-to-refresh is turned off later, so nothing
        // requests it again.
        mPresenter.getProductTypeListRequest();

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoptype;
    }


    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                Intent intent = new Intent();
                // The extra keys are exactly "typeName" and "tyepId", and the caller must read
                // them with the same spelling.
                intent.putExtra("typeName", typeName);
                intent.putExtra("tyepId", tyepId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String s) {
        LoadingDialog.showDialogForLoading(ShopTypeActivity.this);

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String s) {
        // Closes the loading dialog before showing the toast, so the spinner does not stay over
        // the message.
        LoadingDialog.cancelDialogForLoading();
        showShortToast(s);
    }

    @Override
    public void showProductTypeList(ProductTypelistResult productTypeListResult) {
        if (productTypeListResult.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.success));
            // Each success builds a new layout manager and adapter around the newly returned list
            // instead of updating an existing adapter.
            dataBeans = productTypeListResult.getData();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setRefreshProgressStyle(9);
            recyclerView.setLoadingMoreProgressStyle(9);
            // Pull-to-refresh is disabled, so the list shown is the one from the single request in
            // initOther.
            recyclerView.setPullRefreshEnabled(false);

            adapter = new ShopTypeAdapter(dataBeans, this);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickLitener(new ShopTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, LinearLayout llClick, int position) {
                    // Each tap overwrites both fields, so the last item tapped before confirming
                    // is the one returned.
                    typeName = dataBeans.get(position).getName();
                    tyepId = dataBeans.get(position).getId();
                }
            });

        } else {
            ToastUitl.showLong(getResources().getString(R.string.error));

        }


    }
}
