/*
 * Implements OrderContract.Model: it submits orders, reads the address list and bean count, calls
 * getBeanBuy for an order, and asks for shipping data. SingleOrderResult, QuKuaiLianResult and
 * SingleOrderShare all post to the same getSingleOrderData endpoint and differ only in which keys
 * they put into the form map. Each method gets an Observable from ApiResponse or ApiNew, passes
 * the result through map unchanged and applies RxSchedulers.io_main(). No fields are kept, so each
 * call is independent of the others.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.contract.OrderContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.OrderResult;
import calvano.zjc.com.client_android_calvano.response.ProductshipResult;

public class OrderModel implements OrderContract.Model {
    @Override
    public Observable<OrderResult> SingleOrderResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open,String post) {
        // Ten keys are sent. The shoippingAddressId argument is stored as shippingAddressId, and
        // orderId is stored as serialNumber. HashMap keeps null values, so a null argument still
        // produces an entry.
        Map<String,String> parmas = new HashMap<String,String>();
        parmas.put("repositoryId",repositoryId);
        parmas.put("quantity",quantity);
        parmas.put("shippingAddressId",shoippingAddressId);
        parmas.put("activityProductId",activityProductId);
        parmas.put("buyerMessage",buyerMessage);
        parmas.put("spellGroupType",spellGroupType);
        parmas.put("groupMaster",groupMaster);
        parmas.put("serialNumber",orderId);
        parmas.put("virtualOpen",virtual_open);
        // postFee is what sets this request apart from QuKuaiLianResult, which sends inviterId in
        // its place.
        parmas.put("postFee",post);
        return ApiResponse.getInstance().service.getSingleOrderData(parmas)
                .map(new Func1<OrderResult, OrderResult>() {
                    @Override
                    public OrderResult call(OrderResult orderResult) {
                        return orderResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AddressListResult> AddressListModel() {

        // This method takes no input. The address list request goes through ApiNew, and its result
        // reaches the caller unchanged.
        return ApiNew.getInstance().service.getAddressList().map(new Func1<AddressListResult, AddressListResult>() {
            @Override
            public AddressListResult call(AddressListResult addressListResult) {
                return addressListResult;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MyBeanResult> getBeanNums() {
        return ApiNew.getInstance().service.getMyBeanResult()
                .map(new Func1<MyBeanResult, MyBeanResult>() {
                    @Override
                    public MyBeanResult call(MyBeanResult myBeanResult) {
                        return myBeanResult;
                    }
                }).compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<EditorShopCarResult> getBeanBuy(String orderId) {
        // The request is sent through ApiResponse with orderId as its only key. The reply is typed
        // as EditorShopCarResult.
        Map<String, String> parma = new HashMap<String, String>();
        parma.put("orderId", orderId);
        return ApiResponse.getInstance().service.getBeanBuy(parma).map(new Func1<EditorShopCarResult, EditorShopCarResult>() {
            @Override
            public EditorShopCarResult call(EditorShopCarResult editorShopCarResult) {
                return editorShopCarResult;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OrderResult> QuKuaiLianResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open, String inviter_id) {
        // Builds the same ten-key map as SingleOrderResult, except that inviterId replaces
        // postFee. For example, passing inviter_id "7" yields the entry inviterId=7 and no postFee
        // key at all.
        Map<String,String> parmas = new HashMap<String,String>();
        parmas.put("repositoryId",repositoryId);
        parmas.put("quantity",quantity);
        parmas.put("shippingAddressId",shoippingAddressId);
        parmas.put("activityProductId",activityProductId);
        parmas.put("buyerMessage",buyerMessage);
        parmas.put("spellGroupType",spellGroupType);
        parmas.put("groupMaster",groupMaster);
        parmas.put("serialNumber",orderId);
        parmas.put("virtualOpen",virtual_open);
        parmas.put("inviterId",inviter_id);
        return ApiResponse.getInstance().service.getSingleOrderData(parmas)
                .map(new Func1<OrderResult, OrderResult>() {
                    @Override
                    public OrderResult call(OrderResult orderResult) {
                        return orderResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ProductshipResult> getShip(String ship, String addressId,String productId) {
        // addressId is sent under the key id, not addressId, so the three arguments become ship,
        // id and productId.
        Map<String,String> parma = new HashMap<String ,String>();
        parma.put("ship",ship);
        parma.put("id",addressId);
        parma.put("productId",productId);
        return ApiResponse.getInstance().service.getProductShipResult(parma) .map(new Func1<ProductshipResult, ProductshipResult>() {
            @Override
            public ProductshipResult call(ProductshipResult productshipResult) {
                return productshipResult;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<OrderResult> SingleOrderShare(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType,String post,String inviter_id) {
        // Only eight keys are sent: groupMaster, serialNumber and virtualOpen are left out. It is
        // the only order call here that sends both postFee and inviterId.
        Map<String,String> parmas = new HashMap<String,String>();
        parmas.put("repositoryId",repositoryId);
        parmas.put("quantity",quantity);
        parmas.put("shippingAddressId",shoippingAddressId);
        parmas.put("activityProductId",activityProductId);
        parmas.put("buyerMessage",buyerMessage);
        parmas.put("spellGroupType",spellGroupType);
        parmas.put("postFee",post);
        parmas.put("inviterId",inviter_id);
        return ApiResponse.getInstance().service.getSingleOrderData(parmas)
                .map(new Func1<OrderResult, OrderResult>() {
                    @Override
                    public OrderResult call(OrderResult orderResult) {
                        return orderResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }


}
