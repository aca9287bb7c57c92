/*
 * Handles two requests for a single message id: viewing its content, and a second call whose reply
 * is a MessageCenteredResult. Both subscribe an RxSubscriber to the model's observable and
 * register it with mRxManage. Both update the view in the same order: loading text, then the
 * result or an error tip, then stopLoading. The two are independent, and this class does not run
 * one after the other.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContextSeeContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextSeeResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenteredResult;

public class MessageCenterContextSeePresenter extends MessageCenterContextSeeContract.Presenter {
    @Override
    public void MessageCenterContextSeeResult(String id) {
        // Fetches the content for id and passes the MessageCenterContextSeeResult to
        // showMessageCenterContextSeeData.
        mRxManage.add(mModel.MessageCenterContextSeeResult(id).subscribe(new RxSubscriber<MessageCenterContextSeeResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MessageCenterContextSeeResult response) {
                mView.showMessageCenterContextSeeData(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void MessageCenterContextredResult(String id) {
        // Same id, but a different model call and result type; the reply goes to
        // showMessageCenterContextredData.
        mRxManage.add(mModel.MessageCenterContextredResult(id).subscribe(new RxSubscriber<MessageCenteredResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MessageCenteredResult response) {
                mView.showMessageCenterContextredData(response);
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
