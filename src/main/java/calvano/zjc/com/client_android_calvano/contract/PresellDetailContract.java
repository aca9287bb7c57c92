/*
 * Contract for a presell detail screen: loading the detail, loading its cycle data, setting and
 * cancelling a collection, and adding a friend. Each of the five Presenter requests has a Model
 * method with the same name and parameter types. That Model method returns an Observable of the
 * type one View method takes.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.CycleResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;

public class PresellDetailContract {
    public static abstract class Presenter extends BasePresenter<View, Model> {
            public abstract void  PresellDetaileResult(String projectId, String detailId, String taskId);
            public abstract void PresellCyclaResult(String projectId);
            public abstract void setCollectResult(String projectId, String detailId);
            public abstract void cancleCoolectResult(String projectId, String detailId);
            public abstract void addFriendRequest(String userId);
    }

    public interface View extends BaseView {
        void showDetailData(DetailResult result);
        void showCyce(CycleResult result);
        /**
         * Setting and cancelling a collection both return CollectResult, so separate show methods
         * are what tell the View which action finished.
         */
        void showSetCollect(CollectResult result);
        void showCancleCollect(CollectResult result);
        void showAddFriendResult(AddFriendResult result);
    }

    public interface Model extends BaseModel {
        public Observable<DetailResult> PresellDetaileResult(String projectId, String detailId, String taskId);
        public Observable<CycleResult> PresellCyclaResult(String projectId);
        public Observable<CollectResult> setCollectResult(String projectId, String detailId);
        public Observable<CollectResult> cancleCoolectResult(String projectId, String detailId);
        public Observable<AddFriendResult> addFriendRequest(String userID);
    }
}
