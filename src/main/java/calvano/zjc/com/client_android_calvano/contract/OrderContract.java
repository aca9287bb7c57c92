/*
 * Declares the order screen's MVP contract. The Model returns RxJava Observables of backend
 * results. The abstract Presenter is tied to this View and Model through BasePresenter, and it has
 * a void method with the same name and parameters as each Model method. The View has a show method
 * for each result type. Three Model calls return OrderResult, and showSingleOrder is the only View
 * method that takes one.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.OrderResult;
import calvano.zjc.com.client_android_calvano.response.ProductshipResult;

public class OrderContract {

    public interface Model extends BaseModel
    {
        /**
         * Takes post as its last argument; QuKuaiLianResult has the same first nine arguments and
         * inviter_id in place of post.
         */
        Observable<OrderResult> SingleOrderResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open, String post);
        Observable<OrderResult> QuKuaiLianResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open, String inviter_id);
        /**
         * Leaves out groupMaster, orderId and virtual_open, and takes both post and inviter_id.
         */
        Observable<OrderResult> SingleOrderShare(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String post, String inviter_id);
        Observable<AddressListResult> AddressListModel();
        Observable<MyBeanResult> getBeanNums();
        Observable<EditorShopCarResult> getBeanBuy(String orderId);
        /**
         * Takes the ship value, address id and product id as strings; ProductshipResult is taken
         * only by showProductShip.
         */
        Observable<ProductshipResult> getShip(String ship, String addressId, String productId);
    }

    public interface View extends BaseView
    {
        void showSingleOrder(OrderResult result);
        void showAddressList(AddressListResult result);
        void showBeanNums(MyBeanResult result);
        void showBeanBuy(EditorShopCarResult result);
        void showProductShip(ProductshipResult result);
    }

    /**
     * Subclasses implement these as void calls, so results reach the screen only through the View
     * methods above, never as return values.
     */
    public static abstract class Presenter extends BasePresenter<OrderContract.View,OrderContract.Model>
    {
        public abstract void SingleOrderResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open, String post);
        public abstract void QuKuaiLianResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open, String inviter_id);
        public abstract void SingleOrderShare(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String post, String inviter_id);
        public abstract void AddressListModel();
        public abstract void getBeanNums();
        public abstract void getBeanBuy(String orderId);
        public abstract void getShip(String ship, String addressId, String productId);
    }
}
