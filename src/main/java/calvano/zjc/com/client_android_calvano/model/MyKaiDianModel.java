/*
 * Requests the product type list through Api's singleton, a different holder from the ApiNew and
 * ApiResponse used by several sibling models. It returns the Observable unchanged, with the
 * RxSchedulers.io_main() transformer applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.MyKaiDianContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;

public class MyKaiDianModel implements MyKaiDianContract.Model{



    @Override
    public Observable<ProductTypelistResult> getProductTypeListRequest() {
        // No parameter map is built because getProductTypeListRequest takes no arguments.
        return Api.getInstance().service
                .getProductTypeListRequest()
                .map(new Func1<ProductTypelistResult, ProductTypelistResult>() {
                    @Override
                    public ProductTypelistResult call(ProductTypelistResult response){
                        return response;
                    }
                }).compose(RxSchedulers.<ProductTypelistResult>io_main());
    }
}
