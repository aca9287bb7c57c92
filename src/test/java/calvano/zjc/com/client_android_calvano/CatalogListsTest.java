/*
 * Robolectric tests that drive the catalogue screens against the test backend by opening
 * activities with string extras, tapping tabs, headers and filter popups, and checking the
 * window's visible texts and their order. The helpers build on one another. open prepares the
 * backend and starts a screen; shows and listedBefore poll the flattened texts of the whole
 * window. sortBy and pick wrap every tap in settle, so the list's adapter has stopped being
 * replaced both before and after the tap. Order checks compare positions in that flattened list,
 * not positions inside a particular list.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static calvano.zjc.com.client_android_calvano.Harness.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.baiiu.filter.DropDownMenu;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.ui.activity.DouZhuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewExclusiveActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.RenQiPinTuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.SearchShopActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.StoreActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.TwoClassActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YouPinZhuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YuShouActivity;
import calvano.zjc.com.client_android_calvano.ui.fragment.FilterFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.NewLeDouShangPinFragment;

/**
 * Catalogue lists: the category tab, search, a shop's goods and the sales-mode lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogListsTest {

    /** The screen's visible texts once it shows the given text. */
    static List<String> shows(Activity a, String text) {
        // Polls until the text appears, then reads the texts again, so the returned list is taken
        // at or after the moment the condition held.
        Harness.idleUntil(() -> Harness.texts(a.getWindow().getDecorView()).contains(text));
        return Harness.texts(a.getWindow().getDecorView());
    }

    /**
     * Extras come as key/value pairs. For example, ("shopId", "502") puts one extra shopId=502, so
     * the number of strings must be even. Harness.backend() runs before the intent is built and
     * started.
     */
    static Activity open(Class<? extends Activity> type, String... extras) {
        Harness.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Harness.start(intent);
    }

    /** Waits until first is listed before second. */
    static void listedBefore(Activity a, String first, String second) {
        Harness.idleUntil(() -> {
            List<String> t = Harness.texts(a.getWindow().getDecorView());
            // indexOf gives a text's first occurrence. Both texts must be present, and the first
            // occurrence of first must come before the first occurrence of second. With ("1200",
            // "200"), a window listing 200 above 1200 fails until the order flips.
            return t.contains(second) && t.indexOf(first) >= 0 && t.indexOf(first) < t.indexOf(second);
        });
    }

    /** Waits until the list's answers stop coming (each answer sets a new adapter), so they can't cross. */
    static void settle(Activity a) {
        RecyclerView list = a.findViewById(R.id.xre_xrv);
        // Single-element arrays hold the mutable state, because the lambda can only capture
        // effectively final locals.
        Object[] last = {null};
        int[] same = {0};
        Harness.idleUntil(() -> {
            // Counts consecutive polls that saw the same adapter object. A new adapter resets the
            // count to 0: A, A, B gives 0, 1, 0. The wait ends only after ten unchanged polls in a
            // row.
            same[0] = list.getAdapter() == last[0] ? same[0] + 1 : 0;
            last[0] = list.getAdapter();
            return same[0] >= 10;
        });
    }

    static void sortBy(Activity a, int headerTab) {
        // Settling before the tap stops a late answer to the previous request from replacing the
        // sorted list after the tap. Settling after it waits for the sorted answer itself.
        settle(a);
        tap(a.findViewById(headerTab));
        settle(a);
    }

    /** Picks an entry of the filter popup a header tab opened. */
    static void pick(Activity a, int position) {
        // Reads the latest popup window shown in the app, so pick must directly follow the header
        // tap that opened it. The position is also passed as the item id.
        AdapterView<?> grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv1);
        grid.performItemClick(null, position, position);
        settle(a);
    }

    /** Category tab → a sub-category's goods; its search box → goods by keyword. */
    @Test
    public void categoryTabOpensSubCategoryGoodsAndSearchFindsByKeyword() {
        Harness.login("13800138401");
        Activity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // The category data arrives asynchronously, so the wait is for the right-hand list to have
        // rows before reading its first row's grid.
        Harness.idleUntil(() -> main.findViewById(R.id.right_list_view) != null
                && ((ListView) main.findViewById(R.id.right_list_view)).getChildCount() > 0);
        assertEquals("食品", Harness.texts(main.findViewById(R.id.left_list_view)).get(0));
        // The right list's first row holds a grid of sub-categories. Its second cell (index 1) is
        // the one expected to read 零食.
        ViewGroup grid = ((ListView) main.findViewById(R.id.right_list_view)).getChildAt(0).findViewById(R.id.grid_view);
        assertEquals("零食", Harness.texts(grid.getChildAt(1)).get(0));
        tap(grid.getChildAt(1));
        Activity two = Harness.next(main);
        assertTrue(two instanceof TwoClassActivity);
        assertTrue(shows(two, "香烤椰子片").contains("￥19.90"));
        // A good from another category must not appear in this sub-category's list.
        assertFalse(Harness.texts(two.getWindow().getDecorView()).contains("火山荔枝"));
        tap(two.findViewById(R.id.tci_shopcar));
        // Tapping the cart icon opens the spec chooser, and CatalogDetailTest.chooseSpec(0) picks
        // the first spec before the success toast is checked.
        CatalogDetailTest.chooseSpec(0);
        assertEquals("加入购物车成功", CatalogDetailTest.toast("加入购物车成功"));

        tap(main.findViewById(R.id.class_search));
        Activity search = Harness.next(main);
        // Searching with an empty box only shows a toast; the result screen is opened after text
        // is entered.
        tap(search.findViewById(R.id.tv_search));
        assertEquals("搜索框内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("椰");
        tap(search.findViewById(R.id.tv_search));
        Activity result = Harness.next(search);
        List<String> found = shows(result, "香烤椰子片");
        // The keyword 椰 must bring up all three coconut goods and leave out the lychee.
        assertTrue(found.containsAll(List.of("椰子脆片礼盒", "海南椰子糖")));
        assertFalse(found.contains("火山荔枝"));
    }

    /** A shop's goods by all/sales/price, collecting the shop, searching inside it. */
    @Test
    public void shopListsItsGoodsSortsCollectsAndSearches() {
        Harness.login("13800138402");
        // The shop is chosen by the string extra shopId; shop 502's name and goods are expected,
        // and goods of other shops are not.
        Activity store = open(StoreActivity.class, "shopId", "502");
        Harness.idleUntil(() -> Harness.texts(store.getWindow().getDecorView()).containsAll(List.of("衣尚优选", "秋季新款风衣（预售）")));
        assertFalse(Harness.texts(store.getWindow().getDecorView()).contains("火山荔枝"));
        tap(store.findViewById(R.id.store_prece));
        // The price tab shows its goods in its own recycler view, so the order is read from that
        // view rather than from the whole window.
        ViewGroup pricePage = store.findViewById(R.id.store_price_recycle);
        Harness.idleUntil(() -> Harness.texts(pricePage).contains("碎花连衣裙"));
        List<String> byPrice = Harness.texts(pricePage);
        assertTrue(byPrice.indexOf("秋季新款风衣（预售）") < byPrice.indexOf("碎花连衣裙"));
        tap(store.findViewById(R.id.store_collect));
        shows(store, "已收藏");
        // A fresh StoreActivity for the same shop shows 已收藏, so the collected state comes from the
        // backend and not from the first screen.
        Activity again = open(StoreActivity.class, "shopId", "502");
        shows(again, "已收藏");
        shows(again, "87粉丝");

        tap(again.findViewById(R.id.store_search));
        Activity search = Harness.next(again);
        ((EditText) search.findViewById(R.id.et_search)).setText("裤");
        tap(search.findViewById(R.id.tv_search));
        Activity found = Harness.next(search);
        // Searching from inside a shop opens SearchShopActivity, and its results leave out shop
        // goods that don't match the keyword.
        assertTrue(found instanceof SearchShopActivity);
        assertFalse(shows(found, "男士休闲裤").contains("碎花连衣裙"));
    }

    /** Popular group-buys sorted by price (second tap: high first) and filtered by category. */
    @Test
    public void groupBuysSortByPriceAndFilterByCategory() {
        Activity a = open(RenQiPinTuanActivity.class);
        // The starting order puts the pineapple before the coconut box; two taps on the price
        // header reverse it.
        listedBefore(a, "海南金钻凤梨", "椰子脆片礼盒");
        sortBy(a, R.id.ll_jiage);
        sortBy(a, R.id.ll_jiage);
        listedBefore(a, "椰子脆片礼盒", "海南金钻凤梨");
        tap(a.findViewById(R.id.ll_fenlei));
        // Entry 1 of the category popup is picked, and the wait is for the pineapple to leave the
        // list.
        pick(a, 1);
        Harness.idleUntil(() -> !Harness.texts(a.getWindow().getDecorView()).contains("海南金钻凤梨"));
        assertTrue(Harness.texts(a.getWindow().getDecorView()).contains("服饰"));
    }

    /** Presale list, price high first on the second tap. */
    @Test
    public void presaleListSortsByPrice() {
        Activity a = open(YuShouActivity.class);
        shows(a, "云易购物");
        // Prices are matched as displayed texts: 88.00 before 299.00 at first, 299.00 first after
        // the second price tap.
        listedBefore(a, "¥88.00", "¥299.00");
        sortBy(a, R.id.ll_jiage);
        sortBy(a, R.id.ll_jiage);
        listedBefore(a, "¥299.00", "¥88.00");
    }

    /** Bean goods, best sellers first when asked. */
    @Test
    public void beanGoodsSortBySales() {
        Activity a = open(DouZhuanActivity.class);
        listedBefore(a, "1200", "200");
        tap(a.findViewById(R.id.ll_zonghe));
        // Entry 2 of the composite popup flips the order of the texts 1200 and 200.
        pick(a, 2);
        listedBefore(a, "200", "1200");
    }

    /** Newcomer deals: group-buy and presale tabs, the group-buy one sorted by price. */
    @Test
    public void newcomerDealsShowGroupBuyAndPresaleTabs() {
        Activity a = open(NewExclusiveActivity.class);
        List<String> texts = shows(a, "【水果】三亚贵妃芒果（预售）预售十五天后发货，期间返现");
        assertTrue(texts.containsAll(List.of("人气拼团", "云易购物", "海南金钻凤梨")));
        sortBy(a, R.id.ll_jiage);
        sortBy(a, R.id.ll_jiage);
        listedBefore(a, "椰子脆片礼盒", "海南金钻凤梨");
    }

    /** The ad-gift (YouPinZhuan) list, its filter fragment and the bean-goods fragment. */
    @Test
    public void adGiftListAndFilterFragmentsShowTheirGoods() {
        // The ad-gift list must show its T-shirt together with the 广告赠送 label.
        assertTrue(shows(open(YouPinZhuanActivity.class), "纯棉圆领T恤").contains("广告赠送"));
        for (Fragment f : new Fragment[]{FilterFragment.newInstance("优品赚"), NewLeDouShangPinFragment.newInstance("乐豆")}) {
            // Each fragment gets its own bare FragmentActivity host. commitNow attaches it
            // synchronously, so its views exist before the texts are polled.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            shows(host, f instanceof FilterFragment ? "纯棉圆领T恤" : "【零食】海南椰子糖了豆兑换，运费另计");
            // A price range only relabels its tab and closes the menu: the request has no filter.
            DropDownMenu menu = host.findViewById(R.id.dropDownMenu);
            // The DropDownMenu's first child is its row of tabs and its second is the frame
            // holding the popups. The popup just opened is the frame's last child, and item 1 of
            // its ListView is the price range that is expected to relabel tab 1.
            ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
            ViewGroup frame = (ViewGroup) menu.getChildAt(1);
            tap(tabs.getChildAt(1));
            ViewGroup popup = (ViewGroup) frame.getChildAt(frame.getChildCount() - 1);
            ((ListView) popup.getChildAt(1)).performItemClick(null, 1, 1);
            assertEquals(List.of("综合", "1000-3000"), Harness.texts(tabs));
            assertEquals(View.GONE, popup.getVisibility());
        }
    }
}
