/*
 * Tests for the main screen's tab at index 4. They go through helpers: myTab opens it, tap clicks
 * and drains pending work, and tapText waits for a text and clicks the clickable view that holds
 * it. Several tests change fields on the backend Store's user and then open a fresh tab, so the
 * screen has to load the changed state.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.ui.activity.FreezingReminderActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.TalkActivity;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

/**
 * The "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsMyTest {

    /**
     * Opens a fresh main screen and selects tab index 4.
     */
    static Activity myTab() {
        Activity main = MainTabsTest.main();
        MainTabsTest.shown(main, 4);
        return main;
    }

    /**
     * Clicks, runs pending main-thread work once, then looks the view up again for the caller.
     */
    static View tap(Activity on, int id) {
        on.findViewById(id).performClick();
        Harness.idleUntil(() -> true);
        return on.findViewById(id);
    }

    /** The visible view showing the text, or the nearest clickable one holding it. */
    static void tapText(Activity on, String text) {
        // Waits until some view in the window shows the text, so that find below has a match.
        Harness.idleUntil(() -> Harness.texts(on.getWindow().getDecorView()).contains(text));
        View found = find(on.getWindow().getDecorView(), text);
        // Climbs parents until a clickable one is found. For example, a label inside a list row
        // ends up clicking the row.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /**
     * Searches depth-first in child order and returns the first match. contentEquals compares
     * characters, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Logging in from the tab repaints it with the user's summary from the backend. */
    @Test
    public void loginFromTheTabShowsTheProfileSummary() {
        Activity main = myTab();
        // Before login the tab offers its login button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
        // Login happens while this main screen stays open, so the tab must repaint without being
        // reopened.
        Harness.login("13800138201");
        Store.User user = Harness.backend().store.userByToken(App.getToken());
        // Waits for the "ID:" line carrying the backend user id, which shows the summary has been
        // fetched.
        Harness.idleUntil(() -> ("ID:" + user.userId).contentEquals(((TextView) main.findViewById(R.id.id_view)).getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_login).getVisibility());
        assertEquals(user.nickname, ((TextView) main.findViewById(R.id.name_view)).getText().toString());
    }

    /** Customer service opens its chat; the red-packet wallet answers. */
    @Test
    public void customerServiceChatOpensAndWalletAnswers() {
        // This time login comes first, so the tab opens already logged in.
        Harness.login("13800138202");
        Activity main = myTab();
        tap(main, R.id.kefuxiaosou);
        Intent chat = shadowOf(main).getNextStartedActivity();
        // The chat intent is resolved to its concrete component so that Harness.start can launch
        // it.
        chat.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).getComponentInfo().getComponentName());
        Activity talk = Harness.start(chat);
        assertTrue(talk instanceof TalkActivity);
        assertEquals("在线客服", ((TextView) talk.findViewById(R.id.title_view)).getText().toString());

        tap(main, R.id.wodehongbao_layout);
        // The wallet entry answers with a toast saying the wallet service is unavailable.
        assertEquals("钱包服务暂不可用", ShadowToast.getTextOfLatestToast());
    }

    /** The agent and shop pages open only for an agent / shopkeeper. */
    @Test
    public void agentAndShopPagesAreGated() {
        Harness.login("13800138203");
        Store.User user = Harness.backend().store.userByToken(App.getToken());
        Activity main = myTab();
        // Waits for the ID line so the taps below happen after the profile has loaded.
        Harness.idleUntil(() -> ((TextView) main.findViewById(R.id.id_view)).length() > 0);
        tap(main, R.id.my_daili);
        assertEquals("您还没申请代理", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.my_shop_layout);
        assertEquals("您尚未开店", ShadowToast.getTextOfLatestToast());

        // Flags are changed on the backend's user object; a fresh tab is opened so they are read
        // again.
        user.agent = true;
        user.shopkeeper = true;
        Activity again = myTab();
        Harness.idleUntil(() -> ((TextView) again.findViewById(R.id.id_view)).length() > 0);
        // Drops the starts already recorded, so the next lookup returns what the agent tap
        // started.
        shadowOf(again).clearNextStartedActivities();
        tap(again, R.id.my_daili);
        Intent web = shadowOf(again).getNextStartedActivity();
        assertEquals(WebActvitiy.class.getName(), web.getComponent().getClassName());
        // The web page URL is the constant base with the current token appended.
        assertEquals(Constants.DAILI + App.getToken(), web.getStringExtra("url"));
        tap(again, R.id.my_shop_layout);
        assertEquals(Constants.STORE + App.getToken(), shadowOf(again).getNextStartedActivity().getStringExtra("url"));
    }

    /** A frozen account is sent to the notice, whose button logs out. */
    @Test
    public void frozenAccountIsLoggedOut() {
        Harness.login("13800138204");
        // A status of 0 on the backend user is what makes the account frozen here.
        Harness.backend().store.userByToken(App.getToken()).status = 0;
        Activity main = myTab();
        // peek leaves the intent queued, so the wait only ends when the freezing notice is next in
        // line for Harness.next.
        Harness.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                && FreezingReminderActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        Activity notice = Harness.next(main);
        tap(notice, R.id.btn_submit);
        // The notice's button clears the token and returns to the main screen.
        assertEquals("", App.getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
    }

    /** The message centre lists a category's messages and shows one. */
    @Test
    public void messageCentreShowsTheWelcomeMessage() {
        Harness.login("13800138205");
        Activity main = myTab();
        // Clears earlier starts so that Harness.next takes the message centre.
        shadowOf(main).clearNextStartedActivities();
        tap(main, R.id.my_msg);
        Activity centre = Harness.next(main);
        // Opens the system-notice category, then its welcome message.
        tapText(centre, "系统通知");
        Activity list = Harness.next(centre);
        tapText(list, "欢迎加入");
        Activity message = Harness.next(list);
        Harness.idleUntil(() -> Harness.texts(message.getWindow().getDecorView()).contains("系统通知"));
        String content = ((TextView) message.findViewById(R.id.tv_context)).getText().toString();
        // The welcome message text must end with the user's id. For example, a user with id 42
        // gets content ending in "42".
        assertTrue(content, content.endsWith(Harness.backend().store.userByToken(App.getToken()).userId));
    }
}
