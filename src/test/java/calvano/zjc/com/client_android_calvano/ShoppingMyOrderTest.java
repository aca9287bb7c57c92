/*
 * These tests cover my orders. orders opens the screen from the Me tab, selects a tab and returns
 * that tab's list, putting the activity in the caller's array. Each test creates a new user's
 * orders through ShoppingHelp and moves them through paid and shipped with the backend harness. It
 * then drives row buttons, waits for rows to appear or leave, and checks the result on another
 * status tab or a follow-on screen. confirm presses the latest dialog's confirm button after
 * cancel or delete.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.ui.activity.AlipayActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.GoTOEvaluateActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyOrderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.WuliuDetailActivity;

/**
 * My orders, by status, and what can be done with one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMyOrderTest {

    /** My orders from the Me tab, on the tab at that index, with its list. */
    static ViewGroup orders(Activity[] screen, int tab) {
        Activity orders = ShoppingHelp.me(R.id.my_order_layout);
        // The activity goes into the caller's array because the method returns only the list.
        screen[0] = orders;
        ((TabLayout) orders.findViewById(R.id.tl_tab)).getTabAt(tab).select();
        Harness.idleUntil(() -> true);
        ViewPager pager = orders.findViewById(R.id.vp_content);
        // The list is found inside the view of the pager adapter's item for that tab.
        return (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.listview);
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        // One idle pass lets the confirmed request start before the caller waits.
        Harness.idleUntil(() -> true);
    }

    /** Orders show under their status; an unpaid one can be paid again, cancelled and deleted. */
    @Test
    public void anUnpaidOrderIsPaidAgainCancelledAndDeleted() {
        ShoppingHelp.login();
        String address = ShoppingHelp.address("孙八", "1");
        String paid = ShoppingHelp.order("101201", 1, address);
        // Only the 101201 order is paid; the 101501 order stays unpaid.
        Harness.backend().shop.markPaid(paid);
        ShoppingHelp.order("101501", 1, address);
        Activity[] screen = new Activity[1];
        ViewGroup unpaid = orders(screen, 1);
        View row = ShoppingHelp.waitRow(unpaid, "快充数据线");
        // Tab 1 lists the unpaid 快充数据线 order but not the paid 火山荔枝 one.
        assertNull(ShoppingHelp.row(unpaid, "火山荔枝"));
        Harness.tap(row.findViewById(R.id.agin_pay_btn));
        Activity cashier = Harness.next(screen[0]);
        assertTrue(cashier instanceof AlipayActivity);
        assertEquals("￥ 29.00", ShoppingHelp.text(cashier, R.id.pay_price));
        // The row still belongs to the my-orders screen behind the cashier, which stays alive.
        Harness.tap(row.findViewById(R.id.quxiao_dingdan));
        confirm();
        Harness.idleUntil(() -> ShoppingHelp.row(unpaid, "快充数据线") == null);
        // orders() opens a second my-orders screen from the Me tab, this time on tab 0 (all).
        ViewGroup all = orders(screen, 0);
        row = ShoppingHelp.waitRow(all, "交易取消");
        Harness.tap(row.findViewById(R.id.delete_order_btn));
        confirm();
        Harness.idleUntil(() -> ShoppingHelp.row(all, "快充数据线") == null);
        // Deleting the cancelled order leaves the paid one, shown as 待发货.
        assertTrue(Harness.texts(all).contains("待发货"));
    }

    /** The all-orders tab, left for the last tab and shown again, lists its orders again. */
    @Test
    public void aTabShownAgainListsItsOrders() {
        ShoppingHelp.login();
        ShoppingHelp.order("101501", 1, ShoppingHelp.address("吴十", "1"));
        Activity[] screen = new Activity[1];
        ShoppingHelp.waitRow(orders(screen, 0), "快充数据线");
        // Without the frames that finish a tab's smooth scroll here, the pager jumps.
        ViewPager pager = screen[0].findViewById(R.id.vp_content);
        // Jumps straight to the last tab (index 4) and back to 0 without smooth scrolling, idling
        // after each jump.
        pager.setCurrentItem(4, false);
        Harness.idleUntil(() -> true);
        pager.setCurrentItem(0, false);
        Harness.idleUntil(() -> true);
        // The first page's list must fill again with the same order.
        ShoppingHelp.waitRow((ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.listview), "快充数据线");
    }

    /** A shipped order's delivery is tracked and delayed, then its receipt confirmed. */
    @Test
    public void aShippedOrderIsTrackedDelayedAndReceived() {
        ShoppingHelp.login();
        String order = ShoppingHelp.order("101201", 2, ShoppingHelp.address("周九", "1"));
        Harness.backend().shop.markPaid(order);
        // Paid then shipped puts the order under tab 3, shown as 待收货.
        Harness.backend().shop.ship(order);
        Activity[] screen = new Activity[1];
        ViewGroup list = orders(screen, 3);
        View row = ShoppingHelp.waitRow(list, "待收货");
        Harness.tap(row.findViewById(R.id.yanshi_shouhuo));
        Harness.idleUntil(() -> "已延长收货时间".equals(ShadowToast.getTextOfLatestToast()));
        Harness.tap(row.findViewById(R.id.see_detail_view));
        Activity track = Harness.next(screen[0]);
        assertTrue(track instanceof WuliuDetailActivity);
        Harness.idleUntil(() -> "状态：已发货".equals(ShoppingHelp.text(track, R.id.order_status_view)));
        // More than two characters shows a tracking number was filled in.
        assertTrue(ShoppingHelp.text(track, R.id.yundanhao_view).length() > 2);
        assertTrue(Harness.texts(track.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("已揽收")));
        // Receipt is confirmed on the list row while the tracking screen is open above it.
        Harness.tap(row.findViewById(R.id.queren_shouhuo_view));
        Harness.idleUntil(() -> ShoppingHelp.row(list, "火山荔枝") == null);
        // A fresh my-orders screen on tab 4 shows the received order as 待评价.
        ViewGroup toReview = orders(screen, 4);
        ShoppingHelp.waitRow(toReview, "待评价");
    }

    /** The delay answers after another row's action: the order asked for is the one marked delayed. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void aDelayMarksTheOrderAskedForEvenAfterAnotherRowAction() {
        ShoppingHelp.login();
        String address = ShoppingHelp.address("郑十一", "1");
        for (String order : new String[]{ShoppingHelp.order("101201", 1, address), ShoppingHelp.order("100901", 1, address)}) {
            Harness.backend().shop.markPaid(order);
            Harness.backend().shop.ship(order);
        }
        Activity[] screen = new Activity[1];
        ViewGroup list = orders(screen, 3);
        ShoppingHelp.waitRow(list, "碎花连衣裙");
        ShoppingHelp.waitRow(list, "火山荔枝").findViewById(R.id.yanshi_shouhuo).performClick();
        // Another row's action runs before the delay's answer is handled.
        ShoppingHelp.row(list, "碎花连衣裙").findViewById(R.id.see_detail_view).performClick();
        Harness.idleUntil(() -> "已延长收货时间".equals(ShadowToast.getTextOfLatestToast()));
        Harness.idleUntil(() -> true);
        // Once the delay is answered, only the delayed order's button loses its listener; the
        // other row keeps its own.
        assertFalse(ShoppingHelp.row(list, "火山荔枝").findViewById(R.id.yanshi_shouhuo).hasOnClickListeners());
        assertTrue(ShoppingHelp.row(list, "碎花连衣裙").findViewById(R.id.yanshi_shouhuo).hasOnClickListeners());
    }

    /** One order's detail: its data, receipt confirmed there, and on to its review. */
    @Test
    public void anOrderDetailConfirmsReceipt() {
        ShoppingHelp.login();
        String order = ShoppingHelp.order("100901", 1, ShoppingHelp.address("吴十", "1"));
        Harness.backend().shop.markPaid(order);
        Harness.backend().shop.ship(order);
        Activity[] screen = new Activity[1];
        View row = ShoppingHelp.waitRow(orders(screen, 0), "待收货");
        row.performClick();
        Activity detail = Harness.next(screen[0]);
        assertTrue(detail instanceof MyOrderDetailActivity);
        // The detail loads from the server, so the test waits until its order number matches.
        Harness.idleUntil(() -> ShoppingHelp.text(detail, R.id.order_number).equals(order));
        assertTrue(Harness.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("碎花连衣裙", "吴十  13900000000", "¥ 129.0")));
        Harness.tap(detail, R.id.queren_shouhuo_view);
        // The review button turns visible only after receipt is confirmed.
        Harness.idleUntil(() -> detail.findViewById(R.id.go_pingjia_btn).getVisibility() == View.VISIBLE);
        Harness.tap(detail, R.id.go_pingjia_btn);
        assertTrue(Harness.next(detail) instanceof GoTOEvaluateActivity);
    }
}
