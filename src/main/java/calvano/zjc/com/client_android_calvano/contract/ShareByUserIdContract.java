/*
 * Contract with one request keyed by two user ids: the Model emits ShareByUserIdResult, the
 * Presenter method takes the same userId and createUserId, and the View displays it through
 * showShareByUserId.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ShareByUserIdResult;

public class ShareByUserIdContract {
    public interface View extends BaseView {
        void  showShareByUserId(ShareByUserIdResult shareByUserIdResult);
    }

    public interface Model extends BaseModel {
        /**
         * Both ids are Strings, so swapping userId and createUserId compiles without any warning.
         */
        Observable<ShareByUserIdResult> ShareByUserId(String userId, String createUserId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void ShareByUserId(String userId, String createUserId);
    }
}
