/*
 * Implements OrderDetailByIdContract.Model with three network calls: fetching an order by id,
 * fetching the getSpellingGroupOne record for a serial number, and calling saveOrderExtend with a
 * share id and an order id. Each method gets an Observable from one of three API singletons
 * (ApiResponse, ApiNew or Api), passes each emitted result through map unchanged, and applies
 * RxSchedulers.io_main() before returning it. The class keeps no state, so the methods can be
 * called in any order.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.OrderDetailByIdContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.OrderDetailByIdResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class OrderDetailByIdModel implements OrderDetailByIdContract.Model {
    @Override
    public Observable<OrderDetailByIdResult> OrderDetailById(final String orderId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("orderId", orderId);

        // The order id goes to getOrderDetailById as a direct argument. The identity map returns
        // each emitted result as is, so subscribers get exactly what the service emits.
        return ApiResponse.getInstance().service.getOrderDetailById(orderId)
                .map(new Func1<OrderDetailByIdResult, OrderDetailByIdResult>() {
                    @Override
                    public OrderDetailByIdResult call(OrderDetailByIdResult orderDetailByIdResult) {
                        return orderDetailByIdResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PinTuanDetailResult> getPinTuanDetail(final String serial_number) {

        Map<String,String> keyMap = new HashMap<String,String>();
        keyMap.put("serial_number",serial_number);
        // The serial number travels under the key serial_number through ApiNew rather than
        // ApiResponse. PinTuanDetailModel builds the identical request with the same key.
        return ApiNew.getInstance().service.getSpellingGroupOne(keyMap)
                .map(new Func1<PinTuanDetailResult, PinTuanDetailResult>() {
                    @Override
                    public PinTuanDetailResult call(PinTuanDetailResult pinTuanDetailResult) {
                        return pinTuanDetailResult;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<YuShouResult> getsaveOrderExtend(String shareId, String orderId) {


        // shareId is sent under the key linksId and orderId under orderId. Callers must pass the
        // share id first; swapping the arguments would send each value under the other key.
        Map<String,String> keyMap = new HashMap<String,String>();
        keyMap.put("linksId",shareId);
        keyMap.put("orderId",orderId);


        return Api.getInstance().service.saveOrderExtend(keyMap)
                .map(new Func1<YuShouResult, YuShouResult>() {
                    @Override
                    public YuShouResult call(YuShouResult productshipResult) {
                        return productshipResult;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
