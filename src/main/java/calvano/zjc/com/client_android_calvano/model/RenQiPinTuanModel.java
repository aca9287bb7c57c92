/*
 * Implements RenQiPinTuanContract.Model as a set of list queries that all hit the same
 * getRenQiPinTuanRequest endpoint through Api, plus one call for the product type list. The list
 * methods differ only in which filter or sort key they add beside the paging keys, so each request
 * has one shape with optional parameters. Each method builds a new map, returns each result
 * through an unchanged map step and applies RxSchedulers.io_main(). Each list method adds at most
 * one filter or sort key, so no single call combines, for example, a price range with a sort.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.RenQiPinTuanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;

public class RenQiPinTuanModel implements RenQiPinTuanContract.Model {
    @Override
    public Observable<RenQiPinTuanResult> getRenQiPinTuanReslut(String page) {

        // Only pageNum is sent here. Every other list method in this class also sends pageSize.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("pageNum", page);
        return Api.getInstance().service.getRenQiPinTuanRequest(keyMap)
                .map(new Func1<RenQiPinTuanResult, RenQiPinTuanResult>() {
                    @Override
                    public RenQiPinTuanResult call(RenQiPinTuanResult renQiPinTuanResult) {
                        return renQiPinTuanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RenQiPinTuanResult> getRenQiPinTuanReslut(String pageNum, String pageSize, String addressNow) {

        // This overload adds a location filter: addressNow is sent beside pageNum and pageSize.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        keyMap.put("addressNow", addressNow);
        return Api.getInstance().service.getRenQiPinTuanRequest(keyMap)
                .map(new Func1<RenQiPinTuanResult, RenQiPinTuanResult>() {
                    @Override
                    public RenQiPinTuanResult call(RenQiPinTuanResult renQiPinTuanResult) {
                        return renQiPinTuanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RenQiPinTuanResult> getRenQiPinTuanLianXiaolianggReslut(String pageNum, String pageSize, String sortBySale) {

        // sortBySale is the only extra key. Its value is passed through untouched, so the caller
        // decides what it holds.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        keyMap.put("sortBySale", sortBySale);
        return Api.getInstance().service.getRenQiPinTuanRequest(keyMap)
                .map(new Func1<RenQiPinTuanResult, RenQiPinTuanResult>() {
                    @Override
                    public RenQiPinTuanResult call(RenQiPinTuanResult renQiPinTuanResult) {
                        return renQiPinTuanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RenQiPinTuanResult> getRenQiPinTuanShangPingFenReslut(String pageNum, String pageSize, String sortByRating) {
        // This method sends the same paging keys as the sale sort, with sortByRating as the single
        // extra key.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        keyMap.put("sortByRating", sortByRating);
        return Api.getInstance().service.getRenQiPinTuanRequest(keyMap)
                .map(new Func1<RenQiPinTuanResult, RenQiPinTuanResult>() {
                    @Override
                    public RenQiPinTuanResult call(RenQiPinTuanResult renQiPinTuanResult) {
                        return renQiPinTuanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RenQiPinTuanResult> getRenQiPinTuanPriceReslut(String pageNum, String pageSize, String sortByPrice) {
        // This method sends the same paging keys, with sortByPrice as the single extra key; its
        // value goes out exactly as the caller passes it.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        keyMap.put("sortByPrice", sortByPrice);
        return Api.getInstance().service.getRenQiPinTuanRequest(keyMap)
                .map(new Func1<RenQiPinTuanResult, RenQiPinTuanResult>() {
                    @Override
                    public RenQiPinTuanResult call(RenQiPinTuanResult renQiPinTuanResult) {
                        return renQiPinTuanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RenQiPinTuanResult> getRenQiPinTuanPriceQuJianReslut(String pageNum, String pageSize, String priceMin, String priceMax) {
        // Both price bounds go out as strings. For example, pageNum 1, pageSize 10, priceMin 0 and
        // priceMax 100 give a four-key map. No check is made that priceMin is below priceMax.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        keyMap.put("priceMin", priceMin);
        keyMap.put("priceMax", priceMax);
        return Api.getInstance().service.getRenQiPinTuanRequest(keyMap)
                .map(new Func1<RenQiPinTuanResult, RenQiPinTuanResult>() {
                    @Override
                    public RenQiPinTuanResult call(RenQiPinTuanResult renQiPinTuanResult) {
                        return renQiPinTuanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ProductTypelistResult> getProductTyptList() {
        // This method takes no arguments and calls a different endpoint,
        // getProductTypeListRequest, which returns a ProductTypelistResult.
        return Api.getInstance().service.getProductTypeListRequest()
                .map(new Func1<ProductTypelistResult, ProductTypelistResult>() {
                    @Override
                    public ProductTypelistResult call(ProductTypelistResult productTypelistResult) {
                        return productTypelistResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RenQiPinTuanResult> getFenLeiReslut(String pageNum, String pageSize, String goodsTypeId, String goodsTypeStatus) {

        // goodsTypeId and goodsTypeStatus narrow the same list request by type. Both are always
        // put into the map, and null values are kept as null entries.
        Map<String, String> keyMap = new HashMap<String, String>();
        keyMap.put("pageNum", pageNum);
        keyMap.put("pageSize", pageSize);
        keyMap.put("goodsTypeId", goodsTypeId);
        keyMap.put("goodsTypeStatus", goodsTypeStatus);
        return Api.getInstance().service.getRenQiPinTuanRequest(keyMap)
                .map(new Func1<RenQiPinTuanResult, RenQiPinTuanResult>() {
                    @Override
                    public RenQiPinTuanResult call(RenQiPinTuanResult renQiPinTuanResult) {
                        return renQiPinTuanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
