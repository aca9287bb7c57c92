/*
 * Loads YuShouShangPinResult pages through mModel in five ways: by page alone, by page number,
 * size and addressNow, and by page number and size with a rating, price or sales sort value. All
 * five deliver to the single view callback showYuShouReslut, so the view receives the same kind of
 * data whichever request produced it. Each request adds its own subscription to mRxManage and
 * shows and stops loading on its own.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.YuShouContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.YuShouShangPinResult;

public class YuShouPersenter extends YuShouContract.Presenter {
    @Override
    public void getYuShouReslut(String page) {
        // This one-argument overload sends only page; the three-argument overload below sends a
        // separate pageNum and pageSize instead.
        mRxManage.add(mModel.getYuShouReslut(page).subscribe(new RxSubscriber<YuShouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouShangPinResult response) {
                mView.showYuShouReslut(response);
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
    public void getYuShouReslut(String pageNum, String pageSize, String addressNow) {
        // addressNow is passed as given alongside the paging values, with no check here for null
        // or empty text.
        mRxManage.add(mModel.getYuShouReslut(pageNum, pageSize, addressNow).subscribe(new RxSubscriber<YuShouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouShangPinResult response) {
                // This is the same callback every other request here uses, so if two requests
                // overlap, the response that arrives last is the one the view gets last, whatever
                // the call order.
                mView.showYuShouReslut(response);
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
    public void getYuShouShangPingFenReslut(String pageNum, String pageSize, String sortByRating) {
        // sortByRating is forwarded as a String; this presenter does not check which values it
        // holds.
        mRxManage.add(mModel.getYuShouShangPingFenReslut(pageNum, pageSize, sortByRating).subscribe(new RxSubscriber<YuShouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouShangPinResult response) {
                mView.showYuShouReslut(response);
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
    public void getYuShouShangPriceReslut(String pageNum, String pageSize, String sortByPrice) {
        // Same shape as the rating request, with sortByPrice as the third argument.
        mRxManage.add(mModel.getYuShouShangPriceReslut(pageNum, pageSize, sortByPrice).subscribe(new RxSubscriber<YuShouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouShangPinResult response) {
                mView.showYuShouReslut(response);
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
    public void getYuShouShangXiaoLiangReslut(String pageNum, String pageSize, String sortBySale) {
        // Same shape again with sortBySale; the three sort requests differ only in the model
        // method and the sort argument.
        mRxManage.add(mModel.getYuShouShangXiaoLiangReslut(pageNum, pageSize, sortBySale).subscribe(new RxSubscriber<YuShouShangPinResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(YuShouShangPinResult response) {
                mView.showYuShouReslut(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // Errors from all five requests share showErrorTip, and stopLoading follows it
                // each time.
                mView.stopLoading();
            }
        }));
    }
}
