/*
 * Fetches detail records from ApiNew: one by a single id through getAccountOne, and one by an id
 * plus an order id through getProceedsOne. Both pass the reply through a map step that returns it
 * unchanged and then apply the io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MingXiDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.OrderMingXiDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouMiXingResult;

public class MingXiDetailModel implements MingXiDetailContract.Model {
    /**
     * Only the key id is sent; the reply type is OrderMingXiDetailResult.
     */
    @Override
    public Observable<OrderMingXiDetailResult> getOrderMingXiDetailList(String id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("id",id);
        return ApiNew.getInstance().service.getAccountOne(keyMap)
                .map(new Func1<OrderMingXiDetailResult, OrderMingXiDetailResult>() {
                    @Override
                    public OrderMingXiDetailResult call(OrderMingXiDetailResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<OrderMingXiDetailResult>io_main());
    }

    /**
     * Sends id together with order_id to a different endpoint, getProceedsOne, and yields a
     * YuShouMiXingResult.
     */
    @Override
    public Observable<YuShouMiXingResult> getYuShouMiXingResult(String id,String order_id) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("id",id);
        keyMap.put("order_id",order_id);
        return ApiNew.getInstance().service.getProceedsOne(keyMap)
                .map(new Func1<YuShouMiXingResult, YuShouMiXingResult>() {
                    @Override
                    public YuShouMiXingResult call(YuShouMiXingResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<YuShouMiXingResult>io_main());
    }
}
