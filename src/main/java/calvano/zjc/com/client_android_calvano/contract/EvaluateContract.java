/*
 * Submitting an evaluation: the Model returns an rx Observable of EvaluateResult for a user id,
 * order id and content text. The abstract Presenter takes the same three strings and returns
 * nothing, and the View gets the EvaluateResult through showEvaluateData.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.EvaluateResult;

public class EvaluateContract {
    public interface View extends BaseView {
        void showEvaluateData(EvaluateResult evaluateResult);
    }
    public interface Model extends BaseModel {
        Observable<EvaluateResult> evaluateModel(String userId, String orderId, String content);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void  evaluateModel(String userId, String orderId, String content);
    }
}
