/*
 * Requests the ShouHou list from ApiResponse's service and returns the Observable with each result
 * unchanged and the RxSchedulers.io_main() transformer applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.MyShouHouListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ShouHouListResult;

public class MyShouHouModel implements MyShouHouListContract.Model {
    @Override
    public Observable<ShouHouListResult> getShouHouList() {
        // No parameter map is built because shouHouInfo takes no arguments.
        return ApiResponse.getInstance().service.shouHouInfo()
                .map(new Func1<ShouHouListResult, ShouHouListResult>() {
                    @Override
                    public ShouHouListResult call(ShouHouListResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<ShouHouListResult>io_main());
    }
}
