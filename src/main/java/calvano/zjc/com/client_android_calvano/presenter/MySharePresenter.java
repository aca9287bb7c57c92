/*
 * Fetches share data for its view with two requests, getMyShareResult and getInsertShare, each
 * forwarded to the model method of the same name. Both follow the same cycle of loading message,
 * view callback, then stopLoading, and neither keeps state between calls.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyShareContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.MyShareResult;

public class MySharePresenter extends MyShareContract.Presenter {
    /**
     * userId, condition and pageNum are passed through unchanged; the reply goes to showShareLinks
     * rather than to a method named after the request.
     */
    @Override
    public void getMyShareResult(String userId, String condition, String pageNum) {
        mRxManage.add(mModel.getMyShareResult(userId, condition, pageNum).subscribe(new RxSubscriber<MyShareResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MyShareResult response) {
                mView.showShareLinks(response);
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
     * Sends userId and productId to getInsertShare; the InsertShareResutl reply reaches
     * showInsertShare before loading stops.
     */
    @Override
    public void getInsertShare(String userId, String productId) {
        mRxManage.add(mModel.getInsertShare(userId, productId).subscribe(new RxSubscriber<InsertShareResutl>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(InsertShareResutl response) {
                mView.showInsertShare(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // A failure shows only the message string, so the view does not learn which userId
                // or productId the failed request carried.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
