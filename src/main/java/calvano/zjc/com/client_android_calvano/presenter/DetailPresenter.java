/*
 * Serves a product detail screen with five independent requests to the inherited mModel. They
 * fetch the detail for a product, activity and user; add a count of a repository item to the shop
 * car; record a share; and set or cancel a collection. Every method subscribes an RxSubscriber,
 * adds the subscription to mRxManage and shows the loading message at start. On a result or an
 * error it calls the matching mView method before stopLoading. The collection pair makes the same
 * model calls as CrowdorderDetailPresenter, but through this screen's own contract.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.DetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;

public class DetailPresenter extends DetailContract.Presenter {
    @Override
    public void DetaileResult(String productId, String activityId, String userId) {
        // The DetailResult is delivered through showDeatilData, spelled as the view contract
        // declares it. An error goes to showErrorTip, and loading is stopped after either.
        mRxManage.add(mModel.DetaileResult(productId, activityId, userId).subscribe(new RxSubscriber<DetailResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DetailResult response) {
                mView.showDeatilData(response);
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
        // The counts value arrives as a String and is passed through without parsing, so a
        // quantity such as "2" reaches the model as text along with repositoryId and activityId.
        // The EditorShopCarResult goes to ShowAddShopCar.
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
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getInsertShare(String userId, String productId) {
        // The ids go to getInsertShare in the order userId, productId, which puts the user first,
        // unlike DetaileResult's productId-first order. The InsertShareResutl reply is shown
        // through showInsertShare.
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
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void setCollectResult(String collection_id, String type) {
        // This is the same collection set call as CrowdorderDetailPresenter.setCollectResult, and
        // it reports through showSetCollect.
        mRxManage.add(mModel.setCollectResult(collection_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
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
    public void cancleCoolectResult(String collection_id, String type) {
        // This cancelling counterpart reports through showCancleCollect. A set and a cancel can
        // both be in flight at once, because nothing here makes one wait for the other.
        mRxManage.add(mModel.cancleCoolectResult(collection_id, type).subscribe(new RxSubscriber<CollectResult>(mContext, false) {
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
}
