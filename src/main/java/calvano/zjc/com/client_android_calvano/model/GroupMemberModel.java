/*
 * Fetches one page of a group's member list from ApiNew and returns it as an Observable that
 * passes through an identity map and the RxSchedulers.io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.GroupMeMberContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;

public class GroupMemberModel implements GroupMeMberContract.Model {
    /**
     * The page size and page number arrive as strings and are sent without any checks. For group
     * "5", length "20" and page "2", the map is {group_id=5, length=20, page=2}.
     */
    @Override
    public Observable<GroupMemberResult> getGroupMemberListRequest(String group_id, String length, String page) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("group_id", group_id);
        keyMap.put("length", length);
        keyMap.put("page", page);
        return ApiNew.getInstance().service.getGroupMember(keyMap)
                .map(new Func1<GroupMemberResult, GroupMemberResult>() {
                    @Override
                    public GroupMemberResult call(GroupMemberResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<GroupMemberResult>io_main());
    }
}
