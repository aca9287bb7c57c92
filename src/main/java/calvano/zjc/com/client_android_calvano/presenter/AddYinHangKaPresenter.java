/*
 * Runs two model requests, addBankListRequest and setBankCardRequest, and passes their results to
 * showBankListResult and showBankCardResult. Both subscribe with the flag true and register with
 * mRxManage. Each shows the R.string.loading text on start and calls stopLoading after either the
 * result or the error tip, so the indicator closes on both paths.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AddYinHangKaContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.BankListResult;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;

public class AddYinHangKaPresenter extends AddYinHangKaContract.Presenter {
    @Override
    public void addBankListRequest() {
        mRxManage.add(mModel.addBankListRequest().subscribe(new RxSubscriber<BankListResult>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BankListResult response) {
                mView.showBankListResult(response);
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
    public void addBankCardRequest(String card_number, String cardholder, String cardholder_phone, String bank_name, String opening_bank, String bank_list_id) {
        // The presenter method is addBankCardRequest, but it calls the model's setBankCardRequest,
        // passing the six fields in the same order. Since all six are Strings, a reordering on
        // either side would swap values without a compile error.
        mRxManage.add(mModel.setBankCardRequest(card_number, cardholder, cardholder_phone, bank_name, opening_bank,bank_list_id).subscribe(new RxSubscriber<DefaultBankCardResult>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DefaultBankCardResult response) {
                // The reply is typed DefaultBankCardResult, the same type that setDefaultBankCard
                // in YinHangKaModel returns.
                mView.showBankCardResult(response);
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
