/*
 * A single request by id: the Model's getRedPacket returns an rx Observable of YuShouResult. The
 * abstract Presenter's getRedPacket takes the same id, and the View receives the result through
 * showRedPacket.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;

public class ImmediatelyGetContract {
    public interface View extends BaseView {
        void showRedPacket(YuShouResult result);
    }

    public interface Model extends BaseModel {
        Observable<YuShouResult> getRedPacket(String id);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getRedPacket(String id);
    }
}
