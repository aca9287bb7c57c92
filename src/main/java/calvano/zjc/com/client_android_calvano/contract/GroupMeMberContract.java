/*
 * Fetches one page of a group's member list: the Model takes group id, current page and page size
 * and returns an rx Observable of GroupMemberResult. The abstract Presenter takes the same three
 * strings, and the View receives the page through showGroupMemberListResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;

public interface GroupMeMberContract {
    interface View extends BaseView {
        void showGroupMemberListResult(GroupMemberResult groupMemberResult);
    }
    interface Model extends BaseModel {
        /**
         * currentPage and pageSize are Strings, so any numeric conversion or bounds check falls to
         * the implementation.
         */
        Observable<GroupMemberResult> getGroupMemberListRequest(String groupId,String currentPage,String pageSize);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showGroupMemberListResult(String groupId,String currentPage,String pageSize);
    }
}
