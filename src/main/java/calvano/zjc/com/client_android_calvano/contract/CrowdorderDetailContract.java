/*
 * Declares the View, Model and Presenter roles for a detail screen. The Model exposes four rx
 * Observable requests, and the abstract Presenter has a void method for each, taking the same
 * arguments. The View has one show callback per result type. The Presenter is parameterized with
 * this contract's View and Model through BasePresenter.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;

public class CrowdorderDetailContract {

    public interface View extends BaseView {
        void showPinTuanDetailResult(PinTuanDetailResult pinTuanDetailResult);
        void showDetailData(DetailResult deatilResult);
        void showSetCollect(CollectResult setCollect);
        void showCancleCollect(CollectResult cancleCollect);
    }

    public interface Model extends BaseModel {
        Observable<PinTuanDetailResult> getPinTuanDetail(String orderId);
        /**
         * Takes the goods, user and share-user ids in that order, the same order as the Presenter
         * method of the same name.
         */
        Observable<DetailResult> CroDetaileResult(String goodsId, String userId, String shareUserId);
        /**
         * setCollectResult takes userId first while cancleCoolectResult takes goodsId first, so
         * arguments cannot be copied between the two calls unchanged. Both report through
         * CollectResult.
         */
        Observable<CollectResult> setCollectResult(String userId, String goodsId);
        Observable<CollectResult> cancleCoolectResult(String goodsId, String userId);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void showPinTuanDetailResult(String orderId);
        public abstract void CroDetaileResult(String goodsId, String userId, String shareUserId);
        public abstract void setCollectResult(String userId, String goodsId);
        public abstract void cancleCoolectResult(String goodsId, String userId);
    }

}
