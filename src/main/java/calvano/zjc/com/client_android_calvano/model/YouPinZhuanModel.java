/*
 * Fetches one page from getYouPinZhuanRequest on the Api singleton and returns the Observable with
 * the result passed through as-is and the io_main transformer applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.YouPinZhuanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.YouPinZhuanResult;

public class YouPinZhuanModel implements YouPinZhuanContract.Model {
    @Override
    public Observable<YouPinZhuanResult> getYouPinZhuanReslut(String page) {
        Map<String, String> keyMap = new HashMap<>();
        // The page value goes under "page" exactly as given; it is a String, so no range or number
        // check happens before sending.
        keyMap.put("page", page);
        return Api.getInstance().service.getYouPinZhuanRequest(keyMap)
                .map(new Func1<YouPinZhuanResult, YouPinZhuanResult>() {
                    @Override
                    public YouPinZhuanResult call(YouPinZhuanResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<YouPinZhuanResult>io_main());
    }
}
