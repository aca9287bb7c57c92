/*
 * Handles seven shop requests through mModel: setting and cancelling a collect, checking collect
 * status for a user, loading the shop's items by page, and loading them with a price or sales sort
 * value. Every method follows one pattern: call mModel, add the subscription to mRxManage, show
 * the loading text on start, pass the result or error message to mView, then stop loading. Several
 * requests can be in flight at once, and each calls stopLoading when it finishes, whatever the
 * others are doing.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShopDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;

public class ShopDetailPresenter extends ShopDetailContract.Presenter {
    @Override
    public void setCollectResult(String shop_id, String type) {
        // setCollectResult and cancleCoolectResult both yield CollectResult; only the view
        // callback, showSetCollect or showCancleCollect, tells the two outcomes apart.
        mRxManage.add(mModel.setCollectResult(shop_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CollectResult response) {
                mView.showSetCollect(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void cancleCoolectResult(String shop_id, String type) {
        mRxManage.add(mModel.cancleCoolectResult(shop_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CollectResult response) {
                mView.showCancleCollect(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void IsShopCollect(String userId, String shopId) {
        // Takes userId as well as shopId, unlike the collect calls, which send only shop_id and
        // type.
        mRxManage.add(mModel.IsShopCollect(userId, shopId).subscribe(new RxSubscriber<IsCollect>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(IsCollect response) {
                mView.showShopCollect(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void ShopDetailResult(String shopId, String page) {
        // page travels as a String and is not parsed or checked here, and the response goes to
        // showShopDetail.
        mRxManage.add(mModel.ShopDetailResult(shopId, page).subscribe(new RxSubscriber<ShopDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text is looked up from resources through mContext each time a
                // request starts.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShopDetailResult response) {
                mView.showShopDetail(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Every error path in this class ends the same way: the message tip first, then
                // stopLoading, so the tip is shown before the loading state clears.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void ShopPriceResult(String shopId, String sortByPrice, String page) {
        // Returns the same ShopDetailResult type as the plain detail request but through
        // showPriceSort, so the view can handle sorted pages apart from the unsorted page.
        mRxManage.add(mModel.ShopPriceResult(shopId, sortByPrice, page).subscribe(new RxSubscriber<ShopDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShopDetailResult response) {
                mView.showPriceSort(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void ShopSaleResult(String shopId, String sortBySale, String page) {
        // Mirrors ShopPriceResult, with sortBySale in place of sortByPrice and showSaleSort as the
        // view callback.
        mRxManage.add(mModel.ShopSaleResult(shopId, sortBySale, page).subscribe(new RxSubscriber<ShopDetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShopDetailResult response) {
                mView.showSaleSort(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
