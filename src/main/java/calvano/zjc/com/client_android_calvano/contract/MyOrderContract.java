/*
 * Contract for an order list screen covering paged listing by order type, deleting an order,
 * changing an order's status, YanShiShouHuo, and the BeanNums and BeanBuy calls. The Presenter,
 * View and Model each declare six methods that pair up by result type. A concrete presenter
 * subscribes to a Model Observable and forwards its item to the View method that takes that type.
 * Several result classes are shared with unrelated calls, for example AddAddressResult for
 * YanShiShouHuo, so the class name does not tell which operation produced a result.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderResult;

public interface MyOrderContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * page is a string here, and unlike the favorites and PinTuan lists no page size is
         * passed.
         */
        public abstract void showOrderListResult(String userID, String orderType, String page);
        public abstract void showDeleteOrderResult(String orderId);
        public abstract void showOrderStatusResult(String orderId, String status);
        public abstract void getYanShiShouHuo(String orderId);
        public abstract void getBeanNums();
        public abstract void getBeanBuy(String orderId);
    }

    interface View extends BaseView {
        void showOrderListResult(MyOrderResult result);
        void showDeleteOrderResult(DeleteCollectionResult result);
        void showOrderStatusResult(DeleteCercleResult result);
        void showYanShiShouHuo(AddAddressResult result);
        void showBeanNums(MyBeanResult result);
        void showBeanBuy(EditorShopCarResult result);
    }

    interface Model extends BaseModel {
        public Observable<MyOrderResult> getOrderList(String userID, String orderType, String page);
        public Observable<DeleteCollectionResult> getDeleteOrderStatus(String orderId);
        public Observable<DeleteCercleResult> getOrderStatus(String orderId, String status);
        public Observable<AddAddressResult> getYanShiShouHuo(String orderId);
        public Observable<MyBeanResult> getBeanNums();
        public Observable<EditorShopCarResult> getBeanBuy(String orderId);
    }
}
