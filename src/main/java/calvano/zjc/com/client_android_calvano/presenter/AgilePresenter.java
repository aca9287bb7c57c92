/*
 * Relays four requests from the model to the view: loginRequest, getToken, getCodeRequest and
 * getRongYunToken. Each method subscribes an RxSubscriber to the model's observable and hands the
 * subscription to mRxManage, using the inherited mModel, mView, mContext and mRxManage. Every
 * request drives the view in the same order: showLoading when the subscriber starts, then either
 * the typed show method or showErrorTip, and stopLoading last on both paths.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AgileContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public class AgilePresenter extends AgileContract.Presenter {
    @Override
    public void loginRequest(String phone, String password, String zone) {
        // Phone, password and zone go to the model unchanged and in the order received. No
        // empty-field check is made here, so blank input still sends a request.
        mRxManage.add(mModel.loginRequest(phone, password, zone).subscribe(new RxSubscriber<LoginResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // super.onStart() runs first so the base subscriber's own start work still
                // happens. The loading text is read from resources each time a request starts.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LoginResult response) {
                mView.showLoginResult(response);
                // The result is shown before stopLoading, so the view gets its data while still in
                // the loading state. The error branch ends the same way, so loading clears however
                // the request ends.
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

    @Override
    public void getCodeRequest(String mobile, String zone) {
        mRxManage.add(mModel.getCodeRequest(mobile, zone).subscribe(new RxSubscriber<RegisterResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RegisterResult response) {
                mView.showCodeResult(response);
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
        // Each call starts a new subscription, and nothing here cancels an earlier call of the
        // same method. Two calls therefore give two requests, each showing and stopping the
        // loading state on its own.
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
}
