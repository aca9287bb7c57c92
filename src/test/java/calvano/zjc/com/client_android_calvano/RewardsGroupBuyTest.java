package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.response.PinTuanListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BuySuccessActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CroShareSuccessActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyPinTuanActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyPinTuanAdapter;

/**
 * My group-buys, a group's detail and inviting friends to it.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsGroupBuyTest {

    /** Sends a form to the backend stand-in as the logged-in user (for setting up what a test needs). */
    static JsonObject post(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder("access_token=" + App.getToken());
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append('&').append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Harness.backend().port() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in as the phone's user, whoever was logged in before. */
    static void login(String phone) {
        App.clearUserInfo();
        Harness.login(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens logging in started are not followed
        }
    }

    /** Logs in and opens the "my" tab of the main screen. */
    static Activity myTab(String phone) {
        login(phone);
        Activity main = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        Harness.idleUntil(() -> main.findViewById(R.id.my_pintuan_layout) != null);
        return main;
    }

    /** Logs in and opens the main screen at its home tab, once the home page shows. */
    static Activity home(String phone) {
        login(phone);
        Activity main = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Harness.idleUntil(() -> byText(main.getWindow().getDecorView(), "分享奖励") != null);
        return main;
    }

    /** Taps the home page's gateway with the title and opens the screen it starts. */
    static Activity homeGrid(Activity main, String title) {
        ((View) byText(main.getWindow().getDecorView(), title).getParent()).performClick();
        return Harness.next(main);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The view under root showing exactly the text, or null. */
    static View byText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row (a direct child of the list) that shows a text starting with the given one. */
    static View row(ViewGroup list, String start) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : Harness.texts(list.getChildAt(i))) {
                if (text.startsWith(start)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Buys one of the spec as the logged-in user (spellGroupType "1" opens a group-buy); answers the order number. */
    static String buy(String specId, String spellGroupType) {
        post("api/MyAddress/addAddress", "name", "张三", "phone", "13800000000", "province", "海南省", "city", "海口市",
                "county", "龙华区", "detailed", "滨海大道1号", "is_default", "1");
        String addressId = post("api/MyAddress/addressList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        return post("sl/api/common/v1/order/purchase-immediately", "repositoryId", specId, "quantity", "1",
                "shippingAddressId", addressId, "spellGroupType", spellGroupType).getAsJsonObject("data").get("orderId").getAsString();
    }

    /** The payment result screen as the cashier opens it once the order is paid. */
    static Activity paid(String orderId, String price) {
        Harness.backend().shop.markPaid(orderId);
        Bundle paid = new Bundle();
        paid.putString("payMethod", "支付宝支付");
        paid.putString("price", price);
        paid.putString("bean", "0");
        paid.putString("orderId", orderId);
        return Harness.start(new Intent(RuntimeEnvironment.getApplication(), BuySuccessActivity.class).putExtras(paid));
    }

    /** My open group-buy shows in my list and its detail, which invites friends by QQ. */
    @Test
    public void myOpenGroupShowsItsMissingMembersAndInvitesByQq() {
        Activity main = myTab("13700000101");
        buy("100201", "1");
        main.findViewById(R.id.my_pintuan_layout).performClick();
        Activity mine = Harness.next(main);
        assertTrue(mine instanceof MyPinTuanActivity);
        Harness.idleUntil(() -> mine.findViewById(R.id.see_detail_view) != null);
        assertTrue(Harness.texts(mine.findViewById(R.id.vp_content)).contains("椰子脆片礼盒"));
        mine.findViewById(R.id.see_detail_view).performClick();
        Activity detail = Harness.next(mine);
        Button button = detail.findViewById(R.id.faqi_pintuan_btn);
        Harness.idleUntil(() -> button.getText().toString().equals("邀请好友"));
        assertTrue(Harness.texts(detail.findViewById(R.id.title_view)).contains("还差2人，邀请拼单"));
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_share_qq).performClick();
        Harness.idleUntil(() -> !dialog.isShowing());
        Intent success = shadowOf(detail).getNextStartedActivity();
        assertEquals(CroShareSuccessActivity.class.getName(), success.getComponent().getClassName());
    }

    /** The group-buy list opened without a type shows its page instead of crashing. */
    @Test
    public void myGroupBuysOpenWithoutAType() {
        Activity mine = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MyPinTuanActivity.class));
        assertTrue(mine.findViewById(R.id.vp_content).isShown());
    }

    /** A group-buy row bound again later counts on from the time that passed. */
    @Test
    public void myGroupBuyCountdownKeepsTime() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String group = "{\"remaining_time\":50}";
        RecyclerView.ViewHolder row = RewardsShareTest.boundAgain(
                new MyPinTuanAdapter(host, "拼单中", RewardsShareTest.beans(PinTuanListResult.DataBean.ListBean.class, group, group)), host);
        assertEquals("00 天 00 时 00 分 10 秒 ", ((TextView) row.itemView.findViewById(R.id.pindan_state)).getText().toString());
    }

    /** Once paid, an open group-buy's result screen asks to invite the members still missing. */
    @Test
    public void aPaidOpenGroupAsksToInviteTheMissingMembers() {
        login("13700000102");
        String order = buy("100201", "1");
        Constants.gSaleMode = "1";
        Activity success = paid(order, "59.00");
        Harness.idleUntil(() -> shadowOf(success).peekNextStartedActivity() != null);
        Activity share = Harness.next(success);
        assertEquals("2", ((TextView) share.findViewById(R.id.share_cro_people)).getText().toString());
        share.findViewById(R.id.ll_share_souquan).performClick();
        Harness.idleUntil(() -> shadowOf(share).peekNextStartedActivity() != null);
        assertEquals(CroShareSuccessActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
