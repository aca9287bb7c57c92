/*
 * Issues two requests through the inherited mModel, reports each reply to mView and adds both
 * subscriptions to mRxManage. Unlike the other presenters in this package, neither subscriber
 * overrides onStart or calls showLoading or stopLoading, so these requests run with no loading
 * message.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.contract.HomeContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.CurrencyResult;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;

/**
 * The home page request and joining a group by its QR code.
 */
public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void HomeRequest() {
        // This takes no arguments and sends a HomeFragmentResult to showHomeResult or an error
        // message to showErrorTip.
        mRxManage.add(mModel.HomeRequest().subscribe(new RxSubscriber<HomeFragmentResult>(mContext, false) {
            @Override
            protected void _onNext(HomeFragmentResult result) {
                mView.showHomeResult(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void addQRGroupChat(String dataId) {
        // The dataId is forwarded unchanged, and the CurrencyResult goes to showQRGroupChat.
        mRxManage.add(mModel.addQRGroupChat(dataId).subscribe(new RxSubscriber<CurrencyResult>(mContext, false) {
            @Override
            protected void _onNext(CurrencyResult result) {
                mView.showQRGroupChat(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
