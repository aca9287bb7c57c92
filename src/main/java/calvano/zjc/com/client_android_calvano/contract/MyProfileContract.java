/*
 * Contract for profile lookups: a user's info by id and type, finding a friend by phone, a friend
 * nickname call, and a parameterless info request. Presenter names start with get while the
 * matching Model methods start with set or search. Pairs are therefore found by parameter lists
 * and result types rather than by names.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.MyInfoResult;
import calvano.zjc.com.client_android_calvano.response.MyProfileResult;

public interface MyProfileContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserInfoRequest(String userID, String type);
        public abstract void getFriendRequest(String phone);
        public abstract void getFriendNickNameRequest(String userID, String friendID);
        public abstract void getInfoRequest();
    }

    interface View extends BaseView {
        void showUserInfoResult(MyProfileResult result);
        /**
         * This method and showFriendNickNameResult take the same DeleteCercleResult type, so they
         * are kept apart only by which View method the presenter calls.
         */
        void showSearchFriendResult(DeleteCercleResult result);
        void showFriendNickNameResult(DeleteCercleResult result);
        void showInfoResult(MyInfoResult result);
    }

    interface Model extends BaseModel {
        public Observable<MyProfileResult> setUserInfoRequest(String userID, String type);
        public Observable<DeleteCercleResult> searchFriendRequest(String phone);
        public Observable<DeleteCercleResult> setFriendNickName(String userID, String friendID);
        public Observable<MyInfoResult> setInfoRequest();
    }
}
