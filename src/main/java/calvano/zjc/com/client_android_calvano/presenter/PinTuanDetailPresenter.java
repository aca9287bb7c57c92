/*
 * Fetches one detail record by serial number and passes it to the view, showing a loading message
 * while the request is in flight. The inherited model builds the request, a fresh RxSubscriber
 * reports the outcome, and the subscription is handed to mRxManage.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.PinTuanDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;

public class PinTuanDetailPresenter extends PinTuanDetailContract.Presenter {
    @Override
    public void showPinTuanDetailResult(String serial_number) {
        // The serial number reaches the model unchanged, so a null or empty value is not caught
        // here. Each call builds its own subscriber, so two quick calls run side by side and each
        // raises and clears the loading message on its own.
        mRxManage.add(mModel.getPinTuanDetail(serial_number).subscribe(new RxSubscriber<PinTuanDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PinTuanDetailResult response) {
                mView.showPinTuanDetailResult(response);
                // Both handlers end with stopLoading, so the message raised in onStart is cleared
                // on success and on failure alike.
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
