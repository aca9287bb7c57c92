/*
 * Covers the host side of a live stream. The host's room is made through LiveCoverModel and found
 * again as the first entry of LiveListModel's list. LivePusherActivity is then started with that
 * room id, a shop name and a district, after the shop id has been written into the "userinfo"
 * preferences. await turns an rx Observable into a plain value by idling the main looper until the
 * first answer lands, and HomePagesTest uses it too. Messages the app sends are captured with
 * LiveTest.record and read back through LiveTest.SENT. Two more tests start
 * AliYunLivePusherActivity and drive its surface callbacks.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.alivc.live.pusher.AlivcLivePusher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import io.rong.imkit.RongIM;
import rx.Observable;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.model.LiveCoverModel;
import calvano.zjc.com.client_android_calvano.model.LiveListModel;
import calvano.zjc.com.client_android_calvano.response.LiveListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AliYunLivePusherActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.LiveListActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.LivePusherActivity;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomLiveMessage;

/**
 * Hosting a live stream. Nothing opens the host's screens: the set-up screen is missing,
 * so the room is made through the model it would use (LiveCoverModel) and LivePusherActivity opens
 * by intent with what it reads (the room id, the shop name and district, the shop in "userinfo").
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHostTest {

    /**
     * Subscribes with an onNext handler only. The AtomicReference gives the lambda a final holder
     * that the looper thread fills. Waiting ends once any non-null value is set, so a later
     * emission can replace the first before it is read. An error or a null emission never sets a
     * value, so the wait then lasts as long as Harness.idleUntil allows.
     */
    static <T> T await(Observable<T> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        request.subscribe(answer::set);
        Harness.idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @After
    public void stopRecording() {
        // LiveTest.record installs its listener on the shared RongIM instance. Without removing
        // it, later tests would keep appending to the static LiveTest.SENT list.
        RongIM.getInstance().setSendMessageListener(null);
        // An always-true condition just lets queued main-looper work run before the next test.
        Harness.idleUntil(() -> true);
    }

    /** A host streams to the URL handed out, chats, promotes a product and ends; the list shows it ended. */
    @Test
    public void aHostStreamsChatsPromotesAndEnds() {
        HomeTest.home("13800138501");
        // The IM connection stores the uid once the main screen has its IM token.
        Harness.idleUntil(() -> !App.getUid().isEmpty());
        String uid = App.getUid();
        // The uid is sent as the room's owner, which is how the check below recognises the new
        // room in the list.
        await(new LiveCoverModel().GetStartLiveSetUrl(uid, "椰林直播间", ""));
        LiveListResult.DataBean.ListBean room = await(new LiveListModel().LiveListResult("1")).getData().getList().get(0);
        // The "" + concatenation makes the comparison work on strings, whatever type getUsername
        // returns.
        assertEquals(uid, "" + room.getUsername());
        // commit() writes synchronously, so the shop id is stored before the pusher starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit().putString("shopId", "501").commit();
        // Recording starts before the pusher opens, so the notices it sends from the start are
        // captured.
        LiveTest.record();
        Activity pusher = Harness.start(new Intent(RuntimeEnvironment.getApplication(), LivePusherActivity.class)
                .putExtra("LiveId", room.getId()).putExtra("shopName", "椰风海岸旗舰店").putExtra("District", ""));
        LiveTest.surface(pusher);
        // Waits until the activity's private liveUrl has been filled from the room and the viewer
        // count has text; starting the push before that would use an empty address.
        Harness.idleUntil(() -> !"".equals(ReflectionHelpers.getField(pusher, "liveUrl"))
                && ((TextView) pusher.findViewById(R.id.tv_people_number)).length() > 0);
        pusher.findViewById(R.id.btn_start_live).performClick();
        AlivcLivePusher push = ReflectionHelpers.getField(pusher, "mAlivcLivePusher");
        // The push address ends in "room" plus the uid; a uid of 90001 gives ".../live/room90001".
        assertEquals("rtmp://127.0.0.1:1935/live/room" + uid, push.getPushUrl());
        assertTrue(Harness.texts(pusher.getWindow().getDecorView()).containsAll(List.of("椰风海岸旗舰店", "未知星球", "1人观看")));

        EditText text = pusher.findViewById(R.id.et_txt);
        text.setText("欢迎来到直播间");
        // Triggers the keyboard's send action; the idle after it lets the message reach the chat
        // list as a name-with-colon row followed by the text.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Harness.idleUntil(() -> true);
        assertEquals(List.of(App.getName() + ":", "欢迎来到直播间"), Harness.texts(pusher.findViewById(R.id.xre_xrv)));

        pusher.findViewById(R.id.imv_shoping).performClick();
        View goods = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Harness.idleUntil(() -> HomeTest.find(goods, "海南金钻凤梨") != null);
        View row = HomeTest.find(goods, "海南金钻凤梨");
        // Climbs from the product's title to the row that is a direct child of the RecyclerView,
        // so the button found below belongs to this row and not to another.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_extension).performClick();
        CustomLiveMessage promoted = (CustomLiveMessage) LiveTest.SENT.get(LiveTest.SENT.size() - 1);
        // A promotion goes out as a CustomLiveMessage of type 3 that carries the product's id.
        assertEquals(3, promoted.getType());
        assertEquals("1001", promoted.getLiveBean().getId());

        pusher.findViewById(R.id.imv_close).performClick();
        HomeTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Harness.idleUntil(pusher::isFinishing);
        // Confirming the close sends a notice of type 4 as the last message.
        assertEquals(Integer.valueOf(4), LiveTest.notices().get(LiveTest.notices().size() - 1));

        Activity list = Harness.start(new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        Harness.idleUntil(() -> HomeTest.find(list.findViewById(R.id.xre_xrv), "椰林直播间") != null);
        // The room's status text comes first in the list, and an ended room shows the ended
        // status.
        assertEquals("直播结束", Harness.texts(list.findViewById(R.id.xre_xrv)).get(0));
        HomeTest.tap(list.findViewById(R.id.xre_xrv), "椰林直播间");
        // Tapping an ended room starts nothing and shows a dialog instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("直播已经结束"));
    }

    /** The prototype host screen previews and then pushes to its own fixed address. */
    @Test
    public void thePrototypePushesOnceThePreviewShows() {
        Activity prototype = Harness.start(new Intent(RuntimeEnvironment.getApplication(), AliYunLivePusherActivity.class));
        LiveTest.surface(prototype);
        AlivcLivePusher push = ReflectionHelpers.getField(prototype, "mAlivcLivePusher");
        assertTrue(push.getPushUrl().startsWith("rtmp://video-center-bj.alivecdn.com/AppName/StreamName"));
    }

    /** The surface changes right after it is made, and the host taps live while the push runs. */
    @Test
    public void thePrototypeStaysOpenWhenPreviewAndPushHaveStarted() {
        Activity prototype = Harness.start(new Intent(RuntimeEnvironment.getApplication(), AliYunLivePusherActivity.class));
        LiveTest.surface(prototype);
        SurfaceView view = prototype.findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            // Fires surfaceChanged right after surfaceCreated on every registered callback, with
            // format 0 and a 720 by 1280 size.
            callback.surfaceChanged(view.getHolder(), 0, 720, 1280);
        }
        prototype.findViewById(R.id.btn_live).performClick();
        Harness.idleUntil(() -> true);
        // A live tap while the push is already running must leave the screen open.
        assertFalse(prototype.isFinishing());
    }
}
