/*
 * Shows a single message-center item. The Model has two requests keyed by the same id, one
 * returning MessageCenterContextSeeResult and one MessageCenteredResult, each as an rx Observable.
 * The abstract Presenter mirrors both with void methods, and the View has a callback for each
 * result type.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextSeeResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenteredResult;

public class MessageCenterContextSeeContract {
    public interface View extends BaseView {
        void showMessageCenterContextSeeData(MessageCenterContextSeeResult messageCenterContextSeeResult);
        void showMessageCenterContextredData(MessageCenteredResult messageCenteredResult);
    }
    public interface Model extends BaseModel {
        Observable<MessageCenterContextSeeResult> MessageCenterContextSeeResult(String id);
        /**
         * Takes the same id as the request above; only the result type and the View callback
         * differ.
         */
        Observable<MessageCenteredResult> MessageCenterContextredResult(String id);
    }
    public  static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void MessageCenterContextSeeResult(String id);
        public abstract void MessageCenterContextredResult(String id);
    }
}
