// Stands in for io.rong.imlib.RongIMClient (RongCloud IM SDK): no network, no native code; one
// in-memory store per process in place of the IM server.
// - connect(token): the token's text before its first '|' (the whole token when it has none) is
//   the connected user id; a null or empty id answers onTokenIncorrect().
// - sendMessage keeps the message in the sender's store (when its @MessageTag flag holds
//   ISPERSISTED), gives it an id and time, and calls onAttached/onSuccess. A PRIVATE message is
//   also handed to the target user's store, a GROUP message to every other member (members are
//   those the app's server names through setGroupMembers, and those who joined through the
//   client), as a RECEIVE copy decoded from the content's encode() through the type registered
//   for its object name. A copy for the connected user
//   itself (a message to oneself) goes to the OnReceiveMessageListener. CHATROOM messages need the
//   sender to have joined the room.
// - getConversationList / getLatestMessages read the connected user's store.
// Callbacks run on the main thread: at once when called there, else posted to it. Read receipts
// come from no one, so setReadReceiptListener keeps nothing.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    public enum ErrorCode {
        NOT_CONNECTED("not connected"),
        PARAMETER_ERROR("parameter error"),
        MESSAGE_NOT_REGISTERED("message type not registered"),
        NOT_IN_CHATROOM("not in chatroom");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static OnReceiveMessageListener receiveListener;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(RichContentMessage.class);
        registerMessageType(ReadReceiptMessage.class);
    }

    private final Map<String, List<Message>> store = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final Map<String, Set<String>> chatRoomMembers = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private int lastMessageId;
    private String userId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Records a content type under its @MessageTag name; a class without the tag is refused. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (TYPES) {
            TYPES.put(tag.value(), type);
        }
    }

    /** The content of the type registered for objectName read from its bytes, or null. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (TYPES) {
            type = TYPES.get(objectName);
        }
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (Exception e) {
            Log.w(TAG, "cannot decode " + objectName, e);
            return null;
        }
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        final String id = token == null ? "" : token.split("\\|", 2)[0];
        synchronized (INSTANCE) {
            INSTANCE.userId = id.isEmpty() ? null : id;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (id.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(id);
                }
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
    }

    public synchronized String getCurrentUserId() {
        return userId;
    }

    public synchronized void disconnect() {
        userId = null;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public Message sendMessage(final Message message, String pushContent, String pushData,
                               final IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        final List<Message> received = new ArrayList<>();
        final ErrorCode error;
        final String sender;
        synchronized (this) {
            sender = userId;
            Conversation.ConversationType type = message.getConversationType();
            String target = message.getTargetId();
            if (content == null || target == null || type == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (tag == null || registered(tag.value()) != content.getClass()) {
                error = ErrorCode.MESSAGE_NOT_REGISTERED;
            } else if (sender == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (type == Conversation.ConversationType.CHATROOM && !members(chatRoomMembers, target).contains(sender)) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                error = null;
            }
            message.setSenderUserId(sender);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            message.setMessageId(++lastMessageId);
            message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            if (error == null) {
                message.setObjectName(tag.value());
                boolean persisted = (tag.flag() & MessageTag.ISPERSISTED) != 0;
                if (persisted) {
                    messagesOf(sender).add(message);
                }
                Set<String> receivers = new HashSet<>();
                if (type == Conversation.ConversationType.PRIVATE) {
                    receivers.add(target);
                } else if (type == Conversation.ConversationType.GROUP) {
                    receivers.addAll(members(groupMembers, target));
                    receivers.remove(sender);
                }
                byte[] data = content.encode();
                for (String receiver : receivers) {
                    MessageContent copy = decode(tag.value(), data);
                    if (copy == null) {
                        continue;
                    }
                    Message m = Message.obtain(type == Conversation.ConversationType.PRIVATE ? sender : target, type, copy);
                    m.setSenderUserId(sender);
                    m.setObjectName(tag.value());
                    m.setMessageDirection(Message.MessageDirection.RECEIVE);
                    m.setSentStatus(Message.SentStatus.SENT);
                    m.setSentTime(message.getSentTime());
                    m.setMessageId(++lastMessageId);
                    if (persisted) {
                        messagesOf(receiver).add(m);
                    }
                    if (receiver.equals(sender)) {
                        received.add(m);
                    }
                }
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (error != null) {
                        callback.onError(message, error);
                        return;
                    }
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
                for (Message m : received) {
                    if (receiveListener != null) {
                        // left is always 0 here because each send hands the listener at most one
                        // copy, unlike RongCloud, which passes how many messages are still waiting
                        // to be received in the current batch.
                        receiveListener.onReceived(m, 0);
                    }
                }
            }
        });
        return message;
    }

    /** The connected user's conversations of the given types (all types when none), latest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            if (userId != null) {
                List<Conversation.ConversationType> wanted = new ArrayList<>();
                Collections.addAll(wanted, types);
                Map<String, Message> latest = new LinkedHashMap<>();
                List<Message> all = messagesOf(userId);
                for (int i = all.size() - 1; i >= 0; i--) {
                    Message m = all.get(i);
                    String key = m.getConversationType() + "/" + m.getTargetId();
                    if ((wanted.isEmpty() || wanted.contains(m.getConversationType())) && !latest.containsKey(key)) {
                        latest.put(key, m);
                    }
                }
                for (Message m : latest.values()) {
                    list.add(new Conversation(m.getConversationType(), m.getTargetId(), m));
                }
            }
        }
        answer(callback, list);
    }

    /** The last count messages of a conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final ResultCallback<List<Message>> callback) {
        final List<Message> list = new ArrayList<>();
        synchronized (this) {
            if (userId != null) {
                List<Message> all = messagesOf(userId);
                for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
                    Message m = all.get(i);
                    if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                        list.add(m);
                    }
                }
            }
        }
        answer(callback, list);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        Message found = null;
        synchronized (this) {
            if (userId != null) {
                for (Message m : messagesOf(userId)) {
                    if (m.getMessageId() == messageId) {
                        found = m;
                    }
                }
            }
            if (found != null) {
                found.setReceivedStatus(status);
            }
        }
        answer(callback, found == null ? null : Boolean.TRUE);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = null;
        synchronized (this) {
            if (userId != null) {
                status = notificationStatus.get(userId + "/" + type + "/" + targetId);
                if (status == null) {
                    status = Conversation.ConversationNotificationStatus.NOTIFY;
                }
            }
        }
        answer(callback, status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            if (userId != null) {
                notificationStatus.put(userId + "/" + type + "/" + targetId, status);
            }
        }
        answer(callback, getCurrentUserId() == null ? null : status);
    }

    /**
     * The IM server's group membership as the app's server sets it: the group's members now, none
     * once it is dissolved. Messages sent later reach exactly these.
     */
    public static void setGroupMembers(String groupId, Collection<String> members) {
        synchronized (INSTANCE) {
            INSTANCE.groupMembers.put(groupId, new HashSet<>(members));
        }
    }

    public void joinGroup(String groupId, String groupName, OperationCallback callback) {
        membership(groupMembers, groupId, true, callback);
    }

    public void quitGroup(String groupId, OperationCallback callback) {
        membership(groupMembers, groupId, false, callback);
    }

    /**
     * defMessageCount is ignored and no earlier room messages arrive on joining, unlike RongCloud,
     * where it sets how many recent chat room messages are pulled on joining.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        membership(chatRoomMembers, chatRoomId, true, callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        membership(chatRoomMembers, chatRoomId, false, callback);
    }

    private void membership(Map<String, Set<String>> rooms, String id, boolean join, final OperationCallback callback) {
        final boolean connected;
        synchronized (this) {
            connected = userId != null && id != null;
            if (connected && join) {
                members(rooms, id).add(userId);
            } else if (connected) {
                members(rooms, id).remove(userId);
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                }
            }
        });
    }

    /** Answers result, or NOT_CONNECTED when it is null. */
    private static <T> void answer(final ResultCallback<T> callback, final T result) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(INSTANCE.getCurrentUserId() == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
                }
            }
        });
    }

    private static Class<? extends MessageContent> registered(String objectName) {
        synchronized (TYPES) {
            return TYPES.get(objectName);
        }
    }

    private List<Message> messagesOf(String user) {
        List<Message> list = store.get(user);
        if (list == null) {
            list = new ArrayList<>();
            store.put(user, list);
        }
        return list;
    }

    private static Set<String> members(Map<String, Set<String>> rooms, String id) {
        Set<String> set = rooms.get(id);
        if (set == null) {
            set = new HashSet<>();
            rooms.put(id, set);
        }
        return set;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
