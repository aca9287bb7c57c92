/*
 * Requests user info from ApiNew's service with no parameters. It returns the Observable after an
 * identity map step and the RxSchedulers.io_main() transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MyFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.UserInfoResult;

public class MyFragmentModel implements MyFragmentContract.Model {

    @Override
    public Observable<UserInfoResult> getMyUserInfoRequest() {
        // The map is always empty here, so this call adds no parameters. It is still passed
        // because getUserInfo takes a map.
        Map<String, String> keyMap = new HashMap<>();
        return ApiNew.getInstance().service.getUserInfo(keyMap)
                .map(new Func1<UserInfoResult, UserInfoResult>() {
                    @Override
                    public UserInfoResult call(UserInfoResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<UserInfoResult>io_main());
    }



}
