/*
 * Sends one edit request with notice text and a group id to the inherited mModel. It reports the
 * GongGaoResult through mView.showEditGroupNoticeResult or the error text through showErrorTip.
 * Loading is shown at start and stopped after either.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.GroupGongGaoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.GongGaoResult;

public class GroupGongGaoPersenter extends GroupGongGaoContract.Presenter {
    @Override
    public void showeditGroupNoticeResult(String notice, String group_id) {
        // The notice precedes group_id both here and in editGroupNotice. The text is passed on
        // unchanged and unchecked, so an empty notice is sent as it is.
        mRxManage.add(mModel.editGroupNotice(notice, group_id).subscribe(new RxSubscriber<GongGaoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(GongGaoResult response) {
                mView.showEditGroupNoticeResult(response);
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
