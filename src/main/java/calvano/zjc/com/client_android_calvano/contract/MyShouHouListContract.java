/*
 * Contract for loading a ShouHou list with one no-argument call: the Presenter starts it, the
 * Model returns an Observable of ShouHouListResult, and the View shows that result. No user id or
 * paging is passed, so those are settled outside this contract.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ShouHouListResult;

public interface MyShouHouListContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showShouHouListResult();
    }

    interface View extends BaseView {
        void showShouHouListResult(ShouHouListResult result);
    }

    interface Model extends BaseModel {
        public Observable<ShouHouListResult> getShouHouList();
    }
}
