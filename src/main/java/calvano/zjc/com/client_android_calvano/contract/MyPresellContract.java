/*
 * Contract for a paged YuShou list with per-order actions: QueRenShouHuo, TiXingFaHuo and status
 * change. Each Presenter request has a Model method returning an Observable whose item type is
 * taken by exactly one View show method, so results are routed by type. The three order actions
 * use the same signatures and result types as in MyOrderDetailContract.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.YuShouListResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public interface MyPresellContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showYuShouListResult(String userID, String page, String pageSize);
        public abstract void showQueRenShouHuoResult(String orderId, String chargeback);
        public abstract void showTiXingFaHuoResult(String orderId);
        /**
         * The order status is passed as a free string, so valid status values are decided outside
         * this contract.
         */
        public abstract void showOrderStatusResult(String orderId, String status);
    }

    interface View extends BaseView {
        void showYuShouListResult(YuShouListResult result);
        void showQueRenShouHuoResult(YuShouResult result);
        void showTiXingFaHuoResult(DeleteCollectionResult result);
        void showOrderStatusResult(DeleteCercleResult result);
    }

    interface Model extends BaseModel {
        public Observable<YuShouListResult> getYuShouList(String userID, String page, String pageSize);
        public Observable<YuShouResult> getQueRenShouHuo(String orderId, String chargeback);
        public Observable<DeleteCollectionResult> onTiXingFaHuo(String orderId);
        public Observable<DeleteCercleResult> getOrderStatus(String orderId, String status);
    }
}
