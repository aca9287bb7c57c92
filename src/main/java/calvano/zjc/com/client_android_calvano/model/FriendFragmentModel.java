/*
 * Provides the friend and group calls as RxJava Observables. These list groups and friends, create
 * a group, and add or remove a member. Each method builds a string map, sends it to a request on
 * the ApiNew singleton, returns each result unchanged through an identity map and applies
 * RxSchedulers.io_main. The class keeps no state, so the requests do not depend on one another or
 * on the order in which they are made.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.FriendFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AddGroupUserResult;
import calvano.zjc.com.client_android_calvano.response.CreateGroupResult;
import calvano.zjc.com.client_android_calvano.response.DelGroupResult;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;

public class FriendFragmentModel implements FriendFragmentContract.Model {
    /**
     * Sends an empty map because the group list takes no parameters here. Anything identifying the
     * user must come from the service layer itself.
     */
    @Override
    public Observable<GroupListResult> getGroupListRequest() {
        Map<String, String> keyMap = new HashMap<>();

        return ApiNew.getInstance().service.getGroupList(keyMap)
                .map(new Func1<GroupListResult, GroupListResult>() {
                    @Override
                    public GroupListResult call(GroupListResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<GroupListResult>io_main());
    }

    /**
     * Also sends an empty map, matching getGroupListRequest but reaching getFriendList.
     */
    @Override
    public Observable<FriendListResult> getFriendListRequest() {
        Map<String, String> keyMap = new HashMap<>();
        return ApiNew.getInstance().service.getFriendList(keyMap)
                .map(new Func1<FriendListResult, FriendListResult>() {
                    @Override
                    public FriendListResult call(FriendListResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<FriendListResult>io_main());
    }

    /**
     * The single argument is stored under member_id, so the value passed as number becomes the
     * member_id that createGroup receives.
     */
    @Override
    public Observable<CreateGroupResult> getCreateGroupRequest(String number) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("member_id", number);
        return ApiNew.getInstance().service.createGroup(keyMap)
                .map(new Func1<CreateGroupResult, CreateGroupResult>() {
                    @Override
                    public CreateGroupResult call(CreateGroupResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<CreateGroupResult>io_main());
    }

    /**
     * Puts member_id and group_id into the map. If both keys were given the same name, the second
     * put would overwrite the first and only one value would be sent.
     */
    @Override
    public Observable<AddGroupUserResult> getAddGroupRequest(String member_id, String group_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("member_id", member_id);
        keyMap.put("group_id", group_id);
        return ApiNew.getInstance().service.addGroupMember(keyMap)
                .map(new Func1<AddGroupUserResult, AddGroupUserResult>() {
                    @Override
                    public AddGroupUserResult call(AddGroupUserResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<AddGroupUserResult>io_main());
    }

    /**
     * Uses the same two keys as getAddGroupRequest but sends them to delGroupMember, so adding and
     * removing a member differ only in the request called.
     */
    @Override
    public Observable<DelGroupResult> getdelGroupRequest(String member_id, String group_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("member_id", member_id);
        keyMap.put("group_id", group_id);
        return ApiNew.getInstance().service.delGroupMember(keyMap)
                .map(new Func1<DelGroupResult, DelGroupResult>() {
                    @Override
                    public DelGroupResult call(DelGroupResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<DelGroupResult>io_main());
    }
}
