/*
 * Performs the sign-in requests of a login screen: account and password login, third-party login,
 * and fetching a RongYun token and an access token. Each method follows one pattern. mModel
 * returns an observable, an RxSubscriber subscribes to it, and the subscription is added to
 * mRxManage. The view then gets a loading text, then the typed result or the error message, then
 * stopLoading. Nothing here chains these calls, so any order, such as logging in before asking for
 * a token, is up to the caller.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.LoginContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void loginRequest(String account, String password) {
        // Account and password go to the model as given; no trimming or empty check happens in
        // this class.
        mRxManage.add(mModel.loginRequest(account, password).subscribe(new RxSubscriber<LoginResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LoginResult response) {
                mView.showLoginResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void ThirdloginRequest(String openId, String nickname, String type, String avatar) {
        mRxManage.add(mModel.ThirdloginRequest(openId, nickname, type, avatar).subscribe(new RxSubscriber<LoginResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LoginResult response) {
                // Third-party login returns the same LoginResult type but reports to
                // showTirdLoginResult, which keeps it apart from the password login path.
                mView.showTirdLoginResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getRongYunToken(String userid) {
        // userid is forwarded unchanged, and the token reply goes to showRongYunTokenResult.
        mRxManage.add(mModel.getRongYunToken(userid).subscribe(new RxSubscriber<RongYunTokenResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RongYunTokenResult response) {
                mView.showRongYunTokenResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getToken(String client_id, String client_secret, String grant_type) {
        // client_id, client_secret and grant_type are passed straight through to the model; the
        // presenter stores none of them.
        mRxManage.add(mModel.getToken(client_id, client_secret, grant_type).subscribe(new RxSubscriber<TokenResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(TokenResult response) {
                mView.showTokenResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
