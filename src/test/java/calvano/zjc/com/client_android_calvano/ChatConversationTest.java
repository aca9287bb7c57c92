package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calvano.zjc.com.client_android_calvano.ui.activity.TalkActivity;

import java.util.Locale;

/**
 * A friend tapped on the friends page, a text chat, and the other side's conversation list
 * and conversation (the IM kit as the app registers it).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatConversationTest {

    static ListView messages(Activity talk) {
        return ChatFriendsTest.find(talk.findViewById(R.id.conversation), ListView.class);
    }

    /** Types the text into the conversation's input bar and sends it. */
    static void say(Activity talk, String text) {
        View bar = talk.findViewById(R.id.conversation);
        ChatFriendsTest.find(bar, EditText.class).setText(text);
        clickText(bar, "发送");
    }

    static void clickText(View root, String label) {
        if (root instanceof android.widget.TextView && label.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    /** The friends page's first friend's conversation, opened by tapping the row. */
    static Activity chatWithFirstFriend(Activity main) {
        Fragment friends = ChatFriendsTest.souQuanPage(main, "好友");
        ListView list = friends.getView().findViewById(R.id.listview);
        Harness.idleUntil(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        return ChatFriendsTest.follow(main);
    }

    /** The chats page's first conversation, opened by tapping the row once it shows. */
    static Activity firstConversation(Activity main) {
        Fragment chats = ChatFriendsTest.souQuanPage(main, "聊天");
        ListView conversations = ChatFriendsTest.find(chats.getView(), ListView.class);
        Harness.idleUntil(() -> conversations.getAdapter().getCount() == 1);
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        Activity talk = ChatFriendsTest.follow(main);
        Harness.idleUntil(() -> messages(talk).getAdapter().getCount() > 0);
        return talk;
    }

    /** The view of the message in the conversation's row (below the sender's name). */
    static View bubble(Activity talk, int position) {
        ListView list = messages(talk);
        return ((android.view.ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(1);
    }

    @Test
    public void aMessageToAFriendShowsInTheirConversationList() {
        Activity b = ChatFriendsTest.befriend("13900000011", "13900000012");
        Activity talk = chatWithFirstFriend(b);
        assertTrue(talk instanceof TalkActivity);
        say(talk, "晚上好");
        Harness.idleUntil(() -> messages(talk).getAdapter().getCount() == 1);

        Activity a = ChatFriendsTest.enter("13900000011");
        Fragment chats = ChatFriendsTest.souQuanPage(a, "聊天");
        ListView conversations = ChatFriendsTest.find(chats.getView(), ListView.class);
        String nameOfB = ChatFriendsTest.user("13900000012").nickname;
        Harness.idleUntil(() -> conversations.getAdapter().getCount() == 1
                && Harness.texts(conversations.getAdapter().getView(0, null, conversations)).contains(nameOfB));
        assertEquals("晚上好", Harness.texts(conversations.getAdapter().getView(0, null, conversations)).get(1));
        conversations.performItemClick(conversations.getAdapter().getView(0, null, conversations), 0, 0);
        Activity talkA = ChatFriendsTest.follow(a);
        Harness.idleUntil(() -> messages(talkA).getAdapter().getCount() == 1);
        assertTrue(Harness.texts(messages(talkA).getAdapter().getView(0, null, messages(talkA))).contains("晚上好"));
    }

    /** A friend's chat opens on a phone set to Turkish, where upper-casing "private" gives a dotted capital I. */
    @Test
    public void aChatOpensUnderATurkishLocale() {
        Activity b = ChatFriendsTest.befriend("13900000015", "13900000016");
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertTrue(chatWithFirstFriend(b) instanceof TalkActivity);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
