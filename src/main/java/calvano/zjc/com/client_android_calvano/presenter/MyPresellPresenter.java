/*
 * Handles a list screen built on getYuShouList plus three order actions: getQueRenShouHuo,
 * onTiXingFaHuo and getOrderStatus. Each method forwards its arguments to the inherited model,
 * subscribes, and reports to its own view callback. Loading is shown at start and stopped after a
 * reply or an error. The methods keep no shared state beyond the inherited fields, so any of them
 * may run while another is in flight.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyPresellContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.YuShouListResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class MyPresellPresenter extends MyPresellContract.Presenter {
    /**
     * status, pageNum and pageSize are forwarded as strings in the same order; this presenter does
     * not track the current page, so the caller must pass the next pageNum itself.
     */
    @Override
    public void showYuShouListResult(String status, String pageNum, String pageSize) {
        mRxManage.add(mModel.getYuShouList(status, pageNum, pageSize).subscribe(new RxSubscriber<YuShouListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouListResult response) {
                mView.showYuShouListResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // The error tip shows the message string exactly as received.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * returnsDetailId comes before orderId in both this signature and the model call; the
     * YuShouResult reply goes to showQueRenShouHuoResult.
     */
    @Override
    public void showQueRenShouHuoResult(String returnsDetailId, String orderId) {
        mRxManage.add(mModel.getQueRenShouHuo(returnsDetailId, orderId).subscribe(new RxSubscriber<YuShouResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouResult response) {
                mView.showQueRenShouHuoResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Only orderId is sent; a failure shows the message through showErrorTip and ends the loading
     * state, with no retry in this method.
     */
    @Override
    public void showTiXingFaHuoResult(String orderId) {
        mRxManage.add(mModel.onTiXingFaHuo(orderId).subscribe(new RxSubscriber<DeleteCollectionResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCollectionResult response) {
                mView.showTiXingFaHuoResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Same request and handling as the status change in MyOrderPresenter and
     * MyOrderDetaliPresenter; only the view that receives the DeleteCercleResult differs.
     */
    @Override
    public void showOrderStatusResult(String orderId, String shippingState) {
        mRxManage.add(mModel.getOrderStatus(orderId, shippingState).subscribe(new RxSubscriber<DeleteCercleResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCercleResult response) {
                mView.showOrderStatusResult(response);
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
