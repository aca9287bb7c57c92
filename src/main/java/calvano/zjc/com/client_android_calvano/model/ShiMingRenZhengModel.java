/*
 * Sends a card number, a name and a type to ApiNew's setUserIdCard. The response Observable is
 * returned unchanged apart from RxSchedulers.io_main().
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.ShiMingRenZhengContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;

public class ShiMingRenZhengModel implements ShiMingRenZhengContract.Model {
    @Override
    public Observable<ShiMingRenZhengResult> getShiMingRenZheng(String card_number, String name, String type) {
        Map<String, String> keyMap = new HashMap<>();
        // The keys match the parameter names exactly, including snake-case card_number, so
        // renaming a parameter here does not change the request, but renaming a key does.
        keyMap.put("card_number", card_number);
        keyMap.put("name", name);
        keyMap.put("type", type);
        return ApiNew.getInstance()
                .service
                .setUserIdCard(keyMap)
                .map(new Func1<ShiMingRenZhengResult, ShiMingRenZhengResult>() {
                    @Override
                    public ShiMingRenZhengResult call(ShiMingRenZhengResult response) {
                        return response;
                    }
                }).compose(RxSchedulers.<ShiMingRenZhengResult>io_main());
    }
}
