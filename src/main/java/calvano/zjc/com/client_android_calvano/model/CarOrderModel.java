/*
 * Sends the cart-order requests: placing an order, listing addresses, fetching the MyBeanResult
 * data, the getBeanBuy call for an order id and a shipping query. The order, getBeanBuy and
 * shipping calls go through the ApiResponse service, while the address list and MyBeanResult fetch
 * use ApiNew. Each method builds its own string parameter map, if it has one, returns the server's
 * result unchanged through an identity map and applies RxSchedulers.io_main. Nothing is stored
 * between calls.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.CarOrderContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.OrderResult;
import calvano.zjc.com.client_android_calvano.response.ProductshipResult;

/**
 * 购物车订单
 */

public class CarOrderModel implements CarOrderContract.Model {

    @Override
    public Observable<OrderResult> getCarOrderData(String shippingAddressId, String detail, String post) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shippingAddressId", shippingAddressId);
        parmas.put("detail", detail);
        // The post argument is sent under the key postFee, so a caller passing 12.00 produces
        // postFee=12.00 in the map.
        parmas.put("postFee", post);
        // inviterId is always sent as the fixed string 0 from this path; no parameter lets a
        // caller set it.
        parmas.put("inviterId", "0");
        return ApiResponse.getInstance().service.getCarOrderResult(parmas)
                .map(new Func1<OrderResult, OrderResult>() {
                    @Override
                    public OrderResult call(OrderResult orderResult) {
                        return orderResult;
                    }
                })
                .compose(RxSchedulers.<OrderResult>io_main());
    }

    @Override
    public Observable<AddressListResult> AddressListModel() {
        return ApiNew.getInstance().service.getAddressList()
                .map(new Func1<AddressListResult, AddressListResult>() {
                    @Override
                    public AddressListResult call(AddressListResult addressListResult) {
                        return addressListResult;
                    }
                })
                .compose(RxSchedulers.<AddressListResult>io_main());
    }

    @Override
    public Observable<MyBeanResult> getBeanNums() {
        // Like AddressListModel, this request takes no parameters and sends no map.
        return ApiNew.getInstance().service.getMyBeanResult()
                .map(new Func1<MyBeanResult, MyBeanResult>() {
                    @Override
                    public MyBeanResult call(MyBeanResult result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<MyBeanResult>io_main());
    }


    @Override
    public Observable<EditorShopCarResult> getBeanBuy(String orderId) {
        // Only the order id goes in the map; the returned type is EditorShopCarResult, the same
        // one the cart-add call in BeanDetailModel uses.
        Map<String, String> parma = new HashMap<>();
        parma.put("orderId", orderId);
        return ApiResponse.getInstance().service.getBeanBuy(parma)
                .map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
                    @Override
                    public EditorShopCarResult call(EditorShopCarResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<EditorShopCarResult>io_main());
    }

    @Override
    public Observable<ProductshipResult> getShip(String ship,String addressId,String productId) {
        Map<String, String> parma = new HashMap<>();
        parma.put("ship", ship);
        // The address id is sent under the key id, while the product id keeps the name productId,
        // so the two must not be swapped.
        parma.put("id", addressId);
        parma.put("productId",productId);
        return ApiResponse.getInstance().service.getProductShipResult(parma)
                .map(new Func1<ProductshipResult, ProductshipResult>() {
                    @Override
                    public ProductshipResult call(ProductshipResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ProductshipResult>io_main());
    }

}
