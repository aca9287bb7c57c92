/*
 * Wraps three calls on the ApiNew singleton: bankCardList, setDefaultBankCard and deleteBankCard.
 * Each method builds a new map of form fields, passes the service result through an identity Func1
 * and applies RxSchedulers.io_main() before returning. The model holds no state, so a presenter
 * only has to subscribe to the returned Observable.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.YinHangKaContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;

public class YinHangKaModel implements YinHangKaContract.Model {

    @Override
    public Observable<YinHangKaResult> addYinHangKaRequest() {
        // The map stays empty, so bankCardList is called with no form fields at all.
        Map<String, String> keyMap = new HashMap<>();
        return ApiNew.getInstance().service.bankCardList(keyMap)
                .map(new Func1<YinHangKaResult, YinHangKaResult>() {
                    @Override
                    public YinHangKaResult call(YinHangKaResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<YinHangKaResult>io_main());
    }

    @Override
    public Observable<DefaultBankCardResult> addDefaultBankCardRequest(String id) {
        Map<String, String> keyMap = new HashMap<>();
        // Only the card id is sent, and the reply comes back typed as DefaultBankCardResult.
        keyMap.put("id", id);
        return ApiNew.getInstance().service.setDefaultBankCard(keyMap)
                .map(new Func1<DefaultBankCardResult, DefaultBankCardResult>() {
                    @Override
                    public DefaultBankCardResult call(DefaultBankCardResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<DefaultBankCardResult>io_main());
    }

    @Override
    public Observable<ShiMingRenZhengResult> deleteBankCardRequest(String card_number) {
        // deleteBankCard is keyed on the card number under "card_number", not on an id, and its
        // reply is typed as ShiMingRenZhengResult.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("card_number", card_number);
        return ApiNew.getInstance().service.deleteBankCard(keyMap)
                .map(new Func1<ShiMingRenZhengResult, ShiMingRenZhengResult>() {
                    // The Func1 returns its input, so subscribers receive the service's object
                    // untouched.
                    @Override
                    public ShiMingRenZhengResult call(ShiMingRenZhengResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<ShiMingRenZhengResult>io_main());
    }
}
