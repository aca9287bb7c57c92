/*
 * Drives a group info screen through four requests to the inherited mModel: loading the group's
 * info, searching a user by number, quitting the group and editing its no-disturb setting. Each
 * subscribes an RxSubscriber, adds the subscription to mRxManage and raises the loading message at
 * start. After passing the result or error text to mView, it stops loading. Quit and no-disturb
 * both yield a QuitGroupResult but report through different view methods.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.GroupInfoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.GroupInfoResult;
import calvano.zjc.com.client_android_calvano.response.QuitGroupResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;

public class GroupInfoPersenter extends GroupInfoContract.Presenter {
    @Override
    public void showGroupInfoResult(String group_id) {
        // The group_id is the only input, and the GroupInfoResult goes to showGroupInfoResult.
        mRxManage.add(mModel.getGroupInfoRequest(group_id).subscribe(new RxSubscriber<GroupInfoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(GroupInfoResult response) {
                mView.showGroupInfoResult(response);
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
        // The presenter method is getFriendRequest, but the model call is searchFriendRequest. The
        // SearchFriendResult is passed to showSearchFriendResult, the same path HongBaoPersenter
        // uses.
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
    public void getQuitGroupRequest(String group_id) {
        // Only group_id is sent, and no user id is passed from here. The QuitGroupResult goes to
        // showQuitGroupResult.
        mRxManage.add(mModel.quitGroup(group_id).subscribe(new RxSubscriber<QuitGroupResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(QuitGroupResult response) {
                mView.showQuitGroupResult(response);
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
    public void geteditNoDisturbRequest(String group_id) {
        // This takes only group_id, with no on or off value, and reuses QuitGroupResult as its
        // reply type. The result is reported through showeditNoDisturbResult, which keeps it apart
        // from a quit reply on the view side.
        mRxManage.add(mModel.editNoDisturb(group_id).subscribe(new RxSubscriber<QuitGroupResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(QuitGroupResult response) {
                mView.showeditNoDisturbResult(response);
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
