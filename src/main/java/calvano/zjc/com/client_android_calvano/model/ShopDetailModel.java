/*
 * Requests a shop's paged product listings from Api's getShopDetail in default, by-sale and
 * by-price order, adds and cancels a collection through ApiNew, and asks Api whether a user has
 * collected a shop. The three listing methods share one endpoint and a fixed page size of "10",
 * and differ only in the sort key they add. Each method builds a new map, calls the service,
 * passes the result through an identity map and RxSchedulers.io_main(), and returns the
 * Observable.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.ShopDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;

public class ShopDetailModel implements ShopDetailContract.Model {
    @Override
    public Observable<ShopDetailResult> ShopDetailResult(String shopId, String page) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shopId", shopId);
        parmas.put("pageNum", page);
        // The page size is fixed at "10" here and in the two sort methods below, so a given page
        // number asks for a window of the same size in every ordering.
        parmas.put("size", "10");
        return Api.getInstance()
                .service
                .getShopDetail(parmas)
                .map(new Func1<ShopDetailResult, ShopDetailResult>() {
                    @Override
                    public ShopDetailResult call(ShopDetailResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShopDetailResult>io_main());
    }

    @Override
    public Observable<CollectResult> setCollectResult(String shop_id, String type) {
        Map<String, String> parmas = new HashMap<>();
        // The shop id argument is sent under "collection_id", not "shopId", together with the
        // caller's type.
        parmas.put("collection_id", shop_id);
        parmas.put("type", type);
        return ApiNew.getInstance()
                .service
                .setCollectionData(parmas)
                .map(new Func1<CollectResult, CollectResult>() {
                    @Override
                    public CollectResult call(CollectResult collectResult) {
                        return collectResult;
                    }
                }).compose(RxSchedulers.<CollectResult>io_main());
    }

    @Override
    public Observable<CollectResult> cancleCoolectResult(String shop_id, String type) {
        // Cancelling sends the same two keys to getCancleCollection, so a set and a cancel for the
        // same shop and type differ only in which endpoint receives them.
        Map<String,String>parmas= new HashMap<>();
        parmas.put("collection_id",shop_id);
        parmas.put("type",type);
        return ApiNew.getInstance()
                .service
                .getCancleCollection(parmas)
                .map(new Func1<CollectResult, CollectResult>() {
                    @Override
                    public CollectResult call(CollectResult collectResult) {
                        return collectResult;
                    }
                }).compose(RxSchedulers.<CollectResult>io_main());
    }

    @Override
    public Observable<ShopDetailResult> ShopSaleResult(String shopId, String sortBySale, String page) {
        Map<String,String>parmas= new HashMap<>();
        parmas.put("shopId",shopId);
        // This adds sortBySale to the default listing's keys; for example, shopId "5", sortBySale
        // "1" and page "2" build {shopId=5, sortBySale=1, pageNum=2, size=10}.
        parmas.put("sortBySale",sortBySale);
        parmas.put("pageNum",page);
        parmas.put("size","10");
        return Api.getInstance()
                .service
                .getShopDetail(parmas)
                .map(new Func1<ShopDetailResult, ShopDetailResult>() {
                    @Override
                    public ShopDetailResult call(ShopDetailResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShopDetailResult>io_main());
    }

    @Override
    public Observable<ShopDetailResult> ShopPriceResult(String shopId, String sortByPrice, String page) {
        Map<String,String>parmas= new HashMap<>();
        parmas.put("shopId",shopId);
        // This matches the sale listing, with sortByPrice in place of sortBySale, so only one sort
        // key is sent per request.
        parmas.put("sortByPrice",sortByPrice);
        parmas.put("pageNum",page);
        parmas.put("size","10");
        return Api.getInstance()
                .service
                .getShopDetail(parmas)
                .map(new Func1<ShopDetailResult, ShopDetailResult>() {
                    @Override
                    public ShopDetailResult call(ShopDetailResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShopDetailResult>io_main());
    }

    @Override
    public Observable<IsCollect> IsShopCollect(String userId, String shopId) {
        // The collected check goes through Api rather than ApiNew, keys the shop as "shopId"
        // unlike the set and cancel calls, and sends the user id explicitly.
        Map<String,String>parmas=new HashMap<>();
        parmas.put("userId",userId);
        parmas.put("shopId",shopId);
        return Api.getInstance()
                .service
                .getIsCollect(parmas)
                .map(new Func1<IsCollect, IsCollect>() {
                    @Override
                    public IsCollect call(IsCollect isCollect) {
                        return isCollect;
                    }
                }).compose(RxSchedulers.<IsCollect>io_main());
    }
}
