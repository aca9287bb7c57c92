/*
 * Lets the user edit a nickname, either their own or a friend's, and returns the saved value to
 * the caller. initOther reads the name, type and friend id from the launching intent and pre-fills
 * the edit field. The save button chooses a presenter request based on the type extra. When a
 * success callback arrives, the screen returns result code 22 with a "nick_name" extra and
 * finishes.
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

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity<MyProfilePresenter, MyProfileModel> implements MyProfileContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name_view)
    EditText nameView;
    /**
     * name holds the launching intent's value at first. Pressing save replaces it with the trimmed
     * edited text, and the result intent sends that text back.
     */
    String name;
    String type;
    /**
     * firendId comes from the "id" extra and is used only by the friend-nickname request.
     */
    String firendId;

    @OnClick({R.id.imv_back, R.id.tb_More})
    public void OnClickView(View view) {
        switch (view.getId()){
            case R.id.imv_back:
                finish();

                break;
            case R.id.tb_More:
                // name is assigned here, before the request is sent, so the success callbacks
                // return the edited value rather than the original one.
                name = nameView.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    // A type equal to the literal "个人详情" sends a friend-nickname request for
                    // firendId. Any other type updates the user's own profile field.
                    if (type.equals("个人详情")) {
                        mPresenter.getFriendNickNameRequest(nameView.getText().toString().trim(), firendId);

                    } else {
                        // Sends the key "nick_name" and the trimmed text as the field and value to
                        // update.
                        mPresenter.getUserInfoRequest("nick_name", nameView.getText().toString().trim());
                    }
                } else {
                    // Text that is empty after trimming sends no request and only shows a toast.
                    ToastUitl.showShort(getResources().getString(R.string.nichengbunengweikong));

                }

                break;
        }
    }

    @Override
    public void initOther() {
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        firendId = getIntent().getStringExtra("id");
        // When the incoming name equals the literal "未填写", the field is left empty instead of
        // pre-filled.
        if (!name.equals("未填写")) {
            nameView.setText(name);

        }
        toolbarTitle.setText(R.string.genggainicheng);
        tbMore.setText(R.string.baocun);

    }

    @Override
    public void showUserInfoResult(MyProfileResult result) {
        if (result.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("nick_name", name);

            // The result uses code 22 and the "nick_name" key, the same as the friend path below,
            // so the caller can handle both the same way.
            setResult(22, intent);
            finish();
        }
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; the save button's requests go through
        // this presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    /**
     * The loading and error callbacks are empty, so a failed own-profile save shows nothing and
     * the screen stays open.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showSearchFriendResult(DeleteCercleResult result) {

    }

    @Override
    public void showInfoResult(MyInfoResult result) {

    }

    @Override
    public void showFriendNickNameResult(DeleteCercleResult result) {
        if (result.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("nick_name", name);
            setResult(22, intent);
            finish();
        }
        // The server message is shown after both success and failure.
        ToastUitl.showShort(result.msg);
    }
}
