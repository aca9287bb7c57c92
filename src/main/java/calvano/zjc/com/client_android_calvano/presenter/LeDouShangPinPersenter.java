/*
 * Loads pages of LeDouShangPinResult through five query variants: page alone; page, size and
 * addressNow; and page and size with a sales, price or rating sort value. Each method asks mModel
 * for an observable, subscribes with an RxSubscriber and adds that subscription to mRxManage.
 * Every variant reports to the same showLeDouShangPinReslut and showErrorTip view methods, so the
 * view gets no sign of which query a result answers. A caller that mixes sorts must track that
 * itself.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.LeDouShangPinContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;

public class LeDouShangPinPersenter extends LeDouShangPinContract.Presenter {
    @Override
    public void getLeDouShangPinReslut(String pagenum) {
        // Overload with only the page number. Every argument in this class stays a string and
        // reaches the model unparsed, so a value such as "2", or an empty string, is passed on as
        // is.
        mRxManage.add(mModel.getLeDouShangPinReslut(pagenum).subscribe(new RxSubscriber<LeDouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // super.onStart() runs first, then the R.string.loading text is resolved through
                // mContext and shown.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LeDouShangPinResult response) {
                // The result reaches the view before stopLoading, so the view renders the data
                // while the indicator is still up.
                mView.showLeDouShangPinReslut(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // The error path also ends in stopLoading, so the indicator shown in onStart is
                // hidden whether the request succeeds or fails.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getLeDouShangPinReslut(String pagenum, String pagesize, String addressNow) {
        // Same callbacks as the one-argument overload; only the model query differs, adding a page
        // size and addressNow.
        mRxManage.add(mModel.getLeDouShangPinReslut(pagenum, pagesize, addressNow).subscribe(new RxSubscriber<LeDouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LeDouShangPinResult response) {
                mView.showLeDouShangPinReslut(response);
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
    public void getLeDouShangXiaoLiangReslut(String pageNum, String pageSize, String sortBySale) {
        // Sale-sorted query. sortBySale is forwarded as a string, so the values it accepts are set
        // by the model, not checked here.
        mRxManage.add(mModel.getLeDouShangXiaoLiangReslut(pageNum, pageSize, sortBySale).subscribe(new RxSubscriber<LeDouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LeDouShangPinResult response) {
                mView.showLeDouShangPinReslut(response);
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
    public void getLeDouShangPriceReslut(String pageNum, String pageSize, String sortByPrice) {
        // Price-sorted query, with the same view callbacks as the sale and rating variants.
        mRxManage.add(mModel.getLeDouShangPriceReslut(pageNum, pageSize, sortByPrice).subscribe(new RxSubscriber<LeDouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LeDouShangPinResult response) {
                mView.showLeDouShangPinReslut(response);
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
    public void getLeDouShangPingFenReslut(String pageNum, String pageSize, String sortByRating) {
        // Rating-sorted query. A second call does not cancel a first, so two requests may be in
        // flight at once, and each calls stopLoading when it finishes.
        mRxManage.add(mModel.getLeDouShangPingFenReslut(pageNum, pageSize, sortByRating).subscribe(new RxSubscriber<LeDouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LeDouShangPinResult response) {
                mView.showLeDouShangPinReslut(response);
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
