/*
 * Sends the two claim requests for a red packet, single and group, each taking a red_packet_id and
 * a type. Both subscribe an RxSubscriber to the model's observable and register it with mRxManage.
 * They report through the view: a loading text at start, then a typed result or an error tip, with
 * stopLoading on both outcomes.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.LingQuHongBaoContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoGroupResult;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoResult;

public class LingQuHongBaoPersenter extends LingQuHongBaoContract.Presenter {
    @Override
    public void showHongBaoLingQuRequest(String red_packet_id, String type) {
        // Single claim: the model call is sendHongBaoLingQuRequest, and the answer goes to
        // showLingQuHongBaoResult as a LingQuHongBaoResult.
        mRxManage.add(mModel.sendHongBaoLingQuRequest(red_packet_id, type).subscribe(new RxSubscriber<LingQuHongBaoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LingQuHongBaoResult response) {
                mView.showLingQuHongBaoResult(response);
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
    public void showTakeGroupRedPacketsRequest(String red_packet_id, String type) {
        // The group claim uses a separate model call and a separate result type,
        // LingQuHongBaoGroupResult, delivered to showTakeGroupRedPacketsResult rather than to the
        // single-claim view method.
        mRxManage.add(mModel.sendTakeGroupRedPackets(red_packet_id, type).subscribe(new RxSubscriber<LingQuHongBaoGroupResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LingQuHongBaoGroupResult response) {
                mView.showTakeGroupRedPacketsResult(response);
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
