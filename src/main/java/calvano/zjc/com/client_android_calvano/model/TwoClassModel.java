/*
 * Requests a paged goods list by goodsTypeId with a fixed sale mode, the child entries under a
 * parent id, a cart addition and a product's specification. Api serves the listing, child-entry
 * and specification calls, while the cart addition goes through ApiResponse. Every method passes
 * the service Observable through an identity map and RxSchedulers.io_main(). No state is kept
 * between calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.TwoClassContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.SpecificationResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassTwoResult;

public class TwoClassModel implements TwoClassContract.Model {
    @Override
    public Observable<TwoClassResult> TwoClassResult(String id, String page, String screenType) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("goodsTypeId", id);
        keyMap.put("page", page);
        // This listing keys the page as "page", not "pageNum" as the shop and share listings do,
        // and pins saleMode to "6" and size to "10"; for example, id "3", page "1" and screenType
        // "0" give {goodsTypeId=3, page=1, saleMode=6, screenType=0, size=10}.
        keyMap.put("saleMode", "6");
        keyMap.put("screenType", screenType);
        keyMap.put("size","10");
        return Api.getInstance()
                .service
                .getTwoClass(keyMap)
                .map(new Func1<TwoClassResult, TwoClassResult>() {
                    @Override
                    public TwoClassResult call(TwoClassResult twoClassResult) {
                        return twoClassResult;
                    }
                }).compose(RxSchedulers.<TwoClassResult>io_main());
    }

    @Override
    public Observable<TwoClassTwoResult> TwoClassModel(String parentId) {
        // The parent id is passed bare to getTwoClasTwoData, with no map, so it carries no key
        // name of its own.
        return Api.getInstance()
                .service
                .getTwoClasTwoData(parentId)
                .map(new Func1<TwoClassTwoResult, TwoClassTwoResult>() {
                    @Override
                    public TwoClassTwoResult call(TwoClassTwoResult twoClassTwoResult) {
                        return twoClassTwoResult;
                    }
                }).compose(RxSchedulers.<TwoClassTwoResult>io_main());
    }

    @Override
    public Observable<EditorShopCarResult> addShopCarModel(String counts, String repositoryId, String activityId) {
        Map<String,String>parmas=new HashMap<>();
        // Counts, repository id and activity id are all strings; nothing here checks that counts
        // is positive or numeric before it is sent.
        parmas.put("counts",counts);
        parmas.put("repositoryId",repositoryId);
        parmas.put("activityId",activityId);
        return ApiResponse.getInstance()
                .service
                .AddShopCarData(parmas)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult editorShopCarResult) {
                        return editorShopCarResult;
                    }
                }).compose(RxSchedulers.<EditorShopCarResult>io_main());
    }

    @Override
    public Observable<SpecificationResult> SpecificationModel(String product_id, String activity_id) {
        Map<String, String> parmas = new HashMap<>();
        // The product id is sent under the plain key "id" and the activity id as "activityId", so
        // the snake-case parameter names never reach the service.
        parmas.put("id", product_id);
        parmas.put("activityId", activity_id);
        return Api.getInstance()
                .service
                .getSpecificationData(parmas)
                .map(new Func1<SpecificationResult, SpecificationResult>() {
                    @Override
                    public SpecificationResult call(SpecificationResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<SpecificationResult>io_main());
    }
}
