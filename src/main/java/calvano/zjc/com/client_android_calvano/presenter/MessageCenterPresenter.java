/*
 * Fetches the message-center list with no arguments and passes the MessageCenterListResult to
 * showMessageCenterListData, or the error text to showErrorTip, hiding the loading indicator after
 * either.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.MessageCenterListResult;

public class MessageCenterPresenter extends MessageCenterContract.Presenter {
    @Override
    public void MessageCenterListResult() {
        // There are no paging parameters, so each call receives whatever list the model returns,
        // and every call shows the loading text again.
        mRxManage.add(mModel.MessageCenterListResult().subscribe(new RxSubscriber<MessageCenterListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MessageCenterListResult response) {
                mView.showMessageCenterListData(response);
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
