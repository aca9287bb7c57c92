/*
 * Shares a product and the fruit game into a friend's chat, opens the cards that arrive there,
 * forwards a card back, and opens the product's service chat. presell opens product 1003's presell
 * detail and waits for its price text. shareTo picks a page on the share screen by title and taps
 * its first row. The first test chains three shares, so its message counts of 2 and 3 build on the
 * earlier shares in the same test. Screens started from a chat bubble are read from the
 * application's shadow.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareSouQuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.TalkActivity;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

/**
 * Sharing a product or the fruit game into a friend's chat, opening the
 * cards there, forwarding a chat message, and the product's service chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatShareTest {

    static Activity presell() {
        Activity detail = Harness.start(new Intent(RuntimeEnvironment.getApplication(), PresellDetailActivity.class)
                .putExtra("productId", "1003").putExtra("activityId", "52E1702A-813C-CC38-D64A-2BA054B1BC2B"));
        // "88.0" appearing among the visible texts marks the product data as loaded.
        Harness.idleUntil(() -> Harness.texts(detail.getWindow().getDecorView()).contains("88.0"));
        return detail;
    }

    /** On the share screen's page with that title, taps the first row. */
    static void shareTo(Activity share, String page) {
        ViewPager pager = share.findViewById(R.id.vp_content);
        // Only two pages are considered: any title other than page 0's selects page 1.
        int index = page.equals(pager.getAdapter().getPageTitle(0).toString()) ? 0 : 1;
        pager.setCurrentItem(index);
        // One idle lets the pager create the selected page before its fragment is looked up.
        Harness.idleUntil(() -> true);
        // The fragment is taken at the same index as the page.
        ListView list = ((FragmentActivity) share).getSupportFragmentManager().getFragments().get(index)
                .getView().findViewById(R.id.listview);
        Harness.idleUntil(() -> list.getAdapter().getCount() > 0);
        // Row 0 is clicked with a view built from the adapter, so the row does not need to be laid
        // out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The share screen finishes once a row is chosen, which marks the share as sent.
        Harness.idleUntil(share::isFinishing);
    }

    @Test
    public void aSharedProductOpensFromTheFriendsChatAndIsForwardedBack() {
        ChatFriendsTest.befriend("13900000051", "13900000052");
        Activity detail = presell();
        detail.findViewById(R.id.presell_detail_share).performClick();
        // The share menu is a popup window, and its ll_share_souquan item opens the share screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_share_souquan).performClick();
        shareTo(Harness.next(detail), "好友列表");

        Activity talk = ChatConversationTest.firstConversation(ChatFriendsTest.enter("13900000051"));
        // The friend's first conversation holds the shared card as bubble 0, showing the product
        // title.
        assertTrue(Harness.texts(ChatConversationTest.bubble(talk, 0)).contains("三亚贵妃芒果（预售）"));
        ChatConversationTest.bubble(talk, 0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PresellDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1003", opened.getStringExtra("productId"));

        // Long-pressing the card opens a list dialog whose first item forwards the card through
        // the share screen.
        ChatConversationTest.bubble(talk, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        shareTo(Harness.next(talk), "好友列表");
        Activity sharer = ChatFriendsTest.enter("13900000052");
        Activity back = ChatConversationTest.firstConversation(sharer);
        // The sharer's conversation now holds 2 messages: the original card and the one forwarded
        // back.
        Harness.idleUntil(() -> ChatConversationTest.messages(back).getAdapter().getCount() == 2);

        Bundle game = new Bundle();
        // The type 水果竞猜 makes the share screen share the fruit game instead of a product.
        game.putString("type", "水果竞猜");
        shareTo(Harness.start(new Intent(RuntimeEnvironment.getApplication(), ShareSouQuanActivity.class).putExtras(game)), "好友列表");
        Activity again = ChatConversationTest.firstConversation(sharer);
        // The game card is the third message, at index 2.
        Harness.idleUntil(() -> ChatConversationTest.messages(again).getAdapter().getCount() == 3);
        ChatConversationTest.bubble(again, 2).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActvitiy.class.getName(), web.getComponent().getClassName());
        // The game's web URL must carry the logged-in token that App holds.
        assertTrue(web.getStringExtra("url").contains("token=" + App.getToken()));
    }

    /** The product's service button opens a chat with the shop's service account. */
    @Test
    public void theServiceButtonOpensTheShopsServiceChat() {
        ChatFriendsTest.enter("13900000053");
        Activity detail = presell();
        detail.findViewById(R.id.presell_detail_service).performClick();
        // follow returns the screen the service button led to.
        Activity talk = ChatFriendsTest.follow(detail);
        assertTrue(talk instanceof TalkActivity);
        assertEquals("椰风客服", ChatGroupTest.text(talk, R.id.title_view));
        ChatConversationTest.say(talk, "几号发货？");
        // The sent question shows as the conversation's only message.
        Harness.idleUntil(() -> ChatConversationTest.messages(talk).getAdapter().getCount() == 1);
    }
}
