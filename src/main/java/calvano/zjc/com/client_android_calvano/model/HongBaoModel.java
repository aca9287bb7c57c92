/*
 * Provides the red packet calls as RxJava Observables. These send a packet to one friend or to a
 * group, read the user's account and look up a user by number. Each method copies its arguments
 * into a string map under the key names the service expects, calls a request on the ApiNew
 * singleton, returns the result unchanged and applies RxSchedulers.io_main. The class holds no
 * state.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.HongBaoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.PrivateHongbaoResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.response.UserAAccountResult;

public class HongBaoModel implements HongBaoContract.Model {
    /**
     * The map keys differ from the parameter names: friend_id is sent as friend_username, and
     * comfirm_pay_password is sent as confirm_pay_password. Renaming a parameter therefore does
     * not change the request, but changing a key string does.
     */
    @Override
    public Observable<PrivateHongbaoResult> sendHongBaoFriendRequest(String money, String friend_id, String type, String pay_password, String comfirm_pay_password) {
        // Amounts and passwords travel as strings, so "10.00" is sent as written. Nothing here
        // compares the two passwords.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("money", money);
        keyMap.put("friend_username", friend_id);
        keyMap.put("type", type);
        keyMap.put("pay_password", pay_password);
        keyMap.put("confirm_pay_password", comfirm_pay_password);
        return ApiNew.getInstance().service.sendOneRedPackets(keyMap)
                .map(new Func1<PrivateHongbaoResult, PrivateHongbaoResult>() {
                    @Override
                    public PrivateHongbaoResult call(PrivateHongbaoResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<PrivateHongbaoResult>io_main());
    }

    /**
     * Sends an empty map because the account request takes no parameters.
     */
    @Override
    public Observable<UserAAccountResult> getUserAccountRequest() {
        Map<String, String> keyMap = new HashMap<>();

        return ApiNew.getInstance().service.getUserAccount(keyMap)
                .map(new Func1<UserAAccountResult, UserAAccountResult>() {
                    @Override
                    public UserAAccountResult call(UserAAccountResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<UserAAccountResult>io_main());
    }

    /**
     * Builds the same keys as the single-friend call except that num replaces friend_username.
     * comfirm_pay_password again goes out as confirm_pay_password.
     */
    @Override
    public Observable<PrivateHongbaoResult> sendGroupRedPacketsRequest(String money, String num, String type, String pay_password, String comfirm_pay_password) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("money", money);
        keyMap.put("num", num);
        keyMap.put("type", type);
        keyMap.put("pay_password", pay_password);
        keyMap.put("confirm_pay_password", comfirm_pay_password);
        return ApiNew.getInstance().service.sendGroupRedPackets(keyMap)
                .map(new Func1<PrivateHongbaoResult, PrivateHongbaoResult>() {
                    @Override
                    public PrivateHongbaoResult call(PrivateHongbaoResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<PrivateHongbaoResult>io_main());
    }

    /**
     * Sends the same request as GroupInfoModel.searchFriendRequest: user_number is passed to
     * getFriendInfo.
     */
    @Override
    public Observable<SearchFriendResult> searchFriendRequest(String user_number) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("user_number", user_number);

        return ApiNew.getInstance().service.getFriendInfo(keyMap)
                .map(new Func1<SearchFriendResult, SearchFriendResult>() {
                    @Override
                    public SearchFriendResult call(SearchFriendResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<SearchFriendResult>io_main());
    }
}
