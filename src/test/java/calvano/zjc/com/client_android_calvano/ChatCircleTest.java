/*
 * Robolectric tests of the circle feed. One user publishes a post, a befriended user likes and
 * comments on it, and the author replies; a product shared from its page is then liked, commented
 * on and deleted in my circle. Rows are read by binding fresh view holders through row rather than
 * from the RecyclerView's laid-out children, so every check sees the adapter's current data. posts
 * counts rows by calling post until it throws. Logging in and befriending come from
 * ChatFriendsTest.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import calvano.zjc.com.client_android_calvano.ui.activity.MyCercleActivity;

/**
 * Publishing a circle post, a friend liking, commenting and replying in the feed,
 * and a user's own circle.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCircleTest {

    static View post(RecyclerView feed, int index) {
        // A post is a row that contains a like_layout; index counts only such rows.
        return row(feed, R.id.like_layout, index);
    }

    /** The list's row holding the view id (its own headers and footer, of negative view types, left out), bound afresh. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView feed, int id, int index) {
        // Creates and binds a new holder for every position, so the result does not depend on what
        // the RecyclerView has laid out or recycled.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = feed.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getItemViewType(p) < 0) {
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.createViewHolder(feed, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            // index is decremented only on rows that hold the id. With index 1, the first matching
            // row takes it to 0 and is skipped, and the second matching row is returned.
            if (holder.itemView.findViewById(id) != null && index-- == 0) {
                return holder.itemView;
            }
        }
        // Thrown when fewer than index + 1 rows hold the id; posts relies on this to stop
        // counting.
        throw new AssertionError("no post " + index);
    }

    static int posts(RecyclerView feed) {
        int count = 0;
        try {
            // Tries post 0, 1, 2 and so on. The first AssertionError means count equals the number
            // of post rows, and an empty feed gives 0. Each try rebinds the list from the top.
            for (; ; count++) {
                post(feed, count);
            }
        } catch (AssertionError e) {
            return count;
        }
    }

    /** Types into the comment box the feed opened and publishes. */
    static void comment(String text) {
        // Takes the latest dialog, so it must be called right after the tap that opened the
        // comment box.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.input_comment)).setText(text);
        box.findViewById(R.id.btn_publish_comment).performClick();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostIsLikedCommentedAndRepliedToByAFriend() {
        // befriend returns the main screen of the second phone, the one that accepts, so
        // 13900000062 is the author of the post.
        Activity main = ChatFriendsTest.befriend("13900000061", "13900000062");
        ChatFriendsTest.souQuanPage(main, "搜圈");
        main.findViewById(R.id.more_image).performClick();
        Activity publish = Harness.next(main);
        ((EditText) publish.findViewById(R.id.content_view)).setText("今天的芒果很甜");
        publish.findViewById(R.id.tb_More).performClick();
        // The publish screen finishing is the sign that the post was sent.
        Harness.idleUntil(publish::isFinishing);

        Activity friend = ChatFriendsTest.enter("13900000061");
        RecyclerView feed = ChatFriendsTest.souQuanPage(friend, "搜圈").getView().findViewById(R.id.listview);
        // The friend's feed must hold exactly one post, with the author's text, before its like
        // and comment buttons are tapped.
        Harness.idleUntil(() -> posts(feed) == 1 && text(post(feed, 0), R.id.content_view).equals("今天的芒果很甜"));
        post(feed, 0).findViewById(R.id.like_layout).performClick();
        Harness.idleUntil(() -> text(post(feed, 0), R.id.like_number).equals("1"));
        post(feed, 0).findViewById(R.id.comment_layout).performClick();
        comment("在哪买的？");
        Harness.idleUntil(() -> text(post(feed, 0), R.id.comment_number).equals("1"));

        Activity author = ChatFriendsTest.enter("13900000062");
        RecyclerView mine = ChatFriendsTest.souQuanPage(author, "搜圈").getView().findViewById(R.id.listview);
        Harness.idleUntil(() -> posts(mine) == 1 && text(post(mine, 0), R.id.comment_number).equals("1"));
        ((android.view.ViewGroup) post(mine, 0).findViewById(R.id.comment_list)).getChildAt(0).performClick();
        comment("商城里有");
        Harness.idleUntil(() -> text(post(mine, 0), R.id.comment_number).equals("2"));
        String reply = ((TextView) ((android.view.ViewGroup) post(mine, 0).findViewById(R.id.comment_list)).getChildAt(1)).getText().toString();
        // The reply is the comment list's second entry. It must name the friend's nickname after
        // 回复 and end with the reply text.
        assertTrue(reply, reply.contains("回复 " + ChatFriendsTest.user("13900000061").nickname) && reply.endsWith("商城里有"));

        post(mine, 0).findViewById(R.id.icon_view).performClick();
        Activity circle = Harness.next(author);
        assertTrue(circle instanceof MyCercleActivity);
    }

    /** A product shared to the circle from its page; in my circle it is liked, commented and deleted. */
    @Test
    public void aProductSharedToMyCircleIsLikedCommentedAndDeleted() {
        Activity main = ChatFriendsTest.enter("13900000063");
        // The share popup's QQ entry opens the circle publish screen, which is checked to be
        // prefilled with the product's title.
        Activity detail = ChatShareTest.presell();
        detail.findViewById(R.id.presell_detail_share).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_share_qq).performClick();
        Activity publish = Harness.next(detail);
        assertEquals("三亚贵妃芒果（预售）", ChatGroupTest.text(publish, R.id.title_view));
        publish.findViewById(R.id.tb_More).performClick();
        Harness.idleUntil(publish::isFinishing);

        RecyclerView feed = ChatFriendsTest.souQuanPage(main, "搜圈").getView().findViewById(R.id.listview);
        // The feed shows the posts kept from earlier runs first; only the fresh rows take taps.
        Harness.idleUntil(() -> posts(feed) == 1 && post(feed, 0).findViewById(R.id.icon_view).hasOnClickListeners());
        post(feed, 0).findViewById(R.id.icon_view).performClick();
        // The class argument asks for the next activity of that type.
        Activity circle = Harness.next(main, MyCercleActivity.class);
        RecyclerView mine = circle.findViewById(R.id.listview);
        Harness.idleUntil(() -> posts(mine) == 1);
        assertEquals("三亚贵妃芒果（预售）", text(post(mine, 0), R.id.title_view));
        post(mine, 0).findViewById(R.id.like_layout).performClick();
        Harness.idleUntil(() -> text(post(mine, 0), R.id.like_number).equals("1"));
        post(mine, 0).findViewById(R.id.comment_layout).performClick();
        comment("好吃");
        Harness.idleUntil(() -> text(post(mine, 0), R.id.comment_number).equals("1"));
        // More, then delete, then the confirm button; the post count then drops to zero.
        post(mine, 0).findViewById(R.id.more_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jide).performClick();
        Harness.idleUntil(() -> posts(mine) == 0);
    }
}
