/*
 * Contract for a RenQiPinTuan product listing with several filter and sort variants, plus the
 * product type list. Seven Model listing calls cover cost, a cost range, code-based orderings, a
 * category and a single classTypeCode. All of them return Observables of RenQiPinTuanResult, and
 * the View has only showRenQiPinTuanReslut for them. The View receives every variant the same way,
 * so any distinction between filters has to be kept outside these signatures.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;

public interface RenQiPinTuanContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getRenQiPinTuanPriceReslut(String cost, String page, String pageSize);
        public abstract void getRenQiPinTuanPriceQuJianReslut(String beginCost, String endCost, String page, String pageSize);
        public abstract void getRenQiPinTuanLianXiaolianggReslut(String page, String pageSize, String code);
        public abstract void getRenQiPinTuanShangPingFenReslut(String page, String pageSize, String code);
        /**
         * This three-argument form and the one-argument form below are overloads told apart only
         * by arity, and both feed the same View method.
         */
        public abstract void getRenQiPinTuanReslut(String page, String pageSize, String code);
        public abstract void getRenQiPinTuanReslut(String classTypeCode);
        /**
         * The product type list is the only call here with its own View method, showProductList.
         */
        public abstract void getProductTyptList();
        public abstract void getFenLeiReslut(String page, String pageSize, String code, String categoryId);
    }

    interface View extends BaseView {
        void showRenQiPinTuanReslut(RenQiPinTuanResult result);
        void showProductList(ProductTypelistResult result);
    }

    interface Model extends BaseModel {
        public Observable<ProductTypelistResult> getProductTyptList();
        public Observable<RenQiPinTuanResult> getRenQiPinTuanPriceReslut(String cost, String page, String pageSize);
        public Observable<RenQiPinTuanResult> getRenQiPinTuanPriceQuJianReslut(String beginCost, String endCost, String page, String pageSize);
        public Observable<RenQiPinTuanResult> getRenQiPinTuanLianXiaolianggReslut(String page, String pageSize, String code);
        public Observable<RenQiPinTuanResult> getRenQiPinTuanShangPingFenReslut(String page, String pageSize, String code);
        public Observable<RenQiPinTuanResult> getRenQiPinTuanReslut(String page, String pageSize, String code);
        public Observable<RenQiPinTuanResult> getRenQiPinTuanReslut(String categoryId);
        public Observable<RenQiPinTuanResult> getFenLeiReslut(String page, String pageSize, String code, String categoryId);
    }
}
