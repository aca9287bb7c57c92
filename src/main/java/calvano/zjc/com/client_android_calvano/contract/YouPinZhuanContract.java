/*
 * Single-request contract: Model.getYouPinZhuanReslut emits YouPinZhuanResult for a userId, the
 * Presenter declares the same void request, and the View receives it in showYouPinZhuanReslut.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.YouPinZhuanResult;

public interface YouPinZhuanContract {

    interface View extends BaseView {
        void showYouPinZhuanReslut(YouPinZhuanResult result);
    }

    interface Model extends BaseModel {
        Observable<YouPinZhuanResult> getYouPinZhuanReslut(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * It returns void, so a result can reach the View only through a callback such as
         * showYouPinZhuanReslut.
         */
        public abstract void getYouPinZhuanReslut(String userId);
    }
}
