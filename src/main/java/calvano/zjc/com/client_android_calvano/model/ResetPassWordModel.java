/*
 * Builds the request parameters for the reset-password contract's account calls, from verification
 * codes through phone binding, token fetches and phone changes, and hands each set to a network
 * service. Every method copies its arguments into a fresh HashMap of string keys and passes that
 * map to one method of a singleton client's service field. It then runs the result through an
 * identity map and RxSchedulers.io_main(), and returns the Observable without subscribing to it.
 * The calls are spread over three clients, Api, ApiToken and ApiNew. The class has no fields, so
 * calls share no state and need no order here.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiToken;
import calvano.zjc.com.client_android_calvano.contract.ResetPassWordContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.BindPhoneResult;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.ResetPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public class ResetPassWordModel implements ResetPassWordContract.Model {
    @Override
    public Observable<RegisterResult> getCodeRequest(String mobile, String zone) {
        // The code request keys the number as "mobile", while the reset and binding calls below
        // key it as "phone"; these key names are exactly what the service receives, so renaming
        // one changes the request.
        Map<String,String>keyMap=new HashMap<>();
        keyMap.put("mobile",mobile);
        keyMap.put("zone",zone);
        return Api.getInstance()
                .service
                .getCodeRequest(keyMap)
                .map(new Func1<RegisterResult, RegisterResult>() {
                    // The identity function returns each response as received, so the map adds no
                    // transformation, and errors or empty streams pass through as the service
                    // emits them.
                    @Override
                    public RegisterResult call(RegisterResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<RegisterResult>io_main());
    }

    @Override
    public Observable<ResetPasswordResult> ResetPasswordRequest(String phone, String password, String code) {
        // Three entries, one per argument; a HashMap keeps null values, so a null code or password
        // is still placed in the map, and how it is sent is up to the service.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("password", password);
        keyMap.put("phone", phone);
        keyMap.put("code", code);
        return Api.getInstance()
                .service
                .getResetPasswordRequest(keyMap)
                .map(new Func1<ResetPasswordResult, ResetPasswordResult>() {
                    @Override
                    public ResetPasswordResult call(ResetPasswordResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<ResetPasswordResult>io_main());
    }

    @Override
    public Observable<BindPhoneResult> BindPhoneNewRequest(String phone, String code, String openId, String zone) {
        // This uses the same bindingPhoneRequest endpoint as BindPhoneRequest, but sends the zone
        // where the other sends a password, so the two requests differ only in that fourth key.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("phone", phone);
        keyMap.put("code", code);
        keyMap.put("openId", openId);
        keyMap.put("zone", zone);
        return Api.getInstance()
                .service
                .bindingPhoneRequest(keyMap)
                .map(new Func1<BindPhoneResult, BindPhoneResult>() {
                    @Override
                    public BindPhoneResult call(BindPhoneResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<BindPhoneResult>io_main());
    }

    @Override
    public Observable<BindPhoneResult> BindPhoneRequest(String phone, String code, String openId, String password) {
        // This sends password in place of zone; otherwise the map matches BindPhoneNewRequest key
        // for key.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("phone", phone);
        keyMap.put("code", code);
        keyMap.put("openId", openId);
        keyMap.put("password", password);
        return Api.getInstance()
                .service
                .bindingPhoneRequest(keyMap)
                .map(new Func1<BindPhoneResult, BindPhoneResult>() {
                    @Override
                    public BindPhoneResult call(BindPhoneResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<BindPhoneResult>io_main());
    }

    @Override
    public Observable<TokenResult> getToken(String client_id, String client_secret, String grant_type) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("client_id", client_id);
        keyMap.put("client_secret", client_secret);
        keyMap.put("grant_type", grant_type);
        // Token requests go through ApiToken rather than Api, with the client id, secret and grant
        // type as plain map entries.
        return ApiToken.getInstance()
                .service
                .getTokenRequest(keyMap)
                .map(new Func1<TokenResult, TokenResult>() {
                    @Override
                    public TokenResult call(TokenResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<TokenResult>io_main());
    }

    @Override
    public Observable<RongYunTokenResult> getRongYunToken(String userid) {
        Map<String, String> keyMap = new HashMap<>();
        // The key is "user_id" with an underscore, not the spelling of the userid parameter.
        keyMap.put("user_id", userid);
        return ApiNew.getInstance()
                .service
                .getRongYunToken(keyMap)
                .map(new Func1<RongYunTokenResult, RongYunTokenResult>() {
                    @Override
                    public RongYunTokenResult call(RongYunTokenResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<RongYunTokenResult>io_main());
    }

    @Override
    public Observable<ChangePhoneResult> getChangePhoneList(String phone, String code) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("phone", phone);
        keyMap.put("code", code);
        // Changing the phone goes through ApiNew's setUserPhone with only the number and its code;
        // no zone is sent, unlike the code request.
        return ApiNew.getInstance()
                .service
                .setUserPhone(keyMap)
                .map(new Func1<ChangePhoneResult, ChangePhoneResult>() {
                    @Override
                    public ChangePhoneResult call(ChangePhoneResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<ChangePhoneResult>io_main());
    }
}
