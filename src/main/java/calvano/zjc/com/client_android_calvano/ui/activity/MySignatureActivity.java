/*
 * Editor for the user's signature text. initOther pre-fills the box from the "signature" intent
 * extra. The save button sends the trimmed text to MyProfilePresenter under the "describtion" key,
 * and a successful reply in showUserInfoResult returns the saved text to the caller and closes the
 * screen. Of the MyProfileContract.View callbacks, only showUserInfoResult acts; the rest are
 * empty. The signature field carries the value across that request and reply.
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
import calvano.zjc.com.client_android_calvano.contract.MyProfileContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyProfileModel;
import calvano.zjc.com.client_android_calvano.presenter.MyProfilePresenter;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.MyInfoResult;
import calvano.zjc.com.client_android_calvano.response.MyProfileResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class MySignatureActivity extends BaseActivity<MyProfilePresenter, MyProfileModel> implements
        MyProfileContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.activity_comment_et)
    EditText activityCommentEt;
    @BindView(R.id.number_view)
    TextView numberView;
    /**
     * Holds the incoming extra, and after a save click the trimmed text just sent.
     * showUserInfoResult returns this field, so it must not change between request and reply.
     */
    String signature;
    @Override
    public void initOther() {
        signature = getIntent().getStringExtra("signature");
        // An incoming value equal to this literal is not put in the box, which then stays empty.
        if (!signature.equals("未填写")){
            activityCommentEt.setText(signature);
        }
        toolbarTitle.setText(R.string.gexingmingpian);
        // The toolbar's right-hand text becomes the save button handled in OnClickView.
        tbMore.setText(R.string.baocun);
    }

    @OnClick({R.id.imv_back,R.id.tb_More})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                // Trimming first means text made only of spaces counts as empty: it is rejected
                // with a toast and no request is sent.
                signature = activityCommentEt.getText().toString().trim();
                if (TextUtils.isEmpty(signature)) {
                    ToastUitl.showShort(R.string.qianmingbunengweikong);
                    return;
                }
                // The field key is passed exactly as "describtion"; the reply arrives in
                // showUserInfoResult.
                mPresenter.getUserInfoRequest("describtion",signature);
                break;
        }
    }

    @Override
    public void initPresenter() {
        // Connects this view and the inherited model to the presenter, so showUserInfoResult is
        // called back.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_signature;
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
    public void showSearchFriendResult(DeleteCercleResult result) {

    }

    @Override
    public void showFriendNickNameResult(DeleteCercleResult result) {

    }

    @Override
    public void showUserInfoResult(MyProfileResult result) {
        // A failed save leaves the screen open with nothing shown, since the error callbacks are
        // empty. On success the caller receives result code 0x42 with the saved text under the
        // same "signature" key it sent in.
        if (result.isSuccess()){
            Intent intent=new Intent();
            intent.putExtra("signature",signature);
            setResult(0x42,intent);
            finish();
        }
    }

    @Override
    public void showInfoResult(MyInfoResult result) {

    }
}
