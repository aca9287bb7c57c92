/*
 * Contract with four requests: a paged request by classId, a specification lookup, adding goods to
 * the cart, and a second lookup by classId alone. Each Model request emits its own result type,
 * and the View has exactly one callback per type.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.SpecificationResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassTwoResult;

public class TwoClassContract {
    public interface View extends BaseView {
        void  showClassResult(TwoClassResult twoClassResult);
        void  showSpecification(SpecificationResult specificationResult);
        void ShowAddShopCar(EditorShopCarResult result);
        void  ShowTwoClassTwoData(TwoClassTwoResult twoClassTwoResult);
    }

    public interface Model extends BaseModel {
        /**
         * It is named like its result type, and page is a String such as "1".
         */
        Observable<TwoClassResult> TwoClassResult(String userId, String classId, String page);
        Observable<SpecificationResult> SpecificationModel(String userid, String shopid);
        /**
         * number is a String, so a count of 2 is passed as "2". It emits the same
         * EditorShopCarResult type as the cart contract's delete and edit requests.
         */
        Observable<EditorShopCarResult> addShopCarModel( String goodsId, String userId, String number);
        /**
         * It takes only classId, with no userId or page.
         */
        Observable<TwoClassTwoResult> TwoClassModel(String classId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void TwoClassResult(String userId, String classId, String page);
        public abstract void SpecificationModel(String userid, String shopid);
        public abstract void addShopCarModel( String goodsId, String userId, String number);
        public abstract void TwoClassModel(String classId);
    }
}
