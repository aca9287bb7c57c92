/*
 * Single-request contract: Model.getShouHou emits ShenQingShouHouResult for a userId, and the View
 * receives that type in showShouHouResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ShenQingShouHouResult;

public interface ShenQingShouHouContract {

    interface View extends BaseView {

        void showShouHouResult(ShenQingShouHouResult shenQingShouHouResult);
    }

    interface Model extends BaseModel {

        Observable<ShenQingShouHouResult> getShouHou(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * It shares its name with the View callback, but it lives on the Presenter and takes the
         * userId that Model.getShouHou needs instead of a result.
         */
        public abstract void showShouHouResult(String userId);
    }
}
