/*
 * Declares the phone-change flow: the Model requests a verification code for a number and type,
 * and submits the code with the new phone, each as an Observable. The View has a callback for each
 * result, and the Presenter mirrors both calls with void returns.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;

public interface ChangePhoneContract
{

    interface Model extends BaseModel
    {
        Observable<ChangePhoneResult> getChangePhoneList(String verifycode, String phone);
        Observable<RegisterResult> getCodeRequest(String phoneNum, String type);
    }

    interface View extends BaseView
    {

        void showChangePhoneListResult(ChangePhoneResult changePhoneResult);

        void showCodeResult(RegisterResult result);

    }

    abstract class Presenter extends BasePresenter<ChangePhoneContract.View,ChangePhoneContract.Model>
    {
        public abstract void showChangePhoneResult(String verifycode, String phone);

        public abstract void getCodeRequest(String phoneNum, String type);
    }
}
