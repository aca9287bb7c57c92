/*
 * Contract for loading the product type list: the Presenter's single request leads to the Model's
 * Observable of ProductTypelistResult, which goes to the View's showProductTypeList.
 * RenQiPinTuanContract has the same result type and a matching no-argument Model call under a
 * different method name.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;

public interface MyKaiDianContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getProductTypeListRequest();
    }

    interface View extends BaseView {
        void showProductTypeList(ProductTypelistResult result);
    }

    interface Model extends BaseModel {
        public Observable<ProductTypelistResult> getProductTypeListRequest();
    }
}
