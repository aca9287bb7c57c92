/*
 * Supports a group info screen. Four Model requests return rx Observables, and the abstract
 * Presenter declares a void method for each with the same arguments. The View has a callback per
 * outcome. quitGroup and editNoDisturb share QuitGroupResult, so the View tells them apart only by
 * which callback is called.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.GroupInfoResult;
import calvano.zjc.com.client_android_calvano.response.QuitGroupResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;

public interface GroupInfoContract {
    interface View extends BaseView {
        void showGroupInfoResult(GroupInfoResult groupInfoResult);
        void showSearchFriendResult(SearchFriendResult searchFriendResult);
        void showQuitGroupResult(QuitGroupResult quitGroupResult);
        void showeditNoDisturbResult(QuitGroupResult quitGroupResult);
    }
    interface Model extends BaseModel {
        Observable<GroupInfoResult> getGroupInfoRequest(String groupId);
        /**
         * Looks a user up by phone number; HongBaoContract declares the same request with the same
         * result type.
         */
        Observable<SearchFriendResult> searchFriendRequest(String phone);
        Observable<QuitGroupResult> quitGroup(String groupId);
        /**
         * The parameter is named groupd here and groupId in the Presenter's
         * geteditNoDisturbRequest; they match only by position.
         */
        Observable<QuitGroupResult> editNoDisturb(String groupd);
    }
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void showGroupInfoResult(String groupId);
        public abstract void getFriendRequest(String phone);
        public abstract void getQuitGroupRequest(String groupId);
        public abstract void geteditNoDisturbRequest(String groupId);
    }
}
