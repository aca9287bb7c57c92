/*
 * The contract is declared as a class rather than an interface, so its nested Presenter must be
 * marked static explicitly, and its interfaces are static implicitly. Five Model requests emit
 * ShareAwardResult, and the View has just one callback, showShareAward, that accepts that type.
 * getInsertShare emits InsertShareResutl, which pairs with showInsertShare.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.ShareAwardResult;

public class ShareAwardContract {
    public interface View extends BaseView {
        void showShareAward(ShareAwardResult shareAwardResult);
        void showInsertShare(InsertShareResutl insertShareResutl);
    }

    public interface Model extends BaseModel {
        /**
         * This is the only list request without a page argument.
         */
        Observable<ShareAwardResult> getSortAwardList(String userId);
        /**
         * page is a String, so callers format the number themselves, e.g. String.valueOf(2) gives
         * "2".
         */
        Observable<ShareAwardResult> getsortBySale(String userId, String page);
        Observable<ShareAwardResult> getSortByAward(String userId, String page);
        Observable<ShareAwardResult> getSortByCount(String userId, String page);
        Observable<ShareAwardResult> getSortPriceList(String userId, String page);
        Observable<InsertShareResutl> getInsertShare(String userId, String id);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSortAwardList(String userId);
        public abstract void getsortBySale(String userId, String page);
        public abstract void getSortByAward(String userId, String page);
        public abstract void getSortByCount(String userId, String page);
        public abstract void getSortPriceList(String userId, String page);
        public abstract void getInsertShare(String userId, String id);
    }
}
