/*
 * Serves an order detail screen with three independent requests: OrderDetailById by order id,
 * getsaveOrderExtend with a share id and an order id, and getPinTuanDetail by serial number. Each
 * forwards its arguments to the model, subscribes, and reports to its own view callback between
 * showLoading and stopLoading. No state is shared beyond the inherited fields.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.OrderDetailByIdContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.OrderDetailByIdResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class OrderDetailByIdPresenter extends OrderDetailByIdContract.Presenter {
    /**
     * OrderDetailById has the same name on the presenter and the model; the OrderDetailByIdResult
     * reply goes to showOrderDetailResult.
     */
    @Override
    public void OrderDetailById(String orderId) {
        mRxManage.add(mModel.OrderDetailById(orderId).subscribe(new RxSubscriber<OrderDetailByIdResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(OrderDetailByIdResult response) {
                mView.showOrderDetailResult(response);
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
     * shareId comes before orderId in both calls; the YuShouResult reply is reported through
     * showSaveOrderExtend.
     */
    @Override
    public void getsaveOrderExtend(String shareId, String orderId) {
        mRxManage.add(mModel.getsaveOrderExtend(shareId, orderId).subscribe(new RxSubscriber<YuShouResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouResult response) {
                mView.showSaveOrderExtend(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // All three methods handle failures the same way, so the view cannot tell from
                // showErrorTip which request failed.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * serial_number is the only argument; the PinTuanDetailResult goes to showPinTuanDetailResult,
     * and an error shows just the message.
     */
    @Override
    public void showPinTuanDetailResult(String serial_number) {
        mRxManage.add(mModel.getPinTuanDetail(serial_number).subscribe(new RxSubscriber<PinTuanDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PinTuanDetailResult response) {
                mView.showPinTuanDetailResult(response);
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
