package calvano.zjc.com.client_android_calvano;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/**
 * A28, A29, A31, A32, B33, C33: the wallet's ledgers, reached from the "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletLedgerTest {

    /** The wallet screen of the logged-in user, opened as a person does: tab 我的 → 余额. */
    static Activity wallet() {
        Activity main = Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        Harness.idleUntil(() -> main.findViewById(R.id.yue_view) != null);
        main.findViewById(R.id.yue_view).performClick();
        return Harness.next(main);
    }

    /** The view of the wallet's page at the index. */
    static View page(Activity wallet, int index) {
        ViewPager pager = wallet.findViewById(R.id.mVp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
