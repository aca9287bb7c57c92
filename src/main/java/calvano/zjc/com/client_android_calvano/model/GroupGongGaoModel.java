/*
 * Sends a group's new notice text and group_id to ApiNew's editGroupNotice and returns the
 * GongGaoResult stream, which goes through an identity map and the RxSchedulers.io_main
 * transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.GroupGongGaoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.GongGaoResult;

public class GroupGongGaoModel implements GroupGongGaoContract.Model {
    /**
     * The notice is sent exactly as given, with no trimming or length check, so an empty string
     * reaches the service unchanged.
     */
    @Override
    public Observable<GongGaoResult> editGroupNotice(String notice, String group_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("notice", notice);
        keyMap.put("group_id", group_id);

        return ApiNew.getInstance().service.editGroupNotice(keyMap)
                .map(new Func1<GongGaoResult, GongGaoResult>() {
                    @Override
                    public GongGaoResult call(GongGaoResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<GongGaoResult>io_main());
    }
}
