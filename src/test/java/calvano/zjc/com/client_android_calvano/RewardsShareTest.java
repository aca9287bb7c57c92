/*
 * Tests cover the sharing and red-packet flows against the backend Harness runs, which
 * RewardsGroupBuyTest.post reaches over HTTP with the current App token. buyThroughShare chains
 * the steps. The sharer creates a sharing link. The buyer buys, with Constants.gSaleMode and
 * Constants.ShareId set so the payment screen reports the sale against that link. Then the sharer
 * is logged back in. The red-packet and my-shares tests start from that state and read the
 * backend's Store by token. The countdown test skips the backend: it binds adapters by hand on a
 * bare activity and moves virtual main-looper time with boundAgain, building items with beans.
 */
package calvano.zjc.com.client_android_calvano;

import static calvano.zjc.com.client_android_calvano.RewardsGroupBuyTest.popup;
import static calvano.zjc.com.client_android_calvano.RewardsGroupBuyTest.post;
import static calvano.zjc.com.client_android_calvano.RewardsGroupBuyTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.response.MyShareResult;
import calvano.zjc.com.client_android_calvano.response.ShareAwardResult;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareSouQuanActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyShareAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShareAwardAdapter;

/**
 * Sharing award products, my shares, and the red packets a sale
 * through a share brings.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsShareTest {
    /**
     * Exact titles as the award list shows them; texts matches them whole and row matches them as
     * prefixes.
     */
    private static final String SELFIE_STICK = "【配件】蓝牙自拍杆分享奖励，好友下单得红包";
    private static final String POWER_BANK = "【配件】便携充电宝分享奖励，好友下单得红包";

    /** The sharer shares the selfie stick, the buyer buys and pays for it through the share; the sharer is logged in again. */
    static String buyThroughShare(String sharer, String buyer) {
        // The link is created under whichever token is current, so the sharer must be logged in
        // first.
        RewardsGroupBuyTest.login(sharer);
        // Product 1016 is the selfie stick; the first test checks that sharing that row carries
        // this id.
        String link = post("sl/api/common/v2/sharing-links/insert", "productId", "1016").getAsJsonObject("data").get("id").getAsString();
        RewardsGroupBuyTest.login(buyer);
        // Spec 101601 is bought with group type "0", a plain purchase, as the buyer.
        String order = RewardsGroupBuyTest.buy("101601", "0");
        // paid starts the payment result screen, so these globals must be set before that call for
        // the sale to count as made through the link.
        Constants.gSaleMode = "7";
        Constants.ShareId = link;
        RewardsGroupBuyTest.paid(order, "39.00");
        // This query still runs as the buyer, so it has to come before the sharer logs in again;
        // one entry means the share result reached the backend.
        Harness.idleUntil(() -> post("sl/api/common/v2/sharing-links/by-result").getAsJsonArray("data").size() == 1);
        // Callers read their results as the sharer, so the sharer's session is restored last.
        RewardsGroupBuyTest.login(sharer);
        return order;
    }

    /**
     * Logs in through home, opens the share-reward gateway, taps its red-packet icon and answers
     * the red-packet screen.
     */
    static Activity redPackets(String phone) {
        Activity award = RewardsGroupBuyTest.homeGrid(RewardsGroupBuyTest.home(phone), "分享奖励");
        award.findViewById(R.id.imv_hongbao).performClick();
        return Harness.next(award);
    }

    /** The award list sorted by commission; sharing an item records the share and hands it to a chat. */
    @Test
    public void anAwardProductSortedByCommissionIsSharedToAChat() {
        // The power bank showing first proves the list loaded before it is re-sorted.
        Activity award = RewardsGroupBuyTest.homeGrid(RewardsGroupBuyTest.home("13700000201"), "分享奖励");
        ViewGroup list = award.findViewById(R.id.xre_xrv);
        Harness.idleUntil(() -> Harness.texts(list).contains(POWER_BANK));
        // Picking item 0 of the sort popup's grid selects the sort the comment below relies on.
        award.findViewById(R.id.ll_zonghe).performClick();
        ((GridView) popup().findViewById(R.id.gv1)).performItemClick(null, 0, 0);
        // the list shows its first row only: sorted by commission, the selfie stick (12.00 against 8.00) leads
        Harness.idleUntil(() -> Harness.texts(list).contains(SELFIE_STICK));

        // row finds the selfie stick's row by title prefix, and its own share button opens the
        // share sheet.
        row(list, SELFIE_STICK).findViewById(R.id.share).performClick();
        // The popup is replaced by the share sheet, so this waits until its content has the linear
        // view.
        Harness.idleUntil(() -> popup().findViewById(R.id.linear) != null);
        popup().findViewById(R.id.ll_share_souquan).performClick();
        // getNextStartedActivity consumes the started intent; the chat screen gets the shared
        // product's id.
        Intent chat = shadowOf(award).getNextStartedActivity();
        assertEquals(ShareSouQuanActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1016", chat.getStringExtra("productId"));
        // The list under condition "1" holds this user's links, and its first entry must be the
        // product just shared, which shows the share was recorded.
        assertEquals("1016", post("sl/api/common/v2/sharing-links/list", "condition", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("product_id").getAsString());
    }

    /** An ended award countdown stays at zero when its row is bound again; a row bound again later, here and in my shares, counts on from the time that passed. */
    @Test
    public void anAwardCountdownKeepsTime() {
        // A bare activity hosts holders created and bound by hand, with no RecyclerView, so the
        // binds happen exactly when the test says.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // plusTime is the seconds left on each countdown; %d is filled per case.
        String award = "{\"begin_time\":\"2026-12-17 10:00:00\",\"plusTime\":%d}";
        // With 2 seconds left, 3 seconds pass and the row is bound again. The second field must
        // stay "0" rather than restart from 2.
        ShareAwardAdapter adapter = new ShareAwardAdapter(beans(ShareAwardResult.DataBean.ListBean.class, String.format(award, 2)), host);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        adapter.onBindViewHolder(row, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("0", ((TextView) row.itemView.findViewById(R.id.second)).getText().toString());

        // Both items have 50 seconds. boundAgain binds item 0 at t=0, item 1 at t=10, and item 0
        // again at t=40, so a countdown kept per item shows 50-40=10. Restarting would show 50;
        // keeping item 1's timer would show 50-30=20.
        row = boundAgain(new ShareAwardAdapter(beans(ShareAwardResult.DataBean.ListBean.class, String.format(award, 50), String.format(award, 50)), host), host);
        assertEquals("10", ((TextView) row.itemView.findViewById(R.id.second)).getText().toString());
        // The same 10-second result is expected from my shares, on its unsold tab ("未成交"), with
        // is_failure 2.
        String share = "{\"is_failure\":2,\"plusTime\":50}";
        row = boundAgain(new MyShareAdapter(beans(MyShareResult.DataBean.class, share, share), host, "未成交"), host);
        assertEquals("10", ((TextView) row.itemView.findViewById(R.id.second)).getText().toString());
    }

    /** Binds row 0 into a holder, row 1 ten seconds later, and row 0 again thirty seconds after that. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder boundAgain(RecyclerView.Adapter adapter, Activity host) {
        // A single holder is reused for different positions, as recycling would do, so the test
        // catches a timer that stays tied to the holder.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        adapter.onBindViewHolder(row, 1);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        adapter.onBindViewHolder(row, 0);
        // A plain idle runs tasks already due without moving the clock, so the text reflects time
        // t=40.
        ShadowLooper.idleMainLooper();
        return row;
    }

    /** One bean of the type for each JSON object given. */
    static <T> List<T> beans(Class<T> type, String... json) {
        // Each JSON string is parsed on its own with Gson, so fields it omits keep their default
        // values.
        List<T> beans = new ArrayList<>();
        for (String each : json) {
            beans.add(new Gson().fromJson(each, type));
        }
        return beans;
    }

    /** A share that sold shows under completed, with what it earned and who bought. */
    @Test
    public void aShareThatSoldShowsItsEarningsAndBuyer() {
        // buyThroughShare already leaves the sharer logged in; myTab logs the same user in again
        // and opens the my tab.
        String order = buyThroughShare("13700000202", "13700000203");
        Activity main = RewardsGroupBuyTest.myTab("13700000202");
        main.findViewById(R.id.my_fenxiang_layout).performClick();
        Activity mine = Harness.next(main);
        ((ViewPager) mine.findViewById(R.id.vp_content)).setCurrentItem(1);
        // A view can be found on a page that is not on screen, so the wait also requires it to be
        // shown.
        Harness.idleUntil(() -> mine.findViewById(R.id.sharedetail) != null && mine.findViewById(R.id.sharedetail).isShown());
        // The tab's summary reads one order completed ("已成交1单").
        assertTrue(Harness.texts(mine.findViewById(R.id.vp_content)).contains("已成交1单"));
        mine.findViewById(R.id.sharedetail).performClick();
        Activity detail = Harness.next(mine);
        // The detail lists the buyer's order number that buyThroughShare returned.
        Harness.idleUntil(() -> Harness.texts(detail.findViewById(R.id.xRecycle)).contains(order));
        assertEquals("10", ((TextView) detail.findViewById(R.id.goods_make)).getText().toString());

        // sharing it again records the share and hands the link to WeChat, which is not installed here
        mine.findViewById(R.id.share).performClick();
        // The share dialog appears only after the share is recorded, so its WeChat entry is
        // awaited.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx).performClick();
        // No WeChat package exists in the Robolectric environment, so the click ends in the
        // not-installed toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The sharer claims the share red packet, which then shows in the records and their detail. */
    @Test
    public void theSharerClaimsTheRedPacketAndSeesItInTheRecords() {
        String order = buyThroughShare("13700000204", "13700000205");
        Activity packets = redPackets("13700000204");
        // "可领取" (claimable) shows once the packet list loads, and the counter must then read 1.
        Harness.idleUntil(() -> Harness.texts(packets.findViewById(R.id.xrecycle)).contains("可领取"));
        assertEquals("1", ((TextView) packets.findViewById(R.id.red_num)).getText().toString());
        packets.findViewById(R.id.share_redpacket_btn).performClick();
        Activity claim = Harness.next(packets);
        // The claim screen shows the amount that the balance must equal after claiming.
        assertEquals("10.8", ((TextView) claim.findViewById(R.id.money)).getText().toString());
        claim.findViewById(R.id.img_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx).performClick();
        // The claim screen finishing after the WeChat share is the sign the claim went through;
        // the balance is read only after that.
        Harness.idleUntil(claim::isFinishing);
        // The token is the sharer's, because redPackets logged in that user.
        Store.User sharer = Harness.backend().store.userByToken(App.getToken());
        assertEquals(10.8, sharer.balance, 0.001);

        packets.findViewById(R.id.bottom).performClick();
        Activity records = Harness.next(packets);
        // The records list is filled asynchronously, so the wait is for a share red packet row
        // ("分享红包").
        Harness.idleUntil(() -> Harness.texts(records.findViewById(R.id.xrcycle)).contains("分享红包"));
        records.findViewById(R.id.linear).performClick();
        Activity detail = Harness.next(records);
        List<String> shown = Harness.texts(detail.getWindow().getDecorView());
        // The shown texts are the failure message, so a missing amount or order number is visible
        // in the report.
        assertTrue(shown.toString(), shown.contains("+10.8") && shown.contains(order));
    }

    /** The buyer claims the consumption red packet that buying through a share brought. */
    @Test
    public void theBuyerClaimsTheConsumptionRedPacket() {
        buyThroughShare("13700000206", "13700000207");
        // redPackets switches the session from the sharer, whom buyThroughShare left logged in, to
        // the buyer.
        Activity packets = redPackets("13700000207");
        Harness.idleUntil(() -> Harness.texts(packets.findViewById(R.id.xrecycle)).contains("消费红包"));
        packets.findViewById(R.id.share_redpacket_btn).performClick();
        Activity claim = Harness.next(packets);
        assertEquals("1.2", ((TextView) claim.findViewById(R.id.money)).getText().toString());
        // Unlike the sharer's packet, this claim needs no share; tapping the button finishes the
        // screen with a success toast ("领取成功", claimed).
        claim.findViewById(R.id.img_btn).performClick();
        Harness.idleUntil(claim::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1.2, Harness.backend().store.userByToken(App.getToken()).balance, 0.001);
    }
}
