/*
 * Runs home-page screens under Robolectric by starting them straight from an intent: the news
 * screen, the help-buy list, the web page's script bridge, the fruit game and the full-screen
 * picture viewer. Each test first calls Harness.backend(), or HomeTest.home, which calls it, so
 * that models and screens get answers. It then starts a screen, waits on the main looper with
 * Harness.idleUntil and checks the intents each tap starts through Robolectric's shadows. Taps go
 * through HomeTest.tap, which clicks the nearest clickable view holding a text.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;
import java.util.function.Consumer;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.model.HomeModel;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.activity.CalvaNoZiXunActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HelpShoppingActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HomeNewListActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ImageLookActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewExclusiveActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PublierCercleActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.RenQiPinTuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareSouQuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.SharingRewardsActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YuShouActivity;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

/**
 * Screens the home page leads to that nothing in the program opens any more (the news screen, the
 * help-buy list), opened by intent as their old callers did, and the web page's app side.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    /** A bound click turns ButterKnife's shared debounce off until the main looper runs again. */
    @After
    public void settle() {
        Harness.idleUntil(() -> true);
    }

    /** The news screen previews two Hainan articles and three stories, each opening its page or list. */
    @Test
    public void theNewsScreenOpensArticlesAndLists() {
        // This must come before the HomeRequest below, which is read synchronously through
        // LiveHostTest.await, and before the screen's own requests.
        Harness.backend();
        // The news screen reads its three lists from extras under these keys, so the test fills
        // them from a real home response rather than building its own fixtures.
        HomeFragmentResult.DataBean home = LiveHostTest.await(new HomeModel().HomeRequest()).getData();
        Bundle lists = new Bundle();
        // putSerializable needs the cast; the getters' lists must be Serializable at run time (an
        // ArrayList is), or the cast throws ClassCastException.
        lists.putSerializable("homesHaiNanArticles", (Serializable) home.getHomesHaiNanArticles());
        lists.putSerializable("searchedStoryArticles", (Serializable) home.getSearchedStoryArticles());
        lists.putSerializable("searchedHeadLines", (Serializable) home.getSearchedHeadLines());
        Activity news = Harness.start(new Intent(RuntimeEnvironment.getApplication(), CalvaNoZiXunActivity.class).putExtras(lists));
        // Lets the screen's adapters bind before the visible texts are gathered.
        Harness.idleUntil(() -> true);
        List<String> texts = Harness.texts(news.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("商城资讯", "海口骑楼老街漫游", "三亚湾的日落", "一位果农的电商路")));
        // One title must stay off this screen, which checks that the preview does not show every
        // article it was given.
        assertTrue(!texts.contains("文昌椰林的一天"));

        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // tap just made. Each url is the section's base constant followed by the article id, for
        // example SOULETOUTIAO + "601".
        HomeTest.tap(news.getWindow().getDecorView(), "三亚湾的日落");
        assertEquals(Constants.HAINANZHICHUANG + "612", shadowOf(news).getNextStartedActivity().getStringExtra("url"));
        HomeTest.tap(news.getWindow().getDecorView(), "一位果农的电商路");
        assertEquals(Constants.SOULEGUSHI + "621", shadowOf(news).getNextStartedActivity().getStringExtra("url"));
        HomeTest.tap(news.getWindow().getDecorView(), "商城上线拼团专区");
        assertEquals(Constants.SOULETOUTIAO + "601", shadowOf(news).getNextStartedActivity().getStringExtra("url"));
        // Tapping the section heading opens the full list rather than a single web page.
        HomeTest.tap(news.getWindow().getDecorView(), "海南之窗");
        Activity list = Harness.next(news);
        assertTrue(list instanceof HomeNewListActivity);
        assertTrue(Harness.texts(list.getWindow().getDecorView()).containsAll(List.of("海南之窗", "海口骑楼老街漫游")));
    }

    /** The help-buy list shows its goods; a sort tab marks itself. */
    @Test
    public void theHelpBuyListShowsItsGoods() {
        Harness.backend();
        Activity help = Harness.start(new Intent(RuntimeEnvironment.getApplication(), HelpShoppingActivity.class));
        // Waits for both the product name and its price, so the list has loaded before the sort
        // tab is clicked.
        Harness.idleUntil(() -> Harness.texts(help.findViewById(R.id.xre_xrv)).containsAll(List.of("智能运动手环", "¥199.00")));
        // The cast below fails if the clicked tab's background is anything other than a
        // ColorDrawable.
        help.findViewById(R.id.tv_liwozuijin).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.babyblue),
                ((ColorDrawable) help.findViewById(R.id.tv_liwozuijin).getBackground()).getColor());
    }

    /** The page's script calls reach the app's lists and products. */
    @Test
    public void aPagesScriptOpensTheAppsScreens() {
        Harness.backend();
        // The bridge is looked up under Constants.TEST, the same value sent as "type".
        Activity web = Harness.start(new Intent(RuntimeEnvironment.getApplication(), WebActvitiy.class)
                .putExtra("url", Constants.SOULETOUTIAO + "601").putExtra("title", "头条").putExtra("type", Constants.TEST));
        WebActvitiy.AndroidtoJs js = (WebActvitiy.AndroidtoJs) shadowOf((WebView) web.findViewById(R.id.webview))
                .getJavascriptInterface(Constants.TEST);
        // The two lists pair by index: the bridge method at position i must start the screen at
        // position i.
        List<Consumer<String>> calls = List.of(js::newExclusive, js::shop, js::groupBooking, js::rewardPoint, js::product3);
        List<Class<?>> screens = List.of(NewExclusiveActivity.class, YuShouActivity.class, RenQiPinTuanActivity.class,
                SharingRewardsActivity.class, DetailActivity.class);
        Intent opened = null;
        for (int i = 0; i < calls.size(); i++) {
            // Every call gets the same JSON; only the last intent, from product3, is checked for
            // its extras after the loop.
            calls.get(i).accept("{\"productId\":\"1001\",\"activityId\":\"52E1702A-813C-CC38-D64A-2BA054B1BC2B\"}");
            opened = shadowOf(web).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
        }
        assertEquals("1001", opened.getStringExtra("productId"));
        // An empty argument is enough for getBack to finish the page.
        js.getBack("");
        assertTrue(web.isFinishing());
    }

    /** The fruit game opens signed in and is shared to the circle or to a friend. */
    @Test
    public void theGameIsSharedToTheCircleOrAFriend() {
        // Logging in matters here, because the game's url carries the token and user id of the
        // signed-in user.
        Activity main = HomeTest.home("13800138601");
        HomeTest.tap(main.findViewById(R.id.homenavigation), "水果竞猜");
        Activity game = Harness.next(main);
        assertTrue(shadowOf((WebView) game.findViewById(R.id.webview)).getLastLoadedUrl()
                .endsWith("?token=" + App.getToken() + "&user_id=" + App.getUserId_2()));
        TextView share = game.findViewById(R.id.tb_More);
        assertEquals("分享", share.getText().toString());
        share.performClick();
        // Robolectric's application shadow keeps the latest popup shown; the second share click
        // below opens a new one, which is why it is fetched again there.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeTest.tap(popup.getContentView(), "搜圈好友");
        Intent friend = shadowOf(game).getNextStartedActivity();
        assertEquals(ShareSouQuanActivity.class.getName(), friend.getComponent().getClassName());
        // The friend-share screen receives the game's name as its "type".
        assertEquals("水果竞猜", friend.getStringExtra("type"));
        share.performClick();
        HomeTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "分享到搜圈");
        assertEquals(PublierCercleActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    /** A product's picture opens full screen, counted from the one tapped. */
    @Test
    public void aProductsPictureOpensFullScreen() {
        Harness.backend();
        Activity detail = Harness.start(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("productId", "1012").putExtra("activityId", "52E1702A-813C-CC38-D64A-2BA054B1BC2B").putExtra("type", "1"));
        Banner pictures = detail.findViewById(R.id.detail_banner);
        // Waits until the banner's private "images" list, read by reflection, holds the product's
        // pictures.
        Harness.idleUntil(() -> !((List<?>) ReflectionHelpers.getField(pictures, "images")).isEmpty());
        // Calls the banner's stored click listener with position 0, as a tap on the first picture
        // would.
        ReflectionHelpers.<OnBannerListener>getField(pictures, "listener").OnBannerClick(0);
        Activity look = Harness.next(detail);
        assertTrue(look instanceof ImageLookActivity);
        // The counter is the tapped index plus one over the picture count: index 0 of 1 picture
        // shows "1/1".
        assertEquals(List.of("详情图片", "1/1"), Harness.texts(look.getWindow().getDecorView()));
    }
}
