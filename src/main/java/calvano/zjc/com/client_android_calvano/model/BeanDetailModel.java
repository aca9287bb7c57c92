/*
 * Wraps four product-page requests: loading a product's details, adding it to or removing it from
 * the collection, and adding a quantity to the cart. Each method copies its arguments into a
 * string map and calls a different service singleton: Api for details, ApiNew for collections and
 * ApiResponse for the cart. It then passes the result through unchanged and applies
 * RxSchedulers.io_main before returning the Observable. No state is kept between calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.BeanDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;

public class BeanDetailModel implements BeanDetailContract.Model {

    @Override
    public Observable<DetailResult> BeanDetaileResult(String productId, String activityId, String userId) {
        Map<String, String> parmas = new HashMap<>();
        // The product id is sent under the key id, not productId.
        parmas.put("id", productId);
        parmas.put("activityId", activityId);
        parmas.put("userId", userId);
        // All three keys are always put, so a null activityId or userId is still sent as a map
        // entry with a null value.
        return Api.getInstance().service.getDetailData(parmas)
                .map(new Func1<DetailResult, DetailResult>() {
                    @Override
                    public DetailResult call(DetailResult result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<DetailResult>io_main());
    }

    @Override
    public Observable<CollectResult> setCollectResult(String collection_id, String type) {
        // Builds the same two keys as cancleCoolectResult; only the endpoint differs,
        // setCollectionData here against getCancleCollection there.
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

    @Override
    public Observable<EditorShopCarResult> addShopCarModel(String counts, String repositoryId, String activityId) {
        Map<String, String>parmas = new HashMap<>();
        // counts is passed as a string with no parsing or range check; whatever text the caller
        // gives, such as 2, goes to AddShopCarData as is.
        parmas.put("counts",counts);
        parmas.put("repositoryId",repositoryId);
        parmas.put("activityId",activityId);
        // Cart additions go through the ApiResponse singleton, a different client class from the
        // ones the detail and collection calls use.
        return ApiResponse.getInstance().service.AddShopCarData(parmas)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult editorShopCarResult) {
                        return editorShopCarResult;
                    }
                })
                .compose(RxSchedulers.<EditorShopCarResult>io_main());
    }
}
