/*
 * Provides the group info screen's calls as RxJava Observables. These look up a user by number,
 * quit a group, change the no-disturb setting and fetch group info. Each method builds a small
 * string map, sends it to a request on the ApiNew singleton, returns the result unchanged and
 * applies RxSchedulers.io_main. No state is shared between calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.GroupInfoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.GroupInfoResult;
import calvano.zjc.com.client_android_calvano.response.QuitGroupResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;

public class GroupInfoModel implements GroupInfoContract.Model {
    /**
     * Sends user_number to getFriendInfo. The request is built in the same way as
     * HongBaoModel.searchFriendRequest, so both return the same kind of SearchFriendResult.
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

    /**
     * Only group_id is sent, and the reply is read as a QuitGroupResult.
     */
    @Override
    public Observable<QuitGroupResult> quitGroup(String group_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("group_id", group_id);

        return ApiNew.getInstance().service.quitGroup(keyMap)
                .map(new Func1<QuitGroupResult, QuitGroupResult>() {
                    @Override
                    public QuitGroupResult call(QuitGroupResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<QuitGroupResult>io_main());
    }

    /**
     * Sends the same single group_id key as quitGroup and also returns QuitGroupResult, but it
     * calls editNoDisturb. The two calls differ only in the request they reach.
     */
    @Override
    public Observable<QuitGroupResult> editNoDisturb(String group_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("group_id", group_id);

        return ApiNew.getInstance().service.editNoDisturb(keyMap)
                .map(new Func1<QuitGroupResult, QuitGroupResult>() {
                    @Override
                    public QuitGroupResult call(QuitGroupResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<QuitGroupResult>io_main());
    }

    /**
     * Fetches the group's details by group_id alone and returns GroupInfoResult.
     */
    @Override
    public Observable<GroupInfoResult> getGroupInfoRequest(String group_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("group_id", group_id);

        return ApiNew.getInstance().service.getGroupInfo(keyMap)
                .map(new Func1<GroupInfoResult, GroupInfoResult>() {
                    @Override
                    public GroupInfoResult call(GroupInfoResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<GroupInfoResult>io_main());
    }
}
