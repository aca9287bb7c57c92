/*
 * Screen for changing the payment password by first proving the current one. While isOne is true,
 * a completed entry goes to the presenter as a check with mode "1". A successful check swaps
 * layoutOne for layoutTwo, shows the masked phone and clears isOne. After that, entries follow a
 * two-step new-and-confirm flow kept in isSetPassWord, payPassword and confirm_pay_password. The
 * presenter's set result either closes the screen and records hasSetSecret in the userinfo
 * preferences or restarts the entry.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.ChangePayPasswordContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.ChangePayPasswordMolde;
import calvano.zjc.com.client_android_calvano.presenter.ChangePayPasswordPresenter;
import calvano.zjc.com.client_android_calvano.response.CheckPayPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.ui.view.Keyboard;
import calvano.zjc.com.client_android_calvano.ui.view.PayEditText;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class ChangePayPasswordActivity extends BaseActivity<ChangePayPasswordPresenter, ChangePayPasswordMolde> implements ChangePayPasswordContract.View {


    /**
     * The listener depends on positions: index 9 deletes, index 11 submits, and the others add
     * their label as a digit.
     */
    private static final String[] KEY = new String[]{"1", "2", "3", "4",
            "5", "6", "7", "8", "9", "<<", "0", "完成"};

    @BindView(R.id.layout_one)
    RelativeLayout layoutOne;
    @BindView(R.id.phone_view)
    TextView phoneView;
    @BindView(R.id.mimatishi)
    TextView mimatishi;
    @BindView(R.id.PayEditText_pay)
    PayEditText payEditText;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.KeyboardView_pay)
    Keyboard keyboard;
    @BindView(R.id.layout_two)
    RelativeLayout layoutTwo;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    /**
     * True until the current password is accepted; only showCheckPayPasswordResult clears it, and
     * nothing sets it back.
     */
    boolean isOne = true;
    boolean isSetPassWord = true;
    String payPassword;
    String confirm_pay_password;
    /**
     * Assigned in initOther and used by showsetPayPasswordResult, so a set result can be handled
     * only after initOther has run.
     */
    SharedPreferences sp = null;

    @OnClick({R.id.imv_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;

        }
    }

    private void initEvent() {

        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

            @Override
            public void onKeyClick(int position, String value) {
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 9) {
                    payEditText.remove();
                } else if (position == 11) {
                    // In the verify phase the field is cleared right after sending, so a rejected
                    // password leaves an empty field for a retry while isOne stays true.
                    if (isOne) {
                        mPresenter.showCheckPayPasswordResult("1", payEditText.getText(), "", "");
                        payEditText.removeAll();
                    } else {
                        // Same two-entry sequence as the completed-input path below, and the
                        // presenter receives both strings unchanged.
                        if (isSetPassWord) {
                            mimatishi.setText(R.string.querenzhifumima);
                            isSetPassWord = false;
                            payPassword = payEditText.getText();
                            payEditText.removeAll();
                        } else {
                            confirm_pay_password = payEditText.getText();
                            payEditText.removeAll();
                            mPresenter.showsetPayPasswordResult(payPassword, confirm_pay_password);
                        }

                    }
                }
            }
        });

        // Mirrors the confirm key, so a full PayEditText is submitted without pressing it.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String ps) {
                if (isOne) {
                    mPresenter.showCheckPayPasswordResult("1", ps, "", "");
                    payEditText.removeAll();
                } else {
                    if (isSetPassWord) {
                        mimatishi.setText(R.string.querenzhifumima);
                        isSetPassWord = false;
                        payPassword = ps;
                        payEditText.removeAll();
                    } else {
                        confirm_pay_password = ps;
                        payEditText.removeAll();
                        mPresenter.showsetPayPasswordResult(payPassword, confirm_pay_password);
                    }
                }
            }
        });


    }

    @Override
    public void initOther() {
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.xiugaizhifumima);
        keyboard.setKeyboardKeys(KEY);
        initEvent();
    }

    @Override
    public void initPresenter() {
        ((ChangePayPasswordPresenter) mPresenter).setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_password;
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
    public void showCheckPayPasswordResult(CheckPayPasswordResult result) {
        if (result.isSuccess()) {
            layoutTwo.setVisibility(View.VISIBLE);
            layoutOne.setVisibility(View.GONE);
            tishi.setVisibility(View.VISIBLE);
            // Masks indexes 3 to 6, as in 138****5678; a phone of 6 characters or fewer leaves
            // phoneView unchanged.
            if (!TextUtils.isEmpty(App.getPhone()) && App.getPhone().length() > 6) {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < App.getPhone().length(); i++) {
                    char x = App.getPhone().charAt(i);
                    if (i >= 3 && i <= 6) {
                        s.append('*');
                    } else {
                        s.append(x);
                    }
                }
                phoneView.setText(getResources().getString(R.string.qingweizhanghao) + s.toString());
            }
            isOne = false;
        }
        ToastUitl.showShortDebug(result.msg);
    }

    @Override
    public void showsetPayPasswordResult(CheckPayPasswordResult result) {
        if (result.isSuccess()) {
            finish();
            // finish only schedules the close, so the flag is still saved; commit writes it
            // synchronously before the method returns.
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("hasSetSecret", true);
            editor.commit();
        } else {
            mimatishi.setText(R.string.shezhiliuweishuzhifumima);
        }
        // Clears both entries in every case, and because isOne stays false, a retry skips
        // verification.
        isSetPassWord = true;
        payPassword = "";
        confirm_pay_password = "";
        ToastUitl.showShortDebug(result.msg);
    }

    @Override
    public void showCodeResult(RegisterResult result) {

    }
}
