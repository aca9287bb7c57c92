/*
 * Sends four kinds of request for its view, each forwarded to one model call: getUserInfoRequest
 * to setUserInfoRequest, getFriendRequest to searchFriendRequest, getFriendNickNameRequest to
 * setFriendNickName, and getInfoRequest to setInfoRequest. Presenter and model names therefore do
 * not match. Every call runs the same cycle of showLoading, then the view callback or error tip,
 * then stopLoading, and no state is kept between calls.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyProfileContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.MyInfoResult;
import calvano.zjc.com.client_android_calvano.response.MyProfileResult;

public class MyProfilePresenter extends MyProfileContract.Presenter {
    /**
     * field_name and field_value are passed as a pair to setUserInfoRequest, so one call carries
     * one name and one value; the MyProfileResult reply goes to showUserInfoResult.
     */
    @Override
    public void getUserInfoRequest(String field_name, String field_value) {
        mRxManage.add(mModel.setUserInfoRequest(field_name, field_value).subscribe(new RxSubscriber<MyProfileResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MyProfileResult response) {
                mView.showUserInfoResult(response);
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
     * user_number is forwarded as given; the DeleteCercleResult reply is shown through
     * showSearchFriendResult.
     */
    @Override
    public void getFriendRequest(String user_number) {
        mRxManage.add(mModel.searchFriendRequest(user_number).subscribe(new RxSubscriber<DeleteCercleResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCercleResult response) {
                mView.showSearchFriendResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // All four requests share this error handling: the message is shown and loading
                // ends, with nothing specific to the request.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * friend_nickname comes before friend_id in both signatures, so swapping them at a call site
     * would send the id as the nickname.
     */
    @Override
    public void getFriendNickNameRequest(String friend_nickname, String friend_id) {
        mRxManage.add(mModel.setFriendNickName(friend_nickname, friend_id).subscribe(new RxSubscriber<DeleteCercleResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCercleResult response) {
                mView.showFriendNickNameResult(response);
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
     * No arguments are sent; the MyInfoResult reply reaches the view through showInfoResult, and
     * then loading stops.
     */
    @Override
    public void getInfoRequest() {
        mRxManage.add(mModel.setInfoRequest().subscribe(new RxSubscriber<MyInfoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MyInfoResult response) {
                mView.showInfoResult(response);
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
