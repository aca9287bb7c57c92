/*
 * This test covers the favourites screen reached from the Me tab. collect files favourites
 * straight on the server before the screen loads. page selects a tab and returns that page's view.
 * The test opens a collected product's detail and a collected shop, then deletes another shop in
 * edit mode and checks the server list.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.StoreActivity;

/**
 * My favourite goods and shops.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingFavoriteTest {

    /** Collects a shop ("1") or goods ("2") as their detail screens do. */
    static void collect(String type, String id) {
        Map<String, String> p = new HashMap<>();
        p.put("collection_id", id);
        p.put("type", type);
        // Blocking on the first answer makes the favourite exist before any screen asks for the
        // list.
        ApiNew.getInstance().service.setCollectionData(p).toBlocking().first();
    }

    /** The tab's page (its list has id listview). */
    static View page(Activity favorites, int tab) {
        ((TabLayout) favorites.findViewById(R.id.tl_tab)).getTabAt(tab).select();
        // One idle pass lets the tab selection move the pager before its page is read.
        Harness.idleUntil(() -> true);
        ViewPager pager = favorites.findViewById(R.id.vp_content);
        // The view is read from the pager adapter's item at the tab's own index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Favourites open their goods and shop; a shop is deleted in edit mode. */
    @Test
    public void favouritesOpenAndAShopIsDeleted() {
        ShoppingHelp.login();
        collect("2", "1009");
        collect("1", "502");
        collect("1", "503");
        Activity favorites = ShoppingHelp.me(R.id.shoucang_layout);
        View goods = ShoppingHelp.waitRow(page(favorites, 0).findViewById(R.id.listview), "碎花连衣裙");
        Harness.tap(goods.findViewById(R.id.liji_goumai_view));
        // The detail intent is only checked, not started.
        Intent detail = ShoppingHelp.started(favorites);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1009", detail.getStringExtra("productId"));

        View page = page(favorites, 1);
        ViewGroup shops = page.findViewById(R.id.listview);
        View shop = ShoppingHelp.waitRow(shops, "衣尚优选");
        Harness.tap(shop.findViewById(R.id.liji_goumai_view));
        // The shop screen is really started, so its texts can be waited for.
        Activity store = Harness.next(favorites);
        assertEquals(StoreActivity.class, store.getClass());
        // The shop the favourite names opens, collected.
        Harness.idleUntil(() -> Harness.texts(store.getWindow().getDecorView()).containsAll(Arrays.asList("衣尚优选", "已收藏")));

        // Edit mode relabels tb_More to 取消, and after the delete it reads 编辑 again.
        Harness.tap(favorites, R.id.tb_More);
        assertEquals("取消", ShoppingHelp.text(favorites, R.id.tb_More));
        Harness.tap(ShoppingHelp.row(shops, "数码天地").findViewById(R.id.select_view));
        Harness.tap(page.findViewById(R.id.delete));
        // The deleted shop's row must leave the laid-out list.
        Harness.idleUntil(() -> ShoppingHelp.row(shops, "数码天地") == null);
        assertEquals("编辑", ShoppingHelp.text(favorites, R.id.tb_More));
        Map<String, String> p = new HashMap<>();
        p.put("type", "1");
        p.put("page", "0");
        p.put("length", "10");
        // Shops (type 1) read from the server, page 0 of 10, leave just one, 衣尚优选.
        assertEquals(1, ApiNew.getInstance().service.collectList(p).toBlocking().first().getData().getList().size());
    }
}
