/*
 * Tests that fill in and submit the agent and shop application forms reached from the home page's
 * agent entry. They use shared helpers: pickRegion walks a five-level region dialog, and pickPhoto
 * fills an image slot through the gallery and crop screens, passing each result back by hand.
 * Success is checked through the finishing form, the notice screen, and a message-centre query
 * made with post.
 */
package calvano.zjc.com.client_android_calvano;

import static calvano.zjc.com.client_android_calvano.RewardsGroupBuyTest.popup;
import static calvano.zjc.com.client_android_calvano.RewardsGroupBuyTest.post;
import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.ui.activity.MyDaiLiActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyKaiDianActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YouQingTiShiActivity;

/**
 * Applying as an agent or to open a shop, from the home page's agent entry.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsApplyTest {

    /** The agent entry of the home page, then its agent (tv_daili) or shop (tv_kaidian) form. */
    static Activity form(String phone, int entry) {
        // Opens the home page for this phone, enters the "代理入驻" grid item, and clicks the given
        // entry.
        Activity agent = RewardsGroupBuyTest.homeGrid(RewardsGroupBuyTest.home(phone), "代理入驻");
        agent.findViewById(entry).performClick();
        return Harness.next(agent);
    }

    static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Picks the first region of each of the five levels in the region selector. */
    static void pickRegion(Activity form) {
        // In the region dialog, the selector's child 0 holds one tab per chosen level and child 1
        // is the list of choices.
        tap(form, R.id.ll_region);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup selector = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ListView choices = (ListView) selector.getChildAt(1);
        // For each level, waits until the tabs count equals the level and the list has items, then
        // clicks item 0, which moves on to the next level.
        for (int level = 1; level <= 5; level++) {
            int shown = level;
            Harness.idleUntil(() -> ((ViewGroup) selector.getChildAt(0)).getChildCount() == shown && choices.getAdapter().getCount() > 0);
            choices.performItemClick(null, 0, 0);
        }
        // The five names chosen are joined, each followed by a space.
        assertEquals("海南省 海口市 龙华区 金贸街道 金贸社区 ", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
    }

    /** Fills the image slot as a person does: a photo from the gallery, cropped by the crop screen. */
    static void pickPhoto(Activity form, int slot) {
        // Writes a 40×30 PNG into the cache, named after the slot id.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The read permission is granted so that the gallery path is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(form, slot);
        popup().findViewById(R.id.btn_photo).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // The gallery answers with the file's Uri, and the form then requests the crop screen for
        // a result.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // The crop screen is really launched; tv_ok produces its result, which is fed back to the
        // form.
        Activity clip = Harness.start(crop);
        clip.findViewById(R.id.tv_ok).performClick();
        shadowOf(form).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    /** Answers whether the message centre tells the logged-in user the application was submitted. */
    static boolean submitted(String kind) {
        // Asks for the first ten messages of type 1 and looks for the text "<kind>申请已提交".
        return post("api2/MessageCenter/getMessageList", "type", "1", "page", "1", "length", "10").toString()
                .contains(kind + "申请已提交");
    }

    /** A complete agent application is submitted and the notice shows. */
    @Test
    public void anAgentApplicationIsSubmitted() {
        Activity form = form("13700000401", R.id.tv_daili);
        assertTrue(form instanceof MyDaiLiActivity);
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13700000401");
        type(form, R.id.et_id, "11010519491231002X");
        pickRegion(form);
        type(form, R.id.et_detailed, "滨海大道2号");
        tap(form, R.id.ll_daiLilevel);
        // The popup's tv_city item sets the agent level.
        popup().findViewById(R.id.tv_city).performClick();
        pickPhoto(form, R.id.imv_zheng);
        pickPhoto(form, R.id.imv_fan);
        pickPhoto(form, R.id.imv_shouchi);

        // without the agreement ticked nothing is sent
        tap(form, R.id.btn_submit);
        // Submitting before the agreement is ticked only shows the not-agreed toast.
        assertEquals("未同意代理商协议", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.imv_yes);
        tap(form, R.id.btn_submit);
        // The form finishes once the application has been accepted.
        Harness.idleUntil(form::isFinishing);
        Activity notice = Harness.next(form);
        assertTrue(notice instanceof YouQingTiShiActivity);
        assertEquals("友情提示", ((TextView) notice.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(submitted("代理"));
    }

    /** A company picks its shop type and applies with a valid ID card number. */
    @Test
    public void aCompanyShopApplicationIsSubmitted() {
        Activity form = form("13700000402", R.id.tv_kaidian);
        assertTrue(form instanceof MyKaiDianActivity);
        tap(form, R.id.tv_enterprise);
        tap(form, R.id.ll_shop_type);
        // The shop-type picker is launched for a result, and its answer is delivered back by hand.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity types = Harness.start(pick);
        Harness.idleUntil(() -> RewardsGroupBuyTest.byText(types.findViewById(R.id.xre_xrv), "服饰") != null);
        ((android.view.View) RewardsGroupBuyTest.byText(types.findViewById(R.id.xre_xrv), "服饰").getParent()).performClick();
        types.findViewById(R.id.tb_More).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("服饰", ((TextView) form.findViewById(R.id.tv_type_name)).getText().toString());

        type(form, R.id.et_name, "椰城贸易有限公司");
        type(form, R.id.et_phone, "13700000402");
        // This number differs from the accepted one only in its last character, and it is refused
        // with the invalid-ID toast.
        type(form, R.id.et_id, "110105194912310021");
        tap(form, R.id.btn_submit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_id, "11010519491231002X");
        pickRegion(form);
        type(form, R.id.et_detailed, "滨海大道3号");
        // This form takes two photos before submission.
        pickPhoto(form, R.id.imv_zheng);
        pickPhoto(form, R.id.imv_fan);
        tap(form, R.id.imv_yes);
        tap(form, R.id.btn_submit);
        Harness.idleUntil(form::isFinishing);
        assertEquals(YouQingTiShiActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(submitted("开店"));
    }
}
