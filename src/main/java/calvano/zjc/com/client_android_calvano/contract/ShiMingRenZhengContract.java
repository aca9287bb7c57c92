/*
 * Contract for one request taking userId, fullname and card_no: the Model returns an Observable of
 * ShiMingRenZhengResult, and the View receives that result through showShiMingRenZhengResult.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;

public interface ShiMingRenZhengContract {

    interface View extends BaseView {

        void showShiMingRenZhengResult(ShiMingRenZhengResult result);
    }

    interface Model extends BaseModel {

        Observable<ShiMingRenZhengResult> getShiMingRenZheng(String userId,String fullname,String card_no);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * It takes the same three arguments in the same order as Model.getShiMingRenZheng. All are
         * Strings, so the compiler cannot catch a reordered call.
         */
        public abstract void showShiMingRenZhengResult(String userId,String fullname,String card_no);
    }
}
