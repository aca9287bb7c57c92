/*
 * Declares two rename requests: one gives a group a new name with a target id, the other sets an
 * alias with a version value, and each is answered through its own View callback. The Presenter
 * repeats the Model signatures with void returns, so results reach the screen only through the
 * View.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AlterGroupNameResult;
import calvano.zjc.com.client_android_calvano.response.AlterNameResult;

public interface AlterGroupNmaeContract
{

    interface Model extends BaseModel
    {
        Observable<AlterGroupNameResult> alterGroupNmaeRequest(String name, String targetId);
        Observable<AlterNameResult> alterNmaeRequest(String alias, String version);
    }

    interface View extends BaseView
    {

        void showalterGroupNmaeResult(AlterGroupNameResult alterGroupNameResult);

        void showalterNmaeResult(AlterNameResult alterNameResult);

    }

    abstract class Presenter extends BasePresenter<AlterGroupNmaeContract.View,AlterGroupNmaeContract.Model>
    {
        public abstract void alterGroupNmaeRequest(String name, String targetId);
        public abstract void alterNmaeRequest(String alias, String version);
    }
}
