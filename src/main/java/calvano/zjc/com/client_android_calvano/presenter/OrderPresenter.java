/*
 * Drives an order-placing screen: three methods send an order through different model calls, and
 * four more call AddressListModel, getBeanNums, getBeanBuy and getShip. Every method forwards its
 * arguments unchanged, subscribes, and reports to a view callback, with loading shown in onStart
 * and stopped after the reply or error tip. SingleOrderResult, QuKuaiLianResult and
 * SingleOrderShare all report through showSingleOrder, so the view handles their OrderResult
 * replies alike and cannot tell which call produced one. No fields are declared here; the methods
 * share only inherited ones.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.OrderContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.OrderResult;
import calvano.zjc.com.client_android_calvano.response.ProductshipResult;

public class OrderPresenter extends OrderContract.Presenter {
    /**
     * Ten strings go to the model in the declared order, including the shoippingAddressId
     * spelling, with post last. A null or empty value is passed on as is, since nothing is checked
     * here.
     */
    @Override
    public void SingleOrderResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open, String post) {
        // The subscription is added to mRxManage, which is where this order request is held while
        // it is in flight.
        mRxManage.add(mModel.SingleOrderResult(repositoryId, quantity, shoippingAddressId, activityProductId, buyerMessage, spellGroupType, groupMaster, orderId, virtual_open, post).subscribe(new RxSubscriber<OrderResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // mContext must be set before the subscription starts, because the loading text is
                // read from it here.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(OrderResult response) {
                mView.showSingleOrder(response);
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
     * Takes the same first nine arguments as SingleOrderResult but ends with inviter_id instead of
     * post, and calls QuKuaiLianResult on the model.
     */
    @Override
    public void QuKuaiLianResult(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String groupMaster, String orderId, String virtual_open, String inviter_id) {
        mRxManage.add(mModel.QuKuaiLianResult(repositoryId, quantity, shoippingAddressId, activityProductId, buyerMessage, spellGroupType, groupMaster, orderId, virtual_open, inviter_id).subscribe(new RxSubscriber<OrderResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(OrderResult response) {
                // The reply goes to showSingleOrder, the same callback used by the other two order
                // methods.
                mView.showSingleOrder(response);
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
     * Takes eight arguments: this call has no groupMaster, orderId or virtual_open, and sends post
     * before inviter_id.
     */
    @Override
    public void SingleOrderShare(String repositoryId, String quantity, String shoippingAddressId, String activityProductId, String buyerMessage, String spellGroupType, String post, String inviter_id) {
        mRxManage.add(mModel.SingleOrderShare(repositoryId, quantity, shoippingAddressId, activityProductId, buyerMessage, spellGroupType, post, inviter_id).subscribe(new RxSubscriber<OrderResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(OrderResult response) {
                mView.showSingleOrder(response);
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
     * Loads the address list with no arguments; the AddressListResult reply is given to
     * showAddressList.
     */
    @Override
    public void AddressListModel() {
        mRxManage.add(mModel.AddressListModel().subscribe(new RxSubscriber<AddressListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AddressListResult response) {
                mView.showAddressList(response);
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
     * Same bean count request as in MyOrderPresenter and MyOrderDetaliPresenter, reported to this
     * view's showBeanNums.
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
     * orderId is the only argument to getBeanBuy; the EditorShopCarResult reply goes to
     * showBeanBuy.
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

    /**
     * ship, addressId and productId are forwarded to getShip in that order; the ProductshipResult
     * reply reaches showProductShip.
     */
    @Override
    public void getShip(String ship, String addressId, String productId) {
        mRxManage.add(mModel.getShip(ship, addressId, productId).subscribe(new RxSubscriber<ProductshipResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProductshipResult response) {
                mView.showProductShip(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Every method here handles a failure the same way: the view shows the message and
                // then leaves the loading state.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
