/*
 * Answers a friend request and fetches the list of pending requests through ApiNew.
 * agreeFriendRequest sends the friend id with a caller-chosen type value; getAgreeFriendRequest
 * asks for the list. Both pass responses through unchanged with RxSchedulers.io_main applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.AgreeFriendContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AgreeFriendResult;
import calvano.zjc.com.client_android_calvano.response.AgreeListResult;

public class AgreeFriendModel implements AgreeFriendContract.Model {
    @Override
    public Observable<AgreeFriendResult> agreeFriendRequest(String friend_id, String type) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("friend_id", friend_id);
        keyMap.put("type", type);
        return ApiNew.getInstance().service.getAgreeFriend(keyMap)
                .map(new Func1<AgreeFriendResult, AgreeFriendResult>() {
                    @Override
                    public AgreeFriendResult call(AgreeFriendResult agreeFriendResult) {
                        return agreeFriendResult;
                    }
                })
                .compose(RxSchedulers.<AgreeFriendResult>io_main());
    }

    @Override
    public Observable<AgreeListResult> getAgreeFriendRequest() {
        Map<String, String> keyMap = new HashMap<>();
        // The only parameter is a fixed "length" of "10000", sent as a string; no page or offset
        // is sent.
        keyMap.put("length", "10000");
        return ApiNew.getInstance().service.getAgreeFriendsList(keyMap)
                .map(new Func1<AgreeListResult, AgreeListResult>() {
                    @Override
                    public AgreeListResult call(AgreeListResult agreeFriendResult) {
                        return agreeFriendResult;
                    }
                })
                .compose(RxSchedulers.<AgreeListResult>io_main());
    }
}
