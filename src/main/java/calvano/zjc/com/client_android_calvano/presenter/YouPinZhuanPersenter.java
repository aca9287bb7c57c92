/*
 * Loads one page of YouPinZhuanResult through mModel and hands it to showYouPinZhuanReslut. The
 * loading text is shown when the subscriber starts and cleared after the result or error message.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.YouPinZhuanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.YouPinZhuanResult;

public class YouPinZhuanPersenter extends YouPinZhuanContract.Presenter {
    @Override
    public void getYouPinZhuanReslut(String page) {
        // page is a String sent unchanged; each call starts a new subscription added to mRxManage,
        // so repeated calls can overlap.
        mRxManage.add(mModel.getYouPinZhuanReslut(page).subscribe(new RxSubscriber<YouPinZhuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YouPinZhuanResult response) {
                mView.showYouPinZhuanReslut(response);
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
