/*
 * Sends the agree-friend request and fetches the agree list, passing each reply to the inherited
 * mView. The order matches the other presenters: showLoading, then the typed show method or
 * showErrorTip, then stopLoading.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AgreeFriendContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AgreeFriendResult;
import calvano.zjc.com.client_android_calvano.response.AgreeListResult;

public class AgreeFriendPresenter extends AgreeFriendContract.Presenter {
    @Override
    public void showAgreeFriendRequest(String friend_id, String type) {
        // friend_id and type pass straight to agreeFriendRequest. The method returns as soon as it
        // subscribes, so the view learns the outcome only through showAgreeFriendResult or
        // showErrorTip.
        mRxManage.add(mModel.agreeFriendRequest(friend_id, type).subscribe(new RxSubscriber<AgreeFriendResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AgreeFriendResult response) {
                mView.showAgreeFriendResult(response);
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
    public void showAgreeFriendListRequest() {
        // Although it is named showAgreeFriendListRequest, this method calls the model's
        // getAgreeFriendRequest. It passes no arguments, so every call asks for the same list with
        // no paging.
        mRxManage.add(mModel.getAgreeFriendRequest().subscribe(new RxSubscriber<AgreeListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AgreeListResult response) {
                mView.showAgreeFriendListResult(response);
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
