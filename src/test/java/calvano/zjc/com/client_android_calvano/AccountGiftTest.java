/*
 * Robolectric tests that walk through the newcomer gift screens. Each dialog is reached through
 * the activity its predecessor started, and the test checks that its theme is translucent. It then
 * taps the dialog's button and asserts which activity starts and that the dialog finishes itself.
 */
package calvano.zjc.com.client_android_calvano;

import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static calvano.zjc.com.client_android_calvano.AccountLoginTest.following;
import static calvano.zjc.com.client_android_calvano.AccountLoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calvano.zjc.com.client_android_calvano.ui.activity.GetTheBeansActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewcomerRegistrationGiftBagDialogActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewcomerRegistrationGiftBagDialogActivityThree;
import calvano.zjc.com.client_android_calvano.ui.activity.NewcomerRegistrationGiftBagDialogActivityTwo;

/**
 * The newcomer gift dialogs, shown over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountGiftTest {

    /** A new user's first login offers gift Two, then Three, which leads to earning beans. */
    @Test
    public void aFirstLoginOffersTheGiftThenBeans() {
        // A phone number no other test uses, so the backend sees this as the user's first login.
        Activity main = Harness.next(Harness.login("13500000031"));
        Activity two = Harness.next(main);
        assertTrue(two instanceof NewcomerRegistrationGiftBagDialogActivityTwo);
        // The gift screens use a translucent window theme so the screen below stays visible.
        assertTrue(translucent(two));
        tap(two, R.id.imv_click);
        Activity three = Harness.next(two);
        assertTrue(three instanceof NewcomerRegistrationGiftBagDialogActivityThree);
        assertTrue(translucent(three));
        tap(three, R.id.imv_quzhuandou);
        // Only the class of the started intent is checked, not its extras.
        assertEquals(GetTheBeansActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        assertTrue(three.isFinishing());
    }

    /** The home page, logged out, offers gift One, which leads to the login screen. */
    @Test
    public void theLoggedOutHomeOffersTheGiftThenLogin() {
        // Called for its effect only, before any screen opens, as other tests do when they need no
        // store data.
        Harness.backend();
        // following waits until MainActivity has started another activity, then takes that
        // activity.
        Activity one = following(open(MainActivity.class));
        assertTrue(one instanceof NewcomerRegistrationGiftBagDialogActivity);
        assertTrue(translucent(one));
        tap(one, R.id.imv_click);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        assertTrue(one.isFinishing());
    }

    private static boolean translucent(Activity screen) {
        TypedArray theme = screen.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        // A theme that does not set the attribute reads as false.
        return theme.getBoolean(0, false);
    }
}
