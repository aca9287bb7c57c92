/*
 * Fetches one red packet by id for the bound view. The model supplies an observable and an
 * RxSubscriber subscribes to it. Its callbacks show a loading text, hand the YuShouResult to
 * showRedPacket or show the error text, and call stopLoading on either outcome.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ImmediatelyGetContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class ImmediatelyGetPresenter extends ImmediatelyGetContract.Presenter {
    @Override
    public void getRedPacket(String redPacketId) {
        // The id goes to the model as given, with no null or empty check here, and the
        // subscription is registered with mRxManage.
        mRxManage.add(mModel.getRedPacket(redPacketId).subscribe(new RxSubscriber<YuShouResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouResult response) {
                mView.showRedPacket(response);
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
