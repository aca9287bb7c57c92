/*
 * Robolectric tests drive three screens: the invitation, the help-buy records, and the
 * sharing-rewards page. They use Harness helpers to start a screen, take the one it starts next
 * and wait for a condition. Only the invitation test logs in, through RewardsGroupBuyTest.myTab,
 * so App.getName and App.getToken are set before the expected link is built from them. decode
 * turns the drawn QR bitmap back into text with ZXing, so the check is on the link itself and not
 * on pixels. The records and web tests start their activities straight from intents, with no
 * login.
 */
package calvano.zjc.com.client_android_calvano;

import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.ui.activity.MyZhuLiActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YaoQingGuiZeActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ZhuLiDetailDialogActivity;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

/**
 * Inviting friends and its rules, the help-buy records, and the
 * sharing-rewards page.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsInviteTest {

    /** The invitation's QR code carries the user's invite link; it goes to QQ, and its rules close only by their close button. */
    @Test
    public void theInvitationCarriesMyLinkAndItsRulesOpen() throws Exception {
        // myTab logs in before the main screen opens, so the name and token read below belong to
        // this user.
        Activity main = RewardsGroupBuyTest.myTab("13700000501");
        main.findViewById(R.id.imv_invitingfriends).performClick();
        Activity invite = Harness.next(main);
        assertEquals(App.getName(), ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        // The drawable is cast to BitmapDrawable, so the test fails with a cast error if the code
        // view is given another drawable type.
        String link = decode(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.imv_erweima)).getDrawable()).getBitmap());
        // Name and token are appended without URL encoding, so the decoded text must carry them in
        // raw form.
        assertEquals("http://cdn.invite.example/scc/sole_web/html/c_invitation1.html?name=" + App.getName() + "&token=" + App.getToken(), link);

        // The QQ share answers at once here, so the success toast ("分享成功", share succeeded) is the
        // signal to wait for.
        tap(invite, R.id.ll_share_qq);
        Harness.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(invite, R.id.tv_guize);
        Activity rules = Harness.next(invite);
        assertTrue(rules instanceof YaoQingGuiZeActivity);
        // Back is sent as a full down and up pair, and the rules screen must ignore it; only the
        // close button below may finish it.
        rules.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rules.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(rules.isFinishing());
        tap(rules, R.id.imv_close);
        assertTrue(rules.isFinishing());
    }

    /** The text of the QR code in the picture. */
    static String decode(Bitmap code) throws Exception {
        // One int per pixel, for example 90000 for a 300 by 300 code, filled row by row with a
        // stride equal to the width; that is the layout RGBLuminanceSource reads. QRCodeReader
        // throws when it finds no code, and the throws clause turns that into a test failure.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** Nothing reaches the help-buy records, which have no endpoint: they show their sample rows and detail. */
    @Test
    public void theHelpBuyRecordsShowTheirSampleRowsAndDetail() {
        // This screen is started without a login and shows its sample rows on its own, so waiting
        // for the detail view is enough.
        Activity records = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MyZhuLiActivity.class));
        Harness.idleUntil(() -> records.findViewById(R.id.zhuli_detail_view) != null);
        // The three tabs read in progress, succeeded and failed.
        assertTrue(Harness.texts(records.findViewById(R.id.tl_tab)).containsAll(java.util.Arrays.asList("助力中", "助力成功", "助力失败")));
        records.findViewById(R.id.zhuli_detail_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The detail dialog screen is also started directly, and it must not finish as soon as it
        // opens.
        Activity detail = Harness.start(new Intent(RuntimeEnvironment.getApplication(), ZhuLiDetailDialogActivity.class));
        assertFalse(detail.isFinishing());
    }

    /** A web page's rewardPoint call opens the sharing-rewards page, which has no endpoint of its own. */
    @Test
    public void aWebPageOpensTheSharingRewardsPage() {
        Harness.backend();
        // The same Constants.TEST value is passed as the type extra and used below as the name
        // under which the JavaScript bridge is looked up.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActvitiy.class)
                .putExtra("url", Constants.SHARERULE).putExtra("title", "分享规则").putExtra("type", Constants.TEST);
        Activity web = Harness.start(page);
        ((WebActvitiy.AndroidtoJs) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface(Constants.TEST)).rewardPoint("");
        // rewardPoint is called on the bridge directly with an empty argument, as a page script
        // would call it, and the screen it starts is the rewards page.
        Activity rewards = Harness.next(web);
        assertEquals("分享奖励", ((TextView) rewards.findViewById(R.id.toolbar_title)).getText().toString());
        // The more button only shows a toast ("更多", more); there is no navigation to follow.
        tap(rewards, R.id.tb_More);
        assertEquals("更多", ShadowToast.getTextOfLatestToast());
    }
}
