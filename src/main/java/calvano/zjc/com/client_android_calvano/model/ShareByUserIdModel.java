/*
 * Requests getShareByUserId from ApiResponse, keying the two ids as userId and shareId. The
 * service Observable is passed through an identity map and then RxSchedulers.io_main(). Nothing is
 * cached, so each call builds a new request map.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.ShareByUserIdContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ShareByUserIdResult;

public class ShareByUserIdModel implements ShareByUserIdContract.Model {

    @Override
    public Observable<ShareByUserIdResult> ShareByUserId(String userId, String shareId) {
        Map<String,String>keymap=new HashMap<>();
        keymap.put("userId",userId);
        // Both ids are strings; a null one still lands in the HashMap as a null value, and how it
        // is sent depends on the service.
        keymap.put("shareId",shareId);
        return ApiResponse.getInstance()
                .service
                .getShareByUserId(keymap)
                .map(new Func1<ShareByUserIdResult, ShareByUserIdResult>() {
                    @Override
                    public ShareByUserIdResult call(ShareByUserIdResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ShareByUserIdResult>io_main());
    }
}
