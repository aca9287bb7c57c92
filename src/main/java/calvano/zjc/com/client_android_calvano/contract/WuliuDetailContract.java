/*
 * Single-request contract: the Model emits WuLiuDetailResult for a userId and orderId, and the
 * View receives it in showWuLiuDetailResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;

public interface WuliuDetailContract {

    interface View extends BaseView {

        void showWuLiuDetailResult(WuLiuDetailResult result);
    }

    interface Model extends BaseModel {

        Observable<WuLiuDetailResult> getWuLiuDetailResult(String userId, String orderId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * It is named like the View callback but takes the two request arguments, in the same
         * order as Model.getWuLiuDetailResult.
         */
        public abstract void showWuLiuDetailResult(String userId, String orderId);
    }
}
