/*
 * Drives the profile and real-name screens under Robolectric and checks both what the screens show
 * and the user record the backend holds. Each test logs in its own phone number through user().
 * That helper returns the backend's Store.User object, so assertions read what the backend stored.
 * Editors are opened by clicking a profile row and taking the activity started next. The test then
 * hands their result code and intent back to the profile itself with receiveResult. The real-name
 * test waits for the result dialog to show the expected text before dismissing it.
 */
package calvano.zjc.com.client_android_calvano;

import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static calvano.zjc.com.client_android_calvano.AccountLoginTest.fill;
import static calvano.zjc.com.client_android_calvano.AccountLoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.MyProfileActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShiMingRenZhengActivity;

/**
 * My nickname, signature and real name.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    /** The nickname is saved and handed back to the profile; an empty one is refused. */
    @Test
    public void theNicknameIsSavedAndShown() {
        // A distinct phone number per test gives each test its own user record, so values saved by
        // one test cannot satisfy another's asserts.
        Store.User user = user("13500000021");
        Activity profile = open(MyProfileActivity.class);
        Activity nick = edit(profile, R.id.rl_nickname);
        // A single space stands for the empty case, so the refusal has to treat blank text as
        // empty, not only a zero-length string.
        fill(nick, R.id.name_view, " ");
        tap(nick, R.id.tb_More);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        fill(nick, R.id.name_view, "新昵称");
        tap(nick, R.id.tb_More);
        // idleUntil runs the main looper until the editor finishes, which is when the save has
        // come back, so the store holds the new nickname before the assert.
        Harness.idleUntil(nick::isFinishing);
        assertEquals("新昵称", user.nickname);
        // Passes the editor's result code and result intent to the profile as onActivityResult
        // would; this is what fills tv_nickname for the next assert.
        shadowOf(profile).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("新昵称", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** The signature is saved and handed back to the profile. */
    @Test
    public void theSignatureIsSavedAndShown() {
        Store.User user = user("13500000022");
        Activity profile = open(MyProfileActivity.class);
        Activity signature = edit(profile, R.id.rl_signature);
        fill(signature, R.id.activity_comment_et, "今天也要开心");
        tap(signature, R.id.tb_More);
        Harness.idleUntil(signature::isFinishing);
        assertEquals("今天也要开心", user.signature);
        shadowOf(profile).receiveResult(signature.getIntent(), shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        assertEquals("今天也要开心", ((TextView) profile.findViewById(R.id.tv_signature)).getText().toString());
    }

    /** A malformed ID number fails the real-name check; a valid one passes and closes the screen. */
    @Test
    public void theRealNameIsVerifiedWithAValidIdNumber() {
        Store.User user = user("13500000023");
        Activity screen = open(ShiMingRenZhengActivity.class);
        fill(screen, R.id.name_view, "张三");
        // Five digits cannot be a valid ID number, so the check fails, the screen stays open and
        // idCard stays empty.
        fill(screen, R.id.number_view, "12345");
        tap(screen, R.id.queren_btn);
        // Closing the dialog and waiting until it is gone keeps the second result() from matching
        // this failure dialog.
        close(result("实名认证失败"));
        assertFalse(screen.isFinishing());
        assertEquals("", user.idCard);

        fill(screen, R.id.number_view, "11010119900101123X");
        tap(screen, R.id.queren_btn);
        close(result("实名认证成功"));
        // On success the screen finishes with result code 88, and the store then holds both the
        // name and the ID number.
        assertEquals(88, shadowOf(screen).getResultCode());
        assertEquals("张三", user.realName);
        assertEquals("11010119900101123X", user.idCard);
    }

    /**
     * Logs the phone in through the harness, then looks up the backend user by the token the app
     * now holds, so later asserts read the same object the backend updates.
     */
    private static Store.User user(String phone) {
        Harness.login(phone);
        return Harness.backend().store.userByToken(App.getToken());
    }

    /** The editor the profile row opens. */
    private static Activity edit(Activity profile, int row) {
        // Clicking the row starts the editor; Harness.next returns the activity the profile
        // started.
        profile.findViewById(row).performClick();
        return Harness.next(profile);
    }

    /** The real-name result dialog, once it shows the text. */
    private static Dialog result(String text) {
        // Polls until the newest dialog is showing and its jieguo text equals the expected text,
        // so a dialog still on its way or one showing another outcome is not returned.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.jieguo)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    private static void close(Dialog dialog) {
        // The dialog's own queren_btn dismisses it; the wait below confirms it is no longer
        // showing.
        dialog.findViewById(R.id.queren_btn).performClick();
        Harness.idleUntil(() -> !dialog.isShowing());
    }
}
