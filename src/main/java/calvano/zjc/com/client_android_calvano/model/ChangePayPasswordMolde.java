/*
 * Sends the three pay-password requests: asking for a verification code for a phone number,
 * checking a pay password with a phone and code, and setting a new pay password with its
 * confirmation. The code request uses the Api service, the other two use ApiNew, and the check and
 * set calls both yield CheckPayPasswordResult. Each builds a string map from its arguments,
 * returns the server's result unchanged and applies RxSchedulers.io_main. The class keeps no
 * state, so any order between the calls is up to the caller.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.ChangePayPasswordContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CheckPayPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;

public class ChangePayPasswordMolde implements ChangePayPasswordContract.Model {

    @Override
    public Observable<RegisterResult> getCodeRequest(String mobile, String zone) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("mobile", mobile);
        keyMap.put("zone", zone);
        // This request is built exactly like getCodeRequest in ChangePhoneModel, with mobile and
        // zone keys on the Api service.
        return Api.getInstance().service.getCodeRequest(keyMap).
                map(new Func1<RegisterResult, RegisterResult>() {
                    @Override
                    public RegisterResult call(RegisterResult response) {
                        return response;
                    }
                }).
                compose(RxSchedulers.<RegisterResult>io_main());
    }

    @Override
    public Observable<CheckPayPasswordResult> getCheckPayPassword(String type, String pay_password, String phone
            , String code) {
        Map<String, String> keyMap = new HashMap<>();
        // The phone number goes under phone here but under mobile in getCodeRequest, so the same
        // number travels under two key names.
        keyMap.put("type", type);
        keyMap.put("pay_password", pay_password);
        keyMap.put("phone", phone);
        keyMap.put("code", code);
        return ApiNew.getInstance().service.checkPayPassword(keyMap).
                map(new Func1<CheckPayPasswordResult, CheckPayPasswordResult>() {
                    @Override
                    public CheckPayPasswordResult call(CheckPayPasswordResult response) {
                        return response;
                    }
                }).
                compose(RxSchedulers.<CheckPayPasswordResult>io_main());
    }

    @Override
    public Observable<CheckPayPasswordResult> getsetPayPassword(String pay_password, String confirm_pay_password) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pay_password", pay_password);
        // The two passwords are not compared here; both go to the service as given.
        keyMap.put("confirm_pay_password", confirm_pay_password);
        return ApiNew.getInstance().service.setPayPassword(keyMap).
                map(new Func1<CheckPayPasswordResult, CheckPayPasswordResult>() {
                    @Override
                    public CheckPayPasswordResult call(CheckPayPasswordResult response) {
                        return response;
                    }
                }).
                compose(RxSchedulers.<CheckPayPasswordResult>io_main());
    }
}
