/*
 * Robolectric tests that drive the phone-and-SMS-code login through Harness against the in-process
 * backend Store. A completed login must leave a backend user whose token and nickname match what
 * App holds. A code that is too short must be refused before anything is verified.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.view.IdentifyingCodeView;

/**
 * Logging in with a phone number and the SMS code sent to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aNewPhoneLogsInWithTheCodeItWasSent() {
        // Harness.login runs the whole flow for this phone, and the screen it returns must be
        // finishing once login succeeds.
        Activity agile = Harness.login("13800138001");
        Store.User user = Harness.backend().store.userByPhone("13800138001");
        assertNotNull(user);
        // The token App saved must map back to the same backend user that was created for the
        // phone.
        assertEquals(user, Harness.backend().store.userByToken(App.getToken()));
        assertEquals(user.nickname, App.getName());
        assertTrue(agile.isFinishing());
    }

    @Test
    public void aShortCodeIsRefusedWithNothingSent() {
        Activity agile = Harness.codeScreen("13800138002");
        String phone = "13800138002";
        IdentifyingCodeView icv = agile.findViewById(R.id.icv);
        ((EditText) icv.getChildAt(1)).setText(Harness.backend().store.code(phone).substring(0, 5));
        agile.findViewById(R.id.tv_next).performClick();
        // Runs pending main-thread work once, so any request the click queued would already have
        // happened before the checks.
        Harness.idleUntil(() -> true);
        // The backend still holds the code and App has no token, so the short code was never
        // accepted.
        assertNotNull(Harness.backend().store.code(phone));
        assertEquals("", App.getToken());
    }
}
