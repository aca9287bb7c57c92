/*
 * Claims a red packet by id through the ApiResponse singleton. The result returns as a
 * YuShouResult, unchanged by the identity map, with the RxSchedulers.io_main transformer applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.ImmediatelyGetContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class ImmediatelyGetModel implements ImmediatelyGetContract.Model {
    /**
     * Only redPacketId is put in the map, so a null id is sent as a null value rather than being
     * rejected here.
     */
    @Override
    public Observable<YuShouResult> getRedPacket(String redPacketId) {
        Map<String, String> keymap = new HashMap<>();
        keymap.put("redPacketId", redPacketId);
        return ApiResponse.getInstance().service.getRedPacket(keymap)
                .map(new Func1<YuShouResult, YuShouResult>() {
                    @Override
                    public YuShouResult call(YuShouResult result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<YuShouResult>io_main());
    }
}
