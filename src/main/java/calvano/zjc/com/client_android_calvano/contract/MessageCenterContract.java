/*
 * Loads the message-center list: the Model's request takes no arguments and returns an rx
 * Observable of MessageCenterListResult. The abstract Presenter mirrors it with a void method of
 * the same name, and the View gets the list through showMessageCenterListData.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.MessageCenterListResult;

public class MessageCenterContract {
    public interface View extends BaseView{
        void showMessageCenterListData(MessageCenterListResult messageCenterListResult);
    }
    public interface Model extends BaseModel{
        Observable<MessageCenterListResult> MessageCenterListResult();
    }
    public  static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void MessageCenterListResult();
    }
}
