/*
 * Builds the parameter maps for two rename requests, one for a group and one for a member's name
 * inside a group, and hands each to the shared ApiNew service. Each method returns the service's
 * Observable after an identity map and the RxSchedulers.io_main transformer, so callers get the
 * server's result object unchanged and subscribe to it themselves.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.AlterGroupNmaeContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AlterGroupNameResult;
import calvano.zjc.com.client_android_calvano.response.AlterNameResult;

public class AlterGroupNmaeModel implements AlterGroupNmaeContract.Model {

    @Override
    public Observable<AlterGroupNameResult> alterGroupNmaeRequest(String name, String group_id) {
        // The keys differ from the member rename below: the group's new name goes under name,
        // while alterNmaeRequest sends member_name with the same group_id key.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("name", name);
        keyMap.put("group_id", group_id);
        return ApiNew.getInstance().service.editGroupName(keyMap).
                map(new Func1<AlterGroupNameResult, AlterGroupNameResult>() {
                    @Override
                    public AlterGroupNameResult call(AlterGroupNameResult response) {
                        return response;
                    }
                }).
                compose(RxSchedulers.<AlterGroupNameResult>io_main());
    }

    @Override
    public Observable<AlterNameResult> alterNmaeRequest(String member_name, String group_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("member_name", member_name);
        keyMap.put("group_id", group_id);
        return ApiNew.getInstance().service.editMemberName(keyMap).
                map(new Func1<AlterNameResult, AlterNameResult>() {
                    @Override
                    public AlterNameResult call(AlterNameResult response) {
                        return response;
                    }
                }).
                compose(RxSchedulers.<AlterNameResult>io_main());
    }
}
