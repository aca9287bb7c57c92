/*
 * These tests buy one product from its detail screen. buy starts a normal, bean or presale detail
 * screen with fixed extras and waits for the product name. It then opens the buy dialog, whose
 * confirm leads to the order screen, then a confirm dialog, then a cashier or a success screen.
 * next waits for an activity start that follows a server answer. Bean balances are set and read
 * directly on the backend store.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.ui.activity.AlipayActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BuySuccessActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyOrderActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellContractActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;

/**
 * Buying one product from its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingOrderTest {

    /** The product's detail screen, loaded, with its buy dialog open (ShadowDialog's latest). */
    static Activity buy(Class<? extends Activity> screen, String productId, String name, int buyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("productId", productId);
        // The same activityId and type extras go to every detail screen.
        intent.putExtra("activityId", "52E1702A-813C-CC38-D64A-2BA054B1BC2B");
        intent.putExtra("type", "1");
        Activity detail = Harness.start(intent);
        // The name showing anywhere in the window means the product has loaded before buy is
        // tapped.
        Harness.idleUntil(() -> Harness.texts(detail.getWindow().getDecorView()).contains(name));
        detail.findViewById(buyId).performClick();
        return detail;
    }

    static Activity next(Activity from) {
        // Waits without taking the intent, then lets Harness.next take and start it.
        Harness.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Harness.next(from);
    }

    /** Two of a normal product are ordered; WeChat is asked to pay and the order stays unpaid. */
    @Test
    public void oneProductIsOrderedAndPaymentAskedFor() {
        ShoppingHelp.login();
        ShoppingHelp.address("李四", "1");
        Activity detail = buy(DetailActivity.class, "1015", "快充数据线", R.id.detail_buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.cad_btn).performClick();
        Activity order = Harness.next(detail);
        Harness.idleUntil(() -> ((TextView) order.findViewById(R.id.order_nums_price)).getText().length() > 0);
        // order_add raises the quantity to two: 58.00 is two at 29.00.
        Harness.tap(order, R.id.order_add);
        assertEquals("58.00", ((TextView) order.findViewById(R.id.order_nums_price)).getText().toString());
        Harness.tap(order, R.id.order_buy);
        // Confirms the dialog order_buy opens, which places the order and then starts the cashier.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        Activity cashier = next(order);
        assertTrue(cashier instanceof AlipayActivity);
        assertEquals("￥ 58.00", ((TextView) cashier.findViewById(R.id.pay_price)).getText().toString());
        String orderId = cashier.getIntent().getStringExtra("orderId");
        Harness.tap(cashier, R.id.pay_wechat);
        // The WeChat request sets Constants.orderId to this order, which is what is waited for.
        Harness.idleUntil(() -> orderId.equals(Constants.orderId));
        // Marking the order paid on the backend must succeed for this order id.
        assertTrue(Harness.backend().shop.markPaid(orderId));
    }

    /** A bean product with free postage is paid with the user's beans; the result leads to my orders. */
    @Test
    public void aBeanProductIsPaidWithBeans() {
        ShoppingHelp.login();
        ShoppingHelp.address("王五", "1");
        Store.User user = Harness.backend().store.userByToken(App.getToken());
        // Gives the new user a balance of 1500 beans.
        Harness.backend().store.record(user, "peas", 1500, "test");
        Activity detail = buy(BeanDetailActivity.class, "1005", "无线蓝牙耳机", R.id.bean_detail_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.cad_flowlayout)).getChildAt(1).performClick();
        dialog.findViewById(R.id.cad_btn).performClick();
        Activity order = Harness.next(detail);
        // Both the 1500 balance and the address name load asynchronously, so the test waits for
        // both.
        Harness.idleUntil(() -> "1500".equals(ShoppingHelp.text(order, R.id.order_gold)) && "王五".equals(ShoppingHelp.text(order, R.id.order_addr_name)));
        Harness.tap(order, R.id.order_buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        Activity done = next(order);
        assertTrue(done instanceof BuySuccessActivity);
        // The exact text list includes 1200, the beans spent; 1500 - 1200 leaves the 300 checked
        // next.
        assertEquals(Arrays.asList("支付成功", "支付方式豆支付", "查看订单", "返回首页", "1200"), Harness.texts(done.getWindow().getDecorView()));
        assertEquals(300, user.peas);
        Harness.tap(done, R.id.buy_s_order);
        // View order finishes the success screen and starts my orders.
        assertTrue(done.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), ShoppingHelp.started(done).getComponent().getClassName());
    }

    /** Without enough beans nothing is ordered. */
    @Test
    public void tooFewBeansOrderNothing() {
        ShoppingHelp.login();
        ShoppingHelp.address("钱七", "1");
        // No beans are recorded for this user, so the 200 the order screen shows cannot be paid.
        Activity detail = buy(BeanDetailActivity.class, "1006", "海南椰子糖", R.id.bean_detail_buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.cad_btn).performClick();
        Activity order = Harness.next(detail);
        Harness.idleUntil(() -> "200".equals(((TextView) order.findViewById(R.id.order_nums_peas)).getText().toString()));
        Harness.tap(order, R.id.order_buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        Harness.idleUntil(() -> true);
        assertEquals("豆不足，无法支付", ShadowToast.getTextOfLatestToast());
        // No screen is started after the refusal.
        assertEquals(null, ShoppingHelp.started(order));
    }

    /** A presale product is ordered only with its contract accepted, in the buy dialog and on the order screen. */
    @Test
    public void aPresaleOrderNeedsTheContract() {
        ShoppingHelp.login();
        ShoppingHelp.address("赵六", "1");
        Activity detail = buy(PresellDetailActivity.class, "1003", "三亚贵妃芒果（预售）", R.id.presell_detail_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cad_prell_contract).performClick();
        // The contract link's intent is only checked, not started.
        assertEquals(PresellContractActivity.class.getName(), ShoppingHelp.started(detail).getComponent().getClassName());
        // The selector toggles: after this first click the order is refused, and after the second
        // it goes through.
        dialog.findViewById(R.id.cad_contract_select).performClick();
        dialog.findViewById(R.id.cad_btn).performClick();
        assertEquals("请选择预售协议", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.cad_contract_select).performClick();
        dialog.findViewById(R.id.cad_btn).performClick();
        Activity order = Harness.next(detail);
        Harness.idleUntil(() -> ((TextView) order.findViewById(R.id.order_nums_price)).getText().length() > 0);
        Harness.tap(order, R.id.order_buy);
        Dialog contract = ShadowDialog.getLatestDialog();
        // Lets five seconds of main-looper work run before the contract dialog's button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        contract.findViewById(R.id.presell_con_btn).performClick();
        // Confirming without the check is refused; after the check, the cashier opens.
        assertEquals("请先同意预售协议", ShadowToast.getTextOfLatestToast());
        contract.findViewById(R.id.presell_con_check).performClick();
        contract.findViewById(R.id.presell_con_btn).performClick();
        Activity cashier = next(order);
        assertEquals("￥ 88.00", ((TextView) cashier.findViewById(R.id.pay_price)).getText().toString());
    }
}
