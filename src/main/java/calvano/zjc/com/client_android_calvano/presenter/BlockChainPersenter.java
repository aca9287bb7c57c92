/*
 * Fetches one result through the model's getPowerShoppingReslut and passes it to
 * showPowerShoppingReslut. Loading is shown while the request runs and cleared after the result or
 * an error.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.BlockChainContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.PowerShoppingResult;

public class BlockChainPersenter extends BlockChainContract.Presenter {
    @Override
    public void getLeDouShangPinReslut() {
        // Although it is named getLeDouShangPinReslut, this method calls getPowerShoppingReslut.
        // It takes no arguments, so each call asks for the same data.
        mRxManage.add(mModel.getPowerShoppingReslut().subscribe(new RxSubscriber<PowerShoppingResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PowerShoppingResult response) {
                mView.showPowerShoppingReslut(response);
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
