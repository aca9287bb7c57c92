package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.ui.activity.AgentActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BlockChainActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HomePlayListActity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;

/**
 * The home tab: the page the backend stand-in hands out and where its parts lead.
 * Shared: home(phone) logs in and returns the main screen with the home page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A bound click turns ButterKnife's shared debounce off until the main looper runs again. */
    @After
    public void settle() {
        Harness.idleUntil(() -> true);
    }

    /** Logs in (phone given) or not (null), opens the main screen and waits for the home page. */
    static Activity home(String phone) {
        Harness.backend();
        if (phone != null) {
            Harness.login(phone);
        }
        Activity main = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Harness.idleUntil(() -> main.findViewById(R.id.homenavigation) != null
                && !((FragmentActivity) main).getSupportFragmentManager().getFragments().isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the login and the first start opened
        }
        return main;
    }

    /** The first view under root showing exactly this text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text under root as a finger does: the nearest clickable view holding it takes the click. */
    static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The home page shows the gateways, headlines, articles and advisers it was given. */
    @Test
    public void theHomePageShowsWhatTheBackendHandsOut() {
        Activity main = home("13800138301");
        List<String> texts = Harness.texts(main.findViewById(R.id.ll_content));
        assertTrue(texts.containsAll(List.of("优惠购物", "精彩直播", "分享奖励", "商城上线拼团专区",
                "海口骑楼老街漫游", "三亚湾的日落", "一位果农的电商路", "拼团买到的家乡味", "小椰", "思思")));
    }

    /** Each banner opens the page its command names; the block chain page lists its goods. */
    @Test
    public void bannersOpenTheirPages() {
        Activity main = home("13800138302");
        OnBannerListener banner = ReflectionHelpers.getField((Banner) main.findViewById(R.id.banner), "listener");
        Class<?>[] pages = {CrowdorderDetailActivity.class, PresellDetailActivity.class, DetailActivity.class,
                AgentActivity.class, BlockChainActivity.class};
        Intent opened = null;
        for (int i = 0; i < pages.length; i++) {
            banner.OnBannerClick(i);
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), opened.getComponent().getClassName());
            if (i == 0) {
                assertEquals("1001", opened.getStringExtra("productId"));
                assertEquals("52E1702A-813C-CC38-D64A-2BA054B1BC2B", opened.getStringExtra("activityId"));
            }
        }
        Activity chain = Harness.start(opened);
        Harness.idleUntil(() -> Harness.texts(chain.findViewById(R.id.xre_xrv)).contains("智能运动手环"));
        tap(chain.findViewById(R.id.xre_xrv), "智能运动手环");
        Intent detail = shadowOf(chain).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1008", detail.getStringExtra("productId"));
    }

    /** The adviser shown opens its card, whose button starts a private chat with them. */
    @Test
    public void anAdviserOpensAChatWithThem() {
        Activity main = home("13800138303");
        AdapterView<?> advisers = main.findViewById(R.id.fancyCoverFlow);
        advisers.performItemClick(advisers.getSelectedView(), advisers.getSelectedItemPosition(), 0);
        Activity card = Harness.next(main);
        assertTrue(Harness.texts(card.getWindow().getDecorView()).containsAll(List.of("小椰", "海南特产选购顾问")));
        card.findViewById(R.id.tv_submit).performClick();
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertEquals("90101", chat.getData().getQueryParameter("targetId"));
        assertEquals("/conversation/private", chat.getData().getPath());
    }

    /** A guest tapping the live gateway is sent to log in, with no live list opened. */
    @Test
    public void aGuestMustLogInToWatchLive() {
        Activity main = home(null);
        tap(main.findViewById(R.id.homenavigation), "精彩直播");
        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A headline and an article open their web pages; "more" lists every Hainan article. */
    @Test
    public void newsOpenTheirPagesAndLists() {
        Activity main = home("13800138304");
        tap(main.findViewById(R.id.marqueetextview), "商城上线拼团专区");
        Activity page = Harness.next(main);
        assertEquals(page.getIntent().getStringExtra("title"), ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Constants.SOULETOUTIAO + "601", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        main.findViewById(R.id.ll_calvano_2).performClick();
        assertEquals(Constants.SOULEGUSHI + "622", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        main.findViewById(R.id.ll_hainan_gengduo).performClick();
        Activity list = Harness.next(main);
        assertTrue(Harness.texts(list.getWindow().getDecorView()).containsAll(List.of("海南之窗", "海口骑楼老街漫游", "三亚湾的日落")));
        tap(list.findViewById(R.id.xre_xrv), "三亚湾的日落");
        assertEquals(Constants.HAINANZHICHUANG + "612", shadowOf(list).getNextStartedActivity().getStringExtra("url"));
    }

    /** A live tile plays its video; "more" lists the channels, each playing its own. */
    @Test
    public void liveTilesAndChannelsPlayTheirVideos() {
        Activity main = home("13800138305");
        main.findViewById(R.id.imv_zhiboImg3).performClick();
        Activity video = Harness.next(main);
        assertEquals("http://cdn.media.example/videos/video3.mp4",
                shadowOf((VideoView) video.findViewById(R.id.vv_video)).getVideoURIString());
        main.findViewById(R.id.ll_play_gengduo).performClick();
        Activity channels = Harness.next(main);
        assertTrue(channels instanceof HomePlayListActity);
        channels.findViewById(R.id.ll_play_item2).performClick();
        Activity second = Harness.next(channels);
        assertEquals("http://cdn.media.example/videos/video2.mp4",
                shadowOf((VideoView) second.findViewById(R.id.vv_video)).getVideoURIString());
    }

    /** The player's next and previous buttons step through the three videos, toasting at the ends. */
    @Test
    public void thePlayersNextAndPreviousStepThroughTheVideos() {
        Activity main = home(null);
        main.findViewById(R.id.imv_zhiboImg2).performClick();
        Activity video = Harness.next(main);
        MediaController controller = ReflectionHelpers.getField(video, "mController");
        View.OnClickListener next = ReflectionHelpers.getField(controller, "mNextListener");
        View.OnClickListener previous = ReflectionHelpers.getField(controller, "mPrevListener");
        next.onClick(null);
        assertEquals("http://cdn.media.example/videos/video3.mp4", shadowOf((VideoView) video.findViewById(R.id.vv_video)).getVideoURIString());
        next.onClick(null);
        assertEquals("到底了", ShadowToast.getTextOfLatestToast());
        previous.onClick(null);
        assertEquals("http://cdn.media.example/videos/video2.mp4", shadowOf((VideoView) video.findViewById(R.id.vv_video)).getVideoURIString());
        previous.onClick(null);
        assertEquals("http://cdn.media.example/videos/video1.mp4", shadowOf((VideoView) video.findViewById(R.id.vv_video)).getVideoURIString());
    }
}
