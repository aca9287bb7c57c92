/*
 * Builds form parameter maps for saving a shipping address and sends them through ApiNew's
 * service, returning an Observable of AddAddressResult. Both methods post to the same
 * getAddAddress endpoint. The update variant differs only by an extra "id" entry. The map step
 * passes each result through unchanged, and RxSchedulers.io_main is applied to both streams.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.AddAddressContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;

public class AddAddressModel implements AddAddressContract.Model {
    @Override
    public Observable<AddAddressResult> AddAddressResult(String name, String phone, String province, String city, String county, String detailed, String is_default) {
        // Keys must match the field names the service reads. A null argument is stored as a null
        // value, since HashMap allows it.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("name", name);
        parmas.put("phone", phone);
        parmas.put("province", province);
        parmas.put("city", city);
        parmas.put("county", county);
        parmas.put("detailed", detailed);
        parmas.put("is_default", is_default);
        // The identity map changes nothing. It only marks where a response transformation would go
        // before io_main is composed.
        return ApiNew.getInstance().service.getAddAddress(parmas)
                .map(new Func1<AddAddressResult, AddAddressResult>() {
                    @Override
                    public AddAddressResult call(AddAddressResult addAddressResult) {
                        return addAddressResult;
                    }
                })
                .compose(RxSchedulers.<AddAddressResult>io_main());
    }

    @Override
    public Observable<AddAddressResult> UpdateAddressResult(String name, String phone, String province, String city, String county, String detailed, String is_default, String id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("name", name);
        parmas.put("phone", phone);
        parmas.put("province", province);
        parmas.put("city", city);
        parmas.put("county", county);
        parmas.put("detailed", detailed);
        parmas.put("is_default", is_default);
        // The added "id" is the only thing separating this update from the create call above,
        // which posts to the same endpoint.
        parmas.put("id", id);
        return ApiNew.getInstance().service.getAddAddress(parmas)
                .map(new Func1<AddAddressResult, AddAddressResult>() {
                    @Override
                    public AddAddressResult call(AddAddressResult addAddressResult) {
                        return addAddressResult;
                    }
                })
                .compose(RxSchedulers.<AddAddressResult>io_main());
    }


}
