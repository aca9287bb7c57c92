/*
 * Backs a red-packet screen with four requests to the inherited mModel: the user's account, a user
 * search by number, a group send and a send to one friend. Both send calls carry a pay password
 * and its confirmation along with the amount and type. Every method subscribes an RxSubscriber,
 * adds the subscription to mRxManage and shows the loading message at start. After handing the
 * result or error text to mView, it stops loading.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.HongBaoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.PrivateHongbaoResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.response.UserAAccountResult;

public class HongBaoPersenter extends HongBaoContract.Presenter {
    @Override
    public void showUserAccountRequest() {
        // This takes no arguments, and the UserAAccountResult goes to showUserAccountResult.
        mRxManage.add(mModel.getUserAccountRequest().subscribe(new RxSubscriber<UserAAccountResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(UserAAccountResult response) {
                mView.showUserAccountResult(response);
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
    public void getFriendRequest(String user_number) {
        // This is the same search path as GroupInfoPersenter.getFriendRequest: searchFriendRequest
        // on the model and showSearchFriendResult on the view.
        mRxManage.add(mModel.searchFriendRequest(user_number).subscribe(new RxSubscriber<SearchFriendResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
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
    public void showGroupRedPacketsRequest(String money, String num, String type, String pay_password, String comfirm_pay_password) {
        // The five strings pass to sendGroupRedPacketsRequest in the order money, num, type,
        // pay_password, comfirm_pay_password, with no parsing. Values such as money "10.00" and
        // num "5" reach the model as text, and the two passwords are not compared here.
        mRxManage.add(mModel.sendGroupRedPacketsRequest(money, num, type, pay_password, comfirm_pay_password).subscribe(new RxSubscriber<PrivateHongbaoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PrivateHongbaoResult response) {
                mView.showGroupRedPacketsResult(response);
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
    public void showHongBaoFriendRequest(String money, String friend_id, String type, String pay_password, String comfirm_pay_password) {
        // This has the same shape as the group send but uses friend_id in place of num. Both sends
        // return a PrivateHongbaoResult, told apart only by which view method receives it, here
        // showHongBaoFriendResult.
        mRxManage.add(mModel.sendHongBaoFriendRequest(money, friend_id, type, pay_password, comfirm_pay_password).subscribe(new RxSubscriber<PrivateHongbaoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PrivateHongbaoResult response) {
                mView.showHongBaoFriendResult(response);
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
