/*
 * Turns a red packet id and a type into request parameters for ApiNew, with one method for
 * takeOneRedPacket and one for takeGroupRedPackets. Both build the same two-entry map and pass the
 * reply through a map step that returns it unchanged and then through the io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.LingQuHongBaoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoGroupResult;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoResult;

public class LingQuHongBaoModel implements LingQuHongBaoContract.Model {

    /**
     * Replies with a LingQuHongBaoResult; both keys are always sent, whatever their values, since
     * nothing here checks them.
     */
    @Override
    public Observable<LingQuHongBaoResult> sendHongBaoLingQuRequest(String red_packet_id, String type) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("red_packet_id", red_packet_id);
        keyMap.put("type", type);
        return ApiNew.getInstance().service.takeOneRedPacket(keyMap)
                .map(new Func1<LingQuHongBaoResult, LingQuHongBaoResult>() {
                    @Override
                    public LingQuHongBaoResult call(LingQuHongBaoResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LingQuHongBaoResult>io_main());

    }

    /**
     * Same two parameters as the single-packet call, but a different endpoint,
     * takeGroupRedPackets, and a LingQuHongBaoGroupResult reply.
     */
    @Override
    public Observable<LingQuHongBaoGroupResult> sendTakeGroupRedPackets(String red_packet_id, String type) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("red_packet_id", red_packet_id);
        keyMap.put("type", type);
        return ApiNew.getInstance().service.takeGroupRedPackets(keyMap)
                .map(new Func1<LingQuHongBaoGroupResult, LingQuHongBaoGroupResult>() {
                    @Override
                    public LingQuHongBaoGroupResult call(LingQuHongBaoGroupResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<LingQuHongBaoGroupResult>io_main());

    }

}
