/*
 * Contract with one paged request: Model.shareBeanModel emits ShareBeanResule,
 * Presenter.shareBeanModel takes the same userId and page Strings, and the View accepts the result
 * in getShareBean.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ShareBeanResule;

public class ShareBeanContract {
    public interface View extends BaseView {
        /**
         * Despite its get prefix, this is the View's receiving callback: it returns void and takes
         * the result.
         */
        void getShareBean(ShareBeanResule shareBeanResule);

    }

    public interface Model extends BaseModel {
        Observable<ShareBeanResule> shareBeanModel(String userId, String page);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void shareBeanModel(String userId, String page);
    }
}
