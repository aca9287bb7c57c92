/*
 * Fetches the getSpellingGroupOne record for a serial number through ApiNew. It returns the
 * Observable with each result passed through unchanged and RxSchedulers.io_main() applied.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.PinTuanDetailContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;

public class PinTuanDetailModel implements PinTuanDetailContract.Model {
    @Override
    public Observable<PinTuanDetailResult> getPinTuanDetail(final String serial_number) {

        // The key is serial_number, with an underscore. OrderDetailByIdModel.getPinTuanDetail
        // sends this identical request.
        Map<String,String> keyMap = new HashMap<String,String>();
        keyMap.put("serial_number",serial_number);
        return ApiNew.getInstance().service.getSpellingGroupOne(keyMap)
                .map(new Func1<PinTuanDetailResult, PinTuanDetailResult>() {
                    @Override
                    public PinTuanDetailResult call(PinTuanDetailResult pinTuanDetailResult) {
                        return pinTuanDetailResult;
                    }
                }).compose(RxSchedulers.io_main());

    }
}
