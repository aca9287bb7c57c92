/*
 * Drives the red-packet flow through the app's real screens against the backend that Harness
 * starts. send opens the packet screen from a conversation's "+" menu and hands it to pay, which
 * fills the amount, presses send and types each password digit by digit on the latest dialog's
 * keys. The tests seed the sender's balance with store.record and then read balances straight from
 * the store's User objects. Because requests answer on other threads, every check waits first with
 * Harness.idleUntil.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.ui.activity.HongBaoActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HongBaoDialogActivity;

/**
 * A red packet sent from the chat panel and opened by the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRedPacketTest {

    /** From a conversation: "+" → 红包, the amount, send, then the pay password typed on the dialog's keys. */
    static Activity send(Activity talk, String amount, String... passwords) {
        // "+" is clicked first, and "红包" is then found by its text inside the conversation view.
        ChatConversationTest.clickText(talk.findViewById(R.id.conversation), "+");
        ChatConversationTest.clickText(talk.findViewById(R.id.conversation), "红包");
        // Follows the first activity the conversation started and not yet followed; the test fails
        // if the clicks started none.
        Activity send = Harness.next(talk);
        // The amount is entered only after the balance view has text, so the screen has had its
        // answer before paying.
        Harness.idleUntil(() -> ((TextView) send.findViewById(R.id.yue_view)).getText().length() > 0);
        return pay(send, amount, passwords);
    }

    /** On the red-packet screen: the amount, send, then each pay password typed on the dialog's keys. */
    static Activity pay(Activity send, String amount, String... passwords) {
        ((EditText) send.findViewById(R.id.jine_view)).setText(amount);
        send.findViewById(R.id.send_hongbao).performClick();
        // The keypad is taken as the latest dialog shown after the send click, and each key is
        // found by its label text in that dialog's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every password is typed on the same dialog, so "123456", "123456" clicks twelve keys and
        // an empty list clicks none.
        for (String password : passwords) {
            for (char digit : password.toCharArray()) {
                ChatConversationTest.clickText(dialog.getWindow().getDecorView(), String.valueOf(digit));
            }
        }
        // The same screen is returned so callers can wait on isFinishing or read its toasts.
        return send;
    }

    @Test
    public void aRedPacketSentInChatIsTakenByTheFriend() {
        Activity main = ChatFriendsTest.befriend("13900000021", "13900000022");
        Store.User sender = ChatFriendsTest.user("13900000022");
        // Seeds a balance of 50, so sending 5 must leave 50 − 5 = 45.
        Harness.backend().store.record(sender, "balance", 50, "充值");
        // The password is typed twice; without a pay password set, the second entry is what sends
        // the packet.
        Activity send = send(ChatConversationTest.chatWithFirstFriend(main), "5", "123456", "123456");
        // The send screen finishing is the sign that the packet went out.
        Harness.idleUntil(send::isFinishing);
        assertEquals(45, sender.balance, 0.001);

        Activity talk = ChatConversationTest.firstConversation(ChatFriendsTest.enter("13900000021"));
        ChatConversationTest.bubble(talk, 0).performClick();
        // The bubble starts its screen through the application, so the intent is read from the
        // application's shadow rather than the talk screen's.
        Activity open = Harness.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(open instanceof HongBaoDialogActivity);
        // The sender's nickname shows once the packet data has arrived.
        Harness.idleUntil(() -> ((TextView) open.findViewById(R.id.name)).getText().toString().equals(sender.nickname));
        open.findViewById(R.id.open).performClick();
        Activity detail = Harness.next(open);
        // startsWith accepts the amount with any formatting after the 5.
        Harness.idleUntil(() -> ((TextView) detail.findViewById(R.id.jine_view)).getText().toString().startsWith("5"));
        // No balance was recorded for the receiver in this test, so 5 means the whole packet was
        // credited.
        assertEquals(5, ChatFriendsTest.user("13900000021").balance, 0.001);
    }

    /** Over 200 is refused on the screen; a wrong pay password is refused and nothing is paid. */
    @Test
    public void aWrongPayPasswordSendsNothing() {
        ChatFriendsTest.enter("13900000024");
        ChatFriendsTest.enter("13900000023");
        Store.User sender = ChatFriendsTest.user("13900000023");
        // Setting payPassword on the store's user makes any other entry, such as 222222, wrong.
        sender.payPassword = "111111";
        Harness.backend().store.record(sender, "balance", 30, "充值");
        Activity send = Harness.start(new Intent(RuntimeEnvironment.getApplication(), HongBaoActivity.class)
                .putExtra("id", ChatFriendsTest.user("13900000024").userId).putExtra("type", "private"));
        // Waits until the 30 just recorded shows on the screen.
        Harness.idleUntil(() -> ((TextView) send.findViewById(R.id.yue_view)).getText().toString().contains("30"));
        ((EditText) send.findViewById(R.id.jine_view)).setText("300");
        send.findViewById(R.id.send_hongbao).performClick();
        // 300 is refused before any dialog opens: the toast is read right after the click, with no
        // idling.
        assertEquals(send.getString(R.string.zhuanzhangjinebunengchaoguo200), ShadowToast.getTextOfLatestToast());
        // An already-true condition idles the looper once, so the next click gets a fresh frame.
        Harness.idleUntil(() -> true);
        pay(send, "5", "222222");
        Harness.idleUntil(() -> ShadowToast.showedToast("支付密码错误"));
        // After the refusal, the balance is still the seeded 30 and the screen stays open.
        assertEquals(30, sender.balance, 0.001);
        assertFalse(send.isFinishing());
    }

    /** Without a pay password the second entry sends the packet; the confirm key after it pays nothing more. */
    @Test
    public void theConfirmKeyAfterBothEntriesPaysOnce() {
        ChatFriendsTest.enter("13900000026");
        ChatFriendsTest.enter("13900000025");
        Store.User sender = ChatFriendsTest.user("13900000025");
        Harness.backend().store.record(sender, "balance", 50, "充值");
        Activity send = Harness.start(new Intent(RuntimeEnvironment.getApplication(), HongBaoActivity.class)
                .putExtra("id", ChatFriendsTest.user("13900000026").userId).putExtra("type", "private"));
        Harness.idleUntil(() -> ((TextView) send.findViewById(R.id.yue_view)).getText().toString().contains("50"));
        // Two entries of 123456; by the method's comment, the second one sends.
        pay(send, "5", "123456", "123456");
        // 完成 is pressed on the same latest dialog after both entries.
        ChatConversationTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        Harness.idleUntil(send::isFinishing);
        // One more idle after finishing lets a second charge land if there were one; 45 (50 − 5)
        // proves there was only one.
        Harness.idleUntil(() -> true);
        assertEquals(45, sender.balance, 0.001);
    }

    /** An amount that is only a decimal point is refused on the screen. */
    @Test
    public void aLoneDecimalPointIsRefused() {
        ChatFriendsTest.enter("13900000028");
        ChatFriendsTest.enter("13900000027");
        Activity send = Harness.start(new Intent(RuntimeEnvironment.getApplication(), HongBaoActivity.class)
                .putExtra("id", ChatFriendsTest.user("13900000028").userId).putExtra("type", "private"));
        Harness.idleUntil(() -> ((TextView) send.findViewById(R.id.yue_view)).getText().length() > 0);
        ((EditText) send.findViewById(R.id.jine_view)).setText(".");
        // A lone "." is refused with the zhuanzhangjinedayuling message, checked right after the
        // click.
        send.findViewById(R.id.send_hongbao).performClick();
        assertEquals(send.getString(R.string.zhuanzhangjinedayuling), ShadowToast.getTextOfLatestToast());
    }
}
