/*
 * Tests for MainActivity's bottom tabs, the login gate on the souquan tab, the IM connection and
 * newcomer gift after login, and the back-press exit warning. Helpers start the main screen,
 * select a tab and read the fragment in ll_content. Login results are passed back to the main
 * screen by hand, which stands in for the chain of login screens returning.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewcomerRegistrationGiftBagDialogActivityTwo;
import calvano.zjc.com.client_android_calvano.ui.fragment.HomeFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.ScreenFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.SouQuanFragment;

/**
 * The main screen's tabs, login gate, IM session, newcomer gift and double-back exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The backend is prepared, then MainActivity is started.
     */
    static Activity main() {
        Harness.backend();
        return Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Selects the tab, runs pending work once, and returns whichever fragment now fills
     * ll_content.
     */
    static Object shown(Activity main, int tab) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(tab);
        Harness.idleUntil(() -> true);
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.ll_content);
    }

    /** Taps the souquan tab and returns the login it asked for (the home page may start its gift dialog meanwhile). */
    static ShadowActivity.IntentForResult loginAsked(Activity main) {
        // Index 2 is the souquan tab.
        shown(main, 2);
        ShadowActivity.IntentForResult ask;
        // Plain starts are recorded with a negative request code and are skipped, so only the real
        // for-result login request is returned.
        do {
            ask = shadowOf(main).getNextStartedActivityForResult();
        } while (ask.requestCode < 0);
        return ask;
    }

    /** Open tabs are shown; a gated tab asks for login, and opens once the login screens answer. */
    @Test
    public void gatedTabOpensAfterLoginAndFallsBackHomeWithout() {
        Activity main = main();
        // Tab 1 needs no login and shows ScreenFragment.
        assertTrue(shown(main, 1) instanceof ScreenFragment);
        ShadowActivity.IntentForResult ask = loginAsked(main);
        assertEquals(NewLoginActivity.class.getName(), ask.intent.getComponent().getClassName());
        // A cancelled login falls back to the home fragment.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        Harness.idleUntil(() -> true);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.ll_content) instanceof HomeFragment);

        ask = loginAsked(main);
        // The screen returned by the login flow carries the forward-result flag checked below.
        Activity agile = Harness.login("13800138101");
        // The login screens forward the tab's request to the SMS-code screen, which answers it.
        assertTrue((agile.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The code screen's result code is delivered to main as the answer to the tab's request.
        shadowOf(main).receiveResult(ask.intent, shadowOf(agile).getResultCode(), null);
        Harness.idleUntil(() -> true);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.ll_content) instanceof SouQuanFragment);
    }

    /** Once logged in, the main screen gets an IM token, connects as the user and shows the gift once. */
    @Test
    public void loggedInMainScreenConnectsImAndGreetsNewcomerOnce() {
        Harness.login("13800138102");
        Store.User user = Harness.backend().store.userByToken(App.getToken());
        // Built through a controller so that pause and resume can be driven later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        // Waits until the IM uid has been stored.
        Harness.idleUntil(() -> !App.getUid().isEmpty());
        // The backend's IM token has the form "<userId>|…".
        assertTrue(App.getRongToken().startsWith(user.userId + "|"));
        assertEquals(user.userId, App.getUid());
        // The IM client is connected as the same user.
        assertEquals(user.userId, RongIMClient.getInstance().getCurrentUserId());
        assertEquals(NewcomerRegistrationGiftBagDialogActivityTwo.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clearNextStartedActivities();
        // After a pause and resume nothing new is started, so the gift is shown only once.
        controller.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** One back press only warns; the warning lapses after two seconds. */
    @Test
    public void backWarnsAndTheWarningLapses() {
        Activity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the warning toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Moves the clock 2001 ms, just past two seconds, so the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        // Toasts are reset so that the next assertion sees a freshly shown warning.
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // No started intent has the HOME category, so the app never exited.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(started.hasCategory(Intent.CATEGORY_HOME));
        }
    }
}
