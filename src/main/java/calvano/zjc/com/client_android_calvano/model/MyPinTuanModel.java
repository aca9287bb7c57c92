/*
 * Requests one page of the PinTuan list from ApiNew's service, sending spell_group_status, length
 * and page. It returns the Observable with results unchanged and the RxSchedulers.io_main()
 * transformer applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MyPinTuanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.PinTuanListResult;

public class MyPinTuanModel implements MyPinTuanContract.Model {

    @Override
    public Observable<PinTuanListResult> getPinTuanList(String spell_group_status, String length, String page) {
        Map<String, String> keyMap = new HashMap<>();
        // The parameters arrive as status, length, page, unlike MyFavoriteModel's page-then-length
        // order. A caller passing ("0", "2", "10") therefore sends length "2" and page "10".
        keyMap.put("spell_group_status", spell_group_status);
        keyMap.put("length", length);
        keyMap.put("page", page);
        return ApiNew.getInstance().service.getSpellingGroupList(keyMap)
                .map(new Func1<PinTuanListResult, PinTuanListResult>() {
                    @Override
                    public PinTuanListResult call(PinTuanListResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<PinTuanListResult>io_main());
    }
}
