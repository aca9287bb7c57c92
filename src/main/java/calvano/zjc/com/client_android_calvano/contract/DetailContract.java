/*
 * Describes a goods detail screen with cart, share and collect actions. Five Model requests return
 * rx Observables, and the abstract Presenter mirrors each with a void method of the same
 * arguments. The View receives each outcome through a callback typed to the matching result class.
 * BasePresenter's type parameters tie the Presenter to this View and Model.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;

public class DetailContract {
    public interface View extends BaseView {
        /**
         * Receives the cart outcome; its parameter is an EditorShopCarResult even though it is
         * named detailResult.
         */
        void ShowAddShopCar(EditorShopCarResult detailResult);
        void showDeatilData(DetailResult deatilResult);
        void showSetCollect(CollectResult setCollect);
        void showCancleCollect(CollectResult cancleCollect);
        void showInsertShare(InsertShareResutl insertShareResult);
    }
    public interface Model extends BaseModel {
        Observable<DetailResult> DetaileResult(String goodsId, String userId, String shareUserId);
        /**
         * count arrives as a String, so any numeric parsing or range check is left to the
         * implementation.
         */
        Observable<EditorShopCarResult> addShopCarModel(String goodsId, String userId, String count);
        Observable<InsertShareResutl> getInsertShare(String userId, String goodsId);
        /**
         * Same argument split as in the other collect pair: setting takes userId then goodsId,
         * cancelling takes goodsId then userId.
         */
        Observable<CollectResult> setCollectResult(String userId, String goodsId);
        Observable<CollectResult> cancleCoolectResult(String goodsId,String userId);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void DetaileResult(String goodsId, String userId, String shareUserId);
        public abstract void addShopCarModel(String goodsId, String userId, String count);
        public abstract void getInsertShare(String userId, String goodsId);
        public abstract void setCollectResult(String userId, String goodsId);
        public abstract void cancleCoolectResult(String goodsId,String userId);
    }
}
