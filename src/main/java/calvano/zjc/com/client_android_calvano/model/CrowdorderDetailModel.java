/*
 * Provides the crowd-order detail calls as RxJava Observables. Each method packs its arguments
 * into a string map under the key names the service expects, then passes the map to a request
 * method on the Api or ApiNew singleton. Each resulting stream goes through an identity map and
 * then the RxSchedulers.io_main transformer, so callers receive each result exactly as the service
 * produced it. The methods share no state and can be called in any order.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.CrowdorderDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;

public class CrowdorderDetailModel implements CrowdorderDetailContract.Model {
    /**
     * Unlike the other three calls here, this detail lookup goes through Api rather than ApiNew.
     * For productId "12", activityId "3" and userId "7", the map sent is {id=12, activityId=3,
     * userId=7}. The keys are the same as those in DetailModel.DetaileResult.
     */
    @Override
    public Observable<DetailResult> CroDetaileResult(String productId, String activityId, String userId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", productId);
        parmas.put("activityId", activityId);
        parmas.put("userId", userId);
        // The map step returns its input unchanged, so results and errors reach the subscriber
        // just as the service emitted them.
        return Api.getInstance().service.getDetailData(parmas)
                .map(new Func1<DetailResult, DetailResult>() {
                    @Override
                    public DetailResult call(DetailResult detailResult) {
                        return detailResult;
                    }
                })
                .compose(RxSchedulers.<DetailResult>io_main());
    }

    /**
     * Sends collection_id and type to the add-collection request. A null argument goes in as a
     * null map value, because HashMap accepts it, and how the service treats it is decided there.
     */
    @Override
    public Observable<CollectResult> setCollectResult(String collection_id, String type) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("collection_id", collection_id);
        parmas.put("type", type);
        return ApiNew.getInstance().service.setCollectionData(parmas)
                .map(new Func1<CollectResult, CollectResult>() {
                    @Override
                    public CollectResult call(CollectResult collectResult) {
                        return collectResult;
                    }
                })
                .compose(RxSchedulers.<CollectResult>io_main());
    }

    /**
     * Uses the same two keys as setCollectResult but sends them to the cancel request, so both
     * calls yield a CollectResult.
     */
    @Override
    public Observable<CollectResult> cancleCoolectResult(String collection_id, String type) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("collection_id", collection_id);
        parmas.put("type", type);
        return ApiNew.getInstance().service.getCancleCollection(parmas)
                .map(new Func1<CollectResult, CollectResult>() {
                    @Override
                    public CollectResult call(CollectResult collectResult) {
                        return collectResult;
                    }
                })
                .compose(RxSchedulers.<CollectResult>io_main());
    }

    /**
     * Only serial_number is put in the map, and getSpellingGroupOne returns the matching
     * PinTuanDetailResult.
     */
    @Override
    public Observable<PinTuanDetailResult> getPinTuanDetail(String serial_number) {
        Map<String ,String > keyMap = new HashMap<>();
        keyMap.put("serial_number", serial_number);
        return ApiNew.getInstance().service.getSpellingGroupOne(keyMap)
                .map(new Func1<PinTuanDetailResult, PinTuanDetailResult>() {
                    @Override
                    public PinTuanDetailResult call(PinTuanDetailResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<PinTuanDetailResult>io_main());
    }
}
