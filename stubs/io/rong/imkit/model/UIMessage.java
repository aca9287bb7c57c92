// Stands in for io.rong.imkit.model.UIMessage (RongCloud IM kit): a message as the conversation
// screen hands it to a message provider; reads and writes go to the wrapped Message.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return message.getReceivedStatus();
    }

    public void setReceivedStatus(Message.ReceivedStatus status) {
        message.setReceivedStatus(status);
    }

    public long getSentTime() {
        return message.getSentTime();
    }
}
