/*
 * Drives a product detail screen: the Model loads details, adds to the cart, and sets or cancels a
 * collect mark, each as an Observable. The View has one show method per result. The Presenter's
 * void methods match the Model's in arity, so results come back only through the View callbacks.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;

public class BeanDetailContract {
    public interface Model extends BaseModel {
        Observable<DetailResult> BeanDetaileResult(String versionFlag, String versionNo, String userId);

        Observable<EditorShopCarResult> addShopCarModel(String productId, String skuId, String count);

        Observable<CollectResult> setCollectResult(String versionFlag, String versionNo);

        Observable<CollectResult> cancleCoolectResult(String productId, String skuId);
    }

    public interface View extends BaseView{
        void showDetailData(DetailResult result);

        void ShowAddShopCar(EditorShopCarResult result);

        void showSetCollect(CollectResult result);

        void showCancleCollect(CollectResult result);
    }

    public static abstract class Presenter extends BasePresenter<BeanDetailContract.View, BeanDetailContract.Model> {
        public abstract void BeanDetaileResult(String versionFlag, String versionNo, String userId);

        public abstract void addShopCarModel(String productId, String skuId, String count);

        /**
         * The two Strings given here line up by position with the Model's
         * setCollectResult(versionFlag, versionNo).
         */
        public abstract void setCollectResult(String productId, String skuId);

        public abstract void cancleCoolectResult(String productId, String skuId);
    }
}
