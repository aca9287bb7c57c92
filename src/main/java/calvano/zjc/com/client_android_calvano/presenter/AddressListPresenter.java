/*
 * Issues three model requests (AddressListModel, DeleteAddressRusult and UpdateAddressResult) and
 * reports each result or error to the view. Each subscription is registered with mRxManage, shows
 * a fixed loading message from onStart and ends with stopLoading on both the success and the error
 * path. Only the list request passes true as the RxSubscriber flag; the delete and update requests
 * pass false.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.contract.AddressListContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;

public class AddressListPresenter extends AddressListContract.Presenter {

    @Override
    public void AddressListModel() {
        // The presenter's method names match the model's exactly, including DeleteAddressRusult
        // below, and they are contract overrides, so renaming one means renaming the contract too.
        mRxManage.add(mModel.AddressListModel().subscribe(new RxSubscriber<AddressListResult>(mContext,true) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("请稍后");
            }

            @Override
            protected void _onNext(AddressListResult addressListResult) {
                mView.showAddressList(addressListResult);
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
    public void DeleteAddressRusult(String id) {
        mRxManage.add(mModel.DeleteAddressRusult(id).subscribe(new RxSubscriber<AddAddressResult>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("请稍后");
            }

            @Override
            protected void _onNext(AddAddressResult addAddressResult) {
                // A delete reply is typed AddAddressResult, the same type the add and update calls
                // return, and it goes to showDeleteAddressData.
                mView.showDeleteAddressData(addAddressResult);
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
    public void UpdateAddressResult(String name, String phone, String province, String city, String county, String detailed, String is_default, String id) {
        // Identical to UpdateAddressResult in AddAddressPresenter: the id is passed last and the
        // reply goes to showUpdateAddressData, so a change to the update flow must be made in both
        // presenters.
        mRxManage.add(mModel.UpdateAddressResult(name, phone, province, city, county, detailed, is_default,id).subscribe(new RxSubscriber<AddAddressResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("请稍后");
            }

            @Override
            protected void _onNext(AddAddressResult addAddressResult) {
                mView.showUpdateAddressData(addAddressResult);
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
