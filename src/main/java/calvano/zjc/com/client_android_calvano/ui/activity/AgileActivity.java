/*
 * Runs a phone-number login by SMS code. On start it splits the passed phone number, asks the
 * presenter to send a code, and mirrors the code view's contents into a field. A successful login
 * stores the user profile in the "userinfo" preferences and asks the presenter for an access token
 * with the returned client credentials. A non-empty token is stored, a success string is posted on
 * EventBus, and the screen closes and opens MainActivity. The presenter answers through the show…
 * callbacks, and a background thread counts down the resend button after a code is sent.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.AgileContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AgileModel;
import calvano.zjc.com.client_android_calvano.presenter.AgilePresenter;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;
import calvano.zjc.com.client_android_calvano.ui.view.IdentifyingCodeView;
import calvano.zjc.com.client_android_calvano.utils.Base64Utils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class AgileActivity extends BaseActivity<AgilePresenter, AgileModel> implements AgileContract.View {

    @BindView(R.id.icv)
    IdentifyingCodeView icv;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    /**
     * Full number as passed in, with its groups separated by single spaces; phone_1..phone_3 below
     * hold the first three groups.
     */
    String phone="";
    String phone_1,phone_2,phone_3;
    SharedPreferences sp=null;
    /**
     * Latest contents of the code view; only the input listener writes it, and tv_next accepts it
     * only at exactly six characters.
     */
    String code="";
    String tvnum;
    /**
     * Kept from the login result so that showTokenResult can repeat the token request with the
     * same credentials.
     */
    private String clientId,clientSecret;
    String Country="";

    @Override
    public void initOther() {

        // Requires extras "phone", "tv_num" and "Country"; Country is dereferenced by equals
        // below, so a missing value throws NullPointerException.
        Bundle bundle = this.getIntent().getExtras();
        phone=bundle.getString("phone");
        tvnum=bundle.getString("tv_num");
        Country=bundle.getString("Country");

        // The phone extra must split into at least three groups: "123 4567 8901" gives "123",
        // "4567", "8901". Fewer groups throw ArrayIndexOutOfBoundsException, and any group after
        // the third is dropped.
        String arr[]=phone.split(" ");

        phone_1=arr[0];
        phone_2=arr[1];
        phone_3=arr[2];

        tvPhone.setText(getResources().getString(R.string.duanxianyifasong)+ tvnum +" "+phone_1 +" "+phone_2 +" "+phone_3);

        // For the one country label tested here, the bare digits are sent. Any other country gets
        // "00" plus the tv_num code in front: tv_num "1" with groups "555", "123", "4567" sends
        // "0015551234567". The resend and login paths build the number the same way.
        if(Country.equals("中国大陆")){

            mPresenter.getCodeRequest(phone_1 +phone_2 +phone_3,Country);

        }else{

            mPresenter.getCodeRequest("00"+ tvnum+phone_1 +phone_2 +phone_3,Country);

        }


          // Both callbacks copy the whole current content, so code always matches the view; a
          // deletion shortens it below six and blocks tv_next again.
          icv.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Log.i("icv_input", icv.getTextContent());
                code=icv.getTextContent();
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", icv.getTextContent());
                code=icv.getTextContent();
            } });

        toolbarTitle.setText(R.string.shoujihaokuaisudenglu);
        tbMore.setVisibility(View.INVISIBLE);

        // sp is assigned only here, and showLoginResult, showTokenResult and
        // showRongYunTokenResult all write through it, so initOther must run before those results
        // arrive.
        sp= getSharedPreferences("userinfo", MODE_PRIVATE);


    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agile;
    }


    /**
     * tv_email resends the code and tv_next submits the login; both rebuild the number from the
     * stored groups and Country.
     */
    @OnClick({R.id.tv_email, R.id.tv_next,R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_email:
                if(Country.equals("中国大陆")){

                    mPresenter.getCodeRequest(phone_1 +phone_2 +phone_3,Country);

                }else{

                    mPresenter.getCodeRequest("00"+ tvnum+phone_1 +phone_2 +phone_3,Country);

                }

                break;
            case R.id.tv_next:
                // An empty or partly entered code stops here with a toast and sends no request.
                if(code.length()!=6){
                    ToastUitl.showLong(R.string.qingshuruyanzhengma);
                    break;
                }
                if(Country.equals("中国大陆")){

                    mPresenter.loginRequest(phone_1 +phone_2 +phone_3,code,Country);

                }else{

                    mPresenter.loginRequest("00"+ tvnum+phone_1 +phone_2 +phone_3,code,Country);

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

    /**
     * Only closes the loading dialog; msg is not shown to the user.
     */
    @Override
    public void showErrorTip(String msg) {
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void showCodeResult(RegisterResult result) {
       if(result.isSuccess()){

           ToastUitl.showLong(R.string.duanxinfasongchenggong);
           countdownThread = new InnerThread();
           countdownThread.start();

           return;

       }

        ToastUitl.showLong(R.string.duanxinfasongshibai);
        tvEmail.setText(R.string.fasongyanzhengma);
        tvEmail.setClickable(true);
        tvEmail.setAlpha(1f);
        tvEmail.setTextColor(getResources().getColor(R.color.red));

    }



    @Override
    public void showLoginResult(LoginResult result) {

        if(result.isSuccess()){

           // commit writes synchronously, so the profile is on disk before the token request below
           // is issued.
           SharedPreferences.Editor editor= sp.edit();
           //保存
            editor.putString("clientId",result.getData().getClientId());
            editor.putString("clientSecret",result.getData().getClientSecret());
            editor.putString("phone",result.getData().getPhone());
            editor.putString("avatar",result.getData().getAvatar());
            editor.putString("nickname",result.getData().getNickname());
            editor.putBoolean("hasSetSecret",result.getData().isHasSetSecret());
            editor.putInt("loginCount",result.getData().getLoginCount());
            editor.putInt("circleState",result.getData().getCircleState());
            editor.putString("userId",result.getData().getUserId());
            //提交
            editor.commit();

            clientId=result.getData().getClientId();
            clientSecret=result.getData().getClientSecret();
            Constants.LoginCount=result.getData().getLoginCount();
            // The Base64 input is clientId and clientSecret joined with no separator: "ab" and
            // "cd" encode the bytes of "abcd".
            Constants.encodePassword= Base64Utils.encode((result.getData().getClientId() + "" + result.getData().getClientSecret()).getBytes());
              // Continues the login chain; the answer arrives in showTokenResult.
              mPresenter.getToken(clientId, clientSecret,"client_credentials");


        }else{
            ToastUitl.showLong(R.string.denglushibai);
        }

    }


    @Override
    public void showTokenResult(TokenResult Result) {
        // A null or empty token re-issues the same request with the stored credentials, so this
        // callback can run several times before a value arrives.
        if (Result.getValue() == null || Result.getValue().equals("")) {

            mPresenter.getToken(clientId,clientSecret,"client_credentials");


        } else {

            SharedPreferences.Editor editor = sp.edit();
            //保存
            editor.putString("token",Result.getValue());
            //提交
            editor.commit();
             EventBus.getDefault().post(getString(R.string.dengluchenggong));
            // setResult must come before finish for the caller to receive code 66; MainActivity is
            // then started with an empty "type" extra.
            setResult(66);
            finish();
            Intent intent = new Intent(AgileActivity.this,MainActivity.class);
            intent.putExtra("type", "");
            startActivity(intent);

        }


    }
    @Override
    public void showRongYunTokenResult(RongYunTokenResult result) {

        // Null or empty data skips storing and connecting, but the debug toast at the end still
        // shows result.msg.
        if (result.getData() == null || result.getData().equals("")) {

        } else {

            final String sd = result.getData().toString();

            SharedPreferences.Editor editor = sp.edit();
            //保存
            editor.putString("rongToken", sd);
            //提交
            editor.commit();

            String packageName = getApplicationInfo().packageName;
            String curProcessName = App.getCurProcessName(getApplicationContext());
            // The connection is made only when the current process name equals the package name,
            // so other processes of the app skip it.
            if (packageName.equals(curProcessName)) {
                /**
                 * 建立与服务器的连接
                 */
                RongIM.connect(sd, new RongIMClient.ConnectCallback() {
                    /**
                     * Token 错误。
                     */
                    @Override
                    public void onTokenIncorrect() {


                    }

                    /**
                     * 连接融云成功
                     *
                     * @param s 当前 token 对应的用户 id
                     */
                    @Override
                    public void onSuccess(String s) {

                        JPushInterface.setAlias(AgileActivity.this,1,s);
                        SharedPreferences.Editor editor = sp.edit();
                        //保存
                        editor.putString("uid",s);
                        //提交
                        editor.commit();
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, App.getName(), Uri.parse(App.getAvatar())));
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(s, App.getName(), Uri.parse(App.getAvatar())));


                    }
                    /**
                     * 连接融云失败
                     * @param errorCode
                     */
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
        // Runs on both paths, after any connect call has been issued and before its callbacks
        // arrive.
        ToastUitl.showShortDebug(result.msg);

    }


    //倒计时
    private class InnerThread extends Thread {

        /**
         * Runs 61 passes, from i = 60 down to 0, about one second apart, and posts each UI change
         * to the main thread.
         */
        @Override
        public void run() {

            // 倒计时循环
            for (int i = 60; i >= 0; i--) {

                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final values.
                final int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update when the bound view field is null.
                        if (tvEmail != null) {
                            if (finalI == 0) {

                                tvEmail.setText(R.string.fasongyanzhengma);
                                tvEmail.setClickable(true);
                                tvEmail.setAlpha(1f);
                                tvEmail.setTextColor(getResources().getColor(R.color.red));

                            } else {

                                // The text shows one less than i: i = 60 shows 59 and i = 1 shows
                                // 0; the following i = 0 pass restores the clickable red button.
                                tvEmail.setText((finalI - 1) + getResources().getString(R.string.miaohoukechongxinfasong));
                                tvEmail.setClickable(false);
                                tvEmail.setAlpha(0.5f);

                            }
                        }
                    }

                });


                // An interrupt ends the loop early and leaves the button in its disabled countdown
                // state.
                try {
                    // 睡眠1秒钟
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    System.out.print("");
                    return;
                }
            }
        }
    }


}
