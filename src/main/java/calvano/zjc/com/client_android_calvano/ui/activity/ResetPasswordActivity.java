/*
 * Lets a user reset a forgotten password by phone number: a code is requested for the phone, then
 * the phone, code and new password are sent together. Clicks go through onViewClicked, which
 * checks the fields and calls mPresenter. The presenter answers through the View callbacks, and
 * only showCodeResult and showResetPasswordResult act on this screen. A successful code send
 * starts InnerThread, which counts the get-code label down once a second on the UI thread and
 * keeps it unclickable until the count ends. The two eye icons toggle masking on their own
 * password fields, and type and type_again track that state.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ResetPassWordContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ResetPassWordModel;
import calvano.zjc.com.client_android_calvano.presenter.ResetPassWordPresenter;
import calvano.zjc.com.client_android_calvano.response.BindPhoneResult;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.ResetPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 重置密码
 */

public class ResetPasswordActivity extends BaseActivity<ResetPassWordPresenter, ResetPassWordModel> implements ResetPassWordContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.imv_see)
    ImageView imvSee;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.imv_again_see)
    ImageView imvAgainSee;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.imv_back)
    ImageView imvBack;

    /**
     * True while the first password field shows plain text. It is flipped together with the icon
     * on each imv_see click, so the field and the icon stay in step.
     */
    public boolean type = false;//明文密文
    /**
     * Same role as type, for the confirm field and the imv_again_see icon.
     */
    public boolean type_again = false;

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.forgetPassword);
        tbMore.setVisibility(View.INVISIBLE);


    }

    @Override
    public void initPresenter() {

        // Wires this view and the model into the presenter; every click handler below calls
        // mPresenter and relies on this having run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resetpassword;
    }

    @OnClick({R.id.tv_get_code, R.id.imv_see, R.id.imv_again_see, R.id.btn_register, R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取

                // A blank or whitespace-only phone number is rejected here without a request. Any
                // other number is sent untrimmed.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(getResources().getString(R.string.shoujihaobunengweikongtishi));
                } else {
                    // Sends the raw field text with a fixed region string; the reply comes back in
                    // showCodeResult.
                    mPresenter.getCodeRequest(etPhone.getText().toString(), "中国大陆");
                }

                break;
            case R.id.imv_see://设置密码明文密文
                // Each click switches between HideReturnsTransformationMethod (plain text) and
                // PasswordTransformationMethod (masked), and swaps the icon with it.
                if (!type) {
                    //如果选中，显示密码
                    etSetPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    imvSee.setImageResource(R.mipmap.seeing);
                    type = true;
                } else {
                    type = false;
                    etSetPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    imvSee.setImageResource(R.mipmap.nosee);
                }

                break;
            case R.id.imv_again_see://再次输入密码明文密文
                if (!type_again) {
                    //如果选中，显示密码
                    etAgainPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    imvAgainSee.setImageResource(R.mipmap.seeing);
                    type_again = true;
                } else {
                    type_again = false;
                    etAgainPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    imvAgainSee.setImageResource(R.mipmap.nosee);
                }

                break;
            case R.id.btn_register://完成

                // The checks run in order and stop at the first failure, so only one toast shows:
                // phone, code, password, confirm, then the match.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(getResources().getString(R.string.shoujihaobunengweikongtishi));
                } else if (etCode.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(getResources().getString(R.string.yanzhengmabunengweikong));
                } else if (etSetPassword.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(getResources().getString(R.string.shezhimimabunengweikong));
                } else if (etAgainPassword.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(getResources().getString(R.string.zaicishurumimabunengweikong));
                } else if (!etSetPassword.getText().toString().equals(etAgainPassword.getText().toString())) {
                    ToastUitl.showLong(getResources().getString(R.string.liangcimimabuyizhi));
                } else {
                    // The confirm text is sent as the password; at this point it equals the first
                    // field exactly.
                    mPresenter.ResetPasswordRequest(etPhone.getText().toString(), etAgainPassword.getText().toString(), etCode.getText().toString());
                }

                break;
            case R.id.imv_back:
                finish();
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
        // Closes the loading dialog before the toast, so the dialog is not left open behind the
        // error message.
        LoadingDialog.cancelDialogForLoading();
        showShortToast(msg);
    }

    @Override
    public void showCodeResult(RegisterResult result) {
        if (result.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.duanxinfasongchenggong));
            // Starts a fresh countdown thread and keeps it in countdownThread; the label is
            // unclickable while the count runs.
            countdownThread = new InnerThread();
            countdownThread.start();
        } else {
            ToastUitl.showLong(getResources().getString(R.string.duanxinfasongshibai));
        }
    }

    @Override
    public void showResetPasswordResult(ResetPasswordResult result) {
        if (result.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.updateSuccess));
            // Closes the screen only on success; on failure the fields stay filled for another
            // try.
            finish();
        } else {
            ToastUitl.showLong(getResources().getString(R.string.updateLose));
        }

    }

    /**
     * The contract's remaining callbacks have no use on this screen and are left empty.
     */
    @Override
    public void showBindPhoneResult(BindPhoneResult result) {

    }

    @Override
    public void showNewBindPhoneResult(BindPhoneResult result) {

    }

    @Override
    public void showTokenResult(TokenResult result) {

    }

    @Override
    public void showRongYunTokenResult(RongYunTokenResult result) {

    }

    @Override
    public void showChangePhoneListResult(ChangePhoneResult result) {

    }

    /**
     * Runs off the UI thread so its one-second sleeps do not block the screen; every label change
     * is posted back with runOnUiThread.
     */
    private class InnerThread extends Thread {
        @Override
        public void run() {
            // There are 61 ticks. i = 60 shows 59 plus the seconds string, i = 1 shows 0, and i =
            // 0 restores the send label, clickability and full opacity, so the wait lasts about 61
            // seconds.
            for (int i = 60; i >= 0; i--) {
                final int finalI = i;
                ResetPasswordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update when tvGetCode is null, so a tick posted after the view
                        // reference is cleared does nothing.
                        if (tvGetCode != null) {
                            if (finalI == 0) {
                                tvGetCode.setText(getResources().getString(R.string.fasongyanzhengma));
                                tvGetCode.setClickable(true);
                                tvGetCode.setAlpha(1.0f);
                            } else {
                                tvGetCode.setText((finalI - 1) + getResources().getString(R.string.miao));
                                tvGetCode.setClickable(false);
                                tvGetCode.setAlpha(0.5f);
                            }

                        }

                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    System.out.print("");
                    // An interrupt ends the countdown at once and leaves the label as the last
                    // tick set it.
                    return;
                }

            }
        }
    }
}
