/*
 * Implements PresellDetailContract.Model with five independent network requests: product detail,
 * cycle data for a goods id, setting and cancelling a collection entry, and a friend request. The
 * detail and cycle calls go through Api, while the collection and friend calls go through ApiNew.
 * Every method puts its arguments into a fresh HashMap, gets the service Observable, returns each
 * result unchanged through map and applies RxSchedulers.io_main().
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.PresellDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.CycleResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;

public class PresellDetailModel implements PresellDetailContract.Model {
    @Override
    public Observable<DetailResult> PresellDetaileResult(final String productId, String activityId, String userId) {
        Map<String, String> parmas = new HashMap<String, String>();
        // productId is sent under the key id, together with activityId and userId.
        parmas.put("id", productId);
        parmas.put("activityId", activityId);
        parmas.put("userId", userId);
        return Api.getInstance().service.getDetailData(parmas)
                .map(new Func1<DetailResult, DetailResult>() {
                    @Override
                    public DetailResult call(DetailResult detailResult) {
                        return detailResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CollectResult> setCollectResult(String collection_id, String type) {

        // setCollectResult and cancleCoolectResult build identical maps of collection_id and type.
        // They differ only in the endpoint they call: setCollectionData here, getCancleCollection
        // there.
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("collection_id", collection_id);
        parmas.put("type", type);
        return ApiNew.getInstance().service.setCollectionData(parmas)
                .map(new Func1<CollectResult, CollectResult>() {
                    @Override
                    public CollectResult call(CollectResult collectResult) {
                        return collectResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CollectResult> cancleCoolectResult(String collection_id, String type) {
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("collection_id", collection_id);
        parmas.put("type", type);

        // The map has the same two keys as in setCollectResult. Because only the endpoint changes,
        // both replies are typed as CollectResult.
        return ApiNew.getInstance().service.getCancleCollection(parmas)
                .map(new Func1<CollectResult, CollectResult>() {
                    @Override
                    public CollectResult call(CollectResult collectResult) {
                        return collectResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<CycleResult> PresellCyclaResult(final String productId) {
        Map<String, String> parmas = new HashMap<String, String>();
        // The productId argument is sent under the key goodsId here, whereas the detail request
        // sends it as id.
        parmas.put("goodsId", productId);
        return Api.getInstance().service.getCycleResult(parmas)
                .map(new Func1<CycleResult, CycleResult>() {
                    @Override
                    public CycleResult call(CycleResult cycleResult) {
                        return cycleResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AddFriendResult> addFriendRequest(String friend_id) {
        Map<String, String> keyMap = new HashMap<String, String>();
        // friend_id is the only key, and the request goes through ApiNew.
        keyMap.put("friend_id", friend_id);
        return ApiNew.getInstance().service.getAddFriend(keyMap)
                .map(new Func1<AddFriendResult, AddFriendResult>() {
                    @Override
                    public AddFriendResult call(AddFriendResult addFriendResult) {
                        return addFriendResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
