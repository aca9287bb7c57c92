/*
 * These tests cover the cart tab, its checkout screen and the cashier. Each test seeds a new
 * user's address and cart lines on the server through ShoppingHelp, opens the main screen on tab 3
 * and waits in cartTab for the list to settle. It then drives the rows and buttons and reads
 * results both from the views and, through cartNow, from the server's own cart. Rows are taken by
 * child index, with child 1 the first row tapped.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.response.ShopCarResult;
import calvano.zjc.com.client_android_calvano.ui.activity.CarOrderActivity;

/**
 * The cart tab, its checkout and the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    /**
     * The cart tab's view, once its lines show. The tab loads the cart three times as it opens
     * (view, start, resume), each answer with a new adapter: wait until the last one stays.
     */
    static View cartTab(MainActivity main) {
        View cart = ShoppingHelp.shown(main).getView();
        ExpandableListView list = cart.findViewById(R.id.car_expand);
        Object[] last = {null};
        int[] same = {0};
        // Each idle pass counts the passes in a row that saw the same non-null adapter with more
        // than one child. A change resets the count to 0. After 15 equal passes the adapter is
        // taken as final; for example, a new adapter on pass 10 means 15 more passes.
        Harness.idleUntil(() -> {
            Object adapter = list.getExpandableListAdapter();
            // More than one child means at least one row is laid out beyond child 0.
            same[0] = adapter != null && adapter == last[0] && list.getChildCount() > 1 ? same[0] + 1 : 0;
            last[0] = adapter;
            return same[0] >= 15;
        });
        return cart;
    }

    static List<ShopCarResult.DataBean> cartNow() {
        // Blocks on the first answer of the cart call, so the server's cart is read without the
        // UI.
        ShopCarResult result = ApiResponse.getInstance().service.getShopCar().toBlocking().first();
        return result.getData();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches from the decor view, so any view in the activity's window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A selected line, raised to two, is ordered with its postage and Alipay answers unpaid. */
    @Test
    public void aSelectedLineChecksOutToTheCashier() {
        ShoppingHelp.login();
        ShoppingHelp.address("张三", "1");
        ShoppingHelp.cart("101401", 1);
        ShoppingHelp.cart("100901", 2);
        MainActivity main = ShoppingHelp.tab(3);
        View cart = cartTab(main);
        View row = ((ExpandableListView) cart.findViewById(R.id.car_expand)).getChildAt(1);
        // Checks the row, then raises its quantity from one to two.
        row.findViewById(R.id.check_view).performClick();
        row.findViewById(R.id.add_view).performClick();
        // One idle pass lets the click-driven work run before the total is read.
        Harness.idleUntil(() -> true);
        assertEquals("39.80", text(cart, R.id.car_price));
        Harness.tap(cart.findViewById(R.id.car_btn));
        Activity order = Harness.next(main);
        Harness.idleUntil(() -> text(order, R.id.car_orcer_post).length() > 0);
        // The order screen fills its postage after a server answer, so the test waits for
        // non-empty text first.
        assertEquals("运费：5", text(order, R.id.car_orcer_post));
        // 44.80 is the cart total of 39.80 plus the postage of 5.
        assertEquals("44.80", text(order, R.id.car_order_price));
        Harness.tap(order, R.id.order_buy);
        // peek leaves the intent in place, so Harness.next can still take it.
        Harness.idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity cashier = Harness.next(order);
        assertEquals("￥ 44.80", text(cashier, R.id.pay_price));
        // Only the ordered line leaves the server cart; 100901 remains, so the row checked was the
        // 101401 line.
        assertEquals(1, cartNow().size());
        assertEquals("100901", cartNow().get(0).getCarts().get(0).getRepositoryId());
        Harness.tap(cashier, R.id.zfbpay);
        // The Alipay request ends in the failure toast, and the cashier stays open.
        Harness.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cashier.isFinishing());
    }

    /** Select all, switch to editing and delete: the cart is empty, here and on the server. */
    @Test
    public void selectAllAndDeleteEmptiesTheCart() {
        ShoppingHelp.login();
        ShoppingHelp.cart("101401", 1);
        ShoppingHelp.cart("101001", 1);
        View cart = cartTab(ShoppingHelp.tab(3));
        // car_qx selects all lines, and the button then counts both: 结算(2).
        Harness.tap(cart.findViewById(R.id.car_qx));
        assertEquals("结算(2)", text(cart, R.id.car_btn));
        // tb_More switches to editing, which relabels the same button to delete.
        Harness.tap(cart.findViewById(R.id.tb_More));
        assertEquals("删除", text(cart, R.id.car_btn));
        Harness.tap(cart.findViewById(R.id.car_btn));
        // car_img turning visible is the empty-cart sign waited for.
        Harness.idleUntil(() -> cart.findViewById(R.id.car_img).getVisibility() == View.VISIBLE);
        assertEquals(0, cartNow().size());
    }

    /** The limit per buyer, checking out nothing, and checking out with no address are refused. */
    @Test
    public void cartRefusals() {
        ShoppingHelp.login();
        // Two units of 101101 are put in; one more must be refused by the limit toast.
        ShoppingHelp.cart("101101", 2);
        MainActivity main = ShoppingHelp.tab(3);
        View cart = cartTab(main);
        View row = ((ExpandableListView) cart.findViewById(R.id.car_expand)).getChildAt(1);
        row.findViewById(R.id.add_view).performClick();
        assertEquals("购买数量不能超过限购数量", ShadowToast.getTextOfLatestToast());
        Harness.tap(cart.findViewById(R.id.car_btn));
        // startsWith lets the toast carry more text after the fixed start.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先选择商品"));
        row.findViewById(R.id.check_view).performClick();
        Harness.tap(cart.findViewById(R.id.car_btn));
        Activity order = Harness.next(main);
        assertTrue(order instanceof CarOrderActivity);
        // This user has no address, so the order screen shows the empty-address text.
        Harness.idleUntil(() -> "收货地址为空".equals(text(order, R.id.car_select_addr)));
        Harness.tap(order, R.id.order_buy);
        assertEquals("请选择你的默认地址", ShadowToast.getTextOfLatestToast());
        // The refused increment never reached the server: counts is still 2.
        assertEquals(2, cartNow().get(0).getCarts().get(0).getCounts());
    }

    /** Lines of two shops check out together, each shop's postage added. */
    @Test
    public void twoShopsCheckOutAsOneOrder() {
        ShoppingHelp.login();
        ShoppingHelp.address("张三", "1");
        ShoppingHelp.cart("101401", 1);
        ShoppingHelp.cart("101001", 1);
        MainActivity main = ShoppingHelp.tab(3);
        View cart = cartTab(main);
        // Selects both shops' lines so they go into one order.
        Harness.tap(cart.findViewById(R.id.car_qx));
        Harness.tap(cart.findViewById(R.id.car_btn));
        Activity order = Harness.next(main);
        Harness.idleUntil(() -> text(order, R.id.car_orcer_post).length() > 0);
        assertEquals("2件", text(order, R.id.car_order_piece));
        // 131.90 is both lines plus each shop's postage.
        assertEquals("131.90", text(order, R.id.car_order_price));
        Harness.tap(order, R.id.order_buy);
        Harness.idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals("￥ 131.90", text(Harness.next(order), R.id.pay_price));
        // Both lines were ordered, so the server cart is empty.
        assertEquals(0, cartNow().size());
    }
}
