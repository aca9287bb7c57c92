/*
 * Five Model requests all emit YuShouShangPinResult, and the View has only showYuShouReslut to
 * receive that type. The Presenter mirrors each request with a void method of the same name and
 * parameters.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.YuShouShangPinResult;

public interface YuShouContract {

    interface View extends BaseView {
        void  showYuShouReslut(YuShouShangPinResult result);
    }

    interface Model extends BaseModel {
        /**
         * It is overloaded with the three-argument getYuShouReslut below. Java picks the version
         * by argument count, so a call with one String resolves to this one.
         */
        Observable<YuShouShangPinResult> getYuShouReslut(String userId);
        /**
         * sort and type are Strings, and this interface does not fix their accepted values.
         */
        Observable<YuShouShangPinResult>getYuShouShangPingFenReslut( String userId, String sort,String type);
        Observable<YuShouShangPinResult> getYuShouShangPriceReslut( String userId, String sort,String type);
        Observable<YuShouShangPinResult> getYuShouShangXiaoLiangReslut( String userId, String sort,String type);
        Observable<YuShouShangPinResult> getYuShouReslut(String userId, String sort, String type);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getYuShouReslut(String userId);
        public abstract void getYuShouReslut(String userId, String sort, String type);
        public abstract void getYuShouShangPingFenReslut( String userId, String sort,String type);
        public abstract void getYuShouShangPriceReslut( String userId, String sort,String type);
        public abstract void getYuShouShangXiaoLiangReslut( String userId, String sort,String type);
    }
}
