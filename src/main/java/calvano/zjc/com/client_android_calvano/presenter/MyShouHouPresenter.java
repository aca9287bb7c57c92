/*
 * Requests the getShouHouList list with no arguments and gives the view either the
 * ShouHouListResult or an error tip, with loading shown while the call runs.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyShouHouListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ShouHouListResult;

public class MyShouHouPresenter extends MyShouHouListContract.Presenter {
    @Override
    public void showShouHouListResult() {
        // Each call starts a new subscription added to mRxManage; nothing here stops a second call
        // while the first is still running.
        mRxManage.add(mModel.getShouHouList().subscribe(new RxSubscriber<ShouHouListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShouHouListResult response) {
                mView.showShouHouListResult(response);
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
