/*
 * A live list filtered by a status string: the Model returns an rx Observable of LiveListResult.
 * The abstract Presenter's method of the same name takes the same status, and the View receives
 * the list through showLiveListData.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.LiveListResult;

public class LiveListContract {

    public interface View extends BaseView {
        void showLiveListData(LiveListResult liveListResult);
    }

    public interface Model extends BaseModel {
        Observable<LiveListResult> LiveListResult(String status);
    }

    public  static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void LiveListResult(String status);
    }
}
