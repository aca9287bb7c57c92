/*
 * Provides the home screen's calls as RxJava Observables. One fetches the home data from Api with
 * no parameters, and the other joins a group chat through ApiNew. Both return results unchanged
 * through an identity map and then apply the RxSchedulers.io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.HomeContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CurrencyResult;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;

public class HomeModel implements HomeContract.Model {
    /**
     * No map is built here because getHomeRequest takes no arguments. This is the only request in
     * the class that goes through Api.
     */
    @Override
    public Observable<HomeFragmentResult> HomeRequest() {
        return Api.getInstance().service.getHomeRequest()
                .map(new Func1<HomeFragmentResult, HomeFragmentResult>() {
                    @Override
                    public HomeFragmentResult call(HomeFragmentResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<HomeFragmentResult>io_main());
    }

    /**
     * Sends only group_id to addQRGroupChat and returns the CurrencyResult unchanged.
     */
    @Override
    public Observable<CurrencyResult> addQRGroupChat(String group_id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("group_id", group_id);
        return ApiNew.getInstance().service.addQRGroupChat(parmas)
                .map(new Func1<CurrencyResult, CurrencyResult>() {
                    @Override
                    public CurrencyResult call(CurrencyResult addAddressResult) {
                        return addAddressResult;
                    }
                })
                .compose(RxSchedulers.<CurrencyResult>io_main());
    }
}
