/*
 * These Robolectric tests cover after-sales. The first seeds a new user's paid order through
 * ShoppingHelp and the backend harness, then opens the refund button on that order's row in my
 * orders. It fills in the apply screen through its dialogs and photo picker, submits it, and finds
 * the order in the after-sale list reached from the Me tab. The second starts two screens directly
 * by intent.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.ui.activity.BackMoneyDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.FindPeoplePayActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShenPingShouHouActivity;

/**
 * Applying for after-sales from an order, and my after-sales list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAfterSaleTest {

    /** A paid order's refund needs a type; with type, reason, remark and a camera photo it is filed and listed. */
    @Test
    public void aRefundIsFiledWithAPhotoAndListed() throws Exception {
        ShoppingHelp.login();
        // The order number returned here is the text later used to find the order's row in the
        // after-sale list.
        String order = ShoppingHelp.order("101001", 1, ShoppingHelp.address("冯二", "1"));
        // Marking the order paid gives it the status the row is waited for under my orders' tab 2.
        Harness.backend().shop.markPaid(order);
        // A one-element array lets orders() hand back the my-orders screen next to the list it
        // returns, so the apply screen can be taken from it.
        Activity[] screen = new Activity[1];
        View row = ShoppingHelp.waitRow(ShoppingMyOrderTest.orders(screen, 2), "待发货");
        Harness.tap(row.findViewById(R.id.shenqing_tuikuan));
        Activity apply = Harness.next(screen[0]);
        assertTrue(apply instanceof ShenPingShouHouActivity);
        assertEquals("020-88000502", ShoppingHelp.text(apply, R.id.lianxi_shangjia_view));
        // Submitting with nothing chosen must be refused with the type toast before any field is
        // filled.
        Harness.tap(apply, R.id.tijiao_shenqing);
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        Harness.tap(apply, R.id.layout_type);
        // The type dialog is the latest dialog; text_one picks its first option.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_one).performClick();
        Harness.tap(apply, R.id.yuanyin_layout);
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Picks the reason at position 3, id 3; no row view is passed.
        reasons.performItemClick(null, 3, 3);
        ((EditText) apply.findViewById(R.id.content_view)).setText("裤脚开线");
        // The true flag takes the camera path of the photo helper: tempFile is written, then
        // cropped.
        ShoppingHelp.photo(apply, (GridView) apply.findViewById(R.id.gv), true);
        Harness.tap(apply, R.id.tijiao_shenqing);
        // The apply screen finishes itself once the submission answers, so the toast is read only
        // after that.
        Harness.idleUntil(apply::isFinishing);
        assertEquals("申请售后成功", ShadowToast.getTextOfLatestToast());

        Activity list = ShoppingHelp.me(R.id.shouhou_layout);
        ViewGroup rows = list.findViewById(R.id.listview);
        // The row is matched on the exact label "订单编号: " followed by the number, so a changed
        // label breaks the lookup.
        row = ShoppingHelp.waitRow(rows, "订单编号: " + order);
        assertTrue(Harness.texts(row).containsAll(java.util.Arrays.asList("男士休闲裤", "待审核")));
    }

    /** The refund-detail and find-someone-to-pay screens open by intent; no endpoint feeds them. */
    @Test
    public void theTwoPlaceholderScreensOpen() {
        Activity refunds = Harness.start(new Intent(RuntimeEnvironment.getApplication(), BackMoneyDetailActivity.class));
        assertEquals("回款明细", ShoppingHelp.text(refunds, R.id.toolbar_title));
        // Only checks that the second screen has not finished itself right after starting.
        assertFalse(Harness.start(new Intent(RuntimeEnvironment.getApplication(), FindPeoplePayActivity.class)).isFinishing());
    }
}
