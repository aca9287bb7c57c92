package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.BindingPhonedActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.LoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.RegisterActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ResetPasswordActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ZhangHuDangerActivity;
import calvano.zjc.com.client_android_calvano.ui.view.IdentifyingCodeView;

/**
 * Logging in by password, registering, resetting the password, QQ sign-in and binding a phone
 * after it, and the "my" tab following a login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /** A phone registered with its SMS code logs in by password; "remember me" keeps it. */
    @Test
    public void aRegisteredPhoneLogsInByPassword() {
        Activity login = open(LoginActivity.class);
        tap(login, R.id.tb_More);
        Activity register = Harness.next(login);
        assertTrue(register instanceof RegisterActivity);
        Store.User user = register(register, "13500000001");
        assertEquals("secret1", user.password);

        fill(login, R.id.et_phone, "13500000001");
        fill(login, R.id.et_password, "secret1");
        tap(login, R.id.imv_remember);
        tap(login, R.id.btn_login);
        Harness.idleUntil(() -> !App.getToken().isEmpty());
        assertEquals(user, Harness.backend().store.userByToken(App.getToken()));
        assertEquals("13500000001", ((EditText) open(LoginActivity.class).findViewById(R.id.et_phone)).getText().toString());
    }

    /** A phone registered on the password screens logs in by SMS code into the same account. */
    @Test
    public void aRegisteredPhoneLogsInBySmsCodeIntoItsAccount() {
        Store.User user = register(open(RegisterActivity.class), "13810000216");
        Harness.login("13810000216");
        assertEquals(user, Harness.backend().store.userByToken(App.getToken()));
        TextView phone = open(ZhangHuDangerActivity.class).findViewById(R.id.phone_view);
        assertEquals("138****0216", phone.getText().toString());
    }

    /** Mismatched passwords are refused on the screen, a wrong code by the backend. */
    @Test
    public void registrationNeedsMatchingPasswordsAndTheSentCode() {
        Activity register = open(RegisterActivity.class);
        fill(register, R.id.et_phone, "13500000002");
        fill(register, R.id.et_code, "000000");
        fill(register, R.id.et_set_password, "secret1");
        fill(register, R.id.et_again_password, "secret2");
        tap(register, R.id.imv_remember);
        tap(register, R.id.btn_register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        tap(register, R.id.tv_get_code);
        code("13500000002");
        fill(register, R.id.et_again_password, "secret1");
        tap(register, R.id.btn_register);
        Harness.idleUntil(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Harness.backend().store.userByPhone("13500000002"));
    }

    /** The forgotten password is replaced with the SMS code sent to the phone. */
    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Harness.backend().store.register("13500000003").password = "old";
        Activity login = open(LoginActivity.class);
        tap(login, R.id.tv_forget);
        Activity reset = Harness.next(login);
        assertTrue(reset instanceof ResetPasswordActivity);
        fill(reset, R.id.et_phone, "13500000003");
        tap(reset, R.id.tv_get_code);
        fill(reset, R.id.et_code, code("13500000003"));
        fill(reset, R.id.et_set_password, "new1");
        fill(reset, R.id.et_again_password, "new1");
        tap(reset, R.id.btn_register);
        Harness.idleUntil(reset::isFinishing);
        assertEquals("new1", Harness.backend().store.userByPhone("13500000003").password);
    }

    /** QQ signs in the account linked to the test user, also after a cancelled try; WeChat answers that it is not installed. */
    @Test
    public void qqSignsInItsLinkedAccount() {
        forgetQqUser();
        Store.User user = Harness.backend().store.register("13500000004");
        user.openid = Tencent.TEST_OPENID;
        Activity login = open(NewLoginActivity.class);
        tap(login, R.id.ll_wx_long);
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        Tencent.cancelNextLogin = true;
        tap(login, R.id.tv_qq_longin);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.tv_qq_longin);
        Harness.idleUntil(() -> !App.getToken().isEmpty());
        assertEquals(user, Harness.backend().store.userByToken(App.getToken()));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A QQ account without a phone binds one with its SMS code, then is signed in. */
    @Test
    public void qqWithoutAPhoneBindsOneThenSignsIn() {
        forgetQqUser();
        Activity login = open(NewLoginActivity.class);
        tap(login, R.id.tv_qq_longin);
        Activity phone = following(login);
        for (char digit : "13500000005".toCharArray()) {
            ((EditText) phone.findViewById(R.id.et_phone)).append(String.valueOf(digit));
        }
        tap(phone, R.id.tv_next);
        Activity codeScreen = Harness.next(phone);
        IdentifyingCodeView icv = codeScreen.findViewById(R.id.icv);
        ((EditText) icv.getChildAt(1)).setText(code("13500000005"));
        tap(codeScreen, R.id.tv_next);
        Harness.idleUntil(() -> !App.getToken().isEmpty());
        Store.User user = Harness.backend().store.userByToken(App.getToken());
        assertEquals(Tencent.TEST_OPENID, user.openid);
        assertEquals(user.phone, App.getPhone());
        assertEquals("13500000005", user.phone);
    }

    /** After QQ sign-in on the password login screen, an account without a phone binds one. */
    @Test
    public void legacyQqLoginBindsAPhoneAndPassword() {
        forgetQqUser();
        Activity login = open(LoginActivity.class);
        tap(login, R.id.imv_qq_login);
        Activity bind = following(login);
        assertTrue(bind instanceof BindingPhonedActivity);
        fill(bind, R.id.et_phone, "13500000006");
        tap(bind, R.id.tv_get_code);
        fill(bind, R.id.et_code, code("13500000006"));
        fill(bind, R.id.et_set_password, "pw6");
        fill(bind, R.id.et_again_password, "pw6");
        tap(bind, R.id.btn_register);
        Harness.idleUntil(bind::isFinishing);
        Store.User user = Harness.backend().store.userByPhone("13500000006");
        assertEquals(Tencent.TEST_OPENID, user.openid);
        assertEquals("pw6", user.password);
    }

    /** The "my" tab, open while logged out, shows the user once the SMS login is done. */
    @Test
    public void theMyTabShowsTheUserAfterLogin() {
        Harness.backend();
        Activity main = open(MainActivity.class);
        following(main).finish(); // the newcomer gift the logged-out home page offers
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        Harness.idleUntil(() -> main.findViewById(R.id.btn_login) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
        Harness.login("13500000007");
        Harness.idleUntil(() -> main.findViewById(R.id.login_layout).getVisibility() == View.VISIBLE);
        assertEquals(App.getName(), ((TextView) main.findViewById(R.id.name_view)).getText().toString());
    }

    static Activity open(Class<? extends Activity> screen) {
        return Harness.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Registers the phone on the registration screen with its SMS code and the password "secret1". */
    private static Store.User register(Activity register, String phone) {
        fill(register, R.id.et_phone, phone);
        tap(register, R.id.tv_get_code);
        fill(register, R.id.et_code, code(phone));
        fill(register, R.id.et_set_password, "secret1");
        fill(register, R.id.et_again_password, "secret1");
        tap(register, R.id.imv_remember);
        tap(register, R.id.btn_register);
        Harness.idleUntil(register::isFinishing);
        return Harness.backend().store.userByPhone(phone);
    }

    /** The SMS code the backend issued to the phone, once it has. */
    static String code(String phone) {
        Harness.idleUntil(() -> Harness.backend().store.code(phone) != null);
        return Harness.backend().store.code(phone);
    }

    /** The screen the activity starts once its requests have answered. */
    static Activity following(Activity from) {
        Harness.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Harness.next(from);
    }

    /** No account is linked to the QQ test user yet. */
    private static void forgetQqUser() {
        for (Store.User u : Harness.backend().store.users.values()) {
            if (u.openid.equals(Tencent.TEST_OPENID)) {
                u.openid = "";
            }
        }
    }
}
