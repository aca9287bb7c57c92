/*
 * Loads pages of the share-award list under several sort orders and records a share for a user and
 * product. The five list methods differ only in the model call and its sort argument. All of them
 * produce a ShareAwardResult and report through showShareAward, so the view must remember which
 * sort it asked for. The share record uses its own result type and callback, showInsertShare.
 * Every request shows a loading message, and on both success and failure it clears that message.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShareAwardContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.ShareAwardResult;

public class ShareAwardPresenter extends ShareAwardContract.Presenter {
    @Override
    public void getSortAwardList(String page) {
        // Takes only a page value and no sort key; the ordering comes from the model's default for
        // this request.
        mRxManage.add(mModel.getSortAwardList(page).subscribe(new RxSubscriber<ShareAwardResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShareAwardResult response) {
                mView.showShareAward(response);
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
    public void getsortBySale(String page, String sortBySale) {
        // Sorts by sale using the given page and sort strings, which are passed to the model
        // unparsed.
        mRxManage.add(mModel.getsortBySale(page, sortBySale).subscribe(new RxSubscriber<ShareAwardResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShareAwardResult response) {
                mView.showShareAward(response);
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
    public void getSortByAward(String page, String sortByAward) {
        // Sorts by award. It differs from the sale sort only in which model method it calls.
        mRxManage.add(mModel.getSortByAward(page, sortByAward).subscribe(new RxSubscriber<ShareAwardResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShareAwardResult response) {
                mView.showShareAward(response);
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
    public void getSortByCount(String page, String sortByCount) {
        // Sorts by count. A page from this sort and one from another sort arrive through the same
        // showShareAward call, and nothing here cancels an older query when a new sort is chosen.
        mRxManage.add(mModel.getSortByCount(page, sortByCount).subscribe(new RxSubscriber<ShareAwardResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShareAwardResult response) {
                mView.showShareAward(response);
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
    public void getSortPriceList(String page, String sortByPrice) {
        // Sorts by price. If the view switches sorts quickly, whichever response finishes last is
        // the one left on screen.
        mRxManage.add(mModel.getSortPriceList(page, sortByPrice).subscribe(new RxSubscriber<ShareAwardResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShareAwardResult response) {
                mView.showShareAward(response);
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
     * Records a share of one product by one user. The InsertShareResutl goes to showInsertShare
     * rather than showShareAward, so recording a share never replaces the list on screen.
     */
    @Override
    public void getInsertShare(String userId, String productId) {
        mRxManage.add(mModel.getInsertShare(userId, productId).subscribe(new RxSubscriber<InsertShareResutl>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(InsertShareResutl response) {
                mView.showInsertShare(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // Clearing loading here as well as in _onNext keeps the indicator from staying up
                // after a failed share record.
                mView.stopLoading();
            }
        }));
    }
}
