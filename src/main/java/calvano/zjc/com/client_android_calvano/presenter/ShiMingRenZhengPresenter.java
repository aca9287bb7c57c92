/*
 * Submits card_number, name and type to mModel.getShiMingRenZheng and reports the
 * ShiMingRenZhengResult to mView through showShiMingRenZhengResult, which has the same name as
 * this presenter's own entry method.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShiMingRenZhengContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;

public class ShiMingRenZhengPresenter extends ShiMingRenZhengContract.Presenter {
    @Override
    public void showShiMingRenZhengResult(String card_number, String name, String type) {
        // The arguments are passed through with no null or empty check here, and the loading text
        // comes from the R.string.loading resource via mContext.
        mRxManage.add(mModel.getShiMingRenZheng(card_number, name, type).subscribe(new RxSubscriber<ShiMingRenZhengResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShiMingRenZhengResult response) {
                mView.showShiMingRenZhengResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // A failure never reaches showShiMingRenZhengResult; only the message string is
                // shown, then loading stops.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
