/*
 * Implements the MyOrderContract model with six request methods: order list, status change, order
 * delete, bean count, bean purchase and delayed receipt. Each method fills a HashMap of string
 * parameters, or none, and calls one service method. It returns that Observable after an identity
 * map step and the RxSchedulers.io_main() transformer. Every method except getBeanNums uses
 * ApiResponse's singleton, and getBeanNums uses ApiNew's. The class has no fields, so nothing
 * carries over between calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.MyOrderContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderResult;

public class MyOrderModel implements MyOrderContract.Model {

    @Override
    public Observable<MyOrderResult> getOrderList(String status, String pageNum, String pageSize) {
        Map<String, String> keyMap = new HashMap<>();
        // This method adds no defaults for status, pageNum or pageSize. The caller must supply all
        // three as strings already in the form the service expects.
        keyMap.put("status",status);
        keyMap.put("pageNum",pageNum);
        keyMap.put("pageSize",pageSize);
        return ApiResponse.getInstance().service.orderList(keyMap)
                .map(new Func1<MyOrderResult, MyOrderResult>() {
                    @Override
                    public MyOrderResult call(MyOrderResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<MyOrderResult>io_main());
    }

    @Override
    public Observable<DeleteCercleResult> getOrderStatus(String orderId, String shippingState) {
        Map<String,String> keyMap = new HashMap<>();
        keyMap.put("orderId",orderId);
        // shippingState goes out under "state", the same key MyOrderDetaliModel and MyPresellModel
        // use for orderStatus.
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
    public Observable<DeleteCollectionResult> getDeleteOrderStatus(String orderNum) {
        Map<String,String> keyMap = new HashMap<>();
        // The parameter is named orderNum, but it is sent under the key "orderId", the same key as
        // the other order calls. Only this key string matters to the service.
        keyMap.put("orderId",orderNum);
        return ApiResponse.getInstance().service.deleteOrderNew(keyMap)
                .map(new Func1<DeleteCollectionResult, DeleteCollectionResult>() {
                    @Override
                    public DeleteCollectionResult call(DeleteCollectionResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<DeleteCollectionResult>io_main());
    }

    @Override
    public Observable<MyBeanResult> getBeanNums() {

        // getMyBeanResult takes no arguments and goes through ApiNew, unlike the ApiResponse calls
        // around it.
        return ApiNew.getInstance().service.getMyBeanResult()
                .map(new Func1<MyBeanResult, MyBeanResult>() {
                    @Override
                    public MyBeanResult call(MyBeanResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<MyBeanResult>io_main());
    }

    @Override
    public Observable<EditorShopCarResult> getBeanBuy(String orderId) {
        // Identical to getBeanBuy in MyOrderDetaliModel, so keep the two in step.
        Map<String,String> parma = new HashMap<>();
        parma.put("orderId",orderId);
        return ApiResponse.getInstance()
                .service
                .getBeanBuy(parma)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<EditorShopCarResult>io_main());
    }

    @Override
    public Observable<AddAddressResult> getYanShiShouHuo(String orderId) {
        Map<String,String> parma= new HashMap<>();
        // Identical to getYanShiShouHuo in MyOrderDetaliModel: one "orderId" entry passed to
        // delayedDelivery.
        parma.put("orderId",orderId);
        return ApiResponse.getInstance()
                .service
                .delayedDelivery(parma)
                .map(new Func1<AddAddressResult, AddAddressResult>() {
                    @Override
                    public AddAddressResult call(AddAddressResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<AddAddressResult>io_main());
    }
}
