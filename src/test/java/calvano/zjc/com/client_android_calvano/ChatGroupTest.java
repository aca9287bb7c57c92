/*
 * Tests of group chat: creating a group from friends, chatting in it, editing it from its info
 * screen, reading back its QR code, managing members, mentions and red packets. createGroup goes
 * from the friends page through MyGroupActivity and the friend picker, then reopens the groups
 * screen. A group's id is the targetId query parameter of the conversation intent, which follow
 * resolves. Edits made on child screens reach the info screen through returnFrom. info and cell
 * reopen the group's info screen and tap its member grid. Balances and users are read and changed
 * through the backend store.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import calvano.zjc.com.client_android_calvano.ui.activity.GroupDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyGroupActivity;

/**
 * Creating a group from friends, chatting in
 * it, its red packets and @-mentions, and editing it from its info screen (name, notice, my
 * nickname, QR code, do-not-disturb).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen the click starts for a result, lets it act, and hands its result back. */
    static void returnFrom(Activity from, Activity child) {
        // Waits for the child to finish, so its result code and result intent are set before they
        // are passed on.
        Harness.idleUntil(child::isFinishing);
        // ShadowActivity.receiveResult delivers the finished child's result code and intent to the
        // parent, with the child's own intent as the request.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** My groups: tb_More → pick the first friends listed → save. Returns the groups screen reopened. */
    static Activity createGroup(Activity main, int picks) {
        ListView friends = ChatFriendsTest.souQuanPage(main, "好友").getView().findViewById(R.id.listview);
        // The first row's group_chat_layout opens the groups screen.
        friends.getAdapter().getView(0, null, friends).findViewById(R.id.group_chat_layout).performClick();
        Activity groups = Harness.next(main);
        groups.findViewById(R.id.tb_More).performClick();
        Activity pick = Harness.next(groups);
        ListView list = pick.findViewById(R.id.listview);
        Harness.idleUntil(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < picks; i++) {
            // Ticks the first picks friends in list order, so picks must not exceed the listed
            // friends.
            list.getAdapter().getView(i, null, list).findViewById(R.id.frienditem).performClick();
        }
        pick.findViewById(R.id.save_view).performClick();
        Harness.idleUntil(pick::isFinishing);
        // A freshly started groups screen is returned once it lists at least one group.
        Activity reopened = ChatFriendsTest.open(MyGroupActivity.class);
        ListView mine = reopened.findViewById(R.id.listview);
        Harness.idleUntil(() -> mine.getAdapter().getCount() > 0);
        return reopened;
    }

    @Test
    @Config(qualifiers = "xxhdpi") // the QR code read back from its 40dp view needs real pixels, and enough of them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGroupMadeFromFriendsChatsAndIsRenamed() throws Exception {
        // Phone 32 accepts 31 and makes a group with one picked friend, so the group has two
        // members.
        Activity groups = createGroup(ChatFriendsTest.befriend("13900000031", "13900000032"), 1);
        ListView mine = groups.findViewById(R.id.listview);
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        Activity talk = ChatFriendsTest.follow(groups);
        ChatConversationTest.say(talk, "大家好");
        Harness.idleUntil(() -> ChatConversationTest.messages(talk).getAdapter().getCount() == 1);

        talk.findViewById(R.id.detail_view).performClick();
        Activity info = Harness.next(talk);
        assertTrue(info instanceof GroupDetailActivity);
        Harness.idleUntil(() -> text(info, R.id.group_name).length() > 0);
        info.findViewById(R.id.name_layout).performClick();
        Activity rename = Harness.next(info);
        ((EditText) rename.findViewById(R.id.name_view)).setText("周末小组");
        rename.findViewById(R.id.tb_More).performClick();
        returnFrom(info, rename);
        assertEquals("周末小组", text(info, R.id.group_name));
        // The rename must also reach the open conversation's title.
        assertEquals("周末小组", text(talk, R.id.title_view));

        Harness.idleUntil(() -> true);
        info.findViewById(R.id.gonggao_layout).performClick();
        Activity notice = Harness.next(info);
        ((EditText) notice.findViewById(R.id.gonggao_view)).setText("周六十点集合");
        notice.findViewById(R.id.tb_More).performClick();
        returnFrom(info, notice);
        assertEquals("周六十点集合", text(info, R.id.group_gonggao));

        Harness.idleUntil(() -> true);
        info.findViewById(R.id.nicheng_layout).performClick();
        Activity nickname = Harness.next(info);
        ((EditText) nickname.findViewById(R.id.name_view)).setText("组长");
        nickname.findViewById(R.id.tb_More).performClick();
        returnFrom(info, nickname);
        assertEquals("组长", text(info, R.id.group_nicheng));

        Harness.idleUntil(() -> true);
        info.findViewById(R.id.er_code_layout).performClick();
        // The QR screen must carry the new name.
        Activity code = Harness.next(info);
        assertEquals("周末小组", text(code, R.id.name_view));
        ImageView image = code.findViewById(R.id.image);
        Harness.idleUntil(() -> image.getDrawable() instanceof GlideBitmapDrawable);
        // The QR image, decoded from its bitmap, must equal the group id taken from the
        // conversation intent.
        assertEquals(talk.getIntent().getData().getQueryParameter("targetId"), RewardsInviteTest.decode(((GlideBitmapDrawable) image.getDrawable()).getBitmap()));
        info.findViewById(R.id.switch_view1).performClick();
        // The do-not-disturb switch is checked only through its toast.
        Harness.idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("已开启消息免打扰"));

        ListView reloaded = ChatFriendsTest.open(MyGroupActivity.class).findViewById(R.id.listview);
        Harness.idleUntil(() -> reloaded.getAdapter().getCount() == 1);
        // A freshly opened groups screen lists the group under its new name.
        assertTrue(Harness.texts(reloaded.getAdapter().getView(0, null, reloaded)).contains("周末小组"));
    }

    /** The group's info screen as it opens anew, once loaded. */
    static Activity info(String groupId) {
        // The group is passed as the string extra id; name text appearing marks the end of
        // loading.
        Activity info = Harness.start(new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("id", groupId));
        Harness.idleUntil(() -> text(info, R.id.group_name).length() > 0);
        return info;
    }

    /** Taps the member grid's cell at the position (members, then + and - for the owner). */
    static Activity cell(Activity info, int position) {
        android.widget.GridView grid = info.findViewById(R.id.gridView);
        // Only the cell's icon view takes the tap. For the owner of a two-member group, positions
        // 0 and 1 are members and 2 is the + cell.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.icon_view).performClick();
        return Harness.next(info);
    }

    /**
     * The owner adds a friend through the + cell, removes one through the - cell (unticking
     * them) and dissolves the group.
     */
    @Test
    public void theOwnerAddsAndRemovesMembersThenDissolves() {
        ChatFriendsTest.befriend("13900000041", "13900000042");
        // Phone 42 accepts 41 and 43 and then creates the group with one pick, so it starts with
        // two members, as the count check shows.
        Activity main = ChatFriendsTest.befriend("13900000043", "13900000042");
        Activity groups = createGroup(main, 1);
        ListView mine = groups.findViewById(R.id.listview);
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        Activity talk = ChatFriendsTest.follow(groups);
        String groupId = talk.getIntent().getData().getQueryParameter("targetId");
        Activity info = info(groupId);
        assertEquals("群成员(2)", text(info, R.id.number_view));

        Activity add = cell(info, 2);
        ListView addable = add.findViewById(R.id.listview);
        Harness.idleUntil(() -> addable.getAdapter().getCount() == 2);
        addable.getAdapter().getView(0, null, addable).findViewById(R.id.frienditem).performClick();
        add.findViewById(R.id.save_view).performClick();
        Harness.idleUntil(add::isFinishing);
        // The info screen is reopened to show the count after the add.
        info = info(groupId);
        assertEquals("群成员(3)", text(info, R.id.number_view));

        // With three members, position 3 is + and position 4 is -.
        Activity remove = cell(info, 4);
        ListView members = remove.findViewById(R.id.listview);
        Harness.idleUntil(() -> members.getAdapter().getCount() == 2);
        members.getAdapter().getView(0, null, members).findViewById(R.id.frienditem).performClick();
        remove.findViewById(R.id.save_view).performClick();
        Harness.idleUntil(remove::isFinishing);
        Activity after = info(groupId);
        assertEquals("群成员(2)", text(after, R.id.number_view));

        after.findViewById(R.id.quit_group).performClick();
        // Confirming the dissolve must finish both the info screen and the open conversation.
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        Harness.idleUntil(after::isFinishing);
        assertTrue(talk.isFinishing());
        ListView none = ChatFriendsTest.open(MyGroupActivity.class).findViewById(R.id.listview);
        // The empty groups screen shows the 暂无群聊 toast and an empty list.
        Harness.idleUntil(() -> "暂无群聊".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, none.getAdapter().getCount());
    }

    /** The first group on my groups screen, its chat opened. */
    static Activity firstGroupChat() {
        Activity groups = ChatFriendsTest.open(MyGroupActivity.class);
        ListView mine = groups.findViewById(R.id.listview);
        // Waits for exactly one group before opening it, so callers must own a single group.
        Harness.idleUntil(() -> mine.getAdapter().getCount() == 1);
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        return ChatFriendsTest.follow(groups);
    }

    /** "@" in a group chat picks a member. */
    @Test
    public void aMemberIsMentioned() {
        createGroup(ChatFriendsTest.befriend("13900000071", "13900000072"), 1);
        Store.User member = ChatFriendsTest.user("13900000071");
        // A non-empty avatar is set on the member in the store before the member picker loads.
        member.avatar = "http://127.0.0.1/img/a71.png";
        Activity talk = firstGroupChat();
        EditText input = ChatFriendsTest.find(talk.findViewById(R.id.conversation), EditText.class);
        // Inserting "@" at the cursor opens the member picker as the next activity.
        input.getText().insert(input.getSelectionStart(), "@");
        Activity members = Harness.next(talk);
        RecyclerView grid = members.findViewById(R.id.listview);
        // posts(grid) == 0 confirms that no row holds a like_layout; more than two items means the
        // members have loaded.
        Harness.idleUntil(() -> ChatCircleTest.posts(grid) == 0 && grid.getAdapter().getItemCount() > 2);
        // Walks the cells that hold an icon view until one shows the nickname. row throws if none
        // does, which ends the loop with a failure.
        for (int i = 0; ; i++) {
            View cell = ChatCircleTest.row(grid, R.id.icon_view, i);
            if (Harness.texts(cell).contains(member.nickname)) {
                cell.findViewById(R.id.icon_view).performClick();
                break;
            }
        }
        // Picking the member replaces the lone "@" with @nickname followed by a space and finishes
        // the picker.
        assertEquals("@" + member.nickname + " ", input.getText().toString());
        assertTrue(members.isFinishing());
    }

    /**
     * In a group of three, the owner's message and red packet reach both
     * members, who have not written there, in their chats list; each opens the red packet.
     */
    @Test
    public void theOwnersMessageAndRedPacketReachEveryMember() {
        ChatFriendsTest.befriend("13900000073", "13900000075");
        // Phone 75 accepts both others and picks two friends, giving a group of three with 75 as
        // owner.
        createGroup(ChatFriendsTest.befriend("13900000074", "13900000075"), 2);
        Store.User owner = ChatFriendsTest.user("13900000075");
        // Credits the owner's balance with 20 in the store before the red packet screen reads it.
        Harness.backend().store.record(owner, "balance", 20, "充值");
        Activity talk = firstGroupChat();
        ChatConversationTest.say(talk, "大家好");
        ChatConversationTest.clickText(talk.findViewById(R.id.conversation), "+");
        ChatConversationTest.clickText(talk.findViewById(R.id.conversation), "红包");
        Activity send = Harness.next(talk);
        Harness.idleUntil(() -> text(send, R.id.yue_view).contains("20"));
        ((EditText) send.findViewById(R.id.number_view)).setText("2");
        // The amount 2 is paid with the password entered twice, so the owner is left with 20 - 2 =
        // 18.
        ChatRedPacketTest.pay(send, "2", "654321", "654321");
        Harness.idleUntil(send::isFinishing);
        assertEquals(18, owner.balance, 0.001);

        for (String phone : new String[] {"13900000073", "13900000074"}) {
            Store.User member = ChatFriendsTest.user(phone);
            Activity seen = ChatConversationTest.firstConversation(ChatFriendsTest.enter(phone));
            // Each member's conversation holds two messages: the text first and the red packet
            // second.
            Harness.idleUntil(() -> ChatConversationTest.messages(seen).getAdapter().getCount() == 2);
            ChatConversationTest.bubble(seen, 1).performClick();
            // Tapping the packet starts the open-packet screen, which is started here from the
            // next started intent.
            Activity open = Harness.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            open.findViewById(R.id.open).performClick();
            Activity detail = Harness.next(open);
            Harness.idleUntil(() -> member.balance > 0);
            // The detail screen must show the member's new balance in Java's String.valueOf form,
            // such as 1.0 for a balance of one.
            Harness.idleUntil(() -> text(detail, R.id.jine_view).equals(String.valueOf(member.balance)));
        }
    }
}
