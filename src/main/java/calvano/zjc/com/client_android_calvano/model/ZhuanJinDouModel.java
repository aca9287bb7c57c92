/*
 * Sends four form fields to transferAccounts on the ApiNew singleton and returns the resulting
 * Observable, unchanged apart from the io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.ZhuanJinDouContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.ZhuanJinDouResult;

public class ZhuanJinDouModel implements ZhuanJinDouContract.Model {

    @Override
    public Observable<ZhuanJinDouResult> getZhuanJinDouResult(String username, String count, String pay_password, String confirm_pay_password) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("username", username);
        keyMap.put("count", count);
        // pay_password and confirm_pay_password are both sent exactly as given. Nothing here
        // compares them, checks that count is numeric or rejects a null value, so any such check
        // lies outside this method.
        keyMap.put("pay_password", pay_password);
        keyMap.put("confirm_pay_password", confirm_pay_password);
        return ApiNew.getInstance().service.transferAccounts(keyMap)
                .map(new Func1<ZhuanJinDouResult, ZhuanJinDouResult>() {
                    @Override
                    public ZhuanJinDouResult call(ZhuanJinDouResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ZhuanJinDouResult>io_main());
    }
}
