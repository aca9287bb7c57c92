/*
 * Implements RedByUserIdContract.Model with two requests. One is keyed by user id and goes through
 * Api.getRednum_moey; the other is keyed by a result string and goes through
 * ApiResponse.getRedInfoData. Both return the service Observable with the result passed through
 * unchanged and RxSchedulers.io_main() applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.RedByUserIdContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.RedByUserIdResult;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;

public class RedByUserIdModel implements RedByUserIdContract.Model {

    @Override
    public Observable<RedByUserIdResult> RedByUserIdModel(final String userID) {
        Map<String, String> parmas = new HashMap<String, String>();
        // The userID argument is sent under the key userId. A null id still yields an entry, since
        // HashMap allows null values.
        parmas.put("userId", userID);

        return Api.getInstance().service.getRednum_moey(parmas).map(new Func1<RedByUserIdResult, RedByUserIdResult>() {
            @Override
            public RedByUserIdResult call(RedByUserIdResult redByUserIdResult) {
                return redByUserIdResult;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RedInfoResult> getRedModel(String result) {
        Map<String, String> parmas = new HashMap<String, String>();
        // The result string is forwarded as is under the key result. This method does not parse or
        // check it.
        parmas.put("result", result);

        return ApiResponse.getInstance().service.getRedInfoData(parmas)
                .map(new Func1<RedInfoResult, RedInfoResult>() {
                    @Override
                    public RedInfoResult call(RedInfoResult redInfoResult) {
                        return redInfoResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
