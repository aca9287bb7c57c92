/*
 * Runs five independent requests for a friend and group screen against the inherited mModel. They
 * fetch the friend list and the group list, add a member to a group, create a group from a number,
 * and delete a member from a group. Each method subscribes an RxSubscriber, adds the subscription
 * to mRxManage and shows the loading message at start. On completion it passes either the typed
 * result or an error text to mView before stopping loading. The presenter holds no state, so no
 * list is reloaded here after an add, create or delete.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.FriendFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AddGroupUserResult;
import calvano.zjc.com.client_android_calvano.response.CreateGroupResult;
import calvano.zjc.com.client_android_calvano.response.DelGroupResult;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;

public class FriendFragmentPresenter extends FriendFragmentContract.Presenter {
    @Override
    public void showFriendListResult() {
        // This takes no arguments and sends the FriendListResult to showFriendListResult. An error
        // reaches showErrorTip before stopLoading.
        mRxManage.add(mModel.getFriendListRequest().subscribe(new RxSubscriber<FriendListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(FriendListResult response) {
                mView.showFriendListResult(response);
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
    public void showGroupListResult() {
        // This parallels the friend list call, with the GroupListResult handed to
        // showGroupListResult. If both run at once, whichever finishes first stops the shared
        // loading message.
        mRxManage.add(mModel.getGroupListRequest().subscribe(new RxSubscriber<GroupListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(GroupListResult response) {
                mView.showGroupListResult(response);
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
    public void showAddGroupResult(String member_id, String group_id) {
        // The member_id and group_id are passed in that order to getAddGroupRequest. The same
        // pair, in the same order, is used by showdelGroupResult when it calls getdelGroupRequest.
        mRxManage.add(mModel.getAddGroupRequest(member_id, group_id).subscribe(new RxSubscriber<AddGroupUserResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AddGroupUserResult response) {
                mView.showAddGroupResult(response);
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
    public void showCreateGroupResult(String number) {
        // The number is the only input and is forwarded as a String. The CreateGroupResult goes to
        // showCreatGroupResult, spelled as the view declares it.
        mRxManage.add(mModel.getCreateGroupRequest(number).subscribe(new RxSubscriber<CreateGroupResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CreateGroupResult response) {
                mView.showCreatGroupResult(response);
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
    public void showdelGroupResult(String member_id, String group_id) {
        // This is the delete counterpart of showAddGroupResult, and the DelGroupResult is handed
        // to the view's showdelGroupResult.
        mRxManage.add(mModel.getdelGroupRequest(member_id, group_id).subscribe(new RxSubscriber<DelGroupResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DelGroupResult response) {
                mView.showdelGroupResult(response);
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
