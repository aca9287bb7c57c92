/*
 * Declares a single request that the Model answers with an Observable of PowerShoppingResult and
 * the View shows. The Presenter's one method, getLeDouShangPinReslut, returns void, so output
 * reaches the screen through the View.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.PowerShoppingResult;

public interface BlockChainContract {

    interface Model extends BaseModel {
        Observable<PowerShoppingResult> getPowerShoppingReslut();
    }

    interface View extends BaseView {
        void showPowerShoppingReslut(PowerShoppingResult result);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getLeDouShangPinReslut();
    }
}
