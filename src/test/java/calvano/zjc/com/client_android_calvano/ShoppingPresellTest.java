/*
 * Checks the presale order list reached from the "me" screen, driving its filter buttons and row
 * actions. The test sets up one unpaid order and one order that the backend marks paid and then
 * shipped. It then checks that the btn_two filter shows only the shipped order, and that
 * confirming receipt takes that order out of the list. Last, it picks a filter from the btn_one
 * popup and cancels the unpaid order. The h1200dp qualifier gives a tall screen, so the list has
 * room to lay out more rows at once.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My presale orders, filtered by shipping, received and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShoppingPresellTest {

    /** The shipped filter shows the shipped order, whose receipt is confirmed; an unpaid one is cancelled. */
    @Test
    public void presaleOrdersAreFilteredReceivedAndCancelled() {
        ShoppingHelp.login();
        String address = ShoppingHelp.address("褚三", "1");
        ShoppingHelp.order("100301", 1, address);
        String shipped = ShoppingHelp.order("100401", 1, address);
        Harness.backend().shop.markPaid(shipped);
        Harness.backend().shop.ship(shipped);
        Activity presell = ShoppingHelp.me(R.id.yusou_layout);
        ViewGroup list = presell.findViewById(R.id.listview);
        // Waits for the unpaid row first, so the later checks run against a list that has already
        // loaded.
        ShoppingHelp.waitRow(list, "待支付");

        Harness.tap(presell, R.id.btn_two);
        // The other order's row going away shows the filter has taken effect before the shipped
        // row is looked up.
        Harness.idleUntil(() -> ShoppingHelp.row(list, "三亚贵妃芒果（预售）") == null);
        View row = ShoppingHelp.waitRow(list, "已发货");
        assertTrue(Harness.texts(row).contains("秋季新款风衣（预售）"));
        Harness.tap(row.findViewById(R.id.queren_shouhuo_view));
        Harness.idleUntil(() -> ShoppingHelp.row(list, "已发货") == null);

        Harness.tap(presell, R.id.btn_one);
        // btn_one opens a popup, which Robolectric records as the latest popup window; radio_btn1
        // picks a filter under which the completed and unpaid orders both appear.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.radio_btn1).performClick();
        ShoppingHelp.waitRow(list, "交易完成");
        Harness.tap(ShoppingHelp.row(list, "待支付").findViewById(R.id.quxiao_dingdan));
        ShoppingMyOrderTest.confirm();
        ShoppingHelp.waitRow(list, "交易取消");
        // The cancelled order shows under a new status, with no unpaid row left beside it.
        assertNull(ShoppingHelp.row(list, "待支付"));
    }
}
