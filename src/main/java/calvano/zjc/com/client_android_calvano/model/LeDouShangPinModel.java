/*
 * Builds query parameters for paged product listings and sends them all to the one Api endpoint,
 * getLeDouShangPinRequest. The five methods differ only in which keys they put into a fresh
 * HashMap: a page number alone, page size plus addressNow, or page size plus one of sortBySale,
 * sortByRating or sortByPrice. Each reply goes through a map step that returns it unchanged and
 * then through the RxSchedulers io_main transformer before the Observable is returned. No state is
 * kept between calls, so the methods can be called in any order.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.LeDouShangPinContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;

public class LeDouShangPinModel implements LeDouShangPinContract.Model {
    /**
     * Sends only pageNum and leaves pageSize out of the map entirely, unlike the other four
     * methods that hit the same endpoint.
     */
    @Override
    public Observable<LeDouShangPinResult> getLeDouShangPinReslut(String pagenum) {
        // The map is local to the call, so parameters of two requests made at once never mix.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pagenum);
        // The Func1 hands each LeDouShangPinResult through as is, so the only effect on the stream
        // is the io_main transformer added by compose.
        return Api.getInstance().service.getLeDouShangPinRequest(keyMap)
                .map(new Func1<LeDouShangPinResult, LeDouShangPinResult>() {
                    @Override
                    public LeDouShangPinResult call(LeDouShangPinResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LeDouShangPinResult>io_main());

    }

    /**
     * Overload of the one-argument version that also sends pageSize and addressNow; no value is
     * checked, and a null string is stored in the HashMap as is.
     */
    @Override
    public Observable<LeDouShangPinResult> getLeDouShangPinReslut(String pagenum, String pagesize, String addressNow) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pagenum);
        keyMap.put("pageSize",pagesize);
        keyMap.put("addressNow",addressNow);
        // Same endpoint as the one-argument overload; the extra addressNow key is the only thing
        // that sets this request apart from the sorted variants below.
        return Api.getInstance().service.getLeDouShangPinRequest(keyMap)
                .map(new Func1<LeDouShangPinResult, LeDouShangPinResult>() {
                    @Override
                    public LeDouShangPinResult call(LeDouShangPinResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LeDouShangPinResult>io_main());
    }

    /**
     * The third key is sortBySale, so the single getLeDouShangPinRequest call also serves
     * sale-ordered listings; for example "1", "10" and s give a map holding pageNum=1, pageSize=10
     * and sortBySale=s.
     */
    @Override
    public Observable<LeDouShangPinResult> getLeDouShangXiaoLiangReslut(String pageNum, String pageSize, String sortBySale) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize",pageSize);
        keyMap.put("sortBySale",sortBySale);
        return Api.getInstance().service.getLeDouShangPinRequest(keyMap)
                .map(new Func1<LeDouShangPinResult, LeDouShangPinResult>() {
                    @Override
                    public LeDouShangPinResult call(LeDouShangPinResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LeDouShangPinResult>io_main());
    }

    /**
     * Built like the sale-ordered request, but the third key is sortByRating.
     */
    @Override
    public Observable<LeDouShangPinResult> getLeDouShangPingFenReslut(String pageNum, String pageSize, String sortByRating) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize",pageSize);
        keyMap.put("sortByRating",sortByRating);
        return Api.getInstance().service.getLeDouShangPinRequest(keyMap)
                .map(new Func1<LeDouShangPinResult, LeDouShangPinResult>() {
                    @Override
                    public LeDouShangPinResult call(LeDouShangPinResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LeDouShangPinResult>io_main());
    }

    /**
     * Only the sort key name, sortByPrice, differs from the two methods above; pageNum and
     * pageSize are filled the same way.
     */
    @Override
    public Observable<LeDouShangPinResult> getLeDouShangPriceReslut(String pageNum, String pageSize, String sortByPrice) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize",pageSize);
        keyMap.put("sortByPrice",sortByPrice);
        return Api.getInstance().service.getLeDouShangPinRequest(keyMap)
                .map(new Func1<LeDouShangPinResult, LeDouShangPinResult>() {
                    @Override
                    public LeDouShangPinResult call(LeDouShangPinResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LeDouShangPinResult>io_main());
    }
}
