/*
 * Implements RegisterContract.Model with two requests through Api: getCodeRequest with a mobile
 * number and zone, and submitRegisterRequest with phone, password and code. The class keeps no
 * state, so any code passed to RegisterSubmitRequest must be carried over by the caller.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.RegisterContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RegisterSubmitResult;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<RegisterResult> getCodeRequest(final String mobile, final String zone) {
        // mobile and zone are the two keys, and both are sent as given, with no formatting of the
        // number.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("mobile", mobile);
        keyMap.put("zone", zone);
        return Api.getInstance().service.getCodeRequest(keyMap)
                .map(new Func1<RegisterResult, RegisterResult>() {
                    @Override
                    public RegisterResult call(RegisterResult registerResult) {
                        return registerResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RegisterSubmitResult> RegisterSubmitRequest(final String phone, final String password, final String code) {
        // The number goes out under the key phone here, not mobile as in getCodeRequest, so the
        // same number carries a different key name in each step.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("password", password);
        keyMap.put("phone", phone);
        keyMap.put("code", code);
        return Api.getInstance().service.submitRegisterRequest(keyMap)
                .map(new Func1<RegisterSubmitResult, RegisterSubmitResult>() {
                    @Override
                    public RegisterSubmitResult call(RegisterSubmitResult registerSubmitResult) {
                        return registerSubmitResult;
                    }
                })
                .compose(RxSchedulers.io_main());

    }
}
