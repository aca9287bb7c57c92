/*
 * Sends username, count, pay_password and confirm_pay_password to mModel.getZhuanJinDouResult and
 * shows the ZhuanJinDouResult through the view. Loading is shown on start and stopped after the
 * result or an error message.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ZhuanJinDouContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ZhuanJinDouResult;

public class ZhuanJinDouPresenter extends ZhuanJinDouContract.Presenter {
    @Override
    public void showZhuanJinDouRequest(String username, String count, String pay_password, String confirm_pay_password) {
        // The two password values are passed separately and not compared here, and count is a
        // String that gets no numeric or zero check before sending.
        mRxManage.add(mModel.getZhuanJinDouResult(username, count, pay_password, confirm_pay_password).subscribe(new RxSubscriber<ZhuanJinDouResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ZhuanJinDouResult response) {
                mView.showZhuanJinDouResult(response);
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
