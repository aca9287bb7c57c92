/*
 * Screen for changing the payment password after an SMS code check. The user requests a code for
 * App.getPhone(), and a successful send starts a 60-second countdown thread. The user then submits
 * the typed code through the presenter, and a successful check hides oneLayout and shows
 * layoutTwo, where a custom Keyboard feeds PayEditText. The new password is entered twice, tracked
 * by isSetPassWord, payPassword and confirm_pay_password, and both values go to the presenter,
 * whose result callback resets that state. An intent extra isPassword equal to "true" skips the
 * code step.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ChangePayPassword2Activity extends BaseActivity<ChangePayPasswordPresenter, ChangePayPasswordMolde> implements ChangePayPasswordContract.View  {

    /**
     * Keyboard labels in display order, which the listener in initEvent depends on: index 9 is the
     * delete key, index 11 the confirm key, and indexes 0–8 and 10 are digits.
     */
    private static final String[] KEY = new String[]{"1", "2", "3", "4",
            "5", "6", "7", "8", "9", "<<", "0", "完成"};

    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.one_layout)
    LinearLayout oneLayout;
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
      * True while waiting for the first entry of the new password and false while waiting for its
      * confirmation; every set result puts it back to true.
      */
     boolean isSetPassWord = true;
     String payPassword;
     String confirm_pay_password;

     @OnClick({R.id.btn_next, R.id.tv_get_code,R.id.imv_back})
     public void onClickView(View v) {
         switch (v.getId()) {
             case R.id.btn_next://下一步
                 String code = etCode.getText().toString();
                 // Only an empty code is rejected locally; any other content goes to the server
                 // check.
                 if (code.equals("")) {
                     ToastUitl.showShort(R.string.yanzhengmabunengweikong);
                 } else {
                     hideInput(ChangePayPassword2Activity.this,etCode);
                     // The check is sent with mode "2", an empty password, the stored phone and
                     // the typed code, and its answer arrives in showCheckPayPasswordResult.
                     mPresenter.showCheckPayPasswordResult("2","",App.getPhone(),code);
                 }
                 break;
             case R.id.tv_get_code:
                 // Asks for an SMS code for the stored phone; showCodeResult starts the countdown
                 // only when the send succeeds.
                 mPresenter.getCodeRequest(App.getPhone(), "中国大陆");

                 break;
             case R.id.imv_back:
                 finish();
                 break;
         }
     }

     /**
      * Static, so it needs only a Context and some view in the target window; that view's window
      * token tells the input method which window to hide the keyboard for.
      */
     public static void hideInput(Context context, View v){
         InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    public void initOther() {
        // The extra must equal "true" exactly to open on the password step; any other value leaves
        // visibility as the layout sets it, with the code step shown.
        isPassword = getIntent().getStringExtra("isPassword");
        if (isPassword.equals("true")){
            oneLayout.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
        }
        tbMore.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(R.string.xiugaizhifumima);
        // Keys are set before initEvent attaches the listener, which maps click positions onto
        // this array.
        keyboard.setKeyboardKeys(KEY);
        initEvent();
        // Numbers of 7 or more characters have indexes 3 to 6 replaced by '*', so 13812345678
        // becomes 138****5678; shorter or empty numbers leave both labels with their layout text.
        if (!TextUtils.isEmpty(App.getPhone()) && App.getPhone().length() > 6) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < App.getPhone().length(); i++) {
                char x = App.getPhone().charAt(i);
                if (i >= 3&&i<=6) {
                    s.append('*');
                } else {
                    s.append(x);
                }
            }
            phoneText.setText(getResources().getString(R.string.shuru)+s.toString()+getResources().getString(R.string.soudaodeduanxinyanzhengma));
            phoneView.setText(getResources().getString(R.string.qingweizhanghao)+s.toString());

        }
    }

    private void initEvent() {

        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {

            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0–8 and 10 append that key's digit, 9 deletes the last one, and 11
                // submits whatever is typed so far, even if PayEditText is not full.
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 9) {
                    payEditText.remove();
                } else if (position == 11) {

                    // The first confirm stores the entry and clears the field for the
                    // confirmation; the second sends both entries, so the presenter, not this
                    // screen, compares them.
                    if (isSetPassWord) {
                        mimatishi.setText(R.string.querenzhifumima);
                        isSetPassWord = false;
                        payPassword = payEditText.getText();
                        payEditText.removeAll();
                    } else {
                        confirm_pay_password = payEditText.getText();
                        payEditText.removeAll();
                        mPresenter.showsetPayPasswordResult(payPassword,confirm_pay_password);
                    }
                }
            }
        });

        // A full PayEditText follows the same two-step path as the confirm key, so a complete
        // entry advances without pressing it.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String ps) {
                if (isSetPassWord) {
                    mimatishi.setText(R.string.querenzhifumima);
                    isSetPassWord = false;
                    payPassword = ps;
                    payEditText.removeAll();
                } else {
                    confirm_pay_password = ps;
                    payEditText.removeAll();
                    mPresenter.showsetPayPasswordResult(payPassword,confirm_pay_password);
                }
            }
        });



    }


    @Override
    public void initPresenter() {
        ((ChangePayPasswordPresenter) mPresenter).setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pay_password2;
    }

    /**
     * Loading and error callbacks are left empty, so anything reported through showErrorTip shows
     * nothing on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    String isPassword;
    @Override
    public void showCheckPayPasswordResult(CheckPayPasswordResult result) {
        // Success swaps to the password step; the message toast appears for success and failure
        // alike.
        if (result.isSuccess()){
            oneLayout.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
        }
        ToastUitl.showShort(result.msg);
    }

    @Override
    public void showsetPayPasswordResult(CheckPayPasswordResult result) {
        // Success closes the screen and failure restores the first-entry prompt; either way the
        // two-entry state is cleared so the next entry starts again as a first entry.
        if (result.isSuccess()) {
            finish();
        } else {
            mimatishi.setText(R.string.shezhiliuweishuzhifumima);
        }
        isSetPassWord = true;
        payPassword = "";
        confirm_pay_password = "";
        ToastUitl.showShort(result.msg);
    }

    @Override
    public void showCodeResult(RegisterResult result) {

        if(result.isSuccess()){
            ToastUitl.showLong(R.string.duanxinfasongchenggong);
            countdownThread = new InnerThread();
            countdownThread.start();
        }else {
            ToastUitl.showLong(R.string.duanxinfasongshibai);
        }
    }

    /**
     * Counts down on a background thread, posting each label change to the UI thread and sleeping
     * one second between posts.
     */
    private class InnerThread extends Thread {
        public void run() {
            // 61 iterations: finalI 60 shows 59, down to finalI 1 showing 0, then finalI 0
            // restores the send label and makes the view clickable again, about 61 seconds in all.
            for (int i = 60; i >= 0; i--) {
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Posts may still arrive after the screen closes; unbind sets tvGetCode
                        // to null, so late posts must skip it.
                        if (tvGetCode != null) {
                            if (finalI == 0) {
                                tvGetCode.setText(R.string.fasongyanzhengma);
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
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    System.out.print("");
                    return;
                }
            }
        }
    }

}
