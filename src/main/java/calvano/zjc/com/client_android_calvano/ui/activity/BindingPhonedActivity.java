/*
 * Binds a phone number to the account whose openid is stored in the "userinfo" preferences. The
 * user first requests an SMS code, then enters the code and the password twice. onViewClicked
 * checks the fields and calls BindPhoneRequest only when every check passes and an openid is
 * stored. Results come back through showCodeResult and showBindPhoneResult, and a successful bind
 * saves the phone and closes the screen. The other ResetPassWordContract.View callbacks have empty
 * bodies here.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * 绑定手机号
 */

public class BindingPhonedActivity extends BaseActivity<ResetPassWordPresenter, ResetPassWordModel> implements ResetPassWordContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.imv_see)
    ImageView imvSee;
    @BindView(R.id.imv_again_see)
    ImageView imvAgainSee;


    /**
     * true while the first password field shows plain text. type_again does the same for the
     * confirmation field. Both start false, meaning the text is hidden, and the eye icons flip
     * them.
     */
    public  boolean type =false;
    public  boolean type_again =false;
    /**
     * Set in initOther. It is read on the register click and written after a successful bind, so
     * both of those rely on initOther having run first.
     */
    private SharedPreferences sp;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindingphone;
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.bangdingshoujihao);
        tbMore.setVisibility(View.INVISIBLE);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }




    @OnClick({R.id.imv_back, R.id.tv_get_code, R.id.imv_see, R.id.imv_again_see, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_get_code:
                    // The check trims first, so a phone field holding only spaces counts as empty.
                    if (etPhone.getText().toString().trim().equals("")) {
                        ToastUitl.showLong(R.string.shoujihaobunengweikongtishi);
                    } else {
                        // Sends the trimmed phone with a fixed region argument. The outcome
                        // arrives in showCodeResult.
                        mPresenter.getCodeRequest(etPhone.getText().toString().trim(), "中国大陆");
                    }
                break;
            case R.id.imv_see:
                // Example: the first tap shows the text and the seeing icon and sets type to true.
                // The second tap hides the text again, shows nosee and sets type back to false.
                if (!type) {//显示密码
                    etSetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imvSee.setImageResource(R.mipmap.seeing);
                    type=true;
                } else {//隐藏密码
                    type=false;
                    etSetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imvSee.setImageResource(R.mipmap.nosee);
                }
                break;
            case R.id.imv_again_see:
                if (!type_again) {//显示密码
                    etAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imvAgainSee.setImageResource(R.mipmap.seeing);
                    type_again=true;
                } else {//隐藏密码
                    type_again=false;
                    etAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imvAgainSee.setImageResource(R.mipmap.nosee);
                }
                break;
            case R.id.btn_register:
                // Fields are checked in this order: phone, code, password, confirmation, then
                // whether the two passwords match. Only the first failing check shows its toast.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.shoujihaobunengweikongtishi);
                } else if (etCode.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.yanzhengmabunengweikong);
                } else if (etSetPassword.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.shezhimimabunengweikong);
                } else if (etAgainPassword.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.zaicishurumimabunengweikong);
                } else if (!etSetPassword.getText().toString().equals(etAgainPassword.getText().toString())) {
                    ToastUitl.showLong(R.string.liangcimimabuyizhi);
                } else {
                    // Returns an empty string when no openid is stored, and both null and empty
                    // block the request.
                    String opendId = sp.getString("openid", "");
                    if(opendId==null||opendId.equals("")){
                        ToastUitl.showLong("opendid为空");
                    } else {
                        // Phone and code are sent trimmed, and the password is sent exactly as
                        // typed.
                        mPresenter.BindPhoneRequest(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), opendId, etSetPassword.getText().toString());
                    }

                }

                break;
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showCodeResult(RegisterResult result) {
        // Shows one toast that reports whether the SMS was sent.
        ToastUitl.showLong(result.isSuccess() ? R.string.duanxinfasongchenggong : R.string.duanxinfasongshibai);
    }

    @Override
    public void showBindPhoneResult(BindPhoneResult result) {
        if (result.isSuccess()) {
            ToastUitl.showLong("绑定成功");
            // commit writes the phone before finish closes the screen, under the same "phone" key
            // that other screens can read.
            sp.edit().putString("phone", etPhone.getText().toString().trim()).commit();
            finish();
        } else {
            // The screen stays open on failure, so the user can correct the code and try again.
            ToastUitl.showLong("绑定失败，请检查验证码");
        }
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

    @Override
    public void showResetPasswordResult(ResetPasswordResult result) {
    }
}
