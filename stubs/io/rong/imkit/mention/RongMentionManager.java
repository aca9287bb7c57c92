// Stands in for io.rong.imkit.mention.RongMentionManager (RongCloud IM kit): when "@" is typed in a
// group conversation's input, the app's IMentionedInputListener is told; mentionMember(user) then
// writes the user's name and a space after that "@". The stand-in has no member picker of its own.
package io.rong.imkit.mention;

import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IMentionedInputListener listener;
    private WeakReference<EditText> input = new WeakReference<>(null);

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /** Called by the input bar when "@" was typed into input. */
    public void onMentionTyped(EditText input, Conversation.ConversationType type, String targetId) {
        this.input = new WeakReference<>(input);
        if (listener != null) {
            listener.onMentionedInput(type, targetId);
        }
    }

    public void mentionMember(UserInfo userInfo) {
        EditText editText = input.get();
        if (editText == null || userInfo == null) {
            return;
        }
        int at = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(at, userInfo.getName() + " ");
    }
}
