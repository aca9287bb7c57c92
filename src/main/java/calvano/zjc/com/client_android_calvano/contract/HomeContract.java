/*
 * Supports a home screen. The Model loads the home data with no arguments and adds a QR group chat
 * by data id, each as an rx Observable. The abstract Presenter mirrors both as void methods, and
 * the View receives a HomeFragmentResult or a CurrencyResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CurrencyResult;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;

public interface HomeContract {

    interface View extends BaseView {
        void showHomeResult(HomeFragmentResult result);
        void showQRGroupChat(CurrencyResult result);
    }

    interface Model extends BaseModel {

        Observable<HomeFragmentResult> HomeRequest();
        /**
         * Reports through the general CurrencyResult type rather than a dedicated result class.
         */
        Observable<CurrencyResult> addQRGroupChat(String dataId);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void HomeRequest();
        public abstract void addQRGroupChat(String dataId);

    }
}
