/*
 * Single-request contract: the Model emits ZhuLiGouResult for a userId, the Presenter declares the
 * matching void request, and the View receives it in showZhuLiGouReslut.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ZhuLiGouResult;

public interface ZhuLiGouContract {

    interface View extends BaseView {
        void showZhuLiGouReslut(ZhuLiGouResult result);
    }

    interface Model extends BaseModel {
        Observable<ZhuLiGouResult> getZhuLiGouReslut(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * It returns void, so a result can reach the View only through a callback such as
         * showZhuLiGouReslut.
         */
        public abstract void getZhuLiGouReslut(String userId);
    }
}
