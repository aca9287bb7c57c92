/*
 * Requests one page of a group's members from the inherited mModel, given a group id, a page
 * length and a page number. It passes the GroupMemberResult to mView.showGroupMemberListResult.
 * Loading is raised at start and cleared after the result or the error tip.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.GroupMeMberContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;

public class GroupMemberPresenter extends GroupMeMberContract.Presenter {
    @Override
    public void showGroupMemberListResult(String group_id, String length, String page) {
        // The length and page values are Strings passed through unparsed, in the order group_id,
        // length, page. For example, length "20" with page "2" reaches the model as those two
        // strings.
        mRxManage.add(mModel.getGroupMemberListRequest(group_id, length, page).subscribe(new RxSubscriber<GroupMemberResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(GroupMemberResult response) {
                mView.showGroupMemberListResult(response);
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
