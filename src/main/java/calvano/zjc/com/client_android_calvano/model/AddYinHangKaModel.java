/*
 * Bank card requests sent through ApiNew. One posts a card's details to setBankCard; the other
 * fetches the full bank list with an empty parameter map. Each passes the response through an
 * identity map and applies RxSchedulers.io_main.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.AddYinHangKaContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.BankListResult;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;

public class AddYinHangKaModel implements AddYinHangKaContract.Model {
    @Override
    public Observable<DefaultBankCardResult> setBankCardRequest(String card_number, String cardholder, String cardholder_phone,
                                                                String bank_name, String opening_bank, String bank_list_id) {
        // Each of the six arguments goes under a key spelled like its parameter. Renaming a
        // parameter does not change what is sent, but renaming a key does.
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("card_number", card_number);
        keyMap.put("cardholder", cardholder);
        keyMap.put("cardholder_phone", cardholder_phone);
        keyMap.put("bank_name", bank_name);
        keyMap.put("opening_bank", opening_bank);
        keyMap.put("bank_list_id", bank_list_id);
        return ApiNew.getInstance().service.setBankCard(keyMap)
                .map(new Func1<DefaultBankCardResult, DefaultBankCardResult>() {
                    @Override
                    public DefaultBankCardResult call(DefaultBankCardResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<DefaultBankCardResult>io_main());
    }

    @Override
    public Observable<BankListResult> addBankListRequest() {
        // The map stays empty because getAllBankList takes a map argument; no filter or paging
        // value is sent.
        Map<String, String> keyMap = new HashMap<>();
        return ApiNew.getInstance().service.getAllBankList(keyMap)
                .map(new Func1<BankListResult, BankListResult>() {
                    @Override
                    public BankListResult call(BankListResult response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BankListResult>io_main());
    }
}
