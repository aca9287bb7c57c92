/*
 * Sends two requests for a phone-change screen through the inherited mModel: a change with a phone
 * and a code, and a code request for a mobile and zone. Each subscription is added to mRxManage.
 * Loading is shown at start and stopped after either the view's result callback or its error tip.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ChangePhoneContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;

public class ChangePhonePresenter extends ChangePhoneContract.Presenter {
    @Override
    public void showChangePhoneResult(String phone, String code) {
        // The ChangePhoneResult from getChangePhoneList goes to mView.showChangePhoneListResult.
        // The view is updated before stopLoading runs, on success as on error.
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

    @Override
    public void getCodeRequest(String mobile, String zone) {
        // This is the same code request as in ChangePayPasswordPresenter, and the RegisterResult
        // is passed to showCodeResult.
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
