/*
 * Fetches details for a userId and slbType through mModel.getSlbDetail and shows the SouBeiResult
 * through showSlbResult. Loading is shown on start and stopped after the result or an error.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.SouBeiContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.SouBeiResult;

public class SouBeiPresenter extends SouBeiContract.Presenter {
    @Override
    public void getSlbDetailRequest(String userId, String slbType) {
        // The presenter method is named getSlbDetailRequest while the model call is getSlbDetail,
        // and both arguments pass through unchanged.
        mRxManage.add(mModel.getSlbDetail(userId, slbType).subscribe(new RxSubscriber<SouBeiResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(SouBeiResult response) {
                mView.showSlbResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Failures send only the message string to the view.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
