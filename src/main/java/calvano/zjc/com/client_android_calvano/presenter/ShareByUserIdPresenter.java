/*
 * Sends userId and shareId to mModel and forwards the ShareByUserIdResult to mView, showing the
 * loading text when the subscriber starts.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShareByUserIdContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ShareByUserIdResult;

public class ShareByUserIdPresenter extends ShareByUserIdContract.Presenter {
    @Override
    public void ShareByUserId(String userId, String shareId) {
        mRxManage.add(mModel.ShareByUserId(userId, shareId).subscribe(new RxSubscriber<ShareByUserIdResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShareByUserIdResult response) {
                // The view receives the result before stopLoading runs, so its handler still sees
                // the loading state; on error the message tip is shown in the same order.
                mView.showShareByUserId(response);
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
