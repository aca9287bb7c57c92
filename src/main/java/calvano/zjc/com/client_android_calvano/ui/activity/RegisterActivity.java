/*
 * Drives the account registration screen: it checks the phone, code, password and agreement inputs
 * locally and hands valid ones to the presenter. The presenter answers through the view callbacks
 * in the second half of the class. A successful code request starts a background countdown that
 * locks the get-code label for about sixty seconds. A successful submission closes the screen.
 * Three boolean flags hold the eye-icon and agreement states between taps, and each tap flips one
 * flag and swaps the matching icon.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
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
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.RegisterContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.RegisterModel;
import calvano.zjc.com.client_android_calvano.presenter.RegisterPresenter;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RegisterSubmitResult;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * Serves as the View side of the register contract, with the presenter and model types fixed by
 * the generic parameters.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.imv_see)
    ImageView imvSee;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.imv_again_see)
    ImageView imvAgainSee;
    @BindView(R.id.et_input_id)
    EditText etInputId;
    @BindView(R.id.imv_remember)
    ImageView imvRemember;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_calvano_agreement)
    TextView tvCalvanoAgreement;
    /**
     * Is true while the first password field shows plain text and false while it is masked, and
     * starts masked.
     */
    public boolean type = false;
    /**
     * Tracks the same plain-text state as type, but for the repeated password field.
     */
    public boolean type_again = false;
    /**
     * Holds whether the agreement box is ticked; submission is refused while it is false.
     */
    public boolean remember = false;

    @Override
    public void initOther() {
        // Reuses the shared toolbar layout, hiding the unused right-hand action but keeping its
        // space.
        toolbarTitle.setText(R.string.welcomRegist);
        tbMore.setVisibility(View.INVISIBLE);
        tvCalvanoAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCalvanoAgreement.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so it must run before any click handler
        // calls mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.tv_get_code, R.id.imv_see, R.id.imv_again_see, R.id.btn_register, R.id.imv_back, R.id.imv_remember, R.id.tv_calvano_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // An all-whitespace number counts as empty here, but the untrimmed text is what
                // gets sent.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(getResources().getString(R.string.shoujihaobunengweikongtishi));
                } else {
                    // The region is always passed as the fixed mainland China label, and no region
                    // picker exists on this screen.
                    mPresenter.getCodeRequest(etPhone.getText().toString(), "中国大陆");
                }
                break;
            case R.id.imv_see:
                // Each tap flips between plain text and masked text, and the icon and the flag
                // change together so they stay in step.
                if (!type) {
                    etSetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imvSee.setImageResource(R.mipmap.seeing);
                    type = true;
                } else {
                    type = false;
                    etSetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imvSee.setImageResource(R.mipmap.nosee);
                }
                break;
            case R.id.imv_again_see:
                if (!type_again) {
                    etAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imvAgainSee.setImageResource(R.mipmap.seeing);
                    type_again = true;
                } else {
                    type_again = false;
                    etAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imvAgainSee.setImageResource(R.mipmap.nosee);
                }
                break;
            case R.id.btn_register:
                // Checks run in this order and only the first failing one shows its toast. The
                // request is sent only when every field is filled, both passwords match exactly,
                // and the agreement box is ticked.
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
                } else if (!remember) {
                    ToastUitl.showLong(getResources().getString(R.string.shifoutongyisouleyonghuzucexieyi));
                } else {
                    // The raw field values are passed in the order phone, password, code.
                    mPresenter.RegisterSubmitRequest(etPhone.getText().toString(), etSetPassword.getText().toString(), etCode.getText().toString());
                }
                break;
            case R.id.imv_back:
                // Closes the screen without any confirmation and discards the typed input.
                RegisterActivity.this.finish();
                break;
            case R.id.imv_remember:
                if (!remember) {
                    imvRemember.setImageResource(R.mipmap.selected);
                    remember = true;
                } else {
                    imvRemember.setImageResource(R.mipmap.selected_no);
                    remember = false;
                }
                break;
            case R.id.tv_calvano_agreement:
                // Opens the web screen with the agreement address, a title and a type value under
                // fixed keys that the web activity reads.
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.AGREEMENT);
                bundle.putString("title", "注册协议");
                bundle.putString("type", Constants.TEST);
                startActivity(WebActvitiy.class, bundle);
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        // The title argument is ignored, and the shared loading dialog is always shown without
        // text.
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        // Closes any open loading dialog before showing the message, so a failed request does not
        // leave the spinner on screen.
        LoadingDialog.cancelDialogForLoading();
        showShortToast(msg);
    }

    @Override
    public void showCodeResult(RegisterResult result) {
        // The countdown starts only when the code was sent successfully, and after a failure the
        // label stays tappable for a retry.
        if (result.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.duanxinfasongchenggong));
            countdownThread = new InnerThread();
            countdownThread.start();
        } else {
            ToastUitl.showLong(getResources().getString(R.string.duanxinfasongshibai));
        }
    }

    @Override
    public void showSubmitResult(RegisterSubmitResult result) {
        if (result.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.registSuccess));
            // Closing here returns the user to the previous screen, and no login data is passed
            // back.
            RegisterActivity.this.finish();
        } else {
            ToastUitl.showLong(getResources().getString(R.string.registLose));
        }
    }

    /**
     * Counts down the wait for a resend on a worker thread, so the one-second sleeps never block
     * the UI thread.
     */
    private class InnerThread extends Thread {
        @Override
        public void run() {
            // Takes 61 steps, from i = 60 down to 0, about one second each. For example, i = 60
            // shows "59" and i = 1 shows "0", and then i = 0 restores the label, so the lock lasts
            // roughly sixty seconds.
            for (int i = 60; i >= 0; i--) {
                final int finalI = i;
                // View changes must happen on the main thread, so each step posts its label update
                // there instead of touching the view from this thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the view reference is null, that step's update is skipped, but the
                        // loop keeps counting.
                        if (tvGetCode != null) {
                            if (finalI == 0) {
                                tvGetCode.setText(getResources().getString(R.string.fasongyanzhengma));
                                tvGetCode.setClickable(true);
                                tvGetCode.setAlpha(1);
                            } else {
                                // Shows one less than the loop value, which is why the visible
                                // count ends at zero before the label resets. The label is also
                                // made unclickable and half transparent.
                                tvGetCode.setText((finalI - 1) + getResources().getString(R.string.miao));
                                tvGetCode.setClickable(false);
                                tvGetCode.setAlpha((float) 0.5);
                            }
                        }
                    }
                });
                try {
                    // The sleep comes after posting the update, so the first number appears at
                    // once and each later one follows about a second after it.
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    System.out.print("");
                    // An interrupt ends the countdown right away, and the label keeps the state
                    // from the last step that was posted.
                    return;
                }
            }
        }
    }
}
