/*
 * Drives a paged LeDouShangPin list. The Model has five requests that all return an rx Observable
 * of the same LeDouShangPinResult. The abstract Presenter mirrors each with a void method of
 * identical arguments. The View has a single callback that receives the result of any of them.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;

public interface LeDouShangPinContract {
    interface View extends BaseView {
        /**
         * The only View callback, so it cannot tell which of the five requests produced the result
         * it receives.
         */
        void showLeDouShangPinReslut(LeDouShangPinResult result);
    }

    interface Model extends BaseModel {
        /**
         * Overloaded with a page-only form and a form that adds status and sortType; Java picks by
         * argument count. The Presenter declares the same two overloads.
         */
        Observable<LeDouShangPinResult> getLeDouShangPinReslut(String page);
        Observable<LeDouShangPinResult> getLeDouShangPinReslut(String page,String status,String sortType);
        /**
         * These three share the signature of the three-argument overload and differ only in name,
         * so the method chosen, not an argument, selects the variant.
         */
        Observable<LeDouShangPinResult> getLeDouShangXiaoLiangReslut(String page, String status, String sortType);
        Observable<LeDouShangPinResult> getLeDouShangPriceReslut(String page, String status, String sortType);
        Observable<LeDouShangPinResult> getLeDouShangPingFenReslut(String page, String status, String sortType);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getLeDouShangPinReslut(String page);
        public abstract void getLeDouShangPinReslut(String page,String status,String sortType);
        public abstract void getLeDouShangXiaoLiangReslut(String page, String status, String sortType);
        public abstract void getLeDouShangPriceReslut(String page, String status, String sortType);
        public abstract void getLeDouShangPingFenReslut(String page, String status, String sortType);

    }

}
