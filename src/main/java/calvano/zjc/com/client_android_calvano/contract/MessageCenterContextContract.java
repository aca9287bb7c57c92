/*
 * Fetches one page of message-center content: the Model takes a type, current page and page size
 * and returns an rx Observable of MessageCenterContextResult. The abstract Presenter's method of
 * the same name takes the same three strings, and the View receives the page through
 * showMessageCenterContextData. The paging values are Strings.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextResult;

public class MessageCenterContextContract {
    public interface View extends BaseView {
        void showMessageCenterContextData(MessageCenterContextResult messageCenterContextResult);
    }
    public interface Model extends BaseModel {
        Observable<MessageCenterContextResult> MessageCenterContextResult(String type, String currentPage, String pageSize);
    }
    public  static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void MessageCenterContextResult(String type, String currentPage, String pageSize);
    }
}
