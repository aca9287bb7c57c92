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

import calvano.zjc.com.client_android_calvano.ui.activity.BeiActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.SouBeiZhangDanActivity;

/**
 * A30, B34, D27: the wallet's 贝 page (locked shells; no job gives any, so all stand at zero),
 * a round's screen and the shells' bill.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBeiTest {

    @Test
    public void shellPageOpensARoundAndTheBill() {
        WalletTransferTest.user("13800138501");
        Activity wallet = WalletLedgerTest.wallet();
        ((ViewPager) wallet.findViewById(R.id.mVp)).setCurrentItem(2);
        View page = WalletLedgerTest.page(wallet, 2);
        Harness.idleUntil(() -> Harness.texts(page).containsAll(List.of("0.0", "账单")));

        page.findViewById(R.id.layout_3).performClick();
        Activity round = Harness.next(wallet);
        assertTrue(round instanceof BeiActivity);
        assertEquals("C轮", ((TextView) round.findViewById(R.id.toolbar_title)).getText().toString());

        page.findViewById(R.id.btn_zhangdan).performClick();
        Activity bill = Harness.next(wallet);
        assertTrue(bill instanceof SouBeiZhangDanActivity);
        assertEquals("账单", ((TextView) bill.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
