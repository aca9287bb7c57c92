/*
 * Runs two lookups for the red screen, one keyed by a user id and one keyed by a result string.
 * Each lookup goes through the model, shows a loading message while it runs, and delivers its own
 * result type to its own view callback. Both lookups report errors through showErrorTip. The two
 * share no state, so they may run together.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.RedByUserIdContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.RedByUserIdResult;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;

public class RedByUserIdPresenter extends RedByUserIdContract.Presenter {
    /**
     * The user id goes to the model as given, and the RedByUserIdResult is passed whole to
     * showRedByUserId.
     */
    @Override
    public void RedByUserIdModel(String userID) {
        mRxManage.add(mModel.RedByUserIdModel(userID).subscribe(new RxSubscriber<RedByUserIdResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RedByUserIdResult response) {
                mView.showRedByUserId(response);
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
     * The string argument is forwarded unchanged to the model. Its answer is a RedInfoResult
     * rather than a RedByUserIdResult, so it lands in showRedInfo and never in showRedByUserId.
     */
    @Override
    public void getRedModel(String result) {
        mRxManage.add(mModel.getRedModel(result).subscribe(new RxSubscriber<RedInfoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RedInfoResult response) {
                mView.showRedInfo(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // Failures of either lookup end here with just the message text; the view cannot
                // tell which of the two requests failed.
                mView.stopLoading();
            }
        }));
    }
}
