/*
 * Renames a group, or a member name within a group, and relays each reply to mView. Loading is
 * shown while the request runs and cleared after the result or the error.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AlterGroupNmaeContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AlterGroupNameResult;
import calvano.zjc.com.client_android_calvano.response.AlterNameResult;

public class AlterGroupNmaePersenter extends AlterGroupNmaeContract.Presenter {
    @Override
    public void alterGroupNmaeRequest(String name, String group_id) {
        // Both methods send group_id last. alterGroupNmaeRequest pairs it with the new group name
        // and alterNmaeRequest with member_name, and each reply type has its own view callback.
        mRxManage.add(mModel.alterGroupNmaeRequest(name, group_id).subscribe(new RxSubscriber<AlterGroupNameResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AlterGroupNameResult response) {
                mView.showalterGroupNmaeResult(response);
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
    public void alterNmaeRequest(String member_name, String group_id) {
        mRxManage.add(mModel.alterNmaeRequest(member_name, group_id).subscribe(new RxSubscriber<AlterNameResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(AlterNameResult response) {
                mView.showalterNmaeResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // Clearing loading here as well as in _onNext means a failed rename does not leave
                // the loading state on. The subscriber's message is shown as it is.
                mView.stopLoading();
            }
        }));
    }
}
