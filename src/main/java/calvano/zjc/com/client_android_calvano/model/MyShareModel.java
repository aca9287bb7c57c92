/*
 * Fetches one page of share records and inserts a share for a user and product, both through Api's
 * singleton service. Each returns an Observable after an identity map step and the
 * RxSchedulers.io_main() transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.MyShareContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.MyShareResult;

public class MyShareModel implements MyShareContract.Model{
    @Override
    public Observable<MyShareResult> getMyShareResult(String userId, String condition, String pageNum) {
        Map<String,String> parma = new HashMap<>();
        parma.put("userId",userId);
        parma.put("condition",condition);
        parma.put("pageNum",pageNum);
        // The page size is hard-coded to "10", so callers choose only userId, condition and
        // pageNum, and every page request asks for ten entries. Changing the size means changing
        // this literal.
        parma.put("pageSize","10");
        return Api.getInstance().service
                .getMyShareResult(parma)
                .map(new Func1<MyShareResult, MyShareResult>() {
                    @Override
                    public MyShareResult call(MyShareResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<MyShareResult>io_main());
    }

    @Override
    public Observable<InsertShareResutl> getInsertShare(String userId, String productId) {
        Map<String ,String > parmas  = new HashMap<>();
        // Both ids are sent as given. The result type is spelled InsertShareResutl, and that
        // spelling has to be used wherever it is referenced.
        parmas.put("userId",userId);
        parmas.put("productId",productId);
        return  Api.getInstance()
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
