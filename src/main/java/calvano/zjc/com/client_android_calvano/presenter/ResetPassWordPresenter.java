/*
 * Serves account security flows: verification codes, access and chat tokens, changing or binding a
 * phone number, and resetting a password. Each method turns one model request into one
 * subscription. That subscription shows a loading message, forwards the typed result to a
 * dedicated view callback, and shows the error text on failure. Nothing in the presenter enforces
 * an order between calls. For example, it does not require a code before a reset or bind;
 * sequencing is left to the view. No data passes between requests through this class.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ResetPassWordContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.BindPhoneResult;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.ResetPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;

public class ResetPassWordPresenter extends ResetPassWordContract.Presenter {
    @Override
    public void getCodeRequest(String mobile, String zone) {
        // Sends mobile and zone unchanged. The RegisterResult goes to showCodeResult, the same
        // result type the registration presenter uses for its code request.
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

    /**
     * Forwards the three client credentials to the model as given. The TokenResult goes to
     * showTokenResult, and the presenter keeps no copy of it.
     */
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

    /**
     * Requests a chat token for one user id and hands the RongYunTokenResult to
     * showRongYunTokenResult. A failure clears loading and shows the message but leaves no flag
     * behind.
     */
    @Override
    public void getRongYunToken(String userid) {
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

    /**
     * The view-facing name differs from the model call it makes, getChangePhoneList. The result is
     * delivered to showChangePhoneListResult.
     */
    @Override
    public void showChangePhoneResult(String phone, String code) {
        mRxManage.add(mModel.getChangePhoneList(phone, code).subscribe(new RxSubscriber<ChangePhoneResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ChangePhoneResult response) {
                mView.showChangePhoneListResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Sends phone, code, openId and password. Both bind requests return a BindPhoneResult, so the
     * callback alone tells them apart: this one reports through showBindPhoneResult.
     */
    @Override
    public void BindPhoneRequest(String phone, String code, String openId, String password) {
        mRxManage.add(mModel.BindPhoneRequest(phone, code, openId, password).subscribe(new RxSubscriber<BindPhoneResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BindPhoneResult response) {
                mView.showBindPhoneResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Sends zone in place of password and reports through showNewBindPhoneResult. A view that
     * listens only to showBindPhoneResult will miss results from this request.
     */
    @Override
    public void BindPhoneNewRequest(String phone, String code, String openId, String zone) {
        mRxManage.add(mModel.BindPhoneNewRequest(phone, code, openId, zone).subscribe(new RxSubscriber<BindPhoneResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BindPhoneResult response) {
                mView.showNewBindPhoneResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * phone, password and code are forwarded unchanged. Whether the code matches one sent by
     * getCodeRequest is not checked here, and the ResetPasswordResult goes to
     * showResetPasswordResult.
     */
    @Override
    public void ResetPasswordRequest(String phone, String password, String code) {
        mRxManage.add(mModel.ResetPasswordRequest(phone, password, code).subscribe(new RxSubscriber<ResetPasswordResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ResetPasswordResult response) {
                mView.showResetPasswordResult(response);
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
