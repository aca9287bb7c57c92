/*
 * Covers changing and first setting a payment password, plus requesting a verification code. The
 * change call sends the new password twice with a code and payPassword, while setting sends only
 * the new value twice. Both return CheckPayPasswordResult, so the View separates them by callback.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CheckPayPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;

public interface ChangePayPasswordContract
{

    interface Model extends BaseModel
    {
        Observable<CheckPayPasswordResult> getCheckPayPassword(String newPayPassword, String confirmPayPassword, String vcode, String payPassword);
        /**
         * Both values are passed through as Strings, so no check that newPayPassword and
         * confirmPayPassword match is made in this contract.
         */
        Observable<CheckPayPasswordResult> getsetPayPassword(String newPayPassword, String confirmPayPassword);
        Observable<RegisterResult> getCodeRequest(String phoneNum, String type);

    }

    interface View extends BaseView
    {

        void showCheckPayPasswordResult(CheckPayPasswordResult result);
        void showsetPayPasswordResult(CheckPayPasswordResult result);
        void showCodeResult(RegisterResult result);

    }

    abstract class Presenter extends BasePresenter<ChangePayPasswordContract.View,ChangePayPasswordContract.Model>
    {
        public abstract void showCheckPayPasswordResult(String newPayPassword, String confirmPayPassword, String vcode, String payPassword);
        public abstract void showsetPayPasswordResult(String newPayPassword, String confirmPayPassword);
        public abstract void getCodeRequest(String phoneNum, String type);
    }
}
