/*
 * Requests details for an emsId and shipNumber through mModel.getWuLiuDetailResult and gives the
 * WuLiuDetailResult to mView. The loading text stays shown until the result or an error message
 * has been delivered.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.WuliuDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;

public class WuliuDetailPresenter extends WuliuDetailContract.Presenter {
    @Override
    public void showWuLiuDetailResult(String emsId, String shipNumber) {
        // Both identifiers are passed as given, and a failure reaches the view only as a message
        // string through showErrorTip.
        mRxManage.add(mModel.getWuLiuDetailResult(emsId, shipNumber).subscribe(new RxSubscriber<WuLiuDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(WuLiuDetailResult response) {
                mView.showWuLiuDetailResult(response);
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
