/*
 * Contract for a search feature: the Presenter's two void methods mirror the Model's two
 * Observable-returning requests, and each emitted type has a matching View callback.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.SearchResult;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;

public interface SearchContract {
    interface View extends BaseView {
        void showSearchResult(SearchResult searchResult);
         void showShopGoods(ShopDetailResult shopDetailResult);

    }

    interface Model extends BaseModel {
        Observable<SearchResult> searchFriendRequest(String key, String userid);
        /**
         * The method shares its name with the ShopDetailResult type, which Java allows because
         * method and type names live in separate namespaces. All four arguments are Strings, so
         * page is passed as text such as "1".
         */
        Observable<ShopDetailResult> ShopDetailResult(String userId, String shopId, String page, String keyword);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void searchFriendRequest(String key, String userid);
        public abstract void ShopDetailResult(  String userId, String shopId, String page, String keyword);
    }
}
