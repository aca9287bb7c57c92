/*
 * Checks the wallet's third pager page, which shows locked shells by round. The test locks 12.5
 * shells in round 1 and 30 in round 3 for a new user through the backend store, then opens the
 * wallet and moves to page 2. It checks the total, each round's figures, the screen that round 3's
 * tile opens and the bill screen. The bill screen lists each lock under its product name.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;
import calvano.zjc.com.client_android_calvano.ui.activity.BeiActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.SouBeiZhangDanActivity;

/**
 * The wallet's 贝 page (each round's locked shells and their sum), a round's
 * screen and the shells' bill.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBeiTest {

    /**
     * Checks the shell page's figures, the round 3 screen and the bill.
     */
    @Test
    public void shellPageShowsEachRoundOpensARoundAndTheBill() {
        Store.User user = WalletTransferTest.user("13800138501");
        Harness.backend().store.lockShells(user, 1, 12.5, "海南金钻凤梨");
        Harness.backend().store.lockShells(user, 3, 30, "火山荔枝");
        Activity wallet = WalletLedgerTest.wallet();
        ((ViewPager) wallet.findViewById(R.id.mVp)).setCurrentItem(2);
        View page = WalletLedgerTest.page(wallet, 2);
        // The total is 12.5 + 30 = 42.5; it is listed along with each round's amount and the bill
        // button.
        Harness.idleUntil(() -> Harness.texts(page).containsAll(List.of("42.5", "12.5", "30.0", "账单")));
        // Round 1's line gives its locked amount and a release of 0.0, since nothing has been
        // released.
        assertEquals("锁仓:12.5  释放: 0.0", ((TextView) page.findViewById(R.id.tv1)).getText().toString());
        assertEquals("30.0", ((TextView) page.findViewById(R.id.number_view3)).getText().toString());
        // Round 2 has no locks, so its figure is 0.0, not blank.
        assertEquals("0.0", ((TextView) page.findViewById(R.id.number_view2)).getText().toString());

        page.findViewById(R.id.layout_3).performClick();
        Activity round = Harness.next(wallet);
        assertTrue(round instanceof BeiActivity);
        // Round 3 opens a screen titled C轮: rounds take letters in order, as the bill's A轮 entry
        // for round 1 shows as well.
        assertEquals("C轮", ((TextView) round.findViewById(R.id.toolbar_title)).getText().toString());

        page.findViewById(R.id.btn_zhangdan).performClick();
        Activity bill = Harness.next(wallet);
        assertTrue(bill instanceof SouBeiZhangDanActivity);
        assertEquals("账单", ((TextView) bill.findViewById(R.id.toolbar_title)).getText().toString());
        // Each bill entry pairs a product name with its round letter and the amount locked.
        Harness.idleUntil(() -> Harness.texts(bill.findViewById(R.id.xre_xrv)).containsAll(
                List.of("火山荔枝", "C轮锁仓+30.0", "海南金钻凤梨", "A轮锁仓+12.5")));
    }
}
