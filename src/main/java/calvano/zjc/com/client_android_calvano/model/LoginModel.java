/*
 * Wraps login and token requests, spread over three API singletons: Api for phone and third-party
 * login, ApiToken for the client token and ApiNew for the RongYun token. Each method fills a fresh
 * map, calls one endpoint, passes the reply through a map step that returns it unchanged and
 * applies the io_main transformer. The class keeps no state of its own.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiToken;
import calvano.zjc.com.client_android_calvano.contract.LoginContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public class LoginModel implements LoginContract.Model {
    /**
     * Sends openId, nickname, type and avatar to thirdPartyRequest and yields the same LoginResult
     * type as the phone login.
     */
    @Override
    public Observable<LoginResult> ThirdloginRequest(String openId, String nickname, String type, String avatar) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("openId", openId);
        keyMap.put("nickname", nickname);
        keyMap.put("type", type);
        keyMap.put("avatar", avatar);
        return Api.getInstance().service.thirdPartyRequest(keyMap)
                .map(new Func1<LoginResult, LoginResult>() {
                    @Override
                    public LoginResult call(LoginResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LoginResult>io_main());
    }

    /**
     * Password login through Api's loginRequest; the reply type is shared with ThirdloginRequest.
     */
    @Override
    public Observable<LoginResult> loginRequest(String account, String password) {
        Map<String, String> keyMap = new HashMap<>();
        // The account argument is sent under the key phone, so the server reads it as a phone
        // number.
        keyMap.put("password", password);
        keyMap.put("phone", account);
        return Api.getInstance().service.loginRequest(keyMap)
                .map(new Func1<LoginResult, LoginResult>() {
                    @Override
                    public LoginResult call(LoginResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LoginResult>io_main());

    }

    /**
     * Sends client_id, client_secret and grant_type as a plain map and returns the TokenResult
     * unchanged.
     */
    @Override
    public Observable<TokenResult> getToken(String client_id, String client_secret, String grant_type) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("client_id", client_id);
        keyMap.put("client_secret", client_secret);
        keyMap.put("grant_type", grant_type);
        // Only this method uses ApiToken, so the token request goes through that singleton's
        // service, not Api or ApiNew.
        return ApiToken.getInstance().service.getTokenRequest(keyMap)
                .map(new Func1<TokenResult, TokenResult>() {
                    @Override
                    public TokenResult call(TokenResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<TokenResult>io_main());
    }

    /**
     * Calls ApiNew's getRongYunToken with a one-entry map under the key user_id and returns the
     * RongYunTokenResult unchanged.
     */
    @Override
    public Observable<RongYunTokenResult> getRongYunToken(String userid) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("user_id", "");
        return ApiNew.getInstance().service.getRongYunToken(keyMap)
                .map(new Func1<RongYunTokenResult, RongYunTokenResult>() {
                    @Override
                    public RongYunTokenResult call(RongYunTokenResult result) {
                        return result;

                    }
                }).compose(RxSchedulers.<RongYunTokenResult>io_main());
    }
}
