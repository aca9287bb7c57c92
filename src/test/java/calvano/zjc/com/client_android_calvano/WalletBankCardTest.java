/*
 * Drives the bank card screen end to end: adding cards, listing them, setting a default and
 * deleting. Each test logs in under its own phone number, so it starts with a user who has no
 * cards. Cards are added through the add screen by the fill() and add() helpers. The list is
 * reloaded by pausing and resuming the card activity, and the mark() and row() helpers read the
 * rows back. One test covers a default tap made while a delete is still waiting for its reply.
 * Another covers a card number the add screen refuses before sending it.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.ui.activity.YinHangKaActivity;

/**
 * The bank cards of the "my" tab's card management: add, list, set default, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBankCardTest {

    /** Added cards are listed, the chosen one becomes default, a deleted one goes. */
    @Test
    public void cardsAddedAreListedMadeDefaultAndDeleted() {
        WalletTransferTest.user("13800138401");
        Activity main = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // Tab 4 is the "my" tab, whose card-management entry exists only after its fragment has
        // inflated.
        Harness.idleUntil(() -> main.findViewById(R.id.card_gestion_layout) != null);
        main.findViewById(R.id.card_gestion_layout).performClick();
        // Robolectric only records the intent the main screen started, so the card activity is
        // built from that intent and taken through setup.
        ActivityController<YinHangKaActivity> cards =
                Robolectric.buildActivity(YinHangKaActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Bank positions are 1-based here: bank 1 is the first entry in the bank dialog.
        add(cards, 1, "6222020200112233445");
        add(cards, 4, "6217000011112222");
        View list = cards.get().findViewById(R.id.listview);
        Harness.idleUntil(() -> Harness.texts(list).containsAll(List.of("6222020200112233445", "6217000011112222")));
        // The first card, added with bank 1, is shown with that bank's name and the holder name
        // that fill() typed.
        assertTrue(Harness.texts(list).contains("中国工商银行   张三"));

        row(list, 1).findViewById(R.id.shezhi).performClick();
        Harness.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only one card carries the selected mark: after the second row is set as default, the
        // first row shows the unselected picture.
        assertEquals(R.mipmap.weixuan, mark(row(list, 0)));
        assertEquals(R.mipmap.xuanzhong, mark(row(list, 1)));
        row(list, 0).findViewById(R.id.delete_view).performClick();
        // Deleting only takes effect after the confirm button (jide) in the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        Harness.idleUntil(() -> !Harness.texts(list).contains("6222020200112233445"));
        // Pausing and resuming reloads the list, the same way add() refreshes it, so the later
        // check shows the delete was kept by the backend and not only removed from the view.
        cards.pause().resume();
        Harness.idleUntil(() -> Harness.texts(list).contains("6217000011112222"));
        assertFalse(Harness.texts(list).contains("6222020200112233445"));
    }

    /** Set-default tapped before the delete reply arrives; the confirmed card still goes. */
    @Test
    public void aDeleteAnsweredAfterAnotherTapRemovesTheConfirmedCard() {
        WalletTransferTest.user("13800138403");
        // Here the card screen is built directly, with no intent, and not opened from the "my"
        // tab.
        ActivityController<YinHangKaActivity> cards = Robolectric.buildActivity(YinHangKaActivity.class).setup();
        add(cards, 1, "6222020200112233445");
        add(cards, 4, "6217000011112222");
        View list = cards.get().findViewById(R.id.listview);
        Harness.idleUntil(() -> Harness.texts(list).containsAll(List.of("6222020200112233445", "6217000011112222")));
        row(list, 0).findViewById(R.id.delete_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        // The set-default tap on the second card comes right after the delete is confirmed, before
        // any idling, so it happens while the delete's reply is still outstanding.
        row(list, 1).findViewById(R.id.shezhi).performClick();
        Harness.idleUntil(() -> !Harness.texts(list).containsAll(List.of("6222020200112233445", "6217000011112222")));
        // Whatever order the replies come in, the card whose delete was confirmed goes and the
        // other card stays.
        assertTrue(Harness.texts(list).contains("6217000011112222"));
        assertFalse(Harness.texts(list).contains("6222020200112233445"));
    }

    /** A card number shorter than 16 digits is refused and nothing is sent. */
    @Test
    public void aShortCardNumberIsRefused() {
        WalletTransferTest.user("13800138402");
        ActivityController<YinHangKaActivity> cards = Robolectric.buildActivity(YinHangKaActivity.class).setup();
        // This number has 15 digits, one short of the 16 the add screen needs.
        Activity add = fill(cards, 2, "622202020011223");
        assertEquals("请输入正确银行卡号", ShadowToast.getTextOfLatestToast());
        // The add screen staying open shows the refusal stopped the submit.
        assertFalse(add.isFinishing());
    }

    /** Adds a card with the bank at the index in the bank list, through the add screen. */
    private static void add(ActivityController<YinHangKaActivity> cards, int bank, String number) {
        // The add screen finishing is the sign the card was accepted; the resume then reloads the
        // card list.
        Activity add = fill(cards, bank, number);
        Harness.idleUntil(add::isFinishing);
        cards.pause().resume();
    }

    /**
     * Opens the add screen from the card screen's toolbar button, fills it in and submits it, then
     * returns that add screen so callers can check whether it finished.
     */
    private static Activity fill(ActivityController<YinHangKaActivity> cards, int bank, String number) {
        cards.get().findViewById(R.id.tb_More).performClick();
        Harness.idleUntil(() -> true);
        Activity add = Harness.next(cards.get());
        // Waits for the toast the add screen shows once its load completes, so the bank dialog
        // opened next has entries to click.
        Harness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().equals("获取成功"));
        add.findViewById(R.id.bank_layout).performClick();
        Harness.idleUntil(() -> true);
        Dialog banks = ShadowDialog.getLatestDialog();
        ((ListView) banks.findViewById(R.id.listview)).performItemClick(null, bank - 1, bank - 1);
        ((EditText) add.findViewById(R.id.name_view)).setText("张三");
        ((EditText) add.findViewById(R.id.card_number_view)).setText(number);
        ((EditText) add.findViewById(R.id.phone_view)).setText("13800138000");
        add.findViewById(R.id.submit_btn).performClick();
        Harness.idleUntil(() -> true);
        return add;
    }

    /** The picture a card row shows for being the default card (xuanzhong) or not (weixuan). */
    private static int mark(View row) {
        Harness.idleUntil(() -> true);
        // The shadow of the background drawable reports the resource it was inflated from, so the
        // result can be compared with the mipmap ids.
        return shadowOf(row.findViewById(R.id.state_view).getBackground()).getCreatedFromResId();
    }

    private static View row(View list, int index) {
        // Child 0 of the list is not a card row, so card index i is child i+1; card 0 is child 1.
        return ((android.view.ViewGroup) list).getChildAt(index + 1);
    }
}
