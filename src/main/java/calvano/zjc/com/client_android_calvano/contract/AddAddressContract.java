/*
 * Declares the add-address and update-address operations as a Model, View and Presenter trio. The
 * Model turns the form fields into an Observable of AddAddressResult and the View receives that
 * result. The Presenter methods return void, so results reach the screen only through the View
 * callbacks.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;

public class AddAddressContract {

    public interface Model extends BaseModel
    {
        Observable<AddAddressResult> AddAddressResult(String name, String phone, String province, String city, String district, String address,String isDefault);
        /**
         * Takes the same seven form fields as the add call, with the address id placed first;
         * every value, including the default flag, is passed as a String.
         */
        Observable<AddAddressResult> UpdateAddressResult(String addressId, String name, String phone, String province, String city, String district, String address,String isDefault);

    }

    public interface View extends BaseView
    {

        void showAddAddressData(AddAddressResult result);
        void showUpdateAddressData(AddAddressResult result);
    }

    public static abstract class Presenter extends BasePresenter<AddAddressContract.View,AddAddressContract.Model>
    {
        public abstract void AddAddressResult(String name, String phone, String province, String city, String district, String address,String isDefault);
        public abstract void UpdateAddressResult(String addressId, String name, String phone, String province, String city, String district, String address,String isDefault);

    }
}
