/*
 * Fetches one page of ZhuLiGouResult via mModel.getZhuLiGouReslut and passes it to
 * showZhuLiGouReslut. The loading text is shown on start, and stopLoading runs after the result or
 * an error message.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ZhuLiGouContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ZhuLiGouResult;

public class ZhuLiGouPersenter extends ZhuLiGouContract.Presenter {
    @Override
    public void getZhuLiGouReslut(String page) {
        // page goes through unchanged, and the subscription is kept by mRxManage rather than in
        // this class.
        mRxManage.add(mModel.getZhuLiGouReslut(page).subscribe(new RxSubscriber<ZhuLiGouResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ZhuLiGouResult response) {
                mView.showZhuLiGouReslut(response);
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
