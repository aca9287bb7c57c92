/*
 * Drives the network calls of a live-streaming pusher screen: fetching the stream URL, listing a
 * shop's products by page, ending a live session, reading chat-room members and changing a live
 * status. Each method subscribes an RxSubscriber to an observable from mModel and keeps the
 * subscription in mRxManage. It shows a loading text at start, passes either the result or the
 * error message to mView, and ends with stopLoading. The methods share no state beyond those
 * inherited fields, and this class imposes no order between them.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.LivePusherContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.GetLiveUrlResult;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;

public class LivePhsherPresenter extends LivePusherContract.Presenter {
    @Override
    public void getLiveUrlBean() {
        // Takes no arguments, so anything that selects the stream must come from the model's own
        // state.
        mRxManage.add(mModel.getLiveUrlBean().subscribe(new RxSubscriber<GetLiveUrlResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(GetLiveUrlResult response) {
                mView.showLiveUrlData(response);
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
    public void getProductlistResult(String shop_id, String page) {
        // shop_id and page are forwarded unparsed; the page format is whatever the model accepts.
        mRxManage.add(mModel.getProductlistResult(shop_id, page).subscribe(new RxSubscriber<ProductListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProductListResult response) {
                mView.showProductListResultData(response);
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
    public void getEndLiveBean(String chat_room_id, String live_id) {
        // Ending a live needs both chat_room_id and live_id. Its response type, EndLiveResult, is
        // shared with getChangeLiveStatusBean.
        mRxManage.add(mModel.getEndLiveBean(chat_room_id, live_id).subscribe(new RxSubscriber<EndLiveResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EndLiveResult response) {
                mView.showEndLiveData(response);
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
    public void getChatRoomMemberListResult(String chat_room_id, String live_id, String count) {
        // count is a string passed straight to the model alongside the room and live ids.
        mRxManage.add(mModel.getChatRoomMemberListResult(chat_room_id, live_id, count).subscribe(new RxSubscriber<ChatRoomMemberListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ChatRoomMemberListResult response) {
                // Like every method here, each member-list request shows the loading text again,
                // even on a repeated refresh.
                mView.showChatRoomMemberListData(response);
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
    public void getChangeLiveStatusBean(String id, String status) {
        // Reuses EndLiveResult as its response type but reports through showChangeLiveStatusData,
        // so the view handles the two EndLiveResult answers in separate methods.
        mRxManage.add(mModel.getChangeLiveStatusBean(id, status).subscribe(new RxSubscriber<EndLiveResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EndLiveResult response) {
                mView.showChangeLiveStatusData(response);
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
