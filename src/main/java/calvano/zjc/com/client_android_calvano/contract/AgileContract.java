/*
 * Groups the sign-in requests: password login, fetching a token with a push id, requesting a
 * verification code and getting a RongYun token for an account. Each Model method returns an
 * Observable of its own result type, and the View has one show method per type. The Presenter
 * methods return void, so results flow back only through the View.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public interface AgileContract
{

    interface Model extends BaseModel
    {
        Observable<LoginResult> loginRequest(String username, String password, String tokenKey);

        Observable<TokenResult> getToken(String userid, String pushid,String remark);

        /**
         * The same getCodeRequest(phoneNum, type) signature returning RegisterResult is declared
         * again in the pay-password and phone-change contracts.
         */
        Observable<RegisterResult> getCodeRequest(String phoneNum, String type);

        Observable<RongYunTokenResult>  getRongYunToken(String accountId);
    }

    interface View extends BaseView
    {
        void showLoginResult(LoginResult result);

        void showTokenResult(TokenResult result);

        void showCodeResult(RegisterResult result);

        void showRongYunTokenResult(RongYunTokenResult result);


    }

    abstract class Presenter extends BasePresenter<AgileContract.View,AgileContract.Model>
    {
        public abstract void loginRequest(String username, String password, String tokenKey);

        public abstract void getToken(String userid, String pushid,String remark);

        public abstract void getCodeRequest(String phoneNum, String type);

        public abstract void getRongYunToken(String accountId);
    }
}
