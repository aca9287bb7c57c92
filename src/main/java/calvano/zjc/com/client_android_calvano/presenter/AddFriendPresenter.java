/*
 * Drives four model requests (searchFriendRequest, addFriendRequest, searchContactsFriendRequest
 * and deleteFriendRequest) and forwards each result to a matching view method. Every request has
 * the same shape: the subscription is added to mRxManage, onStart shows the R.string.loading text,
 * and both _onNext and _onError end with stopLoading, so the indicator closes on either outcome.
 * The second RxSubscriber argument is true for the search and add requests and false for the
 * contacts and delete requests, and it is fixed per method.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AddFriendContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.ContactsResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;

public class AddFriendPresenter extends AddFriendContract.Presenter {
    @Override
    public void getFriendRequest(String user_number) {
        // The presenter method is getFriendRequest, but it calls the model's searchFriendRequest
        // and reports through showSearchFriendResult.
        mRxManage.add(mModel.searchFriendRequest(user_number).subscribe(new RxSubscriber<SearchFriendResult>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text comes from a string resource, unlike the literal used in the
                // address presenters.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(SearchFriendResult response) {
                mView.showSearchFriendResult(response);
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
    public void addFriendRequest(String friend_id) {
        mRxManage.add(mModel.addFriendRequest(friend_id).subscribe(new RxSubscriber<AddFriendResult>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AddFriendResult response) {
                // The result is handed to the view before stopLoading, the same order every
                // callback here follows.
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

    @Override
    public void showContactsFriendRequest() {
        // No argument is passed, so every call makes the same request.
        mRxManage.add(mModel.searchContactsFriendRequest().subscribe(new RxSubscriber<ContactsResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ContactsResult contactsResult) {
                mView.showContactsFriendResult(contactsResult);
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
    public void showDeleteFriendRequest(String friend_id) {
        // The view callback shares this method's name, showDeleteFriendRequest, and receives a
        // DeleteCercleResult even though the parameter below is named contactsResult.
        mRxManage.add(mModel.deleteFriendRequest(friend_id).subscribe(new RxSubscriber<DeleteCercleResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCercleResult contactsResult) {
                mView.showDeleteFriendRequest(contactsResult);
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
