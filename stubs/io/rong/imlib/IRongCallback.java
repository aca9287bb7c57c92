// Stands in for io.rong.imlib.IRongCallback (RongCloud IM SDK): the callback of
// RongIMClient.sendMessage, told when the message is stored and when it has been sent.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
