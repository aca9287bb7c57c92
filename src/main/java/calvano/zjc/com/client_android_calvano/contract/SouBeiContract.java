/*
 * Single-request contract: the Model emits SouBeiResult for a createUserId and userId pair, and
 * the View receives it in showSlbResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.SouBeiResult;

public interface SouBeiContract {

    interface View extends BaseView {
        void showSlbResult(SouBeiResult souBeiResult);
    }

    interface Model extends BaseModel {
        Observable<SouBeiResult> getSlbDetail(String createUserId, String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * It carries a Request suffix, unlike Model.getSlbDetail, but takes the same two arguments
         * in the same order.
         */
        public abstract void getSlbDetailRequest(String createUserId, String userId);
    }
}
