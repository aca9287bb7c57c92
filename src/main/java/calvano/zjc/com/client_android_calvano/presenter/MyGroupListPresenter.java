/*
 * Loads a group list for the view: showGroupListResult takes the request from the inherited model,
 * subscribes to it, and forwards either the result or the error message to the view.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyGroupListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;

public class MyGroupListPresenter extends MyGroupListContract.Presenter {
    @Override
    public void showGroupListResult() {
        // The subscription is handed to mRxManage instead of being stored, so this presenter keeps
        // no per-request state of its own.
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
}
