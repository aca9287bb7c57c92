package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.SouBeiContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.SouBeiResult;

public class SouBeiModel implements SouBeiContract.Model {
    /**
     * Sends userId and slbType to getSlbDetail through Api. Both strings are forwarded unchanged
     * and unchecked.
     */
    @Override
    public Observable<SouBeiResult> getSlbDetail(String userId, String slbType) {
        Map<String,String>parmas=new HashMap<>();
        parmas.put("userId",userId);
        parmas.put("slbType",slbType);
        return Api.getInstance()
                .service
                .getSlbDetail(parmas)
                .map(new Func1<SouBeiResult, SouBeiResult>() {
                    @Override
                    public SouBeiResult call(SouBeiResult addAddressResult) {
                        return addAddressResult;
                    }
                }).compose(RxSchedulers.<SouBeiResult>io_main());
    }
}
