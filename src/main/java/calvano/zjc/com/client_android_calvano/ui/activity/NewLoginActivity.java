/*
 * Login screen that offers WeChat, QQ and phone sign-in and carries the result through to a stored
 * token. For QQ, a Tencent login reports to LogInListener, and initOpenidAndToken saves the openid
 * and sets the session. getUserInfo then fetches the nickname and avatar and sends a third-party
 * login with type "2". For WeChat, an auth request is sent, and user data arriving as a
 * WxUserInfoEvent is sent with type "1". showTirdLoginResult sends a user without a phone to
 * NewBindingPhoneActivity. Otherwise it saves the profile in the "userinfo" preferences and
 * requests a token, which showTokenResult stores before opening MainActivity.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.LoginContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.event.WxUserInfoEvent;
import calvano.zjc.com.client_android_calvano.model.LoginModel;
import calvano.zjc.com.client_android_calvano.presenter.LoginPresenter;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.Base64Utils;
import calvano.zjc.com.client_android_calvano.utils.SPUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * description:新的登录界面，包括了手机号码登录
 */
public class NewLoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.tv_qq_longin)
    TextView tvQqLongin;
    @BindView(R.id.ll_wx_long)
    LinearLayout llWxLong;
    @BindView(R.id.tv_phone_long)
    TextView tvPhoneLong;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * The same listener receives the login callback and the results forwarded from
     * onActivityResult.
     */
    private LogInListener mListener;

    private Tencent mTencent;

    //判断是否已经在腾讯软件上进行了授权
    private boolean isLogIned = false;

    /**
     * Filled by a successful third-party login and reused by showTokenResult when it has to ask
     * for a token again.
     */
    private String clientSecret;
    private String clientId;

    /**
     * Stays null until initOther runs, and every preference write below goes through it.
     */
    SharedPreferences sp = null;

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
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

        // The Tencent instance and the listener are created together, because both QQ login and
        // result forwarding need them.
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        mListener = new LogInListener();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void initOther() {
        // Every value this screen saves goes into this private "userinfo" file.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        toolbarTitle.setText(R.string.welcomlogin);
        tbMore.setVisibility(View.INVISIBLE);
        // setFlags replaces the paint's whole flag set with only the underline flag.
        tvQqLongin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    @OnClick({R.id.imv_back, R.id.ll_wx_long, R.id.tv_phone_long, R.id.tv_qq_longin, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.ll_wx_long:
                Constants.wx_type = "1";
                IWXAPI mApi = WXAPIFactory.createWXAPI(this, "", true);
                mApi.registerApp("");
                // If WeChat is not installed, a toast is shown and the screen stays open.
                if (mApi != null && mApi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    mApi.sendReq(req);
                    // The screen closes right after sending the auth request, without waiting for
                    // a reply.
                    finish();
                } else {
                    Toast.makeText(this,
                            getResources().getString(R.string.yonghuweianzhuangweixin),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_phone_long:
                Bundle bundle = new Bundle();
                // Type "1" marks the plain phone flow; showTirdLoginResult uses "2" for a
                // third-party user who still needs a phone.
                bundle.putString("type", "1");
                // The code screen answers whoever asked this screen for a result (MainActivity's tabs).
                startActivity(new Intent(this, NewBindingPhoneActivity.class).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                finish();
                break;
            case R.id.tv_qq_longin:
                if (!isLogIned) {
                    //开始进行qq第三方的登录
                    isLogIned = true;
                    // If the session is still valid, the flag is set but no login prompt appears.
                    if (!mTencent.isSessionValid()) {
                        mTencent.login(this, "all", mListener);
                    }
                } else {
                    mTencent.logout(this);
                    isLogIned = false;
                    Toast.makeText(this, getResources().getString(R.string.dengluyizhuxiao), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_agreement:
                Bundle bundle1 = new Bundle();
                // The web screen reads these three keys: the agreement URL, an empty title, and a
                // type.
                bundle1.putString("url", Constants.AGREEMENT);
                bundle1.putString("title", "");
                bundle1.putString("type", Constants.TEST);
                startActivity(WebActvitiy.class, bundle1);
                break;
        }
    }

    @Override
    public void showLoginResult(LoginResult result) {

    }

    @Override
    public void showTokenResult(TokenResult result) {
        // A null or empty token causes another request with the stored clientId and clientSecret,
        // and this repeats for each empty reply.
        if (result.getValue() == null || result.getValue().equals("")) {
            mPresenter.getToken(clientId, clientSecret, "client_credentials");
        } else {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("token", result.getValue());
            editor.commit();
            EventBus.getDefault().post(getString(R.string.dengluchenggong));
            // The caller gets result code 66 before this screen closes and MainActivity opens.
            setResult(66);
            finish();
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.putExtra("type", "");
            startActivity(intent1);
        }
    }

    @Override
    public void showTirdLoginResult(LoginResult result) {
        if (result.isSuccess()) {
            clientId = result.getData().getClientId();
            clientSecret = result.getData().getClientSecret();
            Constants.LoginCount = result.getData().getLoginCount();
            // encodePassword is the Base64 of clientId followed directly by clientSecret. For
            // example, "ab" and "cd" give Base64 of "abcd", which is "YWJjZA==".
            Constants.encodePassword = Base64Utils.encode((result.getData().getClientId() + "" + result.getData().getClientSecret()).getBytes());

            // With no phone on the account, nothing is saved. The whole profile travels in the
            // bundle to the binding screen with type "2".
            if (result.getData().getPhone() == null || result.getData().getPhone().equals("")) {
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("clientId", result.getData().getClientId());
                bundle.putString("clientSecret", result.getData().getClientSecret());
                bundle.putString("avatar", result.getData().getAvatar());
                bundle.putString("nickname", result.getData().getNickname());
                bundle.putBoolean("hasSetSecret", result.getData().isHasSetSecret());
                bundle.putInt("loginCount", result.getData().getLoginCount());
                bundle.putString("userId", result.getData().getUserId());
                bundle.putInt("circleState", result.getData().getCircleState());
                startActivity(NewBindingPhoneActivity.class, bundle);
            } else {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("clientId", result.getData().getClientId());
                editor.putString("clientSecret", result.getData().getClientSecret());
                editor.putString("avatar", result.getData().getAvatar());
                editor.putString("nickname", result.getData().getNickname());
                editor.putString("phone", result.getData().getPhone());
                editor.putBoolean("hasSetSecret", result.getData().isHasSetSecret());
                editor.putInt("loginCount", result.getData().getLoginCount());
                editor.putString("userId", result.getData().getUserId());
                editor.putInt("circleState", result.getData().getCircleState());
                editor.commit();

                // The token request uses the same credentials just saved, so showTokenResult can
                // retry with the matching fields.
                mPresenter.getToken(result.getData().getClientId(), result.getData().getClientSecret(), "client_credentials");
            }
        } else {
            // A failed third-party login only shows a toast, and no state is kept.
            ToastUitl.showLong(getResources().getString(R.string.threeloginlose));
        }

    }

    @Override
    public void showRongYunTokenResult(RongYunTokenResult result) {
        // The token is saved whenever it is non-empty, even if the connection below is skipped.
        if (result.getData() != null && !result.getData().equals("")) {
            final String rongToken = result.getData();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("rongToken", rongToken);
            editor.commit();

            // The connection is made only when the current process name equals the package name,
            // which excludes the app's other processes.
            if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
                RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {

                    @Override
                    public void onTokenIncorrect() {

                    }

                    @Override
                    public void onSuccess(String userid) {
                        // The JPush alias is set to the user id returned by the connection, using
                        // sequence number 1.
                        JPushInterface.setAlias(NewLoginActivity.this, 1, userid);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("uid", userid);
                        editor.commit();

                        // The current user and the cached user info both use the name and avatar
                        // held by App.
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userid, App.getName(), Uri.parse(App.getAvatar())));
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid, App.getName(), Uri.parse(App.getAvatar())));
                        EventBus.getDefault().post("");
                        finish();

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
        // The server message is shown whatever the outcome, including an empty token.
        ToastUitl.showShortDebug(result.msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to the Tencent SDK is what delivers the login outcome to mListener;
        // without it the QQ flow never completes.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    private class LogInListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(NewLoginActivity.this,
                    getResources().getString(R.string.accreditSuccess),
                    Toast.LENGTH_LONG).show();
            // The cast assumes the SDK reports success as a JSONObject.
            JSONObject jsonObject = (JSONObject) o;
            initOpenidAndToken(jsonObject);
        }

        @Override
        public void onError(UiError uiError) {
            // The flag is cleared on failure so the next tap attempts login again instead of
            // logging out.
            isLogIned = false;
            Toast.makeText(NewLoginActivity.this,
                    getResources().getString(R.string.accreditlose),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            isLogIned = false;
            Toast.makeText(NewLoginActivity.this,
                    getResources().getString(R.string.accreditcancle),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void initOpenidAndToken(JSONObject jsonObject) {
        String token;
        String openid;
        String expires;
        try {
            openid = jsonObject.getString("openid");
            token = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            SPUtil.putAndApply(this, "openid", "");
            //将openid保存起来
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("openid", openid);
            editor.commit();

            Log.i("", openid);

            // getUserInfo builds its request from mTencent's QQToken, so the token and openid must
            // be set first.
            mTencent.setAccessToken(token, expires);
            mTencent.setOpenId(openid);

            //在这里获取用户的信息
            getUserInfo();
        } catch (JSONException e) {
            // A missing key ends the flow here with only a printed stack trace.
            e.printStackTrace();
        }
    }

    private void getUserInfo() {
        QQToken mQQToken = mTencent.getQQToken();
        com.tencent.connect.UserInfo userInfo = new com.tencent.connect.UserInfo(this, mQQToken);
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.e("GET_QQ_INFO_ERROR", "");
                JSONObject userInfoJson = (JSONObject) o;
                try {
                    String nickName = userInfoJson.getString("nickname");
                    String avatarURL = userInfoJson.getString("figureurl_qq_2");
                    Log.v("", avatarURL);

                    Log.v("", nickName);

                    // The openid is read back from the value committed in initOpenidAndToken, and
                    // it is null only if that write never happened.
                    String openid = sp.getString("openid", null);
                    if (openid == null) {
                        ToastUitl.showLong(R.string.openidEmpty);
                    } else {

                        // "2" tags the QQ flow, as opposed to "1" for the WeChat login in
                        // onWxUserEvent.
                        mPresenter.ThirdloginRequest(openid, nickName, "2", avatarURL);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("GET_QQ_INFO_ERROR", "");
                Toast.makeText(NewLoginActivity.this, getResources().getString(R.string.getQQInfoError), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Log.e("GET_QQ_INFO_CANCEL", "");
                Toast.makeText(NewLoginActivity.this, getResources().getString(R.string.getQQInfoCancle), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the event is sticky, the last WxUserInfoEvent is delivered even if it was posted
     * before this subscriber registered, and it runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWxUserEvent(WxUserInfoEvent event) {
        if (event.data != null) {
            // An empty head image is replaced with a fixed default image address before the login
            // request.
            if (event.data.getHeadimgurl().equals("")) {
                ToastUitl.showLong(R.string.headImgEmpty);
                event.data.setHeadimgurl("http://img5.duitang.com/uploads/item/201510/16/20151016090952_G4iT5.jpeg");
            }

            mPresenter.ThirdloginRequest(event.data.getOpenid(), event.data.getNickname(), "1", event.data.getHeadimgurl());
            // Clearing data makes later deliveries of the same sticky event fail the null check,
            // so the login is sent once.
            event.data = null;
        }
    }
}
