/*
 * Tests of adding friends, plus the steps the other chat tests share. enter logs a user in afresh
 * and waits until the app holds a uid. befriend drives the whole request and accept flow through
 * AddFriendActivity and NewFriendsActivity and leaves B logged in on the main screen. souQuanPage
 * selects bottom tab 2 and its page with the given title. follow resolves an implicit intent
 * started by the IM kit to a concrete activity and starts it. Users are looked up in the backend
 * store by phone.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.Manifest;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import io.rong.imkit.RongContext;
import io.rong.imlib.model.UserInfo;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.AddFriendActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewFriendsActivity;

/**
 * Adding a friend by account number and accepting the request. Also holds the chat
 * tests' shared steps (entering the app as a user, befriending, following the IM kit's intents).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFriendsTest {

    /** Logs in as the phone's user (after logging out whoever was in) and opens the main screen, connected to IM. */
    static Activity enter(String phone) {
        Harness.backend();
        // Clears the stored user info first, so nothing of the previous user's session is left
        // when the next one logs in.
        App.clearUserInfo();
        // Harness.login returns the login screen; the activity it starts next is the main screen
        // that is returned.
        Activity main = Harness.next(Harness.login(phone));
        // A non-empty uid shows that the login answer has been stored before the caller goes on.
        Harness.idleUntil(() -> !App.getUid().isEmpty());
        return main;
    }

    static Store.User user(String phone) {
        return Harness.backend().store.userByPhone(phone);
    }

    static Activity open(Class<? extends Activity> type) {
        return Harness.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity an implicit intent (the IM kit's conversation Uri) resolves to, started. */
    static Activity follow(Activity from) {
        // The kit starts a Uri-only intent. Resolving it through the package manager and setting
        // the component explicitly lets Harness.start create that activity. The intent must
        // resolve, or info is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return Harness.start(intent);
    }

    /**
     * Depth-first, with the root checked first; returns the first view of the type in child order,
     * or null when there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A asks B by B's account number; B accepts on the new-friends screen. */
    static Activity befriend(String a, String b) {
        // B enters once before A, so B has logged in at least once before A searches for B's
        // account number.
        enter(b);
        enter(a);
        Activity add = open(AddFriendActivity.class);
        EditText search = add.findViewById(R.id.search_edittext);
        search.setText(user(b).userId);
        // Setting the text and firing the search IME action is how the screen is told to search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.idleUntil(() -> user(b).nickname.equals(((TextView) add.findViewById(R.id.name_view)).getText().toString()));
        // Resetting the toasts makes showedToast match only a toast shown after the add tap.
        ShadowToast.reset();
        add.findViewById(R.id.add_friend).performClick();
        Harness.idleUntil(() -> ShadowToast.showedToast("好友申请已发送"));
        Activity main = enter(b);
        Activity requests = open(NewFriendsActivity.class);
        ListView list = requests.findViewById(R.id.listview);
        Harness.idleUntil(() -> list.getAdapter().getCount() > 0);
        // The first request row's accept button shares the add_friend id; the row then reads 已添加.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.add_friend).performClick();
        Harness.idleUntil(() -> Harness.texts(list.getAdapter().getView(0, null, list)).contains("已添加"));
        return main;
    }

    /** The main screen's 搜圈 tab, on the page with that title; returns the page's fragment. */
    static Fragment souQuanPage(Activity main, String title) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // An always-true condition just lets queued main-thread work run after the tab switch and
        // before the fragment is looked up.
        Harness.idleUntil(() -> true);
        // ll_content holds the fragment of the selected bottom tab, whose ViewPager carries the
        // titled pages.
        Fragment souQuan = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.ll_content);
        ViewPager pager = souQuan.getView().findViewById(R.id.vp_content);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (pager.getAdapter().getPageTitle(i).equals(title)) {
                pager.setCurrentItem(i);
                Harness.idleUntil(() -> true);
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        // Thrown with the title when no page of the pager has it.
        throw new AssertionError(title);
    }

    /**
     * Friends found by search; the tapped avatar's profile gets a
     * remark; deleting the friend turns the profile back to "add".
     */
    @Test
    public void aSearchedFriendsProfileIsRemarkedAndTheFriendDeleted() {
        befriend("13900000001", "13900000002");
        // Phone 02 accepts both 01 and 03, so its friends list ends with three rows for two
        // friends; in the other test, one friend gives two rows.
        Activity main = befriend("13900000003", "13900000002");
        Store.User third = user("13900000003");
        Fragment friends = souQuanPage(main, "好友");
        ListView list = friends.getView().findViewById(R.id.listview);
        Harness.idleUntil(() -> list.getAdapter().getCount() == 3);
        ((EditText) friends.getView().findViewById(R.id.search_edittext)).setText(third.nickname);
        // Typing the nickname filters the list at once, leaving two rows with no wait.
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.avatar_view).performClick();
        Activity profile = Harness.next(main);
        // The profile is loaded once it shows the calvanoId label followed by the friend's userId.
        Harness.idleUntil(() -> Harness.texts(profile.getWindow().getDecorView()).contains(
                profile.getString(R.string.calvanoId) + third.userId));

        profile.findViewById(R.id.beizhu_layout).performClick();
        Activity remark = Harness.next(profile);
        ((EditText) remark.findViewById(R.id.name_view)).setText("老同学");
        remark.findViewById(R.id.tb_More).performClick();
        // The remark screen was started for a result, so returnFrom hands its result to the
        // profile before the remark is read.
        ChatGroupTest.returnFrom(profile, remark);
        assertEquals("老同学", ChatGroupTest.text(profile, R.id.remark_view));

        Harness.idleUntil(() -> true);
        profile.findViewById(R.id.more_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        Harness.idleUntil(() -> ShadowToast.showedToast("删除成功"));
        // Restarting the profile with its own intent shows the add button, because the friendship
        // no longer exists.
        Activity again = Harness.start(profile.getIntent());
        Harness.idleUntil(() -> again.findViewById(R.id.add_friend).getVisibility() == View.VISIBLE);
    }

    /** A friend who has set no avatar is listed, and the chat kit gets their name with no portrait. */
    @Test
    public void aFriendWithoutAnAvatarIsListed() {
        Activity main = befriend("13900000008", "13900000009");
        // The avatar is cleared in the store after befriending and before the friends list loads,
        // so the list and the IM kit's user info see a friend with no avatar.
        user("13900000008").avatar = null;
        ListView list = souQuanPage(main, "好友").getView().findViewById(R.id.listview);
        Harness.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(Harness.texts(list.getAdapter().getView(1, null, list)).contains(user("13900000008").nickname));
        UserInfo info = RongContext.getInstance().getUserInfo(user("13900000008").userId);
        assertEquals(user("13900000008").nickname, info.getName());
        assertNull(info.getPortraitUri());
    }

    /** A contact whose phone uses the app is listed once the contacts permission is granted, and asked. */
    @Test
    public void aContactUsingTheAppIsListedAndAsked() {
        enter("13900000005");
        enter("13900000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The content resolver answers the contacts query with a one-row cursor in which every
        // column reads as the number in international format with separators. That number must
        // match user 05's phone for the contact to be listed.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
                    private boolean read;

                    @Override
                    public boolean moveToNext() {
                        // Returns true once: the first call sees read false and sets it. Every
                        // later call returns false.
                        return !read && (read = true);
                    }

                    @Override
                    public String getString(int column) {
                        return "+86 139-0000-0005";
                    }

                    @Override
                    public void close() {
                    }
                });
        Activity add = open(AddFriendActivity.class);
        ListView list = add.findViewById(R.id.listview);
        Harness.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(Harness.texts(list.getAdapter().getView(0, null, list)).contains(user("13900000005").nickname));
        ShadowToast.reset();
        list.getAdapter().getView(0, null, list).findViewById(R.id.add_friend).performClick();
        Harness.idleUntil(() -> ShadowToast.showedToast("好友申请已发送"));
    }
}
