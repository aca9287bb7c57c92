/*
 * Loads one page of message-center content filtered by type. It hands the
 * MessageCenterContextResult to showMessageCenterContextData, or the error text to showErrorTip,
 * and calls stopLoading after either.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContextContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextResult;

public class MessageCenterContextPresenter extends MessageCenterContextContract.Presenter {
    @Override
    public void MessageCenterContextResult(String page, String length, String type) {
        // page, length and type stay strings and reach the model unchanged, so paging arithmetic,
        // such as asking for the next page as page plus one, is the caller's job.
        mRxManage.add(mModel.MessageCenterContextResult(page, length, type).subscribe(new RxSubscriber<MessageCenterContextResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MessageCenterContextResult response) {
                mView.showMessageCenterContextData(response);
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
