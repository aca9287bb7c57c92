/*
 * Wraps two ApiNew calls keyed by a single message id: one fetches a message's content and one
 * goes to a separate endpoint for the same id. Both put the id under the key id, pass the reply
 * through a map step that returns it unchanged and apply the io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContextSeeContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextSeeResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenteredResult;

public class MessageCenterContextSeeModel implements MessageCenterContextSeeContract.Model {
    /**
     * Sends the id to getMessageCenterContextseeBean and yields a MessageCenterContextSeeResult.
     */
    @Override
    public Observable<MessageCenterContextSeeResult> MessageCenterContextSeeResult(String id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        return ApiNew.getInstance().service.getMessageCenterContextseeBean(parmas)
                .map(new Func1<MessageCenterContextSeeResult, MessageCenterContextSeeResult>() {
                    @Override
                    public MessageCenterContextSeeResult call(MessageCenterContextSeeResult messageCenterContextSeeResult) {
                        return messageCenterContextSeeResult;

                    }
                }).compose(RxSchedulers.<MessageCenterContextSeeResult>io_main());

    }

    /**
     * Same one-key map as the method above, but it calls getMessageCenterContextredBean and yields
     * a MessageCenteredResult.
     */
    @Override
    public Observable<MessageCenteredResult> MessageCenterContextredResult(String id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        return ApiNew.getInstance().service.getMessageCenterContextredBean(parmas)
                .map(new Func1<MessageCenteredResult, MessageCenteredResult>() {
                    @Override
                    public MessageCenteredResult call(MessageCenteredResult messageCenterContextSeeResult) {
                        // The lambda parameter is named like the other method's result, but its
                        // type here is MessageCenteredResult.
                        return messageCenterContextSeeResult;

                    }
                }).compose(RxSchedulers.<MessageCenteredResult>io_main());
    }
}
