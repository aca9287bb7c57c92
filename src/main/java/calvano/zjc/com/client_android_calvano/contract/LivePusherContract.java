/*
 * Backs a live pushing screen. Five Model requests return rx Observables, and the abstract
 * Presenter mirrors each with a void method of the same name and arguments. The View has one
 * callback per request. Ending a live and changing its status share EndLiveResult and both take a
 * live id and status, so the View distinguishes them only by which callback fires.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.GetLiveUrlResult;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;

public class LivePusherContract {

    public interface View extends  BaseView{
        void showLiveUrlData(GetLiveUrlResult getLiveUrlResult);
        void showProductListResultData(ProductListResult productListResult);
        void showEndLiveData(EndLiveResult endLiveResult);
        void showChatRoomMemberListData(ChatRoomMemberListResult chatRoomMemberListResult);

        void showChangeLiveStatusData(EndLiveResult endLiveResult);
    }

    public interface Model extends BaseModel {
        /**
         * Takes no arguments; the caller supplies no ids for the live URL request.
         */
        Observable<GetLiveUrlResult> getLiveUrlBean();
        /**
         * isRandom is a String, so the values it accepts are decided by the implementation.
         */
        Observable<ProductListResult> getProductlistResult(String videoId,String isRandom);
        Observable<EndLiveResult> getEndLiveBean(String liveId, String status);
        /**
         * currentPage and pageSize are Strings here, as in the other paged contracts.
         */
        Observable<ChatRoomMemberListResult> getChatRoomMemberListResult(String chatRoomId,String currentPage,String pageSize);
        /**
         * Same signature and result type as getEndLiveBean; only the method name separates the two
         * requests.
         */
        Observable<EndLiveResult> getChangeLiveStatusBean(String liveId, String status);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getLiveUrlBean();
        public abstract void getProductlistResult(String videoId,String isRandom);
        public abstract void getEndLiveBean(String liveId, String status);
        public abstract void getChatRoomMemberListResult(String chatRoomId,String currentPage,String pageSize);
        public abstract void getChangeLiveStatusBean(String liveId, String status);
    }
}
