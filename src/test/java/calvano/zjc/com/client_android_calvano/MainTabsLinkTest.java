/*
 * Tests that resolve shared web links through the package manager, launch the matched screen, and
 * check which activity it forwards to and with which extras. open() stores false under "isfer" in
 * the "is" preferences before launching. The first-launch test leaves that value unset and instead
 * checks that each link starts exactly one screen.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.GuideActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareAwardActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.WelcomeActivity;

/**
 * Shared links open the app at the product, group-buy or share-award screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsLinkTest {

    /** Opens the link as a browser does (the manifest picks the screen), returning what it started. */
    static Activity open(String link) {
        // The Harness backend is set up before anything is launched.
        Harness.backend();
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so WelcomeActivity reads the value as soon as it starts.
        app.getSharedPreferences("is", Context.MODE_PRIVATE).edit().putBoolean("isfer", false).commit();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves a browsable VIEW intent the way a browser hands a link over, so this pins the
        // manifest routing such links to WelcomeActivity.
        ComponentName target = app.getPackageManager().resolveActivity(view, 0).getComponentInfo().getComponentName();
        assertEquals(WelcomeActivity.class.getName(), target.getClassName());
        // The resolved component is set explicitly so that Harness.start launches exactly that
        // activity.
        Activity welcome = Harness.start(view.setComponent(target));
        assertTrue(welcome.isFinishing());
        // WelcomeActivity must finish after forwarding, and Harness.next returns the screen it
        // started.
        return Harness.next(welcome);
    }

    @Test
    public void productLinkOpensTheProduct() {
        // The id query parameter becomes the productId extra. type=1 with sales_mode_id=1 takes
        // the product path.
        Activity detail = open("http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=1001"
                + "&activityId=52E1702A-813C-CC38-D64A-2BA054B1BC2B&type=1&sales_mode_id=1");
        assertTrue(detail instanceof CrowdorderDetailActivity);
        assertEquals("1001", detail.getIntent().getStringExtra("productId"));
    }

    @Test
    public void groupLinkOpensTheGroupBuy() {
        // type=2 with a serial_number is a group buy: type_model is set true and serial_number G1
        // passes through unchanged.
        Activity detail = open("http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=1001"
                + "&activityId=52E1702A-813C-CC38-D64A-2BA054B1BC2B&serial_number=G1&type=2");
        assertTrue(detail instanceof CrowdorderDetailActivity);
        assertTrue(detail.getIntent().getBooleanExtra("type_model", false));
        assertEquals("G1", detail.getIntent().getStringExtra("serial_number"));
    }

    /** On a first launch a link opens its screen alone; a product link of an unknown kind goes on to the guide. */
    @Test
    public void aFirstLaunchLinkOpensOnlyItsScreen() {
        Harness.backend();
        // Started directly without the preference set, so WelcomeActivity follows its first-launch
        // path.
        Activity group = Harness.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).setData(Uri.parse(
                "http://cdn.shop.example/scc/sole_web/html/h5_pintuan.html?id=1001&serial_number=G1&type=2")));
        assertEquals(CrowdorderDetailActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
        // The second lookup is null, so the group-buy link started only its detail screen and
        // nothing after it.
        assertNull(shadowOf(group).getNextStartedActivity());

        Activity unknown = Harness.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).setData(Uri.parse(
                "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=1001&type=1&sales_mode_id=4")));
        assertEquals(GuideActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redPacketLinkOpensShareAward() {
        // A link on another host to the red-packet page is routed to the share-award screen.
        assertTrue(open("http://cdn.share-host.example/scc/web/html/c_redpacket.html?name=redpacketList")
                instanceof ShareAwardActivity);
    }
}
