/*
 * Runs two searches: one for friends by name and page, and one for goods inside a shop. Each
 * search shows a loading message while it runs and passes its result type to its own view method.
 * Both searches send any error message to showErrorTip. The two calls share nothing, so a view may
 * run them independently.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.SearchContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.SearchResult;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;

public class SearchPresenter extends SearchContract.Presenter {
    @Override
    public void searchFriendRequest(String searchName, String pageNum) {
        // searchName and pageNum go to the model as given, so an empty name is sent rather than
        // rejected. Each new page is a separate subscription; earlier pages are not cancelled.
        mRxManage.add(mModel.searchFriendRequest(searchName, pageNum).subscribe(new RxSubscriber<SearchResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(SearchResult response) {
                mView.showSearchResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Passes shopId, useId, goodName and page in that order. The ShopDetailResult is forwarded
     * whole to showShopGoods.
     */
    @Override
    public void ShopDetailResult(String shopId, String useId, String goodName, String page) {
        mRxManage.add(mModel.ShopDetailResult(shopId, useId, goodName, page).subscribe(new RxSubscriber<ShopDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShopDetailResult response) {
                mView.showShopGoods(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // Failures from either search clear loading the same way, so the view sees only
                // the message, not which search failed.
                mView.stopLoading();
            }
        }));
    }
}
