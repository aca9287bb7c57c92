/*
 * Contract for a paged favorites list and for deleting one favorite. The Presenter starts each
 * request, the Model returns it as an Observable, and the View shows the result. Page and page
 * size travel as strings, so any number formatting is the caller's job.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.MyFavoriteResult;

public interface MyFavoriteContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showMyFavoriteResult(String userID, String page, String pageSize);
        /**
         * Its result type, DeleteCollectionResult, is also used for order deletion in
         * MyOrderContract, so the type alone does not name the operation.
         */
        public abstract void showDeleteCollectionResult(String id, String userID);
    }

    interface View extends BaseView {
        void showMyFavoriteListResult(MyFavoriteResult result);
        void showDeleteCollectionResult(DeleteCollectionResult result);
    }

    interface Model extends BaseModel {
        public Observable<MyFavoriteResult> getMyFavoriteListRequest(String userID, String page, String pageSize);
        public Observable<DeleteCollectionResult> getDeleteCollectionRequest(String userID, String id);
    }
}
