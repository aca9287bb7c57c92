/*
 * Contract for a single order's detail screen, covering the detail itself, WuLiu tracking, status
 * changes, TiXingFaHuo, QueRenShouHuo, and the BeanNums, BeanBuy and YanShiShouHuo calls.
 * Presenter, View and Model each have eight methods, and every Model Observable type matches
 * exactly one View show method, which is how results are routed. The status, TiXingFaHuo and
 * QueRenShouHuo signatures and result types match MyPresellContract. The bean and YanShiShouHuo
 * ones match MyOrderContract, so those parts of the interfaces line up across the three screens.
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
import calvano.zjc.com.client_android_calvano.response.MyOrderDetailResult;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public interface MyOrderDetailContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showOrderDetailResult(String orderId);
        /**
         * Tracking is looked up by expressId and express rather than by orderId, so the caller
         * must already hold both values.
         */
        public abstract void showWuLiuDetailResult(String expressId, String express);
        public abstract void showOrderStatusResult(String orderId, String currentStatus);
        public abstract void showTiXingFaHuoResult(String orderId);
        /**
         * chargeback is sent alongside the order id and passes through this contract as an opaque
         * string.
         */
        public abstract void showQueRenShouHuoResult(String orderId, String chargeback);
        public abstract void getBeanNums();
        public abstract void getBeanBuy(String orderId);
        public abstract void getYanShiShouHuo(String orderId);
    }

    interface View extends BaseView {
        void showOrderDetailResult(MyOrderDetailResult result);
        void showWuLiuDetailResult(WuLiuDetailResult result);
        void showOrderStatusResult(DeleteCercleResult result);
        void showTiXingFaHuoResult(DeleteCollectionResult result);
        void showQueRenShouHuoResult(YuShouResult result);
        void showBeanNums(MyBeanResult result);
        void showBeanBuy(EditorShopCarResult result);
        void showYanShiShouHuo(AddAddressResult result);
    }

    interface Model extends BaseModel {
        public Observable<MyOrderDetailResult> getOrderDetail(String orderId);
        public Observable<WuLiuDetailResult> getWuLiuDetailResult(String expressId, String express);
        public Observable<DeleteCercleResult> getOrderStatus(String orderId, String currentStatus);
        public Observable<DeleteCollectionResult> onTiXingFaHuo(String orderId);
        public Observable<YuShouResult> getQueRenShouHuo(String orderId, String chargeback);
        public Observable<AddAddressResult> getYanShiShouHuo(String orderId);
        public Observable<MyBeanResult> getBeanNums();
        public Observable<EditorShopCarResult> getBeanBuy(String orderId);
    }
}
