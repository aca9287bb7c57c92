/*
 * Contract for a paged PinTuan list: the Presenter's request takes a user id, page and page size
 * as strings, the Model returns the page as an Observable of PinTuanListResult, and the View shows
 * that same type. Presenter and View share the method name and differ only in parameters.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.PinTuanListResult;

public interface MyPinTuanContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showPinTuanListResult(String userID, String page, String pageSize);
    }

    interface View extends BaseView {
        void showPinTuanListResult(PinTuanListResult result);
    }

    interface Model extends BaseModel {
        public Observable<PinTuanListResult> getPinTuanList(String userID, String page, String pageSize);
    }
}
