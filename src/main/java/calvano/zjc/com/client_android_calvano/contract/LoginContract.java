/*
 * Handles login. The Model offers password login, third-party login, a RongYun token request and a
 * token request, each as an rx Observable. The abstract Presenter mirrors all four with void
 * methods. Both login forms return LoginResult but reach separate View callbacks.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public interface LoginContract {
    interface View extends BaseView {
        void showLoginResult(LoginResult loginResult);
        void showTirdLoginResult(LoginResult loginResult);
        void showRongYunTokenResult(RongYunTokenResult rongYunTokenResult);
        void showTokenResult(TokenResult tokenResult);
    }
    interface Model extends BaseModel {
        Observable<LoginResult> loginRequest(String mobileNo,String password);
        /**
         * Four third-party account fields in this order: openId, unionId, nickname and avatar.
         */
        Observable<LoginResult> ThirdloginRequest(String openId,String unionId,String nickname,String avatar);
        Observable<RongYunTokenResult> getRongYunToken(String userId);
        /**
         * Takes code, style and redirectUrl in that order, the same order as the Presenter's
         * getToken.
         */
        Observable<TokenResult> getToken(String code,String style,String redirectUrl);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loginRequest(String mobileNo,String password);
        public abstract void ThirdloginRequest(String openId,String unionId,String nickname,String avatar);
        /**
         * The Presenter names this argument loginAccount while the Model's getRongYunToken names
         * it userId; the two are matched only by position.
         */
        public abstract void getRongYunToken(String loginAccount);
        public abstract void getToken(String code,String style,String redirectUrl);
    }
}
