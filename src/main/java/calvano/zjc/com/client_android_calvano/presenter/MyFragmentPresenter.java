/*
 * Fetches user info without arguments and passes the UserInfoResult to showMyUserInfoResult, or
 * the error text to showErrorTip, with stopLoading called after either.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.UserInfoResult;

public class MyFragmentPresenter extends MyFragmentContract.Presenter {
    @Override
    public void showMyUserInfoResult() {
        // No id is passed, so which user is loaded depends on state the model holds. Each call
        // shows the loading text again.
        mRxManage.add(mModel.getMyUserInfoRequest().subscribe(new RxSubscriber<UserInfoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(UserInfoResult response) {
                mView.showMyUserInfoResult(response);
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
