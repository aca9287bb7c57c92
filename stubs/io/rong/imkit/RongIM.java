// Stands in for io.rong.imkit.RongIM (RongCloud IM kit): no network, no native code. The calls go
// to the in-memory RongIMClient stand-in (see there: connect takes the token's text before its
// first '|' as the user id). What the kit adds:
// - registerMessageType(Class) records a content type; registerMessageTemplate(provider) the
//   @ProviderTag provider that the conversation screens call to show and open such a message.
// - user and group info: a cache (setCurrentUserInfo, refresh*InfoCache), else the app's
//   provider, asked by the conversation list and the conversation screen when they show one.
// - startConversation / startPrivateChat / startGroupChat / startCustomerServiceChat start the
//   app's conversation activity by an implicit intent: ACTION_VIEW on
//   rong://<packageName>/conversation/<type name>?targetId=<id>&title=<title>.
// - the OnSendMessageListener, when set, sees each message sent through RongIM.
// init has nothing to set up. No push, no member picker (setGroupMembersProvider is kept and
// never asked).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMemberCallback {
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public enum SentMessageErrorCode { NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing, unlike the kit's init, which sets up the SDK with the app key from the
     * manifest; the in-memory client needs no setup.
     */
    public static void init(Context context) {
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().userInfoProvider = provider;
        RongContext.getInstance().cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongContext.getInstance().groupInfoProvider = provider;
        RongContext.getInstance().cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        RongContext.getInstance().conversationBehaviorListener = listener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        RongContext.getInstance().sendMessageListener = listener;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Same as disconnect here; in the kit, logout also stops push notifications for the user,
     * while disconnect keeps them.
     */
    public void logout() {
        RongIMClient.getInstance().disconnect();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        refreshUserInfoCache(userInfo);
    }

    /**
     * Here this only replaces the cached entry, so views already on screen are not redrawn; the
     * kit also refreshes the conversation screens that show that user.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().users.put(userInfo.getUserId(), userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext.getInstance().groups.put(group.getId(), group);
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final RongIMClient.SendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message.getMessageId());
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message.getMessageId(), errorCode);
                }
            }
        });
    }

    public Message sendMessage(Message message, String pushContent, String pushData,
                               final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = RongContext.getInstance().sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return null;
            }
        }
        return RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    // Only NOT_IN_CHATROOM is passed on to the listener; every other error reaches
                    // onSent as null. The kit also maps the not-in-discussion, not-in-group and
                    // blacklist errors to their SentMessageErrorCode.
                    listener.onSent(message, errorCode == RongIMClient.ErrorCode.NOT_IN_CHATROOM
                            ? SentMessageErrorCode.NOT_IN_CHATROOM : null);
                }
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, status, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(chatRoomId, defMessageCount, callback);
    }

    /** Every chat room is taken to exist (hosts create theirs elsewhere): the same as joinChatRoom. */
    public void joinExistChatRoom(String chatRoomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(chatRoomId, defMessageCount, callback);
    }

    public void quitChatRoom(String chatRoomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(chatRoomId, callback);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /** csInfo (the SDK's customer-service profile) is not used. */
    public void startCustomerServiceChat(Context context, String customServiceId, String title, Object csInfo) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customServiceId, title);
    }
}
