/*
 * Lists messages in an XRecyclerView with pull-refresh off. Each onResume asks the presenter for
 * the list again, so it reloads whenever the screen returns to the front. A successful result
 * replaces the list and installs a new adapter built on it.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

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
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MessageCenterModel;
import calvano.zjc.com.client_android_calvano.presenter.MessageCenterPresenter;
import calvano.zjc.com.client_android_calvano.response.MessageCenterListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.MessageCenterListAdapter;

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter, MessageCenterModel> implements MessageCenterContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;
    MessageCenterListAdapter adapter;
    /**
     * Starts empty and is replaced by the list from each successful result.
     */
    private List<MessageCenterListResult.DataBean> dataBeans = new ArrayList<>();

    @Override
    public void initOther() {
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.xiaoxizhongxin);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Pull-refresh is off; reloading comes only from onResume.
        xreXrv.setPullRefreshEnabled(false);
        xreXrv.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载消息中心列表
        mPresenter.MessageCenterListResult();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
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
    public void showMessageCenterListData(MessageCenterListResult add) {
        if (add.isSuccess()) {
            if (dataBeans != null) {
                // Clearing empties the list the current adapter shows before the reference moves
                // to the new data.
                dataBeans.clear();
            }
            dataBeans = add.getData();
            // A new adapter is built for every successful load rather than updating the old one.
            adapter = new MessageCenterListAdapter(dataBeans, this);
            xreXrv.setAdapter(adapter);
        }
        // On a failed result, the existing adapter keeps the previous list on screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
