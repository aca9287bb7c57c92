/*
 * Contract for a shop page: the Model loads a shop's goods plainly or sorted by price or sales,
 * sets or cancels a collection entry, and checks collection state. The three listing requests all
 * emit ShopDetailResult but have separate View callbacks. The two collection changes share
 * CollectResult and also have separate callbacks. The Presenter declares a void method for every
 * Model request, with the same parameters.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;

public class ShopDetailContract {
    public interface View extends BaseView {
        void showShopDetail(ShopDetailResult result);

        void showPriceSort(ShopDetailResult result);

        void showSaleSort(ShopDetailResult result);
        void showSetCollect(CollectResult result);
        void showCancleCollect(CollectResult result);
        void showShopCollect(IsCollect isCollect);



    }

    public interface Model extends BaseModel {
        Observable<ShopDetailResult> ShopDetailResult(String userId, String shopId);

        /**
         * sort is passed as a String, and this interface does not fix its accepted values.
         */
        Observable<ShopDetailResult> ShopPriceResult(String userId, String shopId, String sort);

        Observable<ShopDetailResult> ShopSaleResult(String userId, String shopId, String sort);

        /**
         * It takes shopId before userId, the reverse of ShopDetailResult and IsShopCollect. Both
         * are Strings, so a swapped pair compiles silently.
         */
        Observable<CollectResult> setCollectResult( String shopId,String userId);

        Observable<CollectResult> cancleCoolectResult(String shopId,  String userId);
        /**
         * This request returns to userId-first order.
         */
        Observable<IsCollect> IsShopCollect(String userId, String shopId);

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void setCollectResult( String shopId,String userId);

        public abstract void cancleCoolectResult(String shopId,  String userId);

        public abstract void IsShopCollect(String userId, String shopId);

        public abstract void ShopDetailResult(String userId, String shopId);

        public abstract void ShopPriceResult(String userId, String shopId, String sort);

        public abstract void ShopSaleResult(String userId, String shopId, String sort);
    }
}
