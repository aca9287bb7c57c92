/*
 * Fetches one page from getZhuLiGouRequest on the Api singleton, with the page sent under "page".
 * The result passes through as-is and RxSchedulers.io_main() is applied before the Observable is
 * returned.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.ZhuLiGouContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ZhuLiGouResult;

public class ZhuLiGouModel implements ZhuLiGouContract.Model {
    @Override
    public Observable<ZhuLiGouResult> getZhuLiGouReslut(String page) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("page", page);
        return Api.getInstance().service.getZhuLiGouRequest(keyMap)
                .map(new Func1<ZhuLiGouResult, ZhuLiGouResult>() {
                    // The identity Func1 only fixes the element type; subscribers get exactly what
                    // the service emitted.
                    @Override
                    public ZhuLiGouResult call(ZhuLiGouResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<ZhuLiGouResult>io_main());
    }
}
