/*
 * Drives the SMS-code step of binding or changing a phone number, using the phone, calling code,
 * Country and type forwarded by the number screen. On open it splits the spaced phone into three
 * parts, requests a code and, on a successful send, starts a 60-second countdown that disables
 * resend. Next sends the six-digit code plus a stored openid for a bind (type "1"), or the code
 * alone for a change (type "2"). A successful bind saves account fields from the extras into the
 * "userinfo" preferences, fetches a token and opens MainActivity once a non-empty token arrives.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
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
import calvano.zjc.com.client_android_calvano.ui.view.IdentifyingCodeView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/***
 * 手机号绑定/换绑验证码界面
 *
 */
public class NewBindingPhoneEmailActivity extends BaseActivity<ResetPassWordPresenter, ResetPassWordModel> implements ResetPassWordContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.icv)
    IdentifyingCodeView icv;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The three whitespace-separated groups of the forwarded phone; every request rebuilds the
     * number from them, so "138 1234 5678" is sent as "13812345678".
     */
    String phone_1;
    String phone_2;
    String phone_3;
    /**
     * The extras from the number screen; besides the phone values it is read for the account
     * fields saved after a successful bind.
     */
    Bundle bundle;
    String phone = "";
    /**
     * Kept in step with the code view by both input callbacks, so it always holds the current
     * entry, complete or not.
     */
    String code = "";
    String Country = "";
    String tvnum;
    /**
     * Filled from the extras when a bind succeeds and reused for each token retry in
     * showTokenResult.
     */
    private String clientId = "";
    private String clientSecret = "";
    /**
     * "1" means bind and "2" means change, as set by the number screen; any other value leaves the
     * title unset and makes Next do nothing.
     */
    private String type = "";

    private SharedPreferences sp;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivyt_bind_phone_new_email;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        imvBack.setVisibility(View.INVISIBLE);
        bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        tvnum = bundle.getString("tv_num");
        Country = bundle.getString("Country");
        type = bundle.getString("type");
        if (type.equals("1")) {
            toolbarTitle.setText(R.string.bangdingshoujihao);
        } else if (type.equals("2")) {
            toolbarTitle.setText(R.string.huanbangshoujihao);
        }
        tbMore.setVisibility(View.INVISIBLE);
        imvBack.setVisibility(View.INVISIBLE);
        // Indexes 0 to 2 assume the number screen's grouping of at least two spaces; extra groups
        // beyond the third are ignored.
        String[] arr = phone.split("\\s+");
        phone_1 = arr[0];
        phone_2 = arr[1];
        phone_3 = arr[2];
        tvPhone.setText(getResources().getString(R.string.duanxianyifasong) + tvnum + " " + phone_1 + " " + phone_2 + " " + phone_3);
        // Mainland numbers are sent as bare digits; other regions get "00" plus the calling code,
        // e.g. "852" and "123 4567 8" give "0085212345678". Next and resend build the same forms.
        if (Country.equals("中国大陆")) {
            mPresenter.getCodeRequest(phone_1 + phone_2 + phone_3, Country);

        } else {
            mPresenter.getCodeRequest("00" + tvnum + phone_1 + phone_2 + phone_3, Country);
        }


        // inputComplete and deleteContent both copy the full view content, so a deletion after
        // completion shortens code and Next rejects it again.
        icv.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                //输入完后
                Log.i("icv_input", icv.getTextContent());
                code = icv.getTextContent();
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", icv.getTextContent());
                code = icv.getTextContent();
                //删除未完的后回调方法
            }
        });

    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        //关闭加载弹窗
        LoadingDialog.cancelDialogForLoading();
        // Also the only feedback when a request fails, as the loading callbacks above do nothing.
        showShortToast(msg);
    }

    @Override
    public void showCodeResult(RegisterResult result) {
        // A successful send starts the countdown; a failure restores the resend label to its
        // enabled, full-opacity, red state so the user can retry at once.
        if (result.isSuccess()) {
            ToastUitl.showLong("短信发送成功");
            countdownThread = new InnerThread();
            countdownThread.start();
        } else {
            ToastUitl.showLong("短信发送失败");
            tvEmail.setText(R.string.fasongyanzhengma);
            tvEmail.setClickable(true);
            tvEmail.setAlpha(1.0f);
            tvEmail.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public void showResetPasswordResult(ResetPasswordResult result) {

    }

    @Override
    public void showBindPhoneResult(BindPhoneResult result) {
        if (result.isSuccess()) {
            startActivity(MainActivity.class);
        }
    }

    @Override
    public void showNewBindPhoneResult(BindPhoneResult result) {
        // Persists the account fields from the extras before requesting a token; the phone is
        // stored in the same mainland or "00" + calling code form that was sent.
        if (result.isSuccess()) {
            ToastUitl.showLong("绑定成功");
            clientId = bundle.getString("clientId");
            clientSecret = bundle.getString("clientSecret");
            SharedPreferences.Editor edit_logininfo = sp.edit();
            edit_logininfo.putString("clientId", bundle.getString("clientId"));
            edit_logininfo.putString("clientSecret", bundle.getString("clientSecret"));
            edit_logininfo.putString("avatar", bundle.getString("avatar"));
            edit_logininfo.putString("nickname", bundle.getString("nickname"));
            edit_logininfo.putString("phone", Country.equals("中国大陆") ? phone_1 + phone_2 + phone_3 : "00" + tvnum + phone_1 + phone_2 + phone_3);
            edit_logininfo.putBoolean("hasSetSecret", bundle.getBoolean("hasSetSecret"));
            edit_logininfo.putInt("loginCount", bundle.getInt("loginCount"));
            edit_logininfo.putString("userId", bundle.getString("userId"));
            edit_logininfo.putInt("circleState", bundle.getInt("circleState"));
            edit_logininfo.commit();
            // The "client_credentials" request answers through showTokenResult, which finishes the
            // flow.
            mPresenter.getToken(clientId, clientSecret, "client_credentials");
        } else {
            ToastUitl.showLong("绑定失败，请检查验证码");
        }
    }


    @Override
    public void showTokenResult(TokenResult result) {
        // An empty or null token triggers the same request again, with no limit on retries.
        if (result.getValue() == null || result.getValue().equals("")) {
            mPresenter.getToken(clientId, clientSecret, "client_credentials");
        } else {
            SharedPreferences.Editor edit_userinfo = sp.edit();
            edit_userinfo.putString("token", result.getValue());
            edit_userinfo.commit();
            // The string event goes to any EventBus subscribers before this screen finishes and
            // MainActivity opens with the "type" extra.
            EventBus.getDefault().post("登录成功");
            finish();
            Intent intent1 = new Intent(NewBindingPhoneEmailActivity.this, MainActivity.class);
            intent1.putExtra("type", "首页跳转");
            startActivity(intent1);

        }
    }


    @Override
    public void showRongYunTokenResult(RongYunTokenResult result) {
        if (result.isSuccess()) {
            // Nothing happens for empty data, but the debug toast at the end still runs.
            if (result.getData() == null || result.getData().equals("")) {

            } else {
                String str = result.getData();
                SharedPreferences.Editor edit_userinfo = sp.edit();
                edit_userinfo.putString("rongToken", str);
                edit_userinfo.commit();


                // Connects only when running in the app's main process, compared by package name
                // against the current process name.
                if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
                    RongIM.connect(str, new RongIMClient.ConnectCallback() {
                        /**
                         * Token 错误
                         */
                        @Override
                        public void onTokenIncorrect() {

                        }

                        @Override
                        public void onSuccess(String s) {
                            // 极光推送设置别名
                            JPushInterface.setAlias(NewBindingPhoneEmailActivity.this, 1, s);
                            SharedPreferences.Editor edit_userinfo = sp.edit();
                            edit_userinfo.putString("uid", s);
                            edit_userinfo.commit();
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, App.getName(), Uri.parse(App.getAvatar())));
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(s, App.getName(), Uri.parse(App.getAvatar())));
                            EventBus.getDefault().post("登录成功");
                            finish();
                            Intent intent1 = new Intent(NewBindingPhoneEmailActivity.this, MainActivity.class);
                            intent1.putExtra("type", "首页跳转");
                            startActivity(intent1);

                        }

                        /**
                         * 连接融云失败
                         */
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }


            }
        } else {
            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
        }
        ToastUitl.showShortDebug(result.msg);

    }

    @Override
    public void showChangePhoneListResult(ChangePhoneResult result) {
        // Shows the server message and finishes whatever the outcome, with no isSuccess check.
        ToastUitl.showShort(result.msg);
        finish();

    }


    @OnClick({R.id.tv_email, R.id.tv_next, R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Requires exactly six characters; the code is not otherwise validated here.
                if (code.length() != 6) {
                    ToastUitl.showLong(R.string.qingshuruyanzhengma);
                    return;
                }
                if (type.equals("1")) {
                    // A bind needs an openid saved earlier under "openid"; an empty value stops
                    // the request with a toast.
                    String opendId = sp.getString("openid", "");
                    if (opendId == null || opendId.equals("")) {
                        ToastUitl.showLong("opendid为空");
                        return;
                    }
                    if (Country.equals("中国大陆")) {
                        mPresenter.BindPhoneNewRequest(phone_1 + phone_2 + phone_3, code, opendId, Country);
                    } else {
                        mPresenter.BindPhoneNewRequest("00" + tvnum + phone_1 + phone_2 + phone_3, code, opendId, Country);
                    }
                } else if (type.equals("2")) {
                    if (Country.equals("中国大陆")) {
                        mPresenter.showChangePhoneResult(phone_1 + phone_2 + phone_3, code);
                    } else {
                        mPresenter.showChangePhoneResult("00" + tvnum + phone_1 + phone_2 + phone_3, code);
                    }
                }
                break;
            // Resending uses the same number format as the first request; while the countdown runs
            // tvEmail is not clickable, so this branch waits for it to end.
            case R.id.tv_email:
                if (Country.equals("中国大陆")) {
                    mPresenter.getCodeRequest(phone_1 + phone_2 + phone_3, Country);
                } else {
                    mPresenter.getCodeRequest("00" + tvnum + phone_1 + phone_2 + phone_3, Country);
                }
                break;
            case R.id.imv_back:
                finish();
                break;
        }
    }

    /**
     * Counts from 60 down to 0 with one-second sleeps, posting each UI update to the main thread
     * because views cannot be touched from this thread.
     */
    private class InnerThread extends Thread {
        @Override
        public void run() {
            for (int i = 60; i >= 0; i--) {
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check skips updates once tvEmail is null, e.g. after the views
                        // are released.
                        if (tvEmail != null) {
                            // The final step, i = 0, reached about 60 seconds after the start,
                            // restores the clickable red resend label.
                            if (finalI == 0) {
                                tvEmail.setText(R.string.fasongyanzhengma);
                                tvEmail.setClickable(true);
                                tvEmail.setAlpha(1.0f);
                                tvEmail.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                // Shows finalI - 1, so the first tick reads 59 and the last
                                // countdown tick, at i = 1, reads 0.
                                tvEmail.setText((finalI - 1) + getResources().getString(R.string.miaohoukechongxinfasong));
                                tvEmail.setClickable(false);
                                tvEmail.setAlpha(0.5f);
                            }
                        }
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    System.out.print("");
                    // An interrupt ends the countdown at once, leaving the label at its last shown
                    // value.
                    return;
                }
            }
        }
    }

    /**
     * Back-key events are consumed without reaching super, so the system back button never leaves
     * this screen, and the back arrow is hidden in initOther.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //do nothing
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

}
