/*
 * Covers the normal, bean, group-buy and presale detail screens, each opened with product,
 * activity and type extras, and checks the order screen they start. Helpers wait for the spec
 * dialog and pick a tag, wait for toasts, pull the extras of the OrderActivity intent a screen
 * started, and query the local backend over HTTP with a user token. Those queries confirm
 * collects, cart entries and share links. The group-buy test first places a group order as another
 * registered user so that a joinable group exists. Shared links are started through
 * WelcomeActivity, which leads to the matching detail screen.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.EvaluateActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.OrderActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.WelcomeActivity;

/**
 * Product detail screens: what they show, collecting, the cart, sharing, and the order screen
 * they open with the chosen spec.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogDetailTest {
    /**
     * Every detail screen in these tests, including the ones reached through shared links, is
     * opened with this same activityId.
     */
    private static final String ACTIVITY = "52E1702A-813C-CC38-D64A-2BA054B1BC2B";

    /**
     * Opens the screen with productId, activityId and type extras, then waits until the product
     * name is shown, so callers get a screen whose detail has loaded.
     */
    static Activity detail(Class<? extends Activity> type, String productId, String kind, String name) {
        Activity a = CatalogListsTest.open(type, "productId", productId, "activityId", ACTIVITY, "type", kind);
        CatalogListsTest.shows(a, name);
        return a;
    }

    /** Taps spec tag i (none for -1) in the spec dialog and confirms. */
    static void chooseSpec(int i) {
        // Waits for a showing dialog that contains cad_btn, which tells the spec dialog apart from
        // any other dialog.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cad_btn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With -1 no tag is clicked, so the confirm goes through with no spec chosen.
        if (i >= 0) {
            ((TagFlowLayout) dialog.findViewById(R.id.cad_flowlayout)).getChildAt(i).performClick();
        }
        Harness.tap(dialog.findViewById(R.id.cad_btn));
    }

    /**
     * Returns the text it waited for so callers can use it inline; it waits until the latest toast
     * matches exactly.
     */
    static String toast(String text) {
        Harness.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    /** The extras of the order screen the detail screen opened last. */
    static Bundle order(Activity from) {
        // Earlier taps may have started other activities, such as the login screen or a share, so
        // intents are read off until one targets OrderActivity. An OrderActivity intent must have
        // been started for this to end.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(OrderActivity.class.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent.getExtras();
    }

    /** Asks the backend stand-in as the signed-in user (or the token given) does. */
    static JsonObject ask(String pathAndQuery, String token) {
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:" + Harness.backend().port() + "/"
                + pathAndQuery + "&access_token=" + token).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            // I/O errors are rethrown unchecked so ask can be called inside the idleUntil lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** A normal product: collect, add to cart, buy with the chosen spec, share. */
    @Test
    public void normalProductCollectsAddsToCartBuysAndShares() {
        Harness.login("13800138501");
        Activity d = detail(DetailActivity.class, "1001", "1", "海南金钻凤梨");
        Harness.tap(d.findViewById(R.id.detail_collect));
        // The collect request finishes later than the tap, so the collect list is polled until the
        // product appears.
        Harness.idleUntil(() -> ask("api/MyCollect/collectList?type=2", App.getToken()).toString().contains("海南金钻凤梨"));
        Harness.tap(d.findViewById(R.id.detail_add_car));
        // Tag 1 is the second spec; its cart entry carries repositoryId 100102, while tag 0 below
        // orders 100101.
        chooseSpec(1);
        toast("添加成功");
        assertTrue(ask("sl/api/common/v1/my-shopping-cart/serch?x=", App.getToken()).toString().contains("\"repositoryId\":\"100102\""));
        Harness.tap(d.findViewById(R.id.detail_buy));
        chooseSpec(0);
        Bundle extras = order(d);
        assertEquals("100101", extras.getString("repositoryId"));
        // Buying a normal product alone sends spellGroupType 2 and the detail's price, 39.9, to
        // the order screen.
        assertEquals("2", extras.getString("spellGroupType"));
        assertEquals(39.9, extras.getDouble("goodsPrice"), 0.001);
        Harness.tap(d.findViewById(R.id.detail_share));
        // The share sheet is the application's latest popup window; tapping its first share target
        // without that app installed only shows a toast.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Harness.tap(pop.findViewById(R.id.ll_share_wx));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** Buying needs a chosen spec, and a logged-out buyer is sent to log in. */
    @Test
    public void buyingNeedsASpecAndALogin() {
        // Nobody is logged in yet, so confirming, even with no spec, sends the buyer to
        // NewLoginActivity.
        Activity d = detail(DetailActivity.class, "1001", "1", "海南金钻凤梨");
        Harness.tap(d.findViewById(R.id.detail_buy));
        chooseSpec(-1);
        assertTrue(shadowOf(d).getNextStartedActivity().getComponent().getClassName().equals(NewLoginActivity.class.getName()));
        Harness.login("13800138502");
        Harness.tap(d.findViewById(R.id.detail_buy));
        chooseSpec(-1);
        // Once logged in, the same confirm with no spec is refused with a toast.
        assertEquals("请先选择商品规格", ShadowToast.getTextOfLatestToast());
    }

    /** All reviews, then only the fair ones. */
    @Test
    public void reviewsFilterByRating() {
        Activity d = detail(DetailActivity.class, "1001", "1", "海南金钻凤梨");
        Harness.tap(d.findViewById(R.id.detail_more));
        Activity reviews = Harness.next(d);
        assertTrue(reviews instanceof EvaluateActivity);
        assertTrue(CatalogListsTest.shows(reviews, "凤梨很甜，包装完好").contains("个头偏小，味道还行"));
        TagFlowLayout tags = reviews.findViewById(R.id.evaluate_flowlayout);
        // The fourth rating tag filters the list. The test waits until the first review
        // disappears, then checks that the second is still shown.
        Harness.tap(tags.getChildAt(3));
        Harness.idleUntil(() -> !Harness.texts(reviews.getWindow().getDecorView()).contains("凤梨很甜，包装完好"));
        assertTrue(Harness.texts(reviews.getWindow().getDecorView()).contains("个头偏小，味道还行"));
    }

    /** Share to earn records the share link; a shared link's buyer orders under its share id. */
    @Test
    public void shareToEarnRecordsTheLinkAndASharedLinkCarriesItsId() {
        Harness.login("13800138503");
        Activity d = detail(DetailActivity.class, "1013", "3", "便携充电宝");
        // The expected text ends in a space, and texts() must contain it exactly as given.
        assertTrue(Harness.texts(d.getWindow().getDecorView()).contains("最高赚7.2 "));
        Harness.tap(d.findViewById(R.id.detail_share_make));
        Harness.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.linear).getVisibility());
        // Share to earn records a sharing link that the list query for this user returns.
        assertTrue(ask("sl/api/common/v2/sharing-links/list?condition=1", App.getToken()).toString().contains("便携充电宝"));

        // The link names product 1013 and shareId 777; WelcomeActivity reads these from the intent
        // data.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .setData(Uri.parse("http://cdn.shop.example/app?type=1&sales_mode_id=7&id=1013&activityId=" + ACTIVITY + "&shareId=777"));
        // Harness.start launches WelcomeActivity with the link, and next gives the detail screen
        // it started.
        Activity shared = Harness.next(Harness.start(link));
        CatalogListsTest.shows(shared, "便携充电宝");
        Harness.tap(shared.findViewById(R.id.detail_buy));
        chooseSpec(0);
        assertEquals("101301", order(shared).getString("repositoryId"));
        // The share id ends up in the static Constants.ShareId, so it stays set after this test.
        assertEquals("777", Constants.ShareId);
    }

    /** A bean product is bought for beans. */
    @Test
    public void beanProductOrdersForBeans() {
        Harness.login("13800138504");
        Activity b = detail(BeanDetailActivity.class, "1006", "1", "海南椰子糖");
        Harness.tap(b.findViewById(R.id.bean_detail_buy));
        chooseSpec(-1);
        Bundle extras = order(b);
        assertEquals(200, extras.getInt("goodsBean"));
        assertEquals("3", extras.getString("gSaleMode"));
    }

    /** Buying a bean product whose detail did not load only warns. */
    @Test
    public void beanProductWithoutItsDetailWarnsOnBuy() {
        Activity b = CatalogListsTest.open(BeanDetailActivity.class, "productId", "9999", "activityId", ACTIVITY, "type", "1");
        toast("商品异常");
        ShadowToast.reset();
        Harness.tap(b.findViewById(R.id.bean_detail_buy));
        assertEquals("商品异常", ShadowToast.getTextOfLatestToast());
    }

    /** With the detail not loaded, more reviews and buying only warn. */
    @Test
    public void groupBuyWithoutItsDetailWarnsOnReviewsAndBuy() {
        Activity c = CatalogListsTest.open(CrowdorderDetailActivity.class, "productId", "9999", "activityId", ACTIVITY, "type", "1");
        toast("商品异常");
        ShadowToast.reset();
        Harness.tap(c.findViewById(R.id.cro_detail_more));
        assertEquals("商品异常", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Harness.tap(c.findViewById(R.id.cro_detail_buy));
        assertEquals("商品异常", ShadowToast.getTextOfLatestToast());
    }

    /** Buy alone at the personal price, open a group, or join another user's open group. */
    @Test
    public void groupBuyAloneOpensOrJoins() {
        // The group master is registered straight in the store, and a token is taken for it so ask
        // can act as that user.
        Store.User master = Harness.backend().store.register("13800138599");
        master.nickname = "团长";
        String token = Harness.backend().store.token(master);
        // The order call needs a shipping address, so one is added and its id is read back from
        // the address list.
        ask("api/MyAddress/addAddress?name=A&phone=1&province=P&detailed=D", token);
        String address = ask("api/MyAddress/addressList?x=", token).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // spellGroupType=1 opens a group; the order_num returned is the serial that joiners later
        // carry as orderId.
        String serial = ask("sl/api/common/v1/order/purchase-immediately?repositoryId=100101&quantity=1&spellGroupType=1&shippingAddressId="
                + address, token).getAsJsonObject("data").get("order_num").getAsString();

        Harness.login("13800138505");
        // Waiting for the master's nickname means the open group has loaded onto the screen.
        Activity c = detail(CrowdorderDetailActivity.class, "1001", "1", "团长");
        Harness.tap(c.findViewById(R.id.cro_detail_buy));
        chooseSpec(0);
        Bundle alone = order(c);
        assertEquals("2", alone.getString("spellGroupType"));
        Harness.tap(c.findViewById(R.id.cro_detail_reserve));
        chooseSpec(0);
        // Opening a new group passes an empty orderId, since there is no group yet.
        assertEquals("", order(c).getString("orderId"));
        ViewGroup flipper = c.findViewById(R.id.cro_detail_flipper);
        // The first flipper entry is the master's group; joining it passes spellGroupType 1, the
        // group serial and the master's userId.
        Harness.tap(flipper.getChildAt(0).findViewById(R.id.cro_fipper_cro1));
        chooseSpec(0);
        Bundle join = order(c);
        assertEquals("1", join.getString("spellGroupType"));
        assertEquals(serial, join.getString("orderId"));
        assertEquals(master.userId, join.getString("group_master"));

        // The group's shared link opens the join sheet at once.
        Activity link = Harness.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).setData(Uri.parse(
                "http://cdn.shop.example/app?type=2&id=1001&activityId=" + ACTIVITY + "&serial_number=" + serial)));
        // Takes the first started activity of the given class, skipping any others WelcomeActivity
        // started.
        Activity shared = Harness.next(link, CrowdorderDetailActivity.class);
        // The spec dialog opens with no tap on buy, so the join order can be read at once.
        chooseSpec(0);
        assertEquals(serial, order(shared).getString("orderId"));
    }

    /** A presale product's return cycle, and collecting it. */
    @Test
    public void presaleProductShowsItsCycleAndCollects() {
        Harness.login("13800138506");
        Activity p = detail(PresellDetailActivity.class, "1003", "1", "三亚贵妃芒果（预售）");
        // The presale detail shows a 15-day return cycle.
        assertTrue(Harness.texts(p.getWindow().getDecorView()).contains("15天"));
        Harness.tap(p.findViewById(R.id.presell_detail_cyclelayout));
        // Tapping the cycle row opens a dialog listing the periods; the wait ends once the first
        // period is shown.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("第1期"));
        Harness.tap(p.findViewById(R.id.presell_detail_collect));
        toast("收藏成功");
        assertTrue(ask("api/MyCollect/collectList?type=2", App.getToken()).toString().contains("三亚贵妃芒果"));
        // A second tap on collect removes the product, so the list is polled until it is gone.
        Harness.tap(p.findViewById(R.id.presell_detail_collect));
        Harness.idleUntil(() -> !ask("api/MyCollect/collectList?type=2", App.getToken()).toString().contains("三亚贵妃芒果"));
        assertFalse(ask("api/MyCollect/collectList?type=2", App.getToken()).toString().contains("三亚贵妃芒果"));
    }
}
