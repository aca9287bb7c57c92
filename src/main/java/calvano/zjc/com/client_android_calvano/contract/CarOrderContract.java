/*
 * Supports placing an order from the cart: the Model fetches shipping for an address, a bean
 * purchase and the address list. It also builds the order from product, count and cart ids, and
 * loads the user's bean count. Each result type has a matching View method, and the Presenter
 * mirrors the Model calls with void returns.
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

public class CarOrderContract {

    public interface Model extends BaseModel
    {
        Observable<ProductshipResult> getShip(String versionFlag, String versionNo, String addressId);
        Observable<EditorShopCarResult> getBeanBuy(String versionFlag);
        Observable<AddressListResult> AddressListModel();
        /**
         * count and cartIds are Strings, so how several cart ids are packed into one value is left
         * to the caller.
         */
        Observable<OrderResult> getCarOrderData(String productId, String count, String cartIds);
        Observable<MyBeanResult> getBeanNums();
    }

    public interface View extends BaseView
    {
        void showProductShip(ProductshipResult result);
        void showBeanBuy(EditorShopCarResult result);
        void showAddressList(AddressListResult result);
        void showCarOrder(OrderResult result);
        void showBeanNums(MyBeanResult result);
    }

    public static abstract class Presenter extends BasePresenter<CarOrderContract.View,CarOrderContract.Model>
    {
        public abstract void getShip(String versionFlag, String versionNo, String addressId);
        public abstract void getBeanBuy(String versionFlag);
        public abstract void AddressListModel();
        public abstract void getCarOrderData(String productId, String count, String cartIds);
        public abstract void getBeanNums();
    }
}
