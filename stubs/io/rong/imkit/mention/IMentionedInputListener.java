// Stands in for io.rong.imkit.mention.IMentionedInputListener (RongCloud IM kit): told when "@" is
// typed in a group conversation's input; true means the app picks the member itself.
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
