/*
 * Drives three cart requests through mModel: the cart list, the DetletShopCarResult call and the
 * EditorNumResult call. Each method subscribes once and hands the subscription to mRxManage. Each
 * shows the loading text on start and stops it after the view has been given either the result or
 * the error message. The two edit calls both yield EditorShopCarResult but report it through
 * different view callbacks, so the view can tell them apart.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ShopCarContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.ShopCarResult;

public class ShopCarPresenter extends ShopCarContract.Presenter {
    @Override
    public void ShopCarResult() {
        // Takes no arguments, so whatever identifies the cart is decided inside mModel.
        mRxManage.add(mModel.ShopCarResult().subscribe(new RxSubscriber<ShopCarResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ShopCarResult response) {
                mView.showShopCarResult(response);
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
    public void DetletShopCarResult(String repositoryId) {
        // repositoryId is passed as given, and the result goes to showDeletShopCarData rather than
        // to the cart list callback, so this presenter does not reload the list after the call.
        mRxManage.add(mModel.DetletShopCarResult(repositoryId).subscribe(new RxSubscriber<EditorShopCarResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EditorShopCarResult response) {
                mView.showDeletShopCarData(response);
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
    public void EditorNumResult(String repository) {
        mRxManage.add(mModel.EditorNumResult(repository).subscribe(new RxSubscriber<EditorShopCarResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(EditorShopCarResult response) {
                // The result has the same EditorShopCarResult type as the delete call; only this
                // callback, showEditorNumData, marks it as the EditorNumResult response.
                mView.showEditorNumData(response);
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
