/*
 * Contract for a paged share list and for inserting a new share into a cycle. The Presenter starts
 * the requests, the Model returns Observables, and the View shows MyShareResult or
 * InsertShareResutl.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.MyShareResult;

public class MyShareContract {
    /**
     * static is required because the container is a class; without it Presenter would be an inner
     * class tied to a MyShareContract instance.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMyShareResult(String userId, String page, String size);
        public abstract void getInsertShare(String shareContent,String cycleId);
    }

    public interface View extends BaseView {
        void showShareLinks(MyShareResult result);
        void showInsertShare(InsertShareResutl result);
    }

    public interface Model extends BaseModel {
        public Observable<MyShareResult> getMyShareResult(String userId, String page, String size);
        public Observable<InsertShareResutl> getInsertShare(String shareContent,String cycleId);
    }
}
