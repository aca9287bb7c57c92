/*
 * Exercises account security flows against the local backend: rebinding the phone on two different
 * screens, and setting, resetting and changing the pay password on a keypad. user() registers the
 * account straight in the store with a chosen pay password before logging in, so each test starts
 * with or without one as it needs. row() opens the security screen and taps a row. The test then
 * takes the screen started next, or the dialog the row shows. keys() types digits by clicking
 * keypad buttons by their labels, and each test checks the store record once the screen finishes.
 */
package calvano.zjc.com.client_android_calvano;

import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static calvano.zjc.com.client_android_calvano.AccountLoginTest.code;
import static calvano.zjc.com.client_android_calvano.AccountLoginTest.fill;
import static calvano.zjc.com.client_android_calvano.AccountLoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.ChangePayPasswordActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ChangePhoneActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ZhangHuDangerActivity;
import calvano.zjc.com.client_android_calvano.ui.view.IdentifyingCodeView;

/**
 * Account security: changing the bound phone, and setting, resetting and changing the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /** The bound phone changes to a new one that the SMS code sent to it proves. */
    @Test
    public void theBoundPhoneChangesWithTheNewPhonesCode() {
        // An empty pay password means this user starts with none set.
        Store.User user = user("13500000011", "");
        Activity phone = Harness.next(row(R.id.layout_one));
        // Appending one digit at a time feeds the field's text watchers once per character, as
        // typing would, instead of a single setText.
        for (char digit : "13500000012".toCharArray()) {
            ((EditText) phone.findViewById(R.id.et_phone)).append(String.valueOf(digit));
        }
        tap(phone, R.id.tv_next);
        Activity codeScreen = Harness.next(phone);
        ((EditText) ((IdentifyingCodeView) codeScreen.findViewById(R.id.icv)).getChildAt(1)).setText(code("13500000012"));
        tap(codeScreen, R.id.tv_next);
        // Finishing the code screen marks the point at which the backend has rebound the phone.
        Harness.idleUntil(codeScreen::isFinishing);
        assertEquals("13500000012", user.phone);
    }

    /** The phone-change screen refuses a wrong code, then takes the one sent. */
    @Test
    public void changePhoneTakesOnlyTheSentCode() {
        Store.User user = user("13500000013", "");
        Activity change = open(ChangePhoneActivity.class);
        fill(change, R.id.new_phone, "13500000014");
        tap(change, R.id.btn_next);
        assertEquals(View.VISIBLE, change.findViewById(R.id.two_layout).getVisibility());
        tap(change, R.id.tv_get_code);
        String code = code("13500000014");
        // Builds a wrong code by swapping the first digit between 0 and 1. A code 048213 becomes
        // 148213, and 512345 becomes 012345, so the guess always differs in its first character
        // and keeps the length.
        fill(change, R.id.et_code, (code.startsWith("0") ? "1" : "0") + code.substring(1));
        tap(change, R.id.btn_next);
        Harness.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(change, R.id.et_code, code);
        tap(change, R.id.btn_next);
        // The new phone is checked by polling the store, since the save comes back only after the
        // tap.
        Harness.idleUntil(() -> "13500000014".equals(user.phone));
    }

    /** A first pay password is set with no check; setting another needs the SMS check. */
    @Test
    public void aFirstPayPasswordIsSetThenOnlyReplacedAfterTheSmsCheck() {
        Store.User user = user("13500000015", "");
        Activity set = Harness.next(row(R.id.layout_three));
        // Twelve digits are the password 123456 and then its confirmation; because they match,
        // 123456 is saved.
        keys(set, "123456123456");
        Harness.idleUntil(set::isFinishing);
        assertEquals("123456", user.payPassword);

        Activity again = Harness.next(row(R.id.layout_three)); // the saved login still says "none set"
        keys(again, "111111111111");
        // The backend already holds a password, so replacing it without the SMS check is refused
        // and the stored value stays 123456.
        Harness.idleUntil(() -> "请先验证身份".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", user.payPassword);
    }

    /** A forgotten pay password is replaced after the code sent to the bound phone. */
    @Test
    public void aForgottenPayPasswordIsResetBySms() {
        Store.User user = user("13500000016", "123456");
        // Clearing earlier dialogs makes getLatestDialog below return the one the row opens, not
        // one left from login or setup.
        ShadowDialog.reset();
        Activity security = row(R.id.layout_three);
        // With a password already set, the row shows a choice dialog. bujiede leads to the SMS
        // reset; jide, in the next test, leads to changing it with the current one.
        ShadowDialog.getLatestDialog().findViewById(R.id.bujiede).performClick();
        Activity reset = Harness.next(security);
        // The new-password section stays hidden until the SMS code has been accepted.
        assertEquals(View.GONE, reset.findViewById(R.id.layout_two).getVisibility());
        tap(reset, R.id.tv_get_code);
        // App.getPhone() gives the bound phone the app holds, so the code fetched is the one sent
        // to that number.
        fill(reset, R.id.et_code, code(App.getPhone()));
        tap(reset, R.id.btn_next);
        Harness.idleUntil(() -> reset.findViewById(R.id.layout_two).getVisibility() == View.VISIBLE);
        // The confirmation's last digit differs (654321 against 654320), so the mismatch toast
        // appears and nothing is saved. The next twelve digits match.
        keys(reset, "654321654320");
        Harness.idleUntil(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        keys(reset, "654321654321");
        Harness.idleUntil(reset::isFinishing);
        assertEquals("654321", user.payPassword);
    }

    /** The pay password changes only after the current one is entered. */
    @Test
    public void thePayPasswordChangesAfterTheCurrentOne() {
        Store.User user = user("13500000017", "123456");
        ShadowDialog.reset();
        Activity security = row(R.id.layout_three);
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        Activity change = Harness.next(security);
        assertTrue(change instanceof ChangePayPasswordActivity);
        // 000000 is not the current password. No view changes on refusal, so the test idles for a
        // second of wall-clock time to let any answer arrive, then checks that the new-password
        // section stayed hidden.
        keys(change, "000000");
        long answered = System.currentTimeMillis() + 1000;
        Harness.idleUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(View.GONE, change.findViewById(R.id.layout_two).getVisibility());
        keys(change, "123456");
        Harness.idleUntil(() -> change.findViewById(R.id.layout_two).getVisibility() == View.VISIBLE);
        keys(change, "222222222222");
        Harness.idleUntil(change::isFinishing);
        assertEquals("222222", user.payPassword);
        // After a successful change, App's flag reports that a pay password is set.
        assertTrue(App.getHasSetSecret());
    }

    /** A user with the pay password given, logged in by SMS code. */
    private static Store.User user(String phone, String payPassword) {
        // Registering in the store first lets the test set payPassword before login, so the app
        // sees this state when it logs in.
        Store.User user = Harness.backend().store.register(phone);
        user.payPassword = payPassword;
        Harness.login(phone);
        return user;
    }

    /** The account security screen, once the given row is tapped. */
    private static Activity row(int id) {
        // Returns the security screen itself, not what the tapped row opened; callers take that
        // with Harness.next or from the dialog.
        Activity security = open(ZhangHuDangerActivity.class);
        tap(security, id);
        return security;
    }

    /** Types the digits on the screen's pay-password keypad. */
    private static void keys(Activity screen, String digits) {
        // For each digit, scans every keypad row for a button whose label equals that digit and
        // clicks it. A digit no label matches clicks nothing, and every button with a matching
        // label is clicked.
        ViewGroup keyboard = screen.findViewById(R.id.KeyboardView_pay);
        for (char digit : digits.toCharArray()) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (((TextView) row.getChildAt(k)).getText().toString().equals(String.valueOf(digit))) {
                        row.getChildAt(k).performClick();
                    }
                }
            }
        }
        // Running the main looper after the last key lets the screen handle the input before the
        // caller waits or asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
