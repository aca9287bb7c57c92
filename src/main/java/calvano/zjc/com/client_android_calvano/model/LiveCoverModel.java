/*
 * Sends a chat room id, a title and an image URL to ApiNew's getStartLiveSetUrlBean and returns
 * the StartLiveSetUrlResult unchanged after the io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.LiveCoverContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.StartLiveSetUrlResult;

public class LiveCoverModel implements LiveCoverContract.Model {
    /**
     * All three arguments go into the map under their own names; none is checked, so an empty
     * title or image_url is sent as is.
     */
    @Override
    public Observable<StartLiveSetUrlResult> GetStartLiveSetUrl(String chat_room_id, String title,String image_url) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("chat_room_id", chat_room_id);
        parmas.put("title", title);
        parmas.put("image_url", image_url);
        return ApiNew.getInstance().service.getStartLiveSetUrlBean(parmas)
                .map(new Func1<StartLiveSetUrlResult, StartLiveSetUrlResult>() {
                    @Override
                    public StartLiveSetUrlResult call(StartLiveSetUrlResult startLiveSetUrlResult) {
                        return startLiveSetUrlResult;

                    }
                }).compose(RxSchedulers.<StartLiveSetUrlResult>io_main());

    }
}
