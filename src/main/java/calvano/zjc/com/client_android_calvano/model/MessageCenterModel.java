/*
 * Fetches the message-center list from ApiNew's getMessageCenterList with no parameters and
 * returns the MessageCenterListResult unchanged after the io_main transformer.
 */
package calvano.zjc.com.client_android_calvano.model;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.contract.MessageCenterContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.MessageCenterListResult;

public class MessageCenterModel implements MessageCenterContract.Model {
    /**
     * No map is built, since the endpoint takes no arguments.
     */
    @Override
    public Observable<MessageCenterListResult> MessageCenterListResult() {
        return ApiNew.getInstance().service.getMessageCenterList()
                .map(new Func1<MessageCenterListResult, MessageCenterListResult>() {
                    @Override
                    public MessageCenterListResult call(MessageCenterListResult messageCenterListResult) {
                        return messageCenterListResult;

                    }
                }).compose(RxSchedulers.<MessageCenterListResult>io_main());
    }
}
