/*
 * Implements the MyPresellContract model with four requests through ApiResponse's singleton:
 * getOrderStatus, getYuShouList, onTiXingFaHuo and getQueRenShouHuo. Each copies its string
 * arguments into a HashMap under fixed keys and calls the matching service method. It returns the
 * Observable after an identity map step and the RxSchedulers.io_main() transformer. Three of the
 * four repeat MyOrderDetaliModel's methods of the same name key for key, so a key change there
 * belongs here too.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.MyPresellContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.YuShouListResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class MyPresellModel implements MyPresellContract.Model{
    @Override
    public Observable<DeleteCercleResult> getOrderStatus(String orderId, String shippingState) {
        Map<String,String> keyMap = new HashMap<>();
        keyMap.put("orderId",orderId);
        // shippingState travels under the key "state", as in the order models.
        keyMap.put("state",shippingState);
        return ApiResponse.getInstance().service.orderStatus(keyMap)
                .map(new Func1<DeleteCercleResult, DeleteCercleResult>() {
                    @Override
                    public DeleteCercleResult call(DeleteCercleResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<DeleteCercleResult>io_main());
    }

    @Override
    public Observable<YuShouListResult> getYuShouList(String status, String pageNum, String pageSize) {
        Map<String, String> keyMap = new HashMap<>();
        // The status, pageNum and pageSize keys match MyOrderModel.getOrderList, but these values
        // go to myYuShou instead of orderList.
        keyMap.put("status",status);
        keyMap.put("pageNum",pageNum);
        keyMap.put("pageSize",pageSize);
        return ApiResponse.getInstance().service.myYuShou(keyMap)
                .map(new Func1<YuShouListResult, YuShouListResult>() {
                    @Override
                    public YuShouListResult call(YuShouListResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<YuShouListResult>io_main());
    }
    //提醒发货
    @Override
    public Observable<DeleteCollectionResult> onTiXingFaHuo(String orderId) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("orderId",orderId);
        return ApiResponse.getInstance().service.tiXingFaHuo(keyMap)
                .map(new Func1<DeleteCollectionResult, DeleteCollectionResult>() {
                    @Override
                    public DeleteCollectionResult call(DeleteCollectionResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<DeleteCollectionResult>io_main());
    }

    @Override
    public Observable<YuShouResult> getQueRenShouHuo(String returnsDetailId, String orderId) {
        Map<String,String> keyMap = new HashMap<>();
        // HashMap stores a null returnsDetailId as a null entry, so nothing here checks that both
        // ids are present.
        keyMap.put("returnsDetailId",returnsDetailId);
        keyMap.put("orderId",orderId);
        return ApiResponse.getInstance().service.presellShouHuo(keyMap)
                .map(new Func1<YuShouResult, YuShouResult>() {
                    @Override
                    public YuShouResult call(YuShouResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<YuShouResult>io_main());
    }
}
