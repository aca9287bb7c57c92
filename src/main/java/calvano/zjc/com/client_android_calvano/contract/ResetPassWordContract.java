/*
 * Defines a View, a Model and an abstract Presenter for a flow covering verification codes,
 * tokens, phone binding and password reset. Model methods return rx Observables of response types.
 * Each Presenter method takes the same arguments but returns void. The View receives each response
 * type through a show callback. The interface fixes only these shapes and imposes no order of
 * calls between the steps.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.BindPhoneResult;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.ResetPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public interface ResetPassWordContract {

    /**
     * There is one callback per Model result type, except BindPhoneResult, which has two callbacks
     * so the view can tell an ordinary bind result from a new-bind result even though the type is
     * the same.
     */
    interface View extends BaseView {

        void showCodeResult(RegisterResult registerBean);

        void showTokenResult(TokenResult tokenBean);

        void showRongYunTokenResult(RongYunTokenResult rongYunTokenResult);

        void showChangePhoneListResult(ChangePhoneResult result);

        void showBindPhoneResult(BindPhoneResult result);

        void showNewBindPhoneResult(BindPhoneResult result);

        void showResetPasswordResult(ResetPasswordResult result);
    }


    interface Model extends BaseModel {

        Observable<RegisterResult> getCodeRequest(String method, String phone);

        Observable<TokenResult> getToken(String code, String state, String grant_type);

        Observable<RongYunTokenResult> getRongYunToken(String access_token);

        Observable<ChangePhoneResult> getChangePhoneList(String userId, String token);

        /**
         * It has the same parameters and result type as BindPhoneNewRequest, so only the method
         * name distinguishes the two requests.
         */
        Observable<BindPhoneResult> BindPhoneRequest(String phone, String code, String userId, String token);

        Observable<BindPhoneResult> BindPhoneNewRequest(String phone, String code, String userId, String token);

        /**
         * Unlike the bind requests, it takes no userId or token.
         */
        Observable<ResetPasswordResult> ResetPasswordRequest(String mobile, String password, String code);


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCodeRequest(String method, String phone);

        public abstract void getToken(String code, String state, String grant_type);

        public abstract void getRongYunToken(String access_token);

        /**
         * It takes the same two arguments as Model.getChangePhoneList even though its name
         * differs.
         */
        public abstract void showChangePhoneResult(String userId,String token);

        public abstract void BindPhoneRequest(String phone,String code,String userId,String token);

        public abstract void BindPhoneNewRequest(String phone, String code, String userId, String token);

        public abstract void ResetPasswordRequest(String mobile,String password,String code);

    }
}
