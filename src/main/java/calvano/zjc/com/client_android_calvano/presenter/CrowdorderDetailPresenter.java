/*
 * Backs a detail screen with four requests to the inherited mModel: a pin-tuan detail by serial
 * number, a product detail by product, activity and user ids, and setting or cancelling a
 * collection for an id and type. All four share one shape: subscribe with an RxSubscriber, add the
 * subscription to mRxManage, show the loading message at start, then pass the result or error text
 * to mView and stop loading. Nothing here orders the calls or blocks one while another is in
 * flight.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.CrowdorderDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;

public class CrowdorderDetailPresenter extends CrowdorderDetailContract.Presenter {
    @Override
    public void showPinTuanDetailResult(String serial_number) {
        // The serial_number is the only input, and the PinTuanDetailResult goes to
        // showPinTuanDetailResult. If this and another request overlap, the first to finish calls
        // stopLoading even though the other is still pending.
        mRxManage.add(mModel.getPinTuanDetail(serial_number).subscribe(new RxSubscriber<PinTuanDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(PinTuanDetailResult response) {
                mView.showPinTuanDetailResult(response);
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
    public void CroDetaileResult(String productId, String activityId, String userId) {
        // The three ids pass to CroDetaileResult in the order productId, activityId, userId, and
        // the DetailResult is shown through showDetailData.
        mRxManage.add(mModel.CroDetaileResult(productId, activityId, userId).subscribe(new RxSubscriber<DetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DetailResult response) {
                mView.showDetailData(response);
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
    public void setCollectResult(String collection_id, String type) {
        // This takes the same collection_id and type as cancleCoolectResult and also yields a
        // CollectResult. Only the model method and the view callback differ, and here the callback
        // is showSetCollect.
        mRxManage.add(mModel.setCollectResult(collection_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CollectResult response) {
                mView.showSetCollect(response);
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
    public void cancleCoolectResult(String collection_id, String type) {
        // This mirrors setCollectResult but calls cancleCoolectResult on the model and reports
        // through showCancleCollect.
        mRxManage.add(mModel.cancleCoolectResult(collection_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CollectResult response) {
                mView.showCancleCollect(response);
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
