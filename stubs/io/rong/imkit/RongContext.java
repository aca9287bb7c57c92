// Part of the stand-in for the RongCloud IM kit (see RongIM): the registries the conversation
// screens read. Message templates by their @ProviderTag content class; user and group info from
// the cache, else from the app's provider (whose answer is cached when it asked for that).
package io.rong.imkit;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.HashMap;
import java.util.Map;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    final Map<String, UserInfo> users = new HashMap<>();
    final Map<String, Group> groups = new HashMap<>();
    RongIM.UserInfoProvider userInfoProvider;
    boolean cacheUserInfo;
    RongIM.GroupInfoProvider groupInfoProvider;
    boolean cacheGroupInfo;
    RongIM.ConversationBehaviorListener conversationBehaviorListener;
    RongIM.OnSendMessageListener sendMessageListener;

    public static RongContext getInstance() {
        return INSTANCE;
    }

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo user = users.get(userId);
        // The provider is asked synchronously, on the caller's thread, and its answer is returned
        // at once. In the kit, the provider is asked off the main thread and the screen is updated
        // once an answer arrives, so a provider that blocks here blocks the screen that asked.
        if (user == null && userInfoProvider != null && userId != null) {
            user = userInfoProvider.getUserInfo(userId);
            if (user != null && cacheUserInfo) {
                users.put(userId, user);
            }
        }
        return user;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groups.get(groupId);
        if (group == null && groupInfoProvider != null && groupId != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groups.put(groupId, group);
            }
        }
        return group;
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    /** The one-line text of a content: its template's summary, or a word for a built-in type. */
    @SuppressWarnings("unchecked")
    public CharSequence getContentSummary(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = templates.get(content.getClass());
        if (provider != null) {
            return provider.getContentSummary(content);
        } else if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof RichContentMessage) {
            return "[图文] " + ((RichContentMessage) content).getTitle();
        }
        return "";
    }
}
