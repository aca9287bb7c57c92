/*
 * Lists the user's favorites by type with paging, and deletes one collection entry. Both methods
 * subscribe an RxSubscriber to an observable from mModel and register it with mRxManage. They
 * report through the view: loading text, then the typed result or an error tip, then stopLoading.
 * A delete does not trigger a reload here, so refreshing the list afterwards is up to the caller.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyFavoriteContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.MyFavoriteResult;

public class MyFavoritePresenter extends MyFavoriteContract.Presenter {
    @Override
    public void showMyFavoriteResult(String type, String page, String length) {
        // type, page and length go to getMyFavoriteListRequest unparsed.
        mRxManage.add(mModel.getMyFavoriteListRequest(type, page, length).subscribe(new RxSubscriber<MyFavoriteResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(MyFavoriteResult response) {
                mView.showMyFavoriteListResult(response);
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
    public void showDeleteCollectionResult(String collection_id, String type) {
        // Deletion needs the collection_id and its type; the DeleteCollectionResult goes to
        // showDeleteCollectionResult.
        mRxManage.add(mModel.getDeleteCollectionRequest(collection_id, type).subscribe(new RxSubscriber<DeleteCollectionResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DeleteCollectionResult response) {
                mView.showDeleteCollectionResult(response);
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
