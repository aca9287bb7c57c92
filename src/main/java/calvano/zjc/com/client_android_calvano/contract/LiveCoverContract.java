/*
 * Starting a live stream with cover data: the Model sends a live id, title and image logo and
 * returns an rx Observable of StartLiveSetUrlResult. The abstract Presenter takes the same three
 * strings in the same order, and the View gets the result through showStartLiveSetResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.StartLiveSetUrlResult;

public class LiveCoverContract {

    public interface View extends BaseView {
        void showStartLiveSetResult(StartLiveSetUrlResult startLiveSetUrlResult);
    }

    public interface Model extends BaseModel {
        Observable<StartLiveSetUrlResult> GetStartLiveSetUrl(String liveId, String title, String imgLogo);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void GetStartLiveSetUrl(String liveId, String title, String imgLogo);
    }

}
