/*
 * Sends three pay-password requests through the inherited mModel: a check with a type, password,
 * phone and code; a set with a password and its confirmation; and a code request for a mobile and
 * zone. Each method passes its strings on unchanged, subscribes with an RxSubscriber and adds the
 * subscription to mRxManage. The subscriber's start hook shows the loading message. The result or
 * error text then goes to mView, and stopLoading follows on either path.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ChangePayPasswordContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.CheckPayPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;

public class ChangePayPasswordPresenter extends ChangePayPasswordContract.Presenter {
    @Override
    public void showCheckPayPasswordResult(String type, String pay_password, String phone, String code) {
        mRxManage.add(mModel.getCheckPayPassword(type, pay_password, phone, code).subscribe(new RxSubscriber<CheckPayPasswordResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CheckPayPasswordResult response) {
                mView.showCheckPayPasswordResult(response);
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
    public void showsetPayPasswordResult(String pay_password, String confirm_pay_password) {
        // The password and its confirmation go to getsetPayPassword as given, and this presenter
        // does not compare them. The reply uses the same CheckPayPasswordResult type as the check
        // call but is delivered through showsetPayPasswordResult instead.
        mRxManage.add(mModel.getsetPayPassword(pay_password, confirm_pay_password).subscribe(new RxSubscriber<CheckPayPasswordResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CheckPayPasswordResult response) {
                mView.showsetPayPasswordResult(response);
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
        // The mobile and zone are passed in that order, and the RegisterResult reply is handed to
        // showCodeResult.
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
}
