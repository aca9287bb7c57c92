/*
 * Contract for registration in two calls: requesting a code for a number with an op string, and
 * submitting a user name, mobile number and code. Each Model Observable type, RegisterResult or
 * RegisterSubmitResult, goes to its own View method. Nothing in these signatures ties the
 * submitted code to the earlier request.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RegisterSubmitResult;

public interface RegisterContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCodeRequest(String number, String op);
        public abstract void RegisterSubmitRequest(String userName, String mobile, String code);
    }

    interface View extends BaseView {
        void showCodeResult(RegisterResult result);
        void showSubmitResult(RegisterSubmitResult result);
    }

    interface Model extends BaseModel {
        public Observable<RegisterResult> getCodeRequest(String number, String op);
        public Observable<RegisterSubmitResult> RegisterSubmitRequest(String userName, String mobile, String code);
    }
}
