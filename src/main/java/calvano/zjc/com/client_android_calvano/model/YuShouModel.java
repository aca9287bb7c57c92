/*
 * All five methods feed the same getYuShouShangPinRequest call on the Api singleton and differ
 * only in which form fields they put in the map. Every request carries pageNum. The four
 * three-argument methods add pageSize plus exactly one of addressNow, sortBySale, sortByRating or
 * sortByPrice, so no two of those options ever go out together. Results pass through an identity
 * Func1 and the io_main transformer, and no state is kept between calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.YuShouContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.YuShouShangPinResult;

public class YuShouModel implements YuShouContract.Model {
    @Override
    public Observable<YuShouShangPinResult> getYuShouReslut(String page) {
        Map<String, String> keyMap = new HashMap<>();
        // The parameter is named page but is sent under "pageNum", the same key the other methods
        // use, and no pageSize is sent at all.
        keyMap.put("pageNum", page);
        return Api.getInstance().service.getYuShouShangPinRequest(keyMap)
                .map(new Func1<YuShouShangPinResult, YuShouShangPinResult>() {
                    @Override
                    public YuShouShangPinResult call(YuShouShangPinResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<YuShouShangPinResult>io_main());
    }

    @Override
    public Observable<YuShouShangPinResult> getYuShouReslut(String pageNum, String pageSize, String addressNow) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        // addressNow takes the slot that a sort key fills in the sibling methods, so the map here
        // is {pageNum, pageSize, addressNow}.
        keyMap.put("addressNow", addressNow);
        return Api.getInstance().service.getYuShouShangPinRequest(keyMap)
                .map(new Func1<YuShouShangPinResult, YuShouShangPinResult>() {
                    // Each of the five methods repeats this same map and compose tail, so a change
                    // to how results are handled must be made in all of them.
                    @Override
                    public YuShouShangPinResult call(YuShouShangPinResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<YuShouShangPinResult>io_main());
    }

    @Override
    public Observable<YuShouShangPinResult> getYuShouShangXiaoLiangReslut(String pageNum, String pageSize, String sortBySale) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        // Example: getYuShouShangXiaoLiangReslut("2", "20", s) sends {pageNum=2, pageSize=20,
        // sortBySale=s}.
        keyMap.put("sortBySale", sortBySale);
        return Api.getInstance().service.getYuShouShangPinRequest(keyMap)
                .map(new Func1<YuShouShangPinResult, YuShouShangPinResult>() {
                    @Override
                    public YuShouShangPinResult call(YuShouShangPinResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<YuShouShangPinResult>io_main());
    }

    @Override
    public Observable<YuShouShangPinResult> getYuShouShangPingFenReslut(String pageNum, String pageSize, String sortByRating) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        // Same shape as the sortBySale variant, with sortByRating as the third key.
        keyMap.put("sortByRating", sortByRating);
        return Api.getInstance().service.getYuShouShangPinRequest(keyMap)
                .map(new Func1<YuShouShangPinResult, YuShouShangPinResult>() {
                    @Override
                    public YuShouShangPinResult call(YuShouShangPinResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<YuShouShangPinResult>io_main());
    }

    @Override
    public Observable<YuShouShangPinResult> getYuShouShangPriceReslut(String pageNum, String pageSize, String sortByPrice) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        // Same shape again with sortByPrice. Values are put in as given, so a null sortByPrice is
        // still stored in the HashMap as a null value.
        keyMap.put("sortByPrice", sortByPrice);
        return Api.getInstance().service.getYuShouShangPinRequest(keyMap)
                .map(new Func1<YuShouShangPinResult, YuShouShangPinResult>() {
                    @Override
                    public YuShouShangPinResult call(YuShouShangPinResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<YuShouShangPinResult>io_main());
    }


}
