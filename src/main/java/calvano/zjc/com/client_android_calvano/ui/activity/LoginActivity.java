/*
 * Drives the login screen: phone and password login through the presenter, QQ login through the
 * Tencent SDK, and a WeChat authorization request. A successful login result saves the client
 * credentials into the "userinfo" preferences, then asks the presenter for a RongIM token and an
 * API token. The token callback stores the token and opens BindingPhonedActivity when no phone is
 * stored, then finishes and posts an EventBus message; the RongIM token callback connects RongIM
 * only in the main process. The fields sp, mTencent and mListener are created in initOther, and
 * every later handler reads them.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.LoginContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.LoginModel;
import calvano.zjc.com.client_android_calvano.presenter.LoginPresenter;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;
import calvano.zjc.com.client_android_calvano.utils.Base64Utils;
import calvano.zjc.com.client_android_calvano.utils.LogUtil;
import calvano.zjc.com.client_android_calvano.utils.SPUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.imv_see)
    ImageView imvSee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.imv_remember)
    ImageView imvRemember;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_agile_login)
    Button btnAgileLogin;
    @BindView(R.id.imv_qq_login)
    ImageView imvQqLogin;
    @BindView(R.id.img_wx_login)
    ImageView imgWxLogin;
    /**
     * True while the password is shown in plain text; flipped only by the imv_see branch.
     */
    public boolean type = false;
    /**
     * Mirrors the remember image; seeded from preferences in initOther and read on each login
     * click to decide whether stored credentials are written or wiped.
     */
    public boolean remember = false;
    private Tencent mTencent;
    SharedPreferences sp = null;
    private LogInListener mListener;   //qq登陆用到的
    /**
     * Set before a QQ login starts and reset by the listener's onError and onCancel, so a second
     * tap after a started login logs out instead.
     */
    private boolean isLogIned = false;   //是否登录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.denglu);
        tbMore.setText(R.string.zhuce);
        // One preferences file serves the whole class: remembered credentials, client id and
        // secret, tokens, openid and uid.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        // checkboxBoolean is written only by the login click, so saved credentials are restored
        // only if the last attempt had remember on.
        if (sp.getBoolean("checkboxBoolean", false)) {
            etPhone.setText(sp.getString("uname", null));
            etPassword.setText(sp.getString("upswd", null));
            remember = true;
        }
        if (remember) {
            imvRemember.setImageResource(R.mipmap.selected);
        } else {
            imvRemember.setImageResource(R.mipmap.selected_no);
        }
        // 参数1为APPID，参数2为上下文
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        // The same listener is given to login and to onActivityResult, so the result returned from
        // the QQ authorization screen reaches these callbacks.
        mListener = new LoginActivity.LogInListener();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.imv_see, R.id.imv_back, R.id.tb_More, R.id.imv_remember, R.id.tv_forget, R.id.btn_login, R.id.btn_agile_login, R.id.imv_qq_login, R.id.img_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_see:
                if (!type) {
                    //显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imvSee.setImageResource(R.mipmap.seeing);
                    type = true;
                } else {
                    //隐藏密码
                    type = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imvSee.setImageResource(R.mipmap.nosee);
                }
                break;
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                startActivity(RegisterActivity.class);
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
            case R.id.tv_forget:
                startActivity(ResetPasswordActivity.class);
                break;
            case R.id.btn_login:
                // The empty checks use trimmed text, and so do the saved values, but the request
                // at the end sends the raw field text; " 138 " is saved as "138" but sent with its
                // spaces.
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.shoujihaobunengweikongtishi);
                    break;
                } else if (etPassword.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.qingshurumima);
                    break;
                } else if (remember) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("uname", etPhone.getText().toString().trim());
                    editor.putString("upswd", etPassword.getText().toString().trim());
                    editor.putBoolean("checkboxBoolean", true);
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("uname", null);
                    editor.putString("upswd", null);
                    editor.putBoolean("checkboxBoolean", false);
                    editor.commit();
                }
                mPresenter.loginRequest(etPhone.getText().toString(), etPassword.getText().toString());  //登录请求
                break;
            case R.id.btn_agile_login:
                startActivity(AgileActivity.class);
                break;
            case R.id.imv_qq_login:
                //检测是否登录 如果没登录跳转授权页面，已经登陆弹出提示框
                if (!isLogIned) {
                    isLogIned = true;
                    // 如果session无效，开启登录
                    if (!mTencent.isSessionValid()) {
                        mTencent.login(this, "all", mListener);
                    }
                } else {
                    mTencent.logout(this);
                    isLogIned = false;
                    Toast.makeText(this, getResources().getString(R.string.dengluyizhuxiao), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_wx_login:
                IWXAPI mApi =  WXAPIFactory.createWXAPI(this, "", true);
                // 将应用的appId注册到微信
                mApi.registerApp("");
                // The activity finishes right after sending the request, so no WeChat reply is
                // handled on this screen.
                if (mApi != null && mApi.isWXAppInstalled()) {
                    // send oauth request
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for the user-info scope; the state value is sent back
                    // in the authorization response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    mApi.sendReq(req);
                    finish();
                } else {
                    Toast.makeText(this, R.string.yonghuweianzhuangweixin, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //ui监听器
    private class LogInListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(LoginActivity.this, "", Toast.LENGTH_LONG).show();
            JSONObject jsonObject = (JSONObject) o;
            initOpenidAndToken(jsonObject);
        }

        @Override
        public void onError(UiError uiError) {
            isLogIned = false;
            Toast.makeText(LoginActivity.this, "", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            isLogIned = false;
            Toast.makeText(LoginActivity.this, "", Toast.LENGTH_LONG).show();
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

    }

    @Override
    public void showLoginResult(LoginResult result) {
        // On success the returned profile and client credentials are stored, and encodePassword
        // becomes Base64Utils.encode of clientId followed by clientSecret; id "ab" and secret "cd"
        // give the bytes of "abcd".
        if (result.isSuccess()) {
            ToastUitl.showLong(getResources().getString(R.string.dengluchenggong));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("clientId", result.getData().getClientId());
            editor.putString("clientSecret", result.getData().getClientSecret());
            editor.putString("phone", result.getData().getPhone());
            editor.putString("avatar", result.getData().getAvatar());
            editor.putString("nickname", result.getData().getNickname());
            editor.putBoolean("hasSetSecret", result.getData().isHasSetSecret());
            editor.commit();
            Constants.encodePassword = Base64Utils.encode((result.getData().getClientId() + "" + result.getData().getClientSecret()).getBytes());
            // Both requests are issued back to back; this method waits for neither.
            mPresenter.getRongYunToken("1");     //登录以后拿到刷新融云Toke1
            mPresenter.getToken(result.getData().getClientId(), result.getData().getClientSecret(), "client_credentials");  //获取接口Token
        } else {
            ToastUitl.showLong("");
        }
    }

    @Override
    public void showTokenResult(TokenResult result) {
        SharedPreferences.Editor editor = sp.edit();
        // The token is committed before any navigation; phone comes from the value a login result
        // stored, and a missing key reads as "" and counts as unbound.
        editor.putString("token", result.getValue());
        editor.commit();
        if (!sp.getString("phone", "").equals("")) {
            //手机号已绑定
            ToastUitl.showLong(getResources().getString(R.string.shoujihaoyibangding));
        } else {
            //手机号未绑定
            ToastUitl.showLong(getResources().getString(R.string.shoujihaoweibangding));
            startActivity(BindingPhonedActivity.class);
        }
        // Both branches end here, so the login screen never stays on top after a token arrives.
        finish();
        // finish only schedules teardown, so this post still runs.
        EventBus.getDefault().post(getString(R.string.dengluchenggong));
    }

    @Override
    public void showTirdLoginResult(LoginResult result) {
        // Same flow as showLoginResult, except a fixed avatar address is stored instead of the
        // result's avatar and hasSetSecret is not written.
        if (result.isSuccess()) {
            ToastUitl.showLong("三方登陆成功");
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("clientId", result.getData().getClientId());
            editor.putString("clientSecret", result.getData().getClientSecret());
            editor.putString("avatar", "http://img.zcool.cn/community/013f5958c53a47a801219c772a5335.jpg@900w_1l_2o_100sh.jpg");
            editor.putString("nickname", result.getData().getNickname());
            editor.putString("phone", result.getData().getPhone());
            editor.commit();
            Constants.encodePassword = Base64Utils.encode((result.getData().getClientId() + "" + result.getData().getClientSecret()).getBytes());
            mPresenter.getRongYunToken("1");     //登录以后拿到刷新融云Toke1
            mPresenter.getToken(result.getData().getClientId(), result.getData().getClientSecret(), "client_credentials");  //获取接口Token
        } else {
            ToastUitl.showLong("三方登陆失败");
        }
    }

    @Override
    public void showRongYunTokenResult(final RongYunTokenResult result) {
        String sd = result.getData();
        //只在应用主进程中连接融云
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(sd, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A fresh token is requested; its result comes back through this method and
                    // connects again.
                    mPresenter.getRongYunToken("1");  //获取融云Token
                    LogUtil.i("", "");
                }

                @Override
                public void onSuccess(String s) {
                    // s is the RongIM user id, stored as uid and used with App's name and avatar
                    // as the current user info.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("uid", s);
                    editor.commit();
                    //连接融云成功后设置当前用户的信息
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, App.getName(), Uri.parse(App.getAvatar())));
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtil.i("tonken融云失败是的撒多", errorCode.getMessage());
                }
            });
        }
        // The token is stored whatever the process or the connect outcome.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("rongToken", sd);
        editor.commit();
    }

    // 根据授权传递的data值获取openid和accessTOKEN
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the QQ authorization result to mListener; without this call onComplete would
        // not fire after the SDK's screen returns.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    //初始化openid和token
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String openid = jsonObject.getString("openid");
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            SPUtil.putAndApply(this, "openid", "");
            SharedPreferences.Editor editor = sp.edit();
            // The openid must be in sp before getUserInfo, because its callback reads it back from
            // there.
            editor.putString("openid", openid);
            editor.commit();
            Log.i("", openid);
            // Token and openid go into mTencent first, since getQQToken below builds the request
            // from them.
            mTencent.setAccessToken(token, expires);
            mTencent.setOpenId(openid);
            getUserInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the QQ profile with the current token, reads nickname and the figureurl_qq_2 avatar,
     * and passes them with the stored openid to the presenter's third-party login request.
     */
    private void getUserInfo() {
        QQToken mQQToken = mTencent.getQQToken();
        com.tencent.connect.UserInfo userInfo = new com.tencent.connect.UserInfo(this, mQQToken);
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.e("GET_QQ_INFO_ERROR", "");
                JSONObject userInfoJson = (JSONObject) o;
                try {
                    String nickname = userInfoJson.getString("nickname");
                    String avatar = userInfoJson.getString("figureurl_qq_2");

                    Log.v("", avatar);
                    Log.v("", nickname);

                    String openid = sp.getString("openid", null);
                    // initOpenidAndToken stores the openid before calling this method, so null
                    // here means it never got stored.
                    if (openid == null) {
                        ToastUitl.showLong("");
                    } else {
                        //登录成功后请求token,用于后续拿融云token
                        mPresenter.ThirdloginRequest(openid, nickname, "2", avatar);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("GET_QQ_INFO_ERROR", "");
                Toast.makeText(LoginActivity.this, "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Log.e("GET_QQ_INFO_CANCEL", "");
                Toast.makeText(LoginActivity.this, "", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
