/*
 * Single-request contract: Model.getZhuanJinDouResult emits ZhuanJinDouResult for userId, keyword,
 * filter and type, and the View receives it in showZhuanJinDouResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ZhuanJinDouResult;

public interface ZhuanJinDouContract {

    interface View extends BaseView {

        void showZhuanJinDouResult(ZhuanJinDouResult zhuanJinDouResult);
    }

    interface Model extends BaseModel {

        Observable<ZhuanJinDouResult> getZhuanJinDouResult(String userId, String keyword, String filter, String type);
    }

    /**
     * Qualifying View and Model with ZhuanJinDouContract names the same nested types that the
     * short names would.
     */
    abstract class Presenter extends BasePresenter<ZhuanJinDouContract.View, ZhuanJinDouContract.Model> {

        /**
         * It takes the same four Strings in the same order as the Model request, so the compiler
         * cannot catch a reordered call.
         */
        public abstract void showZhuanJinDouRequest(String userId, String keyword, String filter, String type);
    }
}
