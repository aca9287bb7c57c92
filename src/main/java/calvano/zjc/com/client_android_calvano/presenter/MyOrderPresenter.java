/*
 * Backs an order list screen: each method passes its string arguments to one model request,
 * subscribes, and routes the reply to the view method that goes with it. Loading is shown in
 * onStart and stopped after the view has either the reply or the error tip. No fields are declared
 * here; all methods share only the inherited mModel, mView, mContext and mRxManage, and they may
 * be called in any order.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyOrderContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderResult;

public class MyOrderPresenter extends MyOrderContract.Presenter {
    /**
     * Paging values arrive as strings and are forwarded untouched; for example
     * showOrderListResult("0", "1", "10") calls getOrderList("0", "1", "10"), so any formatting of
     * these values is up to the caller.
     */
    @Override
    public void showOrderListResult(String status, String pageNum, String pageSize) {
        // The returned subscription is added to mRxManage, which is the only place this request is
        // tracked after the method returns.
        mRxManage.add(mModel.getOrderList(status, pageNum, pageSize).subscribe(new RxSubscriber<MyOrderResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MyOrderResult response) {
                mView.showOrderListResult(response);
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
     * Deletes by orderNum, which is the single argument to getDeleteOrderStatus; the reply goes to
     * showDeleteOrderResult.
     */
    @Override
    public void showDeleteOrderResult(String orderNum) {
        mRxManage.add(mModel.getDeleteOrderStatus(orderNum).subscribe(new RxSubscriber<DeleteCollectionResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text is read through mContext, so mContext must be set before the
                // subscription starts.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCollectionResult response) {
                mView.showDeleteOrderResult(response);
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
     * Same request and handling as the status change in MyOrderDetaliPresenter, but the
     * DeleteCercleResult reply is reported to this contract's view.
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

    /**
     * Sends orderId to getYanShiShouHuo and forwards the AddAddressResult reply to
     * showYanShiShouHuo.
     */
    @Override
    public void getYanShiShouHuo(String orderId) {
        mRxManage.add(mModel.getYanShiShouHuo(orderId).subscribe(new RxSubscriber<AddAddressResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AddAddressResult response) {
                mView.showYanShiShouHuo(response);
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
     * Requests the bean count with no arguments; the result reaches the view through showBeanNums
     * before stopLoading is called.
     */
    @Override
    public void getBeanNums() {
        mRxManage.add(mModel.getBeanNums().subscribe(new RxSubscriber<MyBeanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MyBeanResult response) {
                mView.showBeanNums(response);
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
     * Forwards orderId to getBeanBuy; on error only the message is shown, so the view is not told
     * which order failed.
     */
    @Override
    public void getBeanBuy(String orderId) {
        mRxManage.add(mModel.getBeanBuy(orderId).subscribe(new RxSubscriber<EditorShopCarResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EditorShopCarResult response) {
                mView.showBeanBuy(response);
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
