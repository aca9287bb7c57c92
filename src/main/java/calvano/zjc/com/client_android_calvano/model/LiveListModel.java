/*
 * Requests one page of the live list from ApiNew's getLiveListBean and returns the LiveListResult
 * unchanged after the io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.LiveListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.LiveListResult;

public class LiveListModel implements LiveListContract.Model {

    /**
     * The page argument is a String and goes to the server as given; only the key page is sent,
     * with no page size.
     */
    @Override
    public Observable<LiveListResult> LiveListResult(String page) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("page", page);
        return ApiNew.getInstance().service.getLiveListBean(parmas)
                .map(new Func1<LiveListResult, LiveListResult>() {
                    @Override
                    public LiveListResult call(LiveListResult liveListResult) {
                        return liveListResult;

                    }
                }).compose(RxSchedulers.<LiveListResult>io_main());

    }
}
