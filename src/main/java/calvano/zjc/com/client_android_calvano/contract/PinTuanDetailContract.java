/*
 * Contract for loading one PinTuan detail by id: the Presenter's request goes to the Model, whose
 * Observable of PinTuanDetailResult feeds the View's showPinTuanDetailResult. The Presenter and
 * View methods share a name and differ only in parameter, a String id versus the result object.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;

public interface PinTuanDetailContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showPinTuanDetailResult(String pinTuanId);
    }

    interface View extends BaseView {
        void showPinTuanDetailResult(PinTuanDetailResult result);
    }

    interface Model extends BaseModel {
        public Observable<PinTuanDetailResult> getPinTuanDetail(String pinTuanId);
    }
}
