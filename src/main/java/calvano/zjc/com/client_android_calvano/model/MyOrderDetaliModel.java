/*
 * Implements the MyOrderDetailContract model with eight request methods. Each one copies its
 * string arguments into a HashMap under fixed keys, or passes nothing, then calls one service
 * method and returns its Observable. Seven methods go through ApiResponse's singleton, and
 * getBeanNums alone uses ApiNew's. Every chain passes results through an identity map step and
 * then applies the RxSchedulers.io_main() transformer. The class holds no fields, so the calls
 * keep no state between them and can be made in any order.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.MyOrderDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderDetailResult;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class MyOrderDetaliModel implements MyOrderDetailContract.Model {
    @Override
    public Observable<WuLiuDetailResult> getWuLiuDetailResult(String emsId, String shipNumber) {
        Map<String,String> keyMap = new HashMap<>();
        keyMap.put("emsId",emsId);
        // shipNumber goes out under the key expressCode, not under its own name. Renaming the
        // parameter changes nothing the service sees, but editing this key string does.
        keyMap.put("expressCode",shipNumber);
        return ApiResponse.getInstance().service.searchExpress(keyMap)
                .map(new Func1<WuLiuDetailResult, WuLiuDetailResult>() {
                    @Override
                    public WuLiuDetailResult call(WuLiuDetailResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<WuLiuDetailResult>io_main());
    }
    //提醒发货
    @Override
    public Observable<DeleteCollectionResult> onTiXingFaHuo(String orderId) {
        Map<String, String> keyMap = new HashMap<>();
        // This call and onTiXingFaHuo in MyPresellModel use the same key and the same service
        // method, so change them together.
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
    public Observable<MyOrderDetailResult> getOrderDetail(String id) {
        Map<String, String> keyMap = new HashMap<>();
        // The key here is plain "id", while five other methods in this class send the order under
        // "orderId". The two spellings must not be swapped.
        keyMap.put("id",id);
        return ApiResponse.getInstance().service.orderInfo(keyMap)
                .map(new Func1<MyOrderDetailResult , MyOrderDetailResult>() {
                    @Override
                    public MyOrderDetailResult call(MyOrderDetailResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<MyOrderDetailResult>io_main());
    }

    @Override
    public Observable<DeleteCercleResult> getOrderStatus(String orderId, String shippingState) {
        Map<String,String> keyMap = new HashMap<>();
        keyMap.put("orderId",orderId);
        // shippingState goes out under the key "state". MyOrderModel and MyPresellModel use the
        // same key with the same orderStatus call, so a key change belongs in all three.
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
    public Observable<YuShouResult> getQueRenShouHuo(String returnsDetailId, String orderId) {
        // Both ids go into one map. HashMap accepts null values, so a missing returnsDetailId
        // becomes a null entry instead of failing here.
        Map<String,String> keyMap = new HashMap<>();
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

    @Override
    public Observable<MyBeanResult> getBeanNums() {

        // No map is built because getMyBeanResult takes no arguments. This is the only call in
        // this class that goes through ApiNew instead of ApiResponse.
        return ApiNew.getInstance().service.getMyBeanResult()
                .map(new Func1<MyBeanResult, MyBeanResult>() {
                    @Override
                    public MyBeanResult call(MyBeanResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<MyBeanResult>io_main());
    }

    /**
     * getBeanBuy and getYanShiShouHuo below match the methods of the same name in MyOrderModel,
     * down to the client and the "orderId" key, so both copies must change together.
     */
    @Override
    public Observable<EditorShopCarResult> getBeanBuy(String orderId) {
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
        parma.put("orderId",orderId);
        // delayedDelivery gets only the order id, and its AddAddressResult is emitted unchanged.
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
