/*
 * Loads two kinds of detail record for the view: an order detail by id, and a YuShouMiXingResult
 * by id and order_id. Each method subscribes an RxSubscriber to the model's observable and stores
 * the subscription in mRxManage. It reports through the view with a loading text first and
 * stopLoading last, on success or on error.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MingXiDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.OrderMingXiDetailResult;
import calvano.zjc.com.client_android_calvano.response.YuShouMiXingResult;

public class MingXiDetailPresenter extends MingXiDetailContract.Presenter {
    @Override
    public void showOrderMingXiDetailResult(String id) {
        // The single id goes to getOrderMingXiDetailList, and the answer goes to
        // showOrderMingXiDetailResult.
        mRxManage.add(mModel.getOrderMingXiDetailList(id).subscribe(new RxSubscriber<OrderMingXiDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(OrderMingXiDetailResult response) {
                mView.showOrderMingXiDetailResult(response);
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
    public void showYuShouMiXingResult(String id, String order_id) {
        // Needs both id and order_id. They are forwarded unchanged, and the result type differs
        // from the order-detail call.
        mRxManage.add(mModel.getYuShouMiXingResult(id, order_id).subscribe(new RxSubscriber<YuShouMiXingResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouMiXingResult response) {
                mView.showYuShouMiXingResult(response);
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
