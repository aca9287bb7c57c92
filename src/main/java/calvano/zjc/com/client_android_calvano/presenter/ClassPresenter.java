/*
 * Loads a ClassResult from the inherited mModel with no arguments and hands it to the view's
 * showClassResult, or the error text to showErrorTip. A loading message stays up from the
 * subscriber's start until either callback runs.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ClassContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ClassResult;

public class ClassPresenter extends ClassContract.Presenter {
    @Override
    public void ClassResult() {
        // The subscription is added to mRxManage and not kept in a field of this class, which
        // holds no state of its own.
        mRxManage.add(mModel.ClassResult().subscribe(new RxSubscriber<ClassResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ClassResult response) {
                mView.showClassResult(response);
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
