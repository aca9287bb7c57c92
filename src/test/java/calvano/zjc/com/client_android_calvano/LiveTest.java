/*
 * Drives a viewer through a live room reached from the home page's live banner. room() logs in
 * through HomeTest.home, starts recording, opens the live list and taps the named shop, then waits
 * for the viewer count to show. IM traffic is played both ways: record() keeps what the app sends
 * in SENT, notices() pulls out the CustomLiveMessage types, and deliver() hands a message to
 * RongIMClient's static receive listener as if another chat-room member had sent it. surface()
 * fires surfaceCreated so that playback or preview can begin. SENT is static and shared with
 * LiveHostTest, so record() clears it and the After method removes the listener.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.response.ProdoctLiveBean;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.LiveListActivity;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomLiveMessage;

/**
 * Watching a live room from the home page's live entry. Shared: sent(), the live
 * notices this device sends through the IM stand-in; surface(view), the video surface coming up.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * Filled in order of sending; record() clears it, so it only holds what was sent since the
     * last record().
     */
    static final List<MessageContent> SENT = new ArrayList<>();

    /** Starts recording the messages that RongIM sends. */
    static void record() {
        SENT.clear();
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Returns the message it was given unchanged.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode code) {
                // Only messages whose status is SENT are kept; messages in any other status are
                // left out.
                if (message.getSentStatus() == Message.SentStatus.SENT) {
                    SENT.add(message.getContent());
                }
                return false;
            }
        });
    }

    /** The types of the live notices recorded. */
    static List<Integer> notices() {
        // Keeps the sending order and skips any content that is not a CustomLiveMessage, so plain
        // chat text never appears here.
        List<Integer> types = new ArrayList<>();
        for (MessageContent content : SENT) {
            if (content instanceof CustomLiveMessage) {
                types.add(((CustomLiveMessage) content).getType());
            }
        }
        return types;
    }

    static void surface(Activity activity) {
        SurfaceView view = activity.findViewById(R.id.surfaceView);
        // Calls every callback the SurfaceView registered on Robolectric's fake holder, as the
        // platform would when the surface comes up.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        Harness.idleUntil(() -> true);
    }

    /** Hands the screen listening to the IM a message another member sent to the chat room. */
    static void deliver(String room, MessageContent content) {
        // The private static receiveListener is read by reflection so a message can be injected
        // without any network.
        RongIMClient.OnReceiveMessageListener im = ReflectionHelpers.getStaticField(RongIMClient.class, "receiveListener");
        // The room id becomes the chat-room target, so it must match the room the player joined;
        // the trailing 0 is the listener's left-count argument.
        im.onReceived(Message.obtain(room, Conversation.ConversationType.CHATROOM, content), 0);
    }

    @After
    public void stopRecording() {
        RongIM.getInstance().setSendMessageListener(null);
        Harness.idleUntil(() -> true);
    }

    /** The home page's live entry, the live list, and the room of the shop named. */
    static Activity room(String phone, String shop) {
        Activity main = HomeTest.home(phone);
        // Recording starts before the room opens, so the join notice the player sends is captured.
        record();
        main.findViewById(R.id.imv_live_banner).performClick();
        Activity list = Harness.next(main);
        Harness.idleUntil(() -> HomeTest.find(list.findViewById(R.id.xre_xrv), shop) != null);
        HomeTest.tap(list.findViewById(R.id.xre_xrv), shop);
        Activity player = Harness.next(list);
        // A filled viewer count shows that the room's data has loaded.
        Harness.idleUntil(() -> ((TextView) player.findViewById(R.id.tv_how_many_people)).length() > 0);
        return player;
    }

    /** The stream plays, the viewer is counted and listed, chats and likes, then leaves. */
    @Test
    public void aViewerWatchesChatsLikesAndLeaves() {
        Activity player = room("13800138401", "椰风海岸旗舰店");
        surface(player);
        // This shop's room is 90001, the same id deliver() targets below, so the play url ends in
        // "room90001".
        assertEquals("rtmp://127.0.0.1:1935/live/room90001",
                ReflectionHelpers.getField(ReflectionHelpers.getField(player, "mPlayer"), "url"));
        // Entering the room sends exactly one notice, of type 1.
        assertEquals(List.of(1), notices());
        CustomLiveMessage join = CustomLiveMessage.obtain(1);
        join.setUserInfo(new UserInfo("20001", "小明", Uri.parse("")));
        deliver("90001", join);
        // A type-1 message from another member raises the count from one viewer to two and shows a
        // welcome with that member's name.
        Harness.idleUntil(() -> "2人观看".equals(((TextView) player.findViewById(R.id.tv_how_many_people)).getText().toString()));
        assertEquals("欢迎小明进入直播间", ((TextView) player.findViewById(R.id.tv_add_chatRoom_name)).getText().toString());
        player.findViewById(R.id.imv_number_list).performClick();
        Harness.idleUntil(() -> true);
        assertTrue(Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(List.of("椰风主播", App.getName())));

        EditText text = player.findViewById(R.id.et_txt);
        // A message of only spaces is not sent: the assertion below finds just one name-and-text
        // pair in the chat.
        text.setText("  ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        text.setText("凤梨还有货吗");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Harness.idleUntil(() -> true);
        assertEquals(List.of(App.getName() + ":", "凤梨还有货吗"), Harness.texts(player.findViewById(R.id.xre_xrv)));
        player.findViewById(R.id.imv_like).performClick();
        // The like adds its floating view at once, before the looper runs.
        assertEquals(1, ((android.view.ViewGroup) player.findViewById(R.id.flutteringLayout)).getChildCount());
        Harness.idleUntil(() -> true);
        // The like sends a notice of type 0 after the earlier join notice of type 1.
        assertEquals(List.of(1, 0), notices());

        player.findViewById(R.id.imv_close).performClick();
        HomeTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the close finishes the player at once, without idling.
        assertTrue(player.isFinishing());
        Activity list = Harness.start(new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        // indexOfSubList needs the status, a viewer count of "0" and the host's name next to each
        // other in one row.
        Harness.idleUntil(() -> Collections.indexOfSubList(Harness.texts(list.findViewById(R.id.xre_xrv)),
                List.of("直播中", "0", "椰风主播")) >= 0);
    }

    /** The product the host pushes shows, opens its page, and goes away; the shop's goods go to the cart, which opens. */
    @Test
    public void pushedProductsOpenAndTheShopsGoodsGoToTheCart() {
        Activity player = room("13800138402", "数码天地");
        // A type-3 message carries the product; room 90003 is this shop's room, so deliver()
        // reaches the open player.
        CustomLiveMessage push = CustomLiveMessage.obtain(3, new ProdoctLiveBean("1011", "千元智能手机", "", "", "31", 6,
                "52E1702A-813C-CC38-D64A-2BA054B1BC2B", "101101", "999.0", "50"));
        deliver("90003", push);
        Harness.idleUntil(() -> player.findViewById(R.id.ll_product_bg).getVisibility() == View.VISIBLE);
        assertEquals(List.of("千元智能手机", "¥ 999.0"), Harness.texts(player.findViewById(R.id.ll_product_bg)));
        player.findViewById(R.id.ll_product_bg).performClick();
        Intent detail = shadowOf(player).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1011", detail.getStringExtra("productId"));
        // Advances the main looper by five seconds so that the delayed hiding of the product card
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, player.findViewById(R.id.ll_product_bg).getVisibility());

        player.findViewById(R.id.imv_shoping).performClick();
        View goods = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Harness.idleUntil(() -> Harness.texts(goods).containsAll(List.of("无线蓝牙耳机", "1200", "智能运动手环", "¥ 199.0")));
        View row = HomeTest.find(goods, "智能运动手环");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.imv_add_shop_car).performClick();
        // String.valueOf turns a missing toast into "null" instead of throwing while the wait goes
        // on.
        Harness.idleUntil(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        player.findViewById(R.id.imv_gouwuche).performClick();
        assertEquals("购物车跳转", shadowOf(player).getNextStartedActivity().getStringExtra("type"));
        // The cart button starts a screen marked as a cart jump and closes the player.
        assertTrue(player.isFinishing());
    }
}
