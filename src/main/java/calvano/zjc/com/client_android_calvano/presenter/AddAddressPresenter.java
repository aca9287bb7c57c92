/*
 * Runs the AddAddressResult and UpdateAddressResult model requests and reports each outcome to the
 * view. Both methods subscribe with an RxSubscriber bound to mContext and register the
 * subscription with mRxManage. Each shows a fixed loading message on start and closes it after
 * either delivering the AddAddressResult or showing the error, so the loading state ends on both
 * paths.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.contract.AddAddressContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;

public class AddAddressPresenter extends AddAddressContract.Presenter {

    @Override
    public void AddAddressResult(String name, String phone, String province, String city, String county, String detailed, String is_default) {
        mRxManage.add(mModel.AddAddressResult(name, phone, province, city, county, detailed, is_default).subscribe(new RxSubscriber<AddAddressResult>(mContext, false) {
            @Override
            public void onStart() {
                // super.onStart() keeps RxSubscriber's own start handling in place before the
                // loading message appears.
                super.onStart();
                mView.showLoading("请稍后");
            }

            @Override
            protected void _onNext(AddAddressResult addAddressResult) {
                mView.showAddAddressData(addAddressResult);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // stopLoading follows showErrorTip, mirroring _onNext, so a failed request does
                // not leave the loading message showing.
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void UpdateAddressResult(String name, String phone, String province, String city, String county, String detailed, String is_default, String id) {

        // Same flow as AddAddressResult, except the extra id is passed last to the model and the
        // reply is routed to showUpdateAddressData instead.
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
