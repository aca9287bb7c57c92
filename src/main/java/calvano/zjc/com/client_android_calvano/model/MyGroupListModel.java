/*
 * Requests the group list from ApiNew's service with an empty parameter map. It returns the
 * Observable with each GroupListResult emitted unchanged and the RxSchedulers.io_main()
 * transformer applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MyGroupListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;

public class MyGroupListModel implements MyGroupListContract.Model {

    @Override
    public Observable<GroupListResult> getGroupListRequest() {
        // No keys are added, so the service receives an empty map from this call.
        Map<String, String> keyMap = new HashMap<>();
        return ApiNew.getInstance().service.getGroupList(keyMap)
                .map(new Func1<GroupListResult, GroupListResult>() {
            @Override
            public GroupListResult call(GroupListResult response){
                return response;
            }
        }).compose(RxSchedulers.<GroupListResult>io_main());
    }

}
