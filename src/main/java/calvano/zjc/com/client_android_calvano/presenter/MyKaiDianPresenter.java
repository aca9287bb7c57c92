/*
 * Requests the product type list for its view through the inherited model, shows a loading message
 * while the call runs, and sends back either the list or an error tip.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyKaiDianContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;

public class MyKaiDianPresenter extends MyKaiDianContract.Presenter {
    @Override
    public void getProductTypeListRequest() {
        mRxManage.add(mModel.getProductTypeListRequest().subscribe(new RxSubscriber<ProductTypelistResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProductTypelistResult response) {
                // The view receives the result before stopLoading, so its display code runs while
                // the loading indicator is still up; the error path keeps the same order.
                mView.showProductTypeList(response);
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
