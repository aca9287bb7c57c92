/*
 * Requests a page of message-center entries from ApiNew's getMessageCenterContextBean, given a
 * page, a page length and a type, and returns the MessageCenterContextResult unchanged after the
 * io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContextContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextResult;

public class MessageCenterContextModel implements MessageCenterContextContract.Model {
    /**
     * All three values are strings put under page, length and type; for example "2", "20" and t
     * ask for the second page of twenty entries of type t.
     */
    @Override
    public Observable<MessageCenterContextResult> MessageCenterContextResult(String page, String length, String type) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("page", page);
        parmas.put("length", length);
        parmas.put("type",type);
        return ApiNew.getInstance().service.getMessageCenterContextBean(parmas)
                .map(new Func1<MessageCenterContextResult, MessageCenterContextResult>() {
                    @Override
                    public MessageCenterContextResult call(MessageCenterContextResult messageCenterContextResult) {
                        return messageCenterContextResult;

                    }
                }).compose(RxSchedulers.<MessageCenterContextResult>io_main());

    }
}
