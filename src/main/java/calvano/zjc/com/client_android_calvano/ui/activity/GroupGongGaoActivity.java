/*
 * Shows the text passed in the "notice" extra in an editable field and lets an owner submit an
 * edited version through the presenter. initOther reads the extras and makes the field read-only
 * when "isOwnerId" is false. A tb_More click sends the text and the group id through
 * showeditGroupNoticeResult. The presenter's reply arrives at showEditGroupNoticeResult, which
 * hands the text back to the caller and closes the screen.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.GroupGongGaoContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.GroupGongGaoModel;
import calvano.zjc.com.client_android_calvano.presenter.GroupGongGaoPersenter;
import calvano.zjc.com.client_android_calvano.response.GongGaoResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class GroupGongGaoActivity extends BaseActivity<GroupGongGaoPersenter, GroupGongGaoModel> implements GroupGongGaoContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.gonggao_view)
    EditText gonggaoView;
    String notice;
    String gId;
    /**
     * Read from the "isOwnerId" extra, defaulting to false. It gates both editing and submitting.
     */
    boolean isOwnerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_gong_gao;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        Intent intent = getIntent();
        notice = intent.getStringExtra("notice");
        gId = intent.getStringExtra("id");
        isOwnerId = intent.getBooleanExtra("isOwnerId", false);
        // Turning off focus in both modes keeps the field from taking input, so non-owners can
        // only read the text.
        if (!isOwnerId) {
            gonggaoView.setFocusable(false);
            gonggaoView.setFocusableInTouchMode(false);
        }
        // A null or empty notice leaves the field with whatever the layout gives it.
        if (notice != null && !notice.equals("")) {
            gonggaoView.setText(notice);
        }
        toolbarTitle.setText(getResources().getString(R.string.qungonggao));
        tbMore.setText(R.string.tijiao);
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


    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                // A tap on tb_More by a non-owner does nothing and shows no message.
                if (isOwnerId) {
                    // An empty field shows a toast and skips the request. Whitespace-only text is
                    // still sent, because TextUtils.isEmpty checks only the length.
                    if (TextUtils.isEmpty(gonggaoView.getText().toString())) {
                        ToastUitl.showShort(R.string.gonggaobuenngweikong);
                    } else {
                        mPresenter.showeditGroupNoticeResult(gonggaoView.getText().toString(), gId);
                    }
                }
                break;
        }
    }


    @Override
    public void showEditGroupNoticeResult(GongGaoResult groupHeTongResult) {
        // On a failed reply nothing happens and the screen stays open.
        if (groupHeTongResult.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("gonggao", gonggaoView.getText().toString());
            // The starting activity receives result code 2 with the current text in the "gonggao"
            // extra.
            setResult(2, intent);
            finish();
        }
    }
}
