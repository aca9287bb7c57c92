/*
 * Provides the product detail calls as RxJava Observables. These cover the detail lookup, adding
 * and cancelling a collection, adding to the shop car and recording a share. Each method builds a
 * fresh string map of request parameters, passes it to one of three service singletons (Api,
 * ApiNew or ApiResponse), maps the result to itself and applies RxSchedulers.io_main. The class
 * holds no fields, so calls are independent and a caller may subscribe to several at once.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.DetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;

public class DetailModel implements DetailContract.Model {
    /**
     * Sends the product id under the key "id", not "productId". For productId "12", activityId "3"
     * and userId "7", the map is {id=12, activityId=3, userId=7}.
     */
    @Override
    public Observable<DetailResult> DetaileResult(String productId, String activityId, String userId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", productId);
        parmas.put("activityId", activityId);
        parmas.put("userId", userId);
        // Api.getInstance() supplies the service here, whereas the collection calls below use
        // ApiNew. Switching singletons changes which service handles the request.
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
     * Sends collection_id and type. A null value is kept in the map as null rather than dropped.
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
     * Takes the same arguments and keys as setCollectResult, but calls getCancleCollection, so the
     * two calls differ only in the request they reach.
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
     * All three values are strings, so a quantity of two is passed as "2" and stored under counts,
     * with repositoryId and activityId beside it.
     */
    @Override
    public Observable<EditorShopCarResult> addShopCarModel(String counts, String repositoryId, String activityId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("counts", counts);
        parmas.put("repositoryId", repositoryId);
        parmas.put("activityId", activityId);
        // This is the only call in the class that goes through ApiResponse, so changes to
        // ApiResponse affect it alone.
        return ApiResponse.getInstance().service.AddShopCarData(parmas)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult editorShopCarResult) {
                        return editorShopCarResult;
                    }
                })
                .compose(RxSchedulers.<EditorShopCarResult>io_main());
    }

    /**
     * Sends userId and productId under those exact key names. Unlike DetaileResult, the product id
     * here is not renamed to "id".
     */
    @Override
    public Observable<InsertShareResutl> getInsertShare(String userId, String productId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", userId);
        parmas.put("productId",productId);
        return Api.getInstance().service.InsertShare(parmas)
                .map(new Func1<InsertShareResutl, InsertShareResutl>() {
                    @Override
                    public InsertShareResutl call(InsertShareResutl resutl) {
                        return resutl;
                    }
                })
                .compose(RxSchedulers.<InsertShareResutl>io_main());
    }
}
