/*
 * Covers the address list: loading the list, deleting one address by id and updating one, each as
 * a Model Observable whose result goes to a View method. Delete and update both yield
 * AddAddressResult, so the View tells them apart only by which callback is called.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;

public class AddressListContract {

    public interface Model extends BaseModel
    {
        Observable<AddressListResult> AddressListModel();
        Observable<AddAddressResult> DeleteAddressRusult(String addressId);
        /**
         * Has the same eight-argument shape as the update call in AddAddressContract, with the
         * address id first and the default flag last as a String.
         */
        Observable<AddAddressResult> UpdateAddressResult(String addressId, String name, String phone, String province, String city, String district, String address,String isDefault);

    }

    public interface View extends BaseView
    {
        void showAddressList(AddressListResult result);
        void showUpdateAddressData(AddAddressResult result);
        void showDeleteAddressData(AddAddressResult result);
    }

    public static abstract class Presenter extends BasePresenter<AddressListContract.View,AddressListContract.Model>
    {
        public abstract void AddressListModel();
        public abstract void DeleteAddressRusult(String addressId);
        public abstract void UpdateAddressResult(String addressId, String name, String phone, String province, String city, String district, String address,String isDefault);

    }
}
