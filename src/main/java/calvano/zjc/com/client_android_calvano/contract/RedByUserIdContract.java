/*
 * Contract for two per-user lookups, both keyed by a userId string. RedByUserIdModel returns an
 * Observable of RedByUserIdResult for showRedByUserId, and getRedModel returns RedInfoResult for
 * showRedInfo. Presenter and Model use the same method names, so each pair is found by name.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.RedByUserIdResult;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;

public class RedByUserIdContract {
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void RedByUserIdModel(String userId);
        public abstract void getRedModel(String userId);
    }


    public interface View extends BaseView {
        void showRedByUserId(RedByUserIdResult result);
        void showRedInfo(RedInfoResult result);
    }

    public interface Model extends BaseModel {
        public Observable<RedByUserIdResult> RedByUserIdModel(String userId);
        public Observable<RedInfoResult> getRedModel(String userId);
    }
}
