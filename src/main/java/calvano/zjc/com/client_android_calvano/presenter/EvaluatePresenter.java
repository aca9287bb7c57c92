/*
 * Fetches an EvaluateResult for a goods id, status and page from the inherited mModel and hands it
 * to mView.showEvaluateData. The loading message is raised at start and cleared after the result
 * or the error tip.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.EvaluateContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.EvaluateResult;

public class EvaluatePresenter extends EvaluateContract.Presenter {
    @Override
    public void evaluateModel(String goodsId, String status, String page) {
        // The status and page values are Strings passed through unchanged. The presenter keeps no
        // result or page state between calls, so each call's reply goes to the view on its own.
        mRxManage.add(mModel.evaluateModel(goodsId, status, page).subscribe(new RxSubscriber<EvaluateResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EvaluateResult response) {
                mView.showEvaluateData(response);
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
