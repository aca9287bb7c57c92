/*
 * Handles five requests: leaving and joining a chat room, paging a shop's products, adding to the
 * cart, and listing room members. Each method subscribes to the matching model observable and
 * registers the subscription with mRxManage. It then reports to mView in the order showLoading,
 * then the result or showErrorTip, then stopLoading.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AliYunPlayerContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;

public class AliYunPlayerPresenter extends AliYunPlayerContract.Presenter {
    @Override
    public void DeleteRoomModel(String chat_room_id, String live_id) {
        // DeleteRoomModel and addChatRoomModel both receive an EndLiveResult. Only the callback
        // that fires tells the view which action finished: showDeleteChatRoom here,
        // showAddChatRoom below.
        mRxManage.add(mModel.DeleteRoomModel(chat_room_id, live_id).subscribe(new RxSubscriber<EndLiveResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EndLiveResult response) {
                mView.showDeleteChatRoom(response);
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
    public void addChatRoomModel(String chat_room_id, String live_id) {
        mRxManage.add(mModel.addChatRoomModel(chat_room_id, live_id).subscribe(new RxSubscriber<EndLiveResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EndLiveResult response) {
                mView.showAddChatRoom(response);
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
        // page is a string passed through untouched. This presenter keeps no page counter, so the
        // caller tracks which page comes next and how to join pages.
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
    public void addShopCarModel(String counts, String repositoryId, String activityId) {
        // counts, repositoryId and activityId are forwarded as strings without parsing. No count
        // or range check is made here.
        mRxManage.add(mModel.addShopCarModel(counts, repositoryId, activityId).subscribe(new RxSubscriber<EditorShopCarResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EditorShopCarResult response) {
                // ShowAddShopCar starts with a capital letter, unlike the other view callbacks.
                // BeanDetailPresenter calls a callback of the same name for its own cart add.
                mView.ShowAddShopCar(response);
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
        // This member-list fetch shares the same onStart as the other requests. It therefore shows
        // the loading state every time it is called, even when it is repeated just to refresh.
        mRxManage.add(mModel.getChatRoomMemberListResult(chat_room_id, live_id, count).subscribe(new RxSubscriber<ChatRoomMemberListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ChatRoomMemberListResult response) {
                mView.showChatRoomMemberListData(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // Calling stopLoading on the error path keeps the loading state from staying on
                // when the member list fails.
                mView.stopLoading();
            }
        }));
    }
}
