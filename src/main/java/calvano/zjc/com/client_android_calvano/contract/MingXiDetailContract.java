/*
 * Shows an order detail breakdown. The Model has two requests by order id, the second also taking
 * a type, each returning an rx Observable. The abstract Presenter mirrors both with void methods,
 * and the View has one callback per result type.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.OrderMingXiDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouMiXingResult;

public interface MingXiDetailContract {
    interface View extends BaseView {
        void showOrderMingXiDetailResult(OrderMingXiDetailResult orderMingXiDetailResult);
        void showYuShouMiXingResult(YuShouMiXingResult yuShouMiXingResult);
    }
    interface Model extends BaseModel  {
        Observable<OrderMingXiDetailResult>   getOrderMingXiDetailList(String orderId) ;
        /**
         * Takes orderId first and type second.
         */
        Observable<YuShouMiXingResult>   getYuShouMiXingResult(String orderId, String type) ;
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showOrderMingXiDetailResult(String orderId);
        /**
         * Takes type first and orderId second, the reverse of the Model's getYuShouMiXingResult,
         * so the arguments must be swapped when passed on.
         */
        public abstract void showYuShouMiXingResult(String  type ,String orderId);
    }
}
