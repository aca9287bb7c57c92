/*
 * Sign-in requests: a verification code for a mobile number and zone, login with phone, password
 * and zone, an access token from client credentials, and a RongYun token for a user id. They use
 * three API singletons: Api for code and login, ApiToken for the access token, and ApiNew for the
 * RongYun token. Each response passes through unchanged with RxSchedulers.io_main applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiToken;
import calvano.zjc.com.client_android_calvano.contract.AgileContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public class AgileModel implements AgileContract.Model {
    @Override
    public Observable<RegisterResult> getCodeRequest(String mobile, String zone) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("mobile", mobile);
        keyMap.put("zone", zone);

        // The code request reuses RegisterResult as its response type and goes through Api rather
        // than ApiNew.
        return Api.getInstance().service.getAgileCodeRequest(keyMap)
                .map(new Func1<RegisterResult, RegisterResult>() {
                    @Override
                    public RegisterResult call(RegisterResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<RegisterResult>io_main());
    }

    @Override
    public Observable<LoginResult> loginRequest(String phone, String password, String zone) {
        Map<String, String> keyMap = new HashMap<>();
        // The password goes into the map as given; no hashing or encoding happens here.
        keyMap.put("password", password);
        keyMap.put("phone", phone);
        keyMap.put("zone", zone);

        return Api.getInstance().service.loginAgileRequest(keyMap)
                .map(new Func1<LoginResult, LoginResult>() {
                    @Override
                    public LoginResult call(LoginResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<LoginResult>io_main());
    }

    @Override
    public Observable<TokenResult> getToken(String client_id, String client_secret, String grant_type) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("client_id", client_id);
        keyMap.put("client_secret", client_secret);
        // The keys use the standard OAuth 2 client-credentials parameter names. grant_type is
        // whatever the caller passes.
        keyMap.put("grant_type", grant_type);
        return ApiToken.getInstance().service.getTokenRequest(keyMap)
                .map(new Func1<TokenResult, TokenResult>() {
                    @Override
                    public TokenResult call(TokenResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<TokenResult>io_main());
    }

    @Override
    public Observable<RongYunTokenResult> getRongYunToken(String userid) {
        Map<String, String> keyMap = new HashMap<>();
        // The parameter userid is sent under the key "user_id".
        keyMap.put("user_id", userid);
        return ApiNew.getInstance().service.getRongYunToken(keyMap)
                .map(new Func1<RongYunTokenResult, RongYunTokenResult>() {
                    @Override
                    public RongYunTokenResult call(RongYunTokenResult result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<RongYunTokenResult>io_main());
    }
}
