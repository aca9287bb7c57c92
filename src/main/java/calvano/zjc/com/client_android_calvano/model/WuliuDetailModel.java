/*
 * Builds the form map for the searchExpress call on the ApiResponse singleton and returns that
 * call's Observable with the result passed through as-is and RxSchedulers.io_main() applied. The
 * model has no fields, so each call starts from a new map and nothing carries over between calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.WuliuDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;

public class WuliuDetailModel implements WuliuDetailContract.Model {

    @Override
    public Observable<WuLiuDetailResult> getWuLiuDetailResult(String emsId, String shipNumber) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("emsId", emsId);
        // shipNumber is sent under the key "expressCode", not under its own name.
        keyMap.put("expressCode", shipNumber);
        return ApiResponse.getInstance().service.searchExpress(keyMap)
                .map(new Func1<WuLiuDetailResult, WuLiuDetailResult>() {
                    @Override
                    public WuLiuDetailResult call(WuLiuDetailResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<WuLiuDetailResult>io_main());
    }
}
