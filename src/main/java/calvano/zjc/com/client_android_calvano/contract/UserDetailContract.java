/*
 * Single-request contract: Model.addFriendRequest emits AddFriendResult for a userId, the
 * Presenter declares the same void request, and the View receives the result in
 * showAddFriendResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;

public interface UserDetailContract {

    interface View extends BaseView {

        void showAddFriendResult(AddFriendResult result);
    }

    interface Model extends BaseModel {

        Observable<AddFriendResult> addFriendRequest(String userId);
    }

    /**
     * As a member of an interface, this abstract class is implicitly public and static, so
     * subclasses need no enclosing instance.
     */
    abstract class  Presenter extends BasePresenter<View, Model> {

        public abstract void addFriendRequest(String userId);
    }
}
