/*
 * Shows HomeTwoFragment and HomeTwoListFragment inside a bare FragmentActivity built by host, and
 * then drives them. The shop test logs in and builds the fragment's arguments from the "home" JSON
 * held in the backend store. It then collects the first recommended shop and follows a tap on it.
 * The channel test checks which image resource tag "3" sets as its background.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.activity.StoreActivity;
import calvano.zjc.com.client_android_calvano.ui.fragment.HomeTwoFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.HomeTwoListFragment;

/**
 * The home fragments that nothing in the program hosts, each shown in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHostedTest {

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment to the content frame at once instead of queueing the
        // transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // One idle runs the work the new views posted before the caller looks them up.
        Harness.idleUntil(() -> true);
        return host;
    }

    /** A recommended shop is collected, its count goes up, and a tap opens it. */
    @Test
    public void aRecommendedShopIsCollectedAndOpened() {
        Harness.login("13800138501");
        // The arguments are parsed from the same home data the backend holds, so the fragment gets
        // the lists the server has.
        HomeFragmentResult.DataBean home = new Gson().fromJson(Harness.backend().store.data.get("home"), HomeFragmentResult.DataBean.class);
        FragmentActivity host = host(HomeTwoFragment.newInstance(home.getBanners(), home.getActions(), home.getGateways(),
                home.getGoldAdvisers(), home.getVideoLives(), home.getSearchedStoryArticles(), home.getHomesHaiNanArticles(),
                home.getSearchedHeadLines()));
        // The list is looked up inside the condition because it may not exist yet; the wait ends
        // once a row is bound.
        Harness.idleUntil(() -> host.findViewById(R.id.youzhidianpu_recyclerView) != null
                && ((RecyclerView) host.findViewById(R.id.youzhidianpu_recyclerView)).getChildCount() > 0);
        RecyclerView shops = host.findViewById(R.id.youzhidianpu_recyclerView);
        TextView count = shops.getChildAt(0).findViewById(R.id.yzdp_number);
        // The count is plain digits, so a before of 12 means 13 is expected after collecting.
        int before = Integer.parseInt(count.getText().toString());
        shops.getChildAt(0).findViewById(R.id.shoucang_btn).performClick();
        // The button text changing to 已收藏 marks the collect request as answered.
        Harness.idleUntil(() -> ((TextView) shops.getChildAt(0).findViewById(R.id.shoucang_btn)).getText().toString().equals("已收藏"));
        assertEquals(String.valueOf(before + 1), ((TextView) shops.getChildAt(0).findViewById(R.id.yzdp_number)).getText().toString());
        shops.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // The row tap starts its screen from the host activity, so that activity's shadow holds
        // the intent.
        Intent opened = shadowOf((Activity) host).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), opened.getComponent().getClassName());
        // Any non-empty shopId is accepted.
        assertTrue(opened.getStringExtra("shopId").length() > 0);
    }

    /**
     * A sub-channel shows the background of its tag. (The demo grid, MultiplexingFragment,
     * builds its numbers but never sets an adapter on its list, so it shows nothing to test.)
     */
    @Test
    public void aSubChannelShowsTheBackgroundOfItsTag() {
        FragmentActivity channel = host(HomeTwoListFragment.newInstance("3"));
        ImageView background = channel.findViewById(R.id.imv_bj);
        // Tag "3" must show mianfeiyou, compared by the resource id the drawable was created from.
        assertEquals(R.mipmap.mianfeiyou, shadowOf(background.getDrawable()).getCreatedFromResId());
    }
}
