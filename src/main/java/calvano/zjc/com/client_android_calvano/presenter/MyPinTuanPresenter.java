/*
 * Loads a list filtered by spell_group_status and paged by length and page, showing the loading
 * string during the call and then the list or an error tip.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyPinTuanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.PinTuanListResult;

public class MyPinTuanPresenter extends MyPinTuanContract.Presenter {
    @Override
    public void showPinTuanListResult(String spell_group_status, String length, String page) {
        // spell_group_status, length and page go to getPinTuanList as strings in that same order,
        // with no parsing or defaults applied here.
        mRxManage.add(mModel.getPinTuanList(spell_group_status, length, page).subscribe(new RxSubscriber<PinTuanListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PinTuanListResult response) {
                mView.showPinTuanListResult(response);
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
