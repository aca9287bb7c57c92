/*
 * Contract for a single no-argument user info request: the Presenter starts it, the Model returns
 * an Observable of UserInfoResult, and the View shows that result. Because nothing is passed in,
 * whatever selects the user lies outside this contract.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.UserInfoResult;

public interface MyFragmentContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showMyUserInfoResult();
    }

    interface View extends BaseView {
        void showMyUserInfoResult(UserInfoResult result);
    }

    interface Model extends BaseModel {
        public Observable<UserInfoResult> getMyUserInfoRequest();
    }
}
