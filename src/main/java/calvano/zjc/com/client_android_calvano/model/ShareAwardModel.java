/*
 * Fetches listings from the getShareingLinks endpoint in several orderings, plus one call that
 * records a share of a product by a user. The five listing methods build the same map of page
 * number and a fixed salesModeId of "7", then add at most one sort key, so each request sorts by a
 * single field. The sort value is forwarded untouched. Every method passes the service's
 * Observable through an identity map and RxSchedulers.io_main().
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.ShareAwardContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.ShareAwardResult;

public class ShareAwardModel implements ShareAwardContract.Model {
    @Override
    public Observable<ShareAwardResult> getSortAwardList(String page) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("pageNum",page);
        // The sales mode is pinned to "7" in all five listing methods; changing it in one but not
        // the others would make the sort views query different sets.
        keyMap.put("salesModeId","7");
        return Api.getInstance()
                .service
                .getShareingLinks(keyMap)
                .map(new Func1<ShareAwardResult, ShareAwardResult>() {
                    @Override
                    public ShareAwardResult call(ShareAwardResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShareAwardResult>io_main());
    }

    @Override
    public Observable<ShareAwardResult> getSortPriceList(String page, String sortByPrice) {
        Map<String,String>keyMap=new HashMap<>();
        keyMap.put("pageNum",page);
        keyMap.put("salesModeId","7");
        // Only sortByPrice is added, so a price sort replaces any other sort rather than combining
        // with it; switching sorts means calling a different method, which builds a new map.
        keyMap.put("sortByPrice",sortByPrice);
        return Api.getInstance()
                .service
                .getShareingLinks(keyMap)
                .map(new Func1<ShareAwardResult, ShareAwardResult>() {
                    @Override
                    public ShareAwardResult call(ShareAwardResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShareAwardResult>io_main());
    }

    @Override
    public Observable<ShareAwardResult> getSortByAward(String page, String sortByAward) {
        Map<String,String>keyMap=new HashMap<>();
        keyMap.put("pageNum",page);
        keyMap.put("salesModeId","7");
        // The award sort sends sortByAward alongside the same page and mode; for example, page "2"
        // with sortByAward "1" yields the map {pageNum=2, salesModeId=7, sortByAward=1}.
        keyMap.put("sortByAward",sortByAward);
        return Api.getInstance()
                .service
                .getShareingLinks(keyMap)
                .map(new Func1<ShareAwardResult, ShareAwardResult>() {
                    @Override
                    public ShareAwardResult call(ShareAwardResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShareAwardResult>io_main());
    }

    @Override
    public Observable<ShareAwardResult> getSortByCount(String page, String sortByCount) {
        Map<String,String>keyMap=new HashMap<>();
        keyMap.put("pageNum",page);
        keyMap.put("salesModeId","7");
        // Sort by count follows the same shape, with sortByCount as the single extra key.
        keyMap.put("sortByCount",sortByCount);
        return Api.getInstance()
                .service
                .getShareingLinks(keyMap)
                .map(new Func1<ShareAwardResult, ShareAwardResult>() {
                    @Override
                    public ShareAwardResult call(ShareAwardResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShareAwardResult>io_main());
    }

    @Override
    public Observable<ShareAwardResult> getsortBySale(String page, String sortBySale) {
        Map<String,String>keyMap=new HashMap<>();
        keyMap.put("pageNum",page);
        keyMap.put("salesModeId","7");
        // Adds sortBySale as the one extra key, making four entries in total.
        keyMap.put("sortBySale",sortBySale);
        return Api.getInstance()
                .service
                .getShareingLinks(keyMap)
                .map(new Func1<ShareAwardResult, ShareAwardResult>() {
                    @Override
                    public ShareAwardResult call(ShareAwardResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShareAwardResult>io_main());
    }

    @Override
    public Observable<InsertShareResutl> getInsertShare(String userId, String productId) {
        // Recording a share sends only the user and product ids, with no sales mode, and returns
        // an InsertShareResutl rather than a listing.
        Map<String,String> parmas = new HashMap<>();
        parmas.put("userId",userId);
        parmas.put("productId",productId);
        return Api.getInstance()
                .service
                .InsertShare(parmas)
                .map(new Func1<InsertShareResutl, InsertShareResutl>() {
                    @Override
                    public InsertShareResutl call(InsertShareResutl resutl) {
                        return resutl;
                    }
                }).compose(RxSchedulers.<InsertShareResutl>io_main());
    }
}
