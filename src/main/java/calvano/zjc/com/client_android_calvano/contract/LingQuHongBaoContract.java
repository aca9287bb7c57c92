/*
 * Taking a HongBao: the Model has two requests keyed by an id and a group id, returning rx
 * Observables of two different result types. The abstract Presenter mirrors them with void methods
 * taking the same arguments, and the View has one callback for each result type.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoGroupResult;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoResult;

public interface LingQuHongBaoContract {
    interface View extends BaseView {
        void showLingQuHongBaoResult(LingQuHongBaoResult lingQuHongBaoResult);
        void showTakeGroupRedPacketsResult(LingQuHongBaoGroupResult lingQuHongBaoGroupResult);
    }
    interface Model extends BaseModel {
        Observable<LingQuHongBaoResult> sendHongBaoLingQuRequest(String id,String groupId);
        /**
         * Takes the same two arguments in the same order as sendHongBaoLingQuRequest; only the
         * result type and the View callback differ.
         */
        Observable<LingQuHongBaoGroupResult>  sendTakeGroupRedPackets(String id,String groupId);

    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void showHongBaoLingQuRequest(String id,String groupId);
        public abstract void showTakeGroupRedPacketsRequest(String id,String groupId);
    }
}
