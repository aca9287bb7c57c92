/*
 * Drives sign-up in two requests: one asks for a code for a mobile number and zone, and the other
 * submits phone, password and code. Each request shows a loading message, forwards its typed
 * result to its own view method, and shows the error text on failure. Nothing in the presenter
 * ties the two together. The view must carry the phone and the received code from the first call
 * into the second.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.RegisterContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RegisterSubmitResult;

public class RegisterPresenter extends RegisterContract.Presenter {
    /**
     * mobile and zone are forwarded unchanged. The RegisterResult goes to showCodeResult; the
     * presenter does not inspect it to decide whether a code was actually sent.
     */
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

    /**
     * Does not require getCodeRequest to have run first. It sends whatever phone, password and
     * code the view supplies and passes the RegisterSubmitResult to showSubmitResult.
     */
    @Override
    public void RegisterSubmitRequest(String phone, String password, String code) {
        mRxManage.add(mModel.RegisterSubmitRequest(phone, password, code).subscribe(new RxSubscriber<RegisterSubmitResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RegisterSubmitResult response) {
                mView.showSubmitResult(response);
                mView.stopLoading();
            }

            // A failed submit shows the message and clears loading but keeps nothing, so retrying
            // means calling this method again with the same arguments.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
