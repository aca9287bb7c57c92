/*
 * Backs a friend and group list screen. Five Model requests return rx Observables, and the
 * abstract Presenter has one void method per request with matching arguments. The View has one
 * show callback per result type. The Presenter is parameterized with this View and Model via
 * BasePresenter.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddGroupUserResult;
import calvano.zjc.com.client_android_calvano.response.CreateGroupResult;
import calvano.zjc.com.client_android_calvano.response.DelGroupResult;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;

/**
 * Nested types of an interface are implicitly public and static, so View, Model and Presenter are
 * usable from outside as FriendFragmentContract.View and so on without modifiers.
 */
public interface FriendFragmentContract {
    interface View extends BaseView {
        void showFriendListResult(FriendListResult friendListResult);
         void showGroupListResult(GroupListResult groupListResult);
        void showAddGroupResult(AddGroupUserResult addGroupUserResult);
        void showCreatGroupResult(CreateGroupResult createGroupResult);
        void showdelGroupResult(DelGroupResult delGroupResult);
    }
    interface Model extends BaseModel {
        /**
         * Neither list request takes a parameter, and their Presenter counterparts are
         * parameterless as well.
         */
        Observable<FriendListResult> getFriendListRequest();
         Observable<GroupListResult> getGroupListRequest();
        Observable<AddGroupUserResult> getAddGroupRequest(String userId,String groupId);
        Observable<CreateGroupResult> getCreateGroupRequest(String name);
        /**
         * type is a String passed after groupId; the Presenter's showdelGroupResult takes the two
         * in the same order.
         */
        Observable<DelGroupResult> getdelGroupRequest(String groupId, String type);
    }
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void showFriendListResult();
        public abstract void showGroupListResult();
        public abstract void showAddGroupResult(String userId,String groupId);
        public abstract void showCreateGroupResult(String name);
        public abstract void showdelGroupResult(String groupId, String type);
    }
}
