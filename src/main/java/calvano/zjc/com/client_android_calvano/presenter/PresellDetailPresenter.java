/*
 * Backs a presale product detail screen with five independent requests: the detail, cycle data,
 * setting a collection, cancelling one, and a friend request. Every method follows one shape. It
 * asks mModel for an observable and subscribes a new RxSubscriber. Its onStart raises the loading
 * message after the base start logic. Its result handler forwards the response to one view method,
 * and its error handler shows the message; both then stop loading. The methods share no state
 * beyond the inherited view, model, context and subscription holder, so the view may call them in
 * any order or overlap them.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.PresellDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.CycleResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;

public class PresellDetailPresenter extends PresellDetailContract.Presenter {
    /**
     * The three ids are passed to the model in the order productId, activityId, userId, and none
     * is checked here. A wrong order or a null reaches the model as is.
     */
    @Override
    public void PresellDetaileResult(String productId, String activityId, String userId) {
        // The subscription is added to mRxManage like every other request in this class.
        // showDetailData receives the whole DetailResult untouched.
        mRxManage.add(mModel.PresellDetaileResult(productId, activityId, userId).subscribe(new RxSubscriber<DetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            // super.onStart runs before showLoading so the base subscriber's own start handling is
            // not skipped.
            @Override
            protected void _onNext(DetailResult response) {
                mView.showDetailData(response);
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
     * Needs only the product id. The answer goes to showCyce, a separate view method from
     * showDetailData, so the detail and cycle requests can finish in either order without
     * overwriting each other.
     */
    @Override
    public void PresellCyclaResult(String productId) {
        mRxManage.add(mModel.PresellCyclaResult(productId).subscribe(new RxSubscriber<CycleResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CycleResult response) {
                mView.showCyce(response);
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
     * Setting and cancelling a collection both produce a CollectResult. The only thing telling
     * them apart at the view is the callback: showSetCollect here and showCancleCollect below. A
     * change that merges these callbacks must keep that distinction.
     */
    @Override
    public void setCollectResult(String collection_id, String type) {
        mRxManage.add(mModel.setCollectResult(collection_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CollectResult response) {
                mView.showSetCollect(response);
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
     * Takes the same collection_id and type pair as setCollectResult but calls the cancel request
     * and reports through showCancleCollect.
     */
    @Override
    public void cancleCoolectResult(String collection_id, String type) {
        mRxManage.add(mModel.cancleCoolectResult(collection_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CollectResult response) {
                mView.showCancleCollect(response);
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
     * Sends one friend id. The AddFriendResult goes straight to showAddFriendResult, and any
     * failure is shown only as the message text passed to _onError.
     */
    @Override
    public void addFriendRequest(String friend_id) {
        mRxManage.add(mModel.addFriendRequest(friend_id).subscribe(new RxSubscriber<AddFriendResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AddFriendResult response) {
                mView.showAddFriendResult(response);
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
