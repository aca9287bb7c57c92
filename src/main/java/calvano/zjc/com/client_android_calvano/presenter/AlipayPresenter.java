/*
 * Fetches three results from the model and passes each to mView between showLoading and
 * stopLoading, or to showErrorTip on failure. WeChatResutl is keyed by an order id, AlipayResutl
 * by a product name, and addYinHangKaRequest takes no input.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AlipayContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AliPayResult;
import calvano.zjc.com.client_android_calvano.response.WeChatPayResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;

public class AlipayPresenter extends AlipayContract.Presenter {
    @Override
    public void WeChatResutl(String orderId) {
        // The WeChatPayResult reaches the view through showWeChatResult. The presenter only relays
        // the model's reply and keeps nothing from it.
        mRxManage.add(mModel.WeChatResutl(orderId).subscribe(new RxSubscriber<WeChatPayResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(WeChatPayResult response) {
                mView.showWeChatResult(response);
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
    public void AlipayResutl(String productName) {
        // AlipayResutl takes productName rather than an order id as WeChatResutl does, so the two
        // paths need different inputs from the caller.
        mRxManage.add(mModel.AlipayResutl(productName).subscribe(new RxSubscriber<AliPayResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AliPayResult response) {
                mView.showAlipay(response);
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
    public void addYinHangKaRequest() {
        // addYinHangKaRequest sends no arguments, so every call asks for the same kind of result.
        // It ends in showYinHangKaResult or showErrorTip, then stopLoading either way.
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
}
