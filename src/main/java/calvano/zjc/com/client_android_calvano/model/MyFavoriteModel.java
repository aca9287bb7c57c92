/*
 * Builds parameter maps for two favorites requests, the list fetch and the delete, and sends each
 * to the service on ApiNew's singleton. Both methods run the same chain: they put string values
 * into a HashMap under fixed keys, call one service method, pass each result through an identity
 * map step, and apply the RxSchedulers.io_main() transformer. The class has no fields, so the two
 * calls share no state and can be made in any order.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MyFavoriteContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.MyFavoriteResult;

public class MyFavoriteModel implements MyFavoriteContract.Model{

    @Override
    public Observable<MyFavoriteResult> getMyFavoriteListRequest(String type, String page, String length) {
        // All three values stay strings, and the caller sets the format. For example, page "1"
        // with length "10" goes out exactly as given.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("type", type);
        keyMap.put("page", page);
        keyMap.put("length", length);
        // The map step returns each response as is, so subscribers get the same MyFavoriteResult
        // the service emitted.
        return ApiNew.getInstance().service.collectList(keyMap)
                .map(new Func1<MyFavoriteResult, MyFavoriteResult>() {
                    @Override
                    public MyFavoriteResult call(MyFavoriteResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<MyFavoriteResult>io_main());
    }

    @Override
    public Observable<DeleteCollectionResult> getDeleteCollectionRequest(String collection_id,String type) {
        Map<String, String> keyMap = new HashMap<>();
        // HashMap accepts null values, so a null collection_id or type is stored as a null entry
        // rather than rejected here.
        keyMap.put("collection_id", collection_id);
        keyMap.put("type", type);
        return ApiNew.getInstance().service.deleteCollection(keyMap)
                .map(new Func1<DeleteCollectionResult, DeleteCollectionResult>() {
                    @Override
                    public DeleteCollectionResult call(DeleteCollectionResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<DeleteCollectionResult>io_main());
    }
}
