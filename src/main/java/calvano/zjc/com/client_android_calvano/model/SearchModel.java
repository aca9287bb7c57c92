/*
 * Supplies the search contract's two network calls: a paged friend search by name, and a paged
 * shop-detail listing filtered by goods name. Each call builds a fresh string map and calls one
 * Api service method. It then passes the response through unchanged and applies
 * RxSchedulers.io_main() before returning the Observable.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.SearchContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.SearchResult;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;

public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<SearchResult> searchFriendRequest(String searchName, String pageNum) {
        Map<String, String> keyMap = new HashMap<>();
        // Page numbers travel as strings under "pageNum"; the model neither parses nor checks
        // them, so an empty or non-numeric page reaches the service as given.
        keyMap.put("name", searchName);
        keyMap.put("pageNum",pageNum);
        return Api.getInstance()
                .service
                .getSearchResult(keyMap)
                .map(new Func1<SearchResult, SearchResult>() {
                    @Override
                    public SearchResult call(SearchResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<SearchResult>io_main());
    }

    @Override
    public Observable<ShopDetailResult> ShopDetailResult(String shopId,String useId, String goodName, String page) {
        Map<String,String>parmas= new HashMap<>();
        // The parameter useId is sent under "userId" and goodName under "goodsName"; no page size
        // is set here, unlike ShopDetailModel's calls to the same getShopDetail.
        parmas.put("shopId",shopId);
        parmas.put("userId",useId);
        parmas.put("goodsName",goodName);
        parmas.put("pageNum",page);
        return  Api.getInstance()
                .service
                .getShopDetail(parmas)
                .map(new Func1<ShopDetailResult, ShopDetailResult>() {
                    @Override
                    public ShopDetailResult call(ShopDetailResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShopDetailResult>io_main());
    }
}
