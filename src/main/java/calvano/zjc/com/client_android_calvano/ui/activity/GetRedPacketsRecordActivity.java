/*
 * Lists records fetched once through the presenter when the screen opens. initOther sets up the
 * list with an adapter over dataBeans and asks the presenter for data; the reply arrives in
 * showRedInfo, which refills that same list in place. Of the contract callbacks only showRedInfo
 * acts; the loading, error and showRedByUserId callbacks are empty.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.RedByUserIdContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.RedByUserIdModel;
import calvano.zjc.com.client_android_calvano.presenter.RedByUserIdPresenter;
import calvano.zjc.com.client_android_calvano.response.RedByUserIdResult;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.GetRedPacketsRecordAdapter;

public class GetRedPacketsRecordActivity extends BaseActivity<RedByUserIdPresenter, RedByUserIdModel> implements RedByUserIdContract.View {


    @BindView(R.id.xrcycle)
    RecyclerView xrcycle;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    GetRedPacketsRecordAdapter adapter;
    /**
     * Passed to the adapter when it is created; showRedInfo changes it in place and then notifies
     * the adapter.
     */
    List<RedInfoResult.DataBean> dataBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_red_packets_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.lingqujilu);
        tbMore.setVisibility(View.GONE);
        xrcycle.setLayoutManager(new LinearLayoutManager(mContext));
        mPresenter.getRedModel("6");
        adapter = new GetRedPacketsRecordAdapter(dataBeans,mContext);
        xrcycle.setAdapter(adapter);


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

    @Override
    public void showRedByUserId(RedByUserIdResult result) {

    }

    @Override
    public void showRedInfo(RedInfoResult result) {
        // Both success and a non-null data list are required; otherwise the reply's message is
        // shown and the current rows stay as they are.
        if (result.isSuccess() && result.getData() != null){
            // Clearing before adding makes each reply replace the rows instead of appending to
            // them.
            dataBeans.clear();
            dataBeans.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }else{
            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
