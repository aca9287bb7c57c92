/*
 * Requests one page of evaluations for a product through Api and returns it as an Observable that
 * passes through an identity map and the RxSchedulers.io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.EvaluateContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.EvaluateResult;

public class EvaluateModel implements EvaluateContract.Model {
    /**
     * Every argument is a string, so page 1 with status "0" becomes {goodsId=…, status=0, page=1}.
     * Numbers are never parsed here.
     */
    @Override
    public Observable<EvaluateResult> evaluateModel(String goodsId, String status, String page) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("goodsId", goodsId);
        keyMap.put("status", status);
        keyMap.put("page", page);
        return Api.getInstance().service.getEvaluateData(keyMap)
                .map(new Func1<EvaluateResult, EvaluateResult>() {
                    @Override
                    public EvaluateResult call(EvaluateResult result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<EvaluateResult>io_main());
    }
}
