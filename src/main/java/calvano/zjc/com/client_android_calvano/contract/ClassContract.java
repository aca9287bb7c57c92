/*
 * Declares a single no-argument request for ClassResult: the Model returns it as an Observable,
 * the View shows it, and the Presenter's void ClassResult() gives output only through the View.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ClassResult;

public class ClassContract {

    public interface Model extends BaseModel
    {
        Observable<ClassResult> ClassResult();

    }

    public interface View extends BaseView
    {
        void showClassResult(ClassResult result);

    }

    public static abstract class Presenter extends BasePresenter<ClassContract.View,ClassContract.Model>
    {
        public abstract void ClassResult();

    }
}
