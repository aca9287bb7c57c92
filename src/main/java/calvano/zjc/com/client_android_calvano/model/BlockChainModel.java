/*
 * Fetches the power-shopping data with a single parameterless call on the Api service and returns
 * the server's result unchanged after the shared RxSchedulers.io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.BlockChainContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.PowerShoppingResult;

public class BlockChainModel implements BlockChainContract.Model {

    @Override
    public Observable<PowerShoppingResult> getPowerShoppingReslut() {
        // The map step returns each result object unchanged, so any error handling is left to the
        // subscriber and the transformer.
        return Api.getInstance().service.getPowerShopping().
                map(new Func1<PowerShoppingResult, PowerShoppingResult>() {
                    @Override
                    public PowerShoppingResult call(PowerShoppingResult response) {
                        return response;
                    }
                }).
                compose(RxSchedulers.<PowerShoppingResult>io_main());
    }
}
