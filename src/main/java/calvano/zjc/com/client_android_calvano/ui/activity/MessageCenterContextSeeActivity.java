/*
 * Shows a single notice in full. initOther reads the "id" extra and asks the presenter for that
 * notice; the reply arrives in showMessageCenterContextSeeData, which toasts the server message
 * and, on success, sets the toolbar title from the notice's type and fills the title, content and
 * date views. The loading, error and other result callbacks do nothing.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContextSeeContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MessageCenterContextSeeModel;
import calvano.zjc.com.client_android_calvano.presenter.MessageCenterContextSeePresenter;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextSeeResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenteredResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 消息详情
 */
public class MessageCenterContextSeeActivity extends BaseActivity<MessageCenterContextSeePresenter, MessageCenterContextSeeModel> implements MessageCenterContextSeeContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_date)
    TextView tvDate;


    /**
     * Notice id from the intent, sent as the only request parameter.
     */
    String id = "";

    @Override
    public void initOther() {

        id = getIntent().getStringExtra("id");

        // The request is made once, during setup; returning to the screen does not fetch the
        // notice again.
        mPresenter.MessageCenterContextSeeResult(id);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_message_info;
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
    public void showMessageCenterContextSeeData(MessageCenterContextSeeResult result) {
        // The server message is toasted whether or not the request succeeded.
        ToastUitl.showLong(result.msg);
        if (result.isSuccess()) {
            // The title comes from the type in the response, not from the intent, using the same
            // "1" to "5" mapping as the list screen; other values leave the title unchanged.
            switch (result.getData().getType()){
                case "1":
                    toolbarTitle.setText(R.string.xitongtongzhi);
                    break;
                case "2":
                    toolbarTitle.setText(R.string.zhanghutongzhi);
                    break;
                case "3":
                    toolbarTitle.setText(R.string.wuliutongzhi);
                    break;
                case "4":
                    toolbarTitle.setText(R.string.pintuantongzhi);
                    break;
                case "5":
                    toolbarTitle.setText(R.string.qukuailianyongjintongzhi);
                    break;
            }
            tvTitle.setText(result.getData().getTitle());
            tvContext.setText(result.getData().getContent());
            tvDate.setText(result.getData().getCreated_at());
        }

    }

    @Override
    public void showMessageCenterContextredData(MessageCenteredResult result) {

    }

    @OnClick(R.id.imv_back)
    public void onViewClicked() {
        finish();
    }
}
