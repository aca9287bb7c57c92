/*
 * Contract for loading a group list with one no-argument call: the Presenter starts it, the Model
 * supplies a GroupListResult as an Observable, and the View receives that same type. No paging or
 * id parameters are passed, so any filtering or paging is outside this contract.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;

public interface MyGroupListContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showGroupListResult();
    }

    interface View extends BaseView {
        void showGroupListResult(GroupListResult result);
    }

    interface Model extends BaseModel {
        public Observable<GroupListResult> getGroupListRequest();
    }
}
