/*
 * Checks the wallet's ledger pages, which are opened from the "my" tab's balance entry. Each test
 * logs in a new user and writes entries straight into the backend store through the store field.
 * It opens the wallet with wallet() and takes a pager page's view with page(). It then works that
 * page's filters, date panel and rows; row() finds a row by its text, and popup() fetches the
 * panel that was opened last. Amounts are checked as the page formats them: cash with two decimals
 * and a sign, beans as whole numbers.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Store;
import calvano.zjc.com.client_android_calvano.ui.activity.WithdrawalsActivity;

/**
 * The wallet's ledgers, reached from the "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletLedgerTest {
    /**
     * All the tests share the backend's store; the entries written to it are what the ledgers
     * list.
     */
    private final Store store = Harness.backend().store;

    /** The cash ledger lists the user's entries, filters out income, opens one entry. */
    @Test
    public void cashLedgerFiltersAndOpensAnEntry() {
        Store.User u = WalletTransferTest.user("13800138301");
        store.record(u, "balance", 12.5, "退款");
        store.record(u, "balance", -2.5, "购物");
        Activity wallet = wallet();
        View page = page(wallet, 0);
        // An entry of 12.5 shows as +12.50 and one of -2.5 as -2.50; the income total counts only
        // the positive entry, 12.50.
        Harness.idleUntil(() -> Harness.texts(page).containsAll(List.of("+12.50", "-2.50", "收入:12.50")));
        page.findViewById(R.id.ll_classification).performClick();
        ((GridView) popup().getContentView().findViewById(R.id.gv2)).performItemClick(null, 1, 1);
        Harness.idleUntil(() -> !Harness.texts(page).contains("+12.50"));
        // With income hidden, the page shows the expense total instead: 2.50, the absolute value
        // of -2.5.
        assertTrue(Harness.texts(page).contains("支出:2.50"));
        row(page, "-2.50").performClick();
        Activity detail = Harness.next(wallet);
        Harness.idleUntil(() -> Harness.texts(detail.getWindow().getDecorView()).contains("购物"));
        // The detail screen shows the amount with the 元 suffix and the entry's reason.
        assertTrue(Harness.texts(detail.getWindow().getDecorView()).contains("-2.50元"));
    }

    /** Proceeds are the cash paid to the user; tabs pick by status; a row opens its bill. */
    @Test
    public void proceedsListTheCashPaidAndOpenOne() {
        Store.User u = WalletTransferTest.user("13800138302");
        store.record(u, "balance", 8, "分享红包");
        Activity wallet = wallet();
        ((ViewPager) wallet.findViewById(R.id.mVp)).setCurrentItem(3);
        // Page 3 lists proceeds; the 8-bean cash entry recorded above shows there as a row with
        // the 已返还 status.
        View page = page(wallet, 3);
        Harness.idleUntil(() -> Harness.texts(page).contains("已返还"));
        row(page, "已返还").performClick();
        Activity detail = Harness.next(wallet);
        Harness.idleUntil(() -> Harness.texts(detail.getWindow().getDecorView()).contains("分享红包"));
        assertTrue(Harness.texts(detail.getWindow().getDecorView()).containsAll(List.of("8.00", "平台")));
        // The layout_two status tab has no 已返还 rows, so the row disappears when it is picked.
        page.findViewById(R.id.layout_two).performClick();
        Harness.idleUntil(() -> !Harness.texts(page).contains("已返还"));
    }

    /** With no dates picked, the date panel's OK reloads the cash and bean ledgers whole. */
    @Test
    public void datePanelOkReloadsEachLedger() {
        Store.User u = WalletTransferTest.user("13800138303");
        store.record(u, "balance", 3, "退款");
        store.record(u, "peas", 4, "签到");
        Activity wallet = wallet();
        for (int i = 0; i < 2; i++) {
            View page = page(wallet, i);
            // The same style of entry is formatted by ledger: cash 3 shows as +3.00 on page 0,
            // beans 4 as +4 on page 1.
            String amount = i == 0 ? "+3.00" : "+4";
            Harness.idleUntil(() -> Harness.texts(page).contains(amount));
            page.findViewById(R.id.ll_date).performClick();
            PopupWindow popup = popup();
            popup.getContentView().findViewById(R.id.btn_ok).performClick();
            // Pressing OK closes the panel right away, before the reload finishes.
            assertFalse(popup.isShowing());
            // With no dates chosen, the reload brings back the whole ledger, so the entry is still
            // listed.
            Harness.idleUntil(() -> Harness.texts(page).contains(amount));
        }
    }

    /** The withdraw button opens the withdrawal screen (a stub: no endpoint). */
    @Test
    public void withdrawOpensTheWithdrawalScreen() {
        WalletTransferTest.user("13800138304");
        Activity wallet = wallet();
        wallet.findViewById(R.id.tv_Withdrawals).performClick();
        Activity screen = Harness.next(wallet);
        assertTrue(screen instanceof WithdrawalsActivity);
        // Only the screen and its title are checked; nothing is submitted.
        assertEquals("提现", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** The wallet screen of the logged-in user, opened as a person does: tab 我的 → 余额. */
    static Activity wallet() {
        // Starts the main activity directly and then goes the way a user would: tab 4, then the
        // balance entry.
        Activity main = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // The balance entry exists only after the "my" tab's view has been inflated, so the tap
        // waits for it.
        Harness.idleUntil(() -> main.findViewById(R.id.yue_view) != null);
        main.findViewById(R.id.yue_view).performClick();
        Harness.idleUntil(() -> true);
        // The wallet is the activity the main screen started last.
        return Harness.next(main);
    }

    /** The view of the wallet's page at the index. */
    static View page(Activity wallet, int index) {
        ViewPager pager = wallet.findViewById(R.id.mVp);
        // Relies on getItem returning the fragment the pager shows; that fragment's view stays
        // null until it is created, which is why the code waits.
        Harness.idleUntil(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static PopupWindow popup() {
        Harness.idleUntil(() -> true);
        // Robolectric keeps the popup window shown last, so this finds the panel opened by the tap
        // just before.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The tappable part (layout_item) of the list row showing the text. */
    private static View row(View view, String text) {
        // A TextView whose whole text equals the string is a match; the lookup then searches its
        // parent's subtree for layout_item.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return ((View) view.getParent()).findViewById(R.id.layout_item);
        }
        // Searches depth first in child order and returns the first match found; a view with no
        // matching descendant returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
