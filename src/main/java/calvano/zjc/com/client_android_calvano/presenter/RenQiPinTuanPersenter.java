/*
 * Loads product list pages with several filters and sort orders, plus the product type list used
 * to pick a category. Every list query produces a RenQiPinTuanResult and reports through the
 * single callback showRenQiPinTuanReslut. The view therefore cannot tell from the callback which
 * query, sort or page a result came from, and must track that itself. Each method starts a
 * separate subscription with its own loading message. Overlapping queries are not cancelled here,
 * so their results reach the view in whatever order the requests complete.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.RenQiPinTuanContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;

public class RenQiPinTuanPersenter extends RenQiPinTuanContract.Presenter {
    /**
     * Sorts by price. pageNum, pageSize and sortByPrice stay strings all the way to the model, so
     * paging maths and sort values are never parsed or checked here.
     */
    @Override
    public void getRenQiPinTuanPriceReslut(String pageNum, String pageSize, String sortByPrice) {
        mRxManage.add(mModel.getRenQiPinTuanPriceReslut(pageNum, pageSize, sortByPrice).subscribe(new RxSubscriber<RenQiPinTuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RenQiPinTuanResult response) {
                mView.showRenQiPinTuanReslut(response);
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
     * Filters by a price range. priceMin and priceMax are passed as given, with no check that the
     * minimum is below the maximum; a reversed pair such as 100 and 10 goes to the model
     * unchanged.
     */
    @Override
    public void getRenQiPinTuanPriceQuJianReslut(String pageNum, String pageSize, String priceMin, String priceMax) {
        mRxManage.add(mModel.getRenQiPinTuanPriceQuJianReslut(pageNum, pageSize, priceMin, priceMax).subscribe(new RxSubscriber<RenQiPinTuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RenQiPinTuanResult response) {
                mView.showRenQiPinTuanReslut(response);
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
     * Sorts by sales. It differs from the price sort only in the model call, and the result still
     * goes to showRenQiPinTuanReslut.
     */
    @Override
    public void getRenQiPinTuanLianXiaolianggReslut(String pageNum, String pageSize, String sortBySale) {
        mRxManage.add(mModel.getRenQiPinTuanLianXiaolianggReslut(pageNum, pageSize, sortBySale).subscribe(new RxSubscriber<RenQiPinTuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RenQiPinTuanResult response) {
                mView.showRenQiPinTuanReslut(response);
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
     * Sorts by rating. It uses the same paging arguments and the same view callback as the other
     * sorts.
     */
    @Override
    public void getRenQiPinTuanShangPingFenReslut(String pageNum, String pageSize, String sortByRating) {
        mRxManage.add(mModel.getRenQiPinTuanShangPingFenReslut(pageNum, pageSize, sortByRating).subscribe(new RxSubscriber<RenQiPinTuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RenQiPinTuanResult response) {
                mView.showRenQiPinTuanReslut(response);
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
     * Filters by the current address. It overloads the one-argument version below, and Java picks
     * between them by argument count, so a three-string call always lands here.
     */
    @Override
    public void getRenQiPinTuanReslut(String pageNum, String pageSize, String addressNow) {
        mRxManage.add(mModel.getRenQiPinTuanReslut(pageNum, pageSize, addressNow).subscribe(new RxSubscriber<RenQiPinTuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RenQiPinTuanResult response) {
                mView.showRenQiPinTuanReslut(response);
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
     * Takes a single page value with no page size; that size is left to the model. It shares the
     * callback with every other list query, so a result from this call and one from a filtered
     * call look alike to the view.
     */
    @Override
    public void getRenQiPinTuanReslut(String page) {
        mRxManage.add(mModel.getRenQiPinTuanReslut(page).subscribe(new RxSubscriber<RenQiPinTuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RenQiPinTuanResult response) {
                mView.showRenQiPinTuanReslut(response);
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
     * The only request here with no arguments and the only one that reports through
     * showProductList. It can run alongside a list query without its result being mistaken for a
     * page of products.
     */
    @Override
    public void getProductTyptList() {
        mRxManage.add(mModel.getProductTyptList().subscribe(new RxSubscriber<ProductTypelistResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProductTypelistResult response) {
                mView.showProductList(response);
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
     * Filters by goods type id and status. It still returns a RenQiPinTuanResult, so a category
     * page replaces whatever the view last drew from showRenQiPinTuanReslut.
     */
    @Override
    public void getFenLeiReslut(String pageNum, String pageSize, String goodsTypeId, String goodsTypeStatus) {
        mRxManage.add(mModel.getFenLeiReslut(pageNum, pageSize, goodsTypeId, goodsTypeStatus).subscribe(new RxSubscriber<RenQiPinTuanResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(RenQiPinTuanResult response) {
                mView.showRenQiPinTuanReslut(response);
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
