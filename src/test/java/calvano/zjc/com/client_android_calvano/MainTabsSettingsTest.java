/*
 * Tests for the settings, account-security, profile and push-message screens. Each test reaches
 * them by logging in through Harness, opening the my tab and tapping settings. Setup is done by
 * writing into the backend user, the cache directory or shared preferences, and then checking the
 * screen text or the intents it starts.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.ui.activity.ChangePayPassword2Activity;
import calvano.zjc.com.client_android_calvano.ui.activity.JPhshMessageInfoActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyProfileActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ZhangHuDangerActivity;

/**
 * Settings, account security, my profile and a push notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsSettingsTest {

    /**
     * Logs in with the phone, opens the my tab, taps settings and returns the settings screen.
     */
    static Activity settings(String phone) {
        Harness.login(phone);
        Activity main = MainTabsMyTest.myTab();
        MainTabsMyTest.tap(main, R.id.my_setting);
        return Harness.next(main);
    }

    static String text(Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    /** Clearing the cache empties it; about opens its page; logging out clears the user. */
    @Test
    public void settingsClearCacheShowAboutAndLogOut() throws IOException {
        // A 4096-byte file is written into the app cache before settings open, so the displayed
        // size includes it. Clearing must delete it and change the figure.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Activity settings = settings("13800138301");
        String before = text(settings, R.id.tv_cache_size);
        MainTabsMyTest.tap(settings, R.id.rl_clean);
        // Confirms the clear through the dialog's jide button.
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        assertFalse(cached.exists());
        assertFalse(before.equals(text(settings, R.id.tv_cache_size)));

        MainTabsMyTest.tap(settings, R.id.rl_aboutsouli);
        // "About" opens a web page whose url extra is Constants.ABOUTSOULI.
        assertEquals(Constants.ABOUTSOULI, shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
        MainTabsMyTest.tap(settings, R.id.btn_logout);
        assertEquals("", App.getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Account security masks the phone and leads to setting, or changing, the pay password. */
    @Test
    public void accountSecurityLeadsToThePayPassword() {
        Activity settings = settings("13800138302");
        MainTabsMyTest.tap(settings, R.id.zhanghu_layout);
        Activity security = Harness.next(settings);
        assertTrue(security instanceof ZhangHuDangerActivity);
        // The phone is masked as its first three digits, four asterisks and the rest from index 7.
        // For example, 13800138302 becomes 138****8302.
        assertEquals(App.getPhone().substring(0, 3) + "****" + App.getPhone().substring(7), text(security, R.id.phone_view));
        MainTabsMyTest.tap(security, R.id.layout_three);
        Intent setup = shadowOf(security).getNextStartedActivity();
        assertEquals(ChangePayPassword2Activity.class.getName(), setup.getComponent().getClassName());
        // With no pay password saved, the setup screen gets isPassword as the string "true".
        assertEquals("true", setup.getStringExtra("isPassword"));

        // After hasSetSecret is stored in the userinfo preferences, a freshly started security
        // screen shows a dialog instead of the setup screen.
        App.getInstance().getSharedPreferences("userinfo", 0).edit().putBoolean("hasSetSecret", true).commit();
        Activity again = Harness.start(new Intent(settings, ZhangHuDangerActivity.class));
        MainTabsMyTest.tap(again, R.id.layout_three);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.jide));
    }

    /** The profile changes the nickname (an empty one refused) and shows the saved signature. */
    @Test
    public void profileChangesNicknameAndShowsSignature() {
        Activity settings = settings("13800138303");
        Store.User user = Harness.backend().store.userByToken(App.getToken());
        // The signature is set on the backend before the profile opens, so the profile must fetch
        // it.
        user.signature = "hello";
        MainTabsMyTest.tap(settings, R.id.layout_geren);
        Activity profile = Harness.next(settings);
        assertTrue(profile instanceof MyProfileActivity);
        Harness.idleUntil(() -> text(profile, R.id.tv_signature).equals("hello"));
        assertEquals(user.nickname, text(profile, R.id.tv_nickname));

        MainTabsMyTest.tap(profile, R.id.rl_nickname);
        // peek keeps the for-result intent, which is needed later to hand the result back;
        // Harness.next then launches it.
        Intent ask = shadowOf(profile).peekNextStartedActivity();
        Activity nick = Harness.next(profile);
        ((EditText) nick.findViewById(R.id.name_view)).setText("  ");
        MainTabsMyTest.tap(nick, R.id.tb_More);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.name_view)).setText("新昵称");
        MainTabsMyTest.tap(nick, R.id.tb_More);
        // The edit screen finishes once saving is done, and by then the backend user holds the new
        // name.
        Harness.idleUntil(nick::isFinishing);
        assertEquals("新昵称", user.nickname);
        // The edit screen's result is delivered back to the profile by hand, which then shows the
        // new nickname.
        shadowOf(profile).receiveResult(ask, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("新昵称", text(profile, R.id.tv_nickname));
    }

    /** A push notification opened by intent shows its title, text and category. */
    @Test
    public void pushNotificationShowsItsMessage() {
        // The extras use the JPush intent keys. An EXTRA JSON with type "3" is shown under the
        // logistics-notice title.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JPhshMessageInfoActivity.class)
                .putExtra("cn.jpush.android.TITLE", "发货了")
                .putExtra("cn.jpush.android.MESSAGE", "您的订单已发货")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"3\"}");
        Activity shown = Harness.start(push);
        assertEquals("物流通知", text(shown, R.id.toolbar_title));
        assertEquals("发货了", text(shown, R.id.tv_title));
        assertEquals("您的订单已发货", text(shown, R.id.tv_context));
    }
}
