/*
 * Covers the HongBao sending screen. The Model fetches the user's account, looks up a friend by
 * phone, and sends either a group or a friend red packet, each as an rx Observable. The abstract
 * Presenter mirrors all four with void methods. Both send requests report through
 * PrivateHongbaoResult but reach different View callbacks.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.PrivateHongbaoResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.response.UserAAccountResult;

public interface HongBaoContract {
    interface View extends BaseView {
        void showUserAccountResult(UserAAccountResult userAAccountResult);
        void showSearchFriendResult(SearchFriendResult searchFriendResult);
        void showGroupRedPacketsResult(PrivateHongbaoResult groupRedPacketsResult);
        void showHongBaoFriendResult(PrivateHongbaoResult  hongBaoFriendResult);
    }
    interface Model extends BaseModel {
        /**
         * Takes no arguments, and neither does its Presenter counterpart showUserAccountRequest.
         */
        Observable<UserAAccountResult>  getUserAccountRequest();
        Observable<SearchFriendResult> searchFriendRequest(String phone);

        /**
         * Five strings in this order: group id, number, msisdn, blessing text and packet type.
         */
        Observable<PrivateHongbaoResult> sendGroupRedPacketsRequest(String groupId,String number,String msisdn,String blessingText,String redPacketType);

        /**
         * The friend variant puts msisdn first and adds counts, so its argument order differs from
         * the group request: number stays second while msisdn moves from third to first.
         */
        Observable<PrivateHongbaoResult> sendHongBaoFriendRequest(String msisdn, String number, String counts, String blessingText, String redPacketType);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showUserAccountRequest();
        public abstract void getFriendRequest(String phone);
        /**
         * Takes its arguments in exactly the Model's sendGroupRedPacketsRequest order.
         */
        public abstract void showGroupRedPacketsRequest(String groupId,String number,String msisdn,String blessingText,String redPacketType);
         public abstract void showHongBaoFriendRequest(String msisdn, String number, String counts, String blessingText, String redPacketType);
    }
}
