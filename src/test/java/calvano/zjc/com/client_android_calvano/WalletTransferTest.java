package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.ZhuanJinDouAcitivity;

/**
 * Gold beans go from the bean ledger's transfer screen to another user, only with the
 * pay password the user set.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {
    private final Store store = Harness.backend().store;

    /** The first transfer sets the pay password (typed twice) and moves the beans. */
    @Test
    public void beansGoToTheUserNamedWithThePayPasswordSetOnTheWay() {
        Store.User to = user("13800138201");
        Store.User from = user("13800138202");
        store.record(from, "peas", 100, "签到");
        Activity wallet = WalletLedgerTest.wallet();
        ((ViewPager) wallet.findViewById(R.id.mVp)).setCurrentItem(1);
        ViewGroup page = (ViewGroup) WalletLedgerTest.page(wallet, 1);
        Harness.idleUntil(() -> Harness.texts(page).containsAll(List.of("100", "收入:100", "签到", "+100")));
        page.findViewById(R.id.tv_zhuanjindou).performClick();
        Activity screen = Harness.next(wallet);
        Dialog dialog = send(screen, to.userId, "30");
        type(dialog, "123456");
        type(dialog, "123456");
        Harness.idleUntil(() -> to.peas == 30);
        assertEquals(70, from.peas);
        assertEquals("123456", from.payPassword);
    }

    /**
     * A wrong password moves nothing; the right one moves the beans once, and the done key
     * does not send them again. Opened as GetTheBeansActivity opens it, with no balance given.
     */
    @Test
    public void onlyTheSetPasswordSendsAndOnlyOnce() {
        Store.User to = user("13800138203");
        Store.User from = user("13800138204");
        store.record(from, "peas", 50, "签到");
        from.payPassword = "246810";
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit().putBoolean("hasSetSecret", true).commit();
        Activity screen = Harness.start(new Intent(RuntimeEnvironment.getApplication(), ZhuanJinDouAcitivity.class));
        Dialog dialog = send(screen, to.userId, "20");
        type(dialog, "111111");
        Harness.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, from.peas);
        type(dialog, "246810");
        key(dialog, 11);
        Harness.idleUntil(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        Harness.idleUntil(() -> true);
        assertEquals(30, from.peas);
        assertEquals(20, to.peas);
    }

    /** A first entry left in a closed dialog is not taken as the confirmation on reopening. */
    @Test
    public void aReopenedDialogAsksForBothEntriesAgain() {
        Store.User to = user("13800138207");
        Store.User from = user("13800138208");
        store.record(from, "peas", 50, "签到");
        Activity screen = Harness.start(new Intent(RuntimeEnvironment.getApplication(), ZhuanJinDouAcitivity.class));
        Dialog first = send(screen, to.userId, "20");
        type(first, "111111");
        key(first, 11);
        Dialog dialog = send(screen, to.userId, "20");
        type(dialog, "123456");
        type(dialog, "123456");
        Harness.idleUntil(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", from.payPassword);
        assertEquals(20, to.peas);
    }

    /** More than the balance the wallet showed is refused before any password is asked. */
    @Test
    public void moreThanTheBalanceIsRefused() {
        Store.User to = user("13800138205");
        user("13800138206");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuanJinDouAcitivity.class).putExtra("coinNumber", 10);
        Activity screen = Harness.start(intent);
        ShadowDialog.reset();
        send(screen, to.userId, "11");
        assertEquals("不能大于账户余额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Logs in as a new user (Harness.login returns early when another user's token is set). */
    static Store.User user(String phone) {
        Store store = Harness.backend().store;
        Harness.login(phone);
        Harness.idleUntil(() -> store.userByPhone(phone) != null
                && store.userByPhone(phone) == store.userByToken(App.getToken()));
        return store.userByPhone(phone);
    }

    private static Dialog send(Activity screen, String id, String count) {
        ((EditText) screen.findViewById(R.id.et_id)).setText(id);
        ((EditText) screen.findViewById(R.id.et_shuliang)).setText(count);
        screen.findViewById(R.id.tv_zhuanchu).performClick();
        Harness.idleUntil(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, String digits) {
        for (char c : digits.toCharArray()) {
            key(dialog, c == '0' ? 10 : c - '1');
        }
    }

    /** Presses the pay keypad's key at the index (0-8 digits 1-9, 9 backspace, 10 zero, 11 done). */
    private static void key(Dialog dialog, int index) {
        ViewGroup keyboard = dialog.findViewById(R.id.KeyboardView_pay);
        ((ViewGroup) keyboard.getChildAt(index / 3)).getChildAt(index % 3).performClick();
    }
}
