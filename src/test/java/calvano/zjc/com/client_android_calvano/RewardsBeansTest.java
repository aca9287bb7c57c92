package calvano.zjc.com.client_android_calvano;

import static calvano.zjc.com.client_android_calvano.RewardsGroupBuyTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.ui.activity.GetTheBeansActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareBeanSuccessActivity;

/**
 * Silver beans for sharing after a purchase, and the bean tasks page.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsBeansTest {

    /** Shares through the screen's share sheet to QQ, which answers at once. */
    private static void shareToQq(Activity screen) {
        screen.findViewById(R.id.buy_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qq).performClick();
        Harness.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    /** After paying, a share to QQ earns silver beans, and a second share on the bean screen earns more. */
    @Test
    public void sharingAfterAPurchaseEarnsSilverBeansTwice() {
        RewardsGroupBuyTest.login("13700000301");
        String order = RewardsGroupBuyTest.buy("101201", "0");
        Constants.gSaleMode = "6";
        Activity success = RewardsGroupBuyTest.paid(order, "78.00");
        Activity share = Harness.next(success);
        shareToQq(share);
        Activity beans = Harness.next(share);
        assertEquals("2", ((TextView) beans.findViewById(R.id.buy_share_sliver)).getText().toString());
        shareToQq(beans);
        assertEquals(ShareBeanSuccessActivity.class.getName(), shadowOf(beans).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, Harness.backend().store.userByToken(App.getToken()).silver);

        // the same order earns its first-share beans once only
        Activity again = Harness.start(share.getIntent());
        again.findViewById(R.id.buy_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qq).performClick();
        Harness.idleUntil(() -> "银豆赠送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** The bean tasks page loads with the user's token; its share request opens the share sheet, and a QQ share is reported back. */
    @Test
    public void theBeanTasksPageSharesThroughQq() {
        Activity tasks = RewardsGroupBuyTest.homeGrid(RewardsGroupBuyTest.home("13700000302"), "签到赚豆");
        WebView web = tasks.findViewById(R.id.webview);
        assertEquals(Constants.ZSIGN + "?access_token=" + App.getToken(), shadowOf(web).getLastLoadedUrl());
        GetTheBeansActivity.AndroidtoJs page = (GetTheBeansActivity.AndroidtoJs) shadowOf(web).getJavascriptInterface("test");
        String request = "{\"shareTitle\":\"签到领豆\",\"shareContent\":\"天天签到\"}";

        // a page of another site gets no share sheet
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/", null);
        page.share_success(request);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        page.share_success(request);
        popup().findViewById(R.id.ll_share_qq).performClick();
        Harness.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("javascript:shareSuccess()", shadowOf(web).getLastEvaluatedJavascript());
    }
}
