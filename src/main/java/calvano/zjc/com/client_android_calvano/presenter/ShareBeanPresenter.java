/*
 * Requests the share-bean data for one order through mModel and passes the ShareBeanResule to
 * mView. The loading indicator appears on start and is cleared after either a result or an error
 * message.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShareBeanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ShareBeanResule;

public class ShareBeanPresenter extends ShareBeanContract.Presenter {
    @Override
    public void shareBeanModel(String orderId, String type) {
        // The subscription is handed to mRxManage instead of being held here, and orderId and type
        // go to the model unchanged.
        mRxManage.add(mModel.shareBeanModel(orderId, type).subscribe(new RxSubscriber<ShareBeanResule>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShareBeanResule response) {
                mView.getShareBean(response);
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
