/*
 * Runs three requests through mModel: addYinHangKaRequest with no arguments,
 * addDeleteBankCardRequest by card_number, and addDefaultBankCardRequest by id. Each reports to
 * its own view callback and uses the same loading show-and-stop pattern, with errors shown as a
 * message tip.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.YinHangKaContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;

public class YinHangKaPresenter extends YinHangKaContract.Presenter {
    @Override
    public void addYinHangKaRequest() {
        // This call sends no data, so anything it acts on is chosen by the model; its
        // YinHangKaResult goes to showYinHangKaResult.
        mRxManage.add(mModel.addYinHangKaRequest().subscribe(new RxSubscriber<YinHangKaResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YinHangKaResult response) {
                mView.showYinHangKaResult(response);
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
    public void addDeleteBankCardRequest(String card_number) {
        // The presenter method is addDeleteBankCardRequest but the model call is
        // deleteBankCardRequest. The response type is ShiMingRenZhengResult, the same type the
        // ShiMingRenZheng presenter receives.
        mRxManage.add(mModel.deleteBankCardRequest(card_number).subscribe(new RxSubscriber<ShiMingRenZhengResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShiMingRenZhengResult response) {
                mView.showDeleteBankCardResult(response);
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
    public void addDefaultBankCardRequest(String id) {
        // The id is sent unchanged, and DefaultBankCardResult is passed to
        // showDefaultBankCardResult before loading stops.
        mRxManage.add(mModel.addDefaultBankCardRequest(id).subscribe(new RxSubscriber<DefaultBankCardResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DefaultBankCardResult response) {
                mView.showDefaultBankCardResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // A failure in any of the three calls ends here, with the message tip followed by
                // stopLoading.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
