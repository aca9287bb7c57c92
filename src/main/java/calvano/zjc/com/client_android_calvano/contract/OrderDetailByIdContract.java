/*
 * Contract for an order-detail screen that also loads PinTuan detail and saves an order extension.
 * Three Presenter requests map to three Model Observables whose result types,
 * OrderDetailByIdResult, PinTuanDetailResult and YuShouResult, each match one View show method.
 * The PinTuan detail pair has the same signature and result type as in PinTuanDetailContract.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.OrderDetailByIdResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class OrderDetailByIdContract {
    /**
     * Declared static inside a class so it can be subclassed without an enclosing contract
     * instance.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void OrderDetailById(String orderId);
        public abstract void getsaveOrderExtend(String projectId, String extend);
        public abstract void showPinTuanDetailResult(String pinTuanId);
    }

    public interface View extends BaseView {
        void showOrderDetailResult(OrderDetailByIdResult result);
        void showPinTuanDetailResult(PinTuanDetailResult result);
        void showSaveOrderExtend(YuShouResult result);
    }

    public interface Model extends BaseModel {
        public Observable<OrderDetailByIdResult> OrderDetailById(String orderId);
        public Observable<PinTuanDetailResult> getPinTuanDetail(String pinTuanId);
        public Observable<YuShouResult> getsaveOrderExtend(String projectID, String pinTuanID);
    }
}
