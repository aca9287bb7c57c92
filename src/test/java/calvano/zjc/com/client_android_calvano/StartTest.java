/*
 * Checks the launcher path the first time the app starts and the second time. The test asks the
 * package manager for the manifest's launch intent and starts it. It expects the welcome screen to
 * hand on to the guide, and the guide's start button to lead to the main screen with its five
 * tabs. Starting the same intent again must give a screen that stays open, because the guide has
 * already been passed.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calvano.zjc.com.client_android_calvano.ui.activity.GuideActivity;

/**
 * The program's start from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The first start moves from welcome to guide to main; the second start stays on the splash.
     */
    @Test
    public void firstStartPassesTheGuideToTheMainScreenOnce() {
        Harness.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = Harness.start(launch);
        // On a first start the welcome screen finishes at once and starts the guide, which
        // Harness.next picks up.
        Activity guide = Harness.next(welcome);
        assertTrue(guide instanceof GuideActivity);
        guide.findViewById(R.id.tv_guide_start).performClick();
        Activity main = Harness.next(guide);
        assertTrue(main instanceof MainActivity);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // The tab labels are compared in order, so adding, removing or reordering a tab breaks
        // this check.
        assertEquals(Arrays.asList("首页", "分类", "搜圈", "购物车", "我的"), Harness.texts(bar));

        // A second start shows the splash countdown instead of the guide.
        Activity again = Harness.start(launch);
        // A screen that is not finishing has not forwarded at once as the first start did, so the
        // guide is skipped.
        assertFalse(again.isFinishing());
    }
}
