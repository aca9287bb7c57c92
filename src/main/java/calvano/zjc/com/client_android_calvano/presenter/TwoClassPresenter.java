/*
 * Serves four requests through mModel: TwoClassResult with id, page and screenType;
 * SpecificationModel for a product and activity; addShopCarModel with a count, repository and
 * activity; and TwoClassModel for a parentId. Each returns a different result type to its own view
 * callback, and each wraps its request in the same loading start and stop, with errors shown as a
 * tip.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.TwoClassContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.SpecificationResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassTwoResult;

public class TwoClassPresenter extends TwoClassContract.Presenter {
    @Override
    public void TwoClassResult(String id, String page, String screenType) {
        // id, page and screenType are all Strings passed as given; no parsing or checking of page
        // or screenType is done here.
        mRxManage.add(mModel.TwoClassResult(id, page, screenType).subscribe(new RxSubscriber<TwoClassResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(TwoClassResult response) {
                mView.showClassResult(response);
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
    public void SpecificationModel(String product_id, String activity_id) {
        // product_id and activity_id go to the model in that order, and the result is handed to
        // showSpecification.
        mRxManage.add(mModel.SpecificationModel(product_id, activity_id).subscribe(new RxSubscriber<SpecificationResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(SpecificationResult response) {
                mView.showSpecification(response);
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
    public void addShopCarModel(String counts, String repositoryId, String activityId) {
        // counts is a String, not a number, so no range or zero check happens here. The
        // EditorShopCarResult goes to ShowAddShopCar, the same result type the cart presenter uses
        // for its edit calls.
        mRxManage.add(mModel.addShopCarModel(counts, repositoryId, activityId).subscribe(new RxSubscriber<EditorShopCarResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EditorShopCarResult response) {
                mView.ShowAddShopCar(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Errors from any of the four calls reach the same showErrorTip, so the view
                // cannot tell from this callback alone which request failed.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void TwoClassModel(String parentId) {
        // Returns TwoClassTwoResult, a separate type from TwoClassResult, and reports it through
        // ShowTwoClassTwoData.
        mRxManage.add(mModel.TwoClassModel(parentId).subscribe(new RxSubscriber<TwoClassTwoResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(TwoClassTwoResult response) {
                // Result first, then stopLoading, as in every success path here.
                mView.ShowTwoClassTwoData(response);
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
