/*
 * Sends the change-phone requests: getCodeRequest asks the Api service with mobile and zone, and
 * getChangePhoneList sends the new phone and its code to the ApiNew setUserPhone endpoint. Both
 * return the server's result unchanged after the RxSchedulers.io_main transformer, and the class
 * holds no state between the two calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.ChangePhoneContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;

public class ChangePhoneModel implements ChangePhoneContract.Model {

    @Override
    public Observable<ChangePhoneResult> getChangePhoneList(String phone, String code) {
        Map<String, String> keyMap = new HashMap<>();
        // The number goes under phone here but under mobile in getCodeRequest, so the same value
        // is sent with two key names.
        keyMap.put("phone", phone);
        keyMap.put("code", code);
        return ApiNew.getInstance().service.setUserPhone(keyMap)
                .map(new Func1<ChangePhoneResult, ChangePhoneResult>() {
                    @Override
                    public ChangePhoneResult call(ChangePhoneResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ChangePhoneResult>io_main());
    }

    @Override
    public Observable<RegisterResult> getCodeRequest(String mobile, String zone) {
        // Identical to getCodeRequest in ChangePayPasswordMolde, built with the same two keys on
        // the same service.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("mobile", mobile);
        keyMap.put("zone", zone);
        return Api.getInstance().service.getCodeRequest(keyMap).
                map(new Func1<RegisterResult, RegisterResult>() {
                    @Override
                    public RegisterResult call(RegisterResult response) {
                        return response;
                    }
                }).
                compose(RxSchedulers.<RegisterResult>io_main());
    }
}
