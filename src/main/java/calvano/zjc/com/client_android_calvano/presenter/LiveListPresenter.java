/*
 * Requests one page of the live list and passes the LiveListResult to showLiveListData, or the
 * error text to showErrorTip, hiding the loading indicator after either.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.contract.LiveListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.LiveListResult;

/**
 * 直播列表，按页请求
 */
public class LiveListPresenter extends LiveListContract.Presenter {
    @Override
    public void LiveListResult(String page) {
        mRxManage.add(mModel.LiveListResult(page).subscribe(new RxSubscriber<LiveListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // A literal loading text is used here instead of the R.string.loading resource the
                // sibling presenters read, so it does not follow resource localization.
                mView.showLoading("请稍后");
            }

            @Override
            protected void _onNext(LiveListResult liveListResult) {
                mView.showLiveListData(liveListResult);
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
