package calvano.zjc.com.client_android_calvano;

import static org.robolectric.Shadows.shadowOf;
import static calvano.zjc.com.client_android_calvano.Harness.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.utils.ImageCameraUtils;

/**
 * The shopping tests' shared steps: a new user per test, what that user already has (an address,
 * cart lines, an order placed as the checkout screens place it) and the Me tab's rows.
 */
final class ShoppingHelp {
    private static int phones;

    /** Logs a new user in through the login screens, as on a fresh start (no sticky cart totals). */
    static void login() {
        EventBus.getDefault().removeAllStickyEvents();
        Activity agile = Harness.login(String.format("1371%07d", ++phones));
        while (started(agile) != null) {
            // the login screens' own next screens are not followed
        }
    }

    /** Adds an address as the address editor does and answers its id. */
    static String address(String name, String isDefault) {
        Map<String, String> p = new HashMap<>();
        p.put("name", name);
        p.put("phone", "13900000000");
        p.put("province", "海南省");
        p.put("city", "海口市");
        p.put("county", "龙华区");
        p.put("detailed", "滨海大道1号");
        p.put("is_default", isDefault);
        ApiNew.getInstance().service.getAddAddress(p).toBlocking().first();
        AddressListResult list = ApiNew.getInstance().service.getAddressList().toBlocking().first();
        return list.getData().get(list.getData().size() - 1).getId();
    }

    /** Puts a spec in the cart as a product detail screen does. */
    static void cart(String specId, int counts) {
        Map<String, String> p = new HashMap<>();
        p.put("counts", String.valueOf(counts));
        p.put("repositoryId", specId);
        p.put("activityId", "");
        ApiResponse.getInstance().service.AddShopCarData(p).toBlocking().first();
    }

    /** Places an unpaid order for one spec as the order screen does and answers its number. */
    static String order(String specId, int quantity, String addressId) {
        Map<String, String> p = new HashMap<>();
        p.put("repositoryId", specId);
        p.put("quantity", String.valueOf(quantity));
        p.put("shippingAddressId", addressId);
        p.put("buyerMessage", "");
        p.put("spellGroupType", "0");
        return ApiResponse.getInstance().service.getSingleOrderData(p).toBlocking().first().getData().getOrder_num();
    }

    /** The main screen with the tab at the position shown, its fragment in place. */
    static MainActivity tab(int position) {
        MainActivity main = (MainActivity) Harness.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
        Harness.idleUntil(() -> true);
        while (started(main) != null) {
            // what the main screen opens on its own (the newcomer gift) is not followed
        }
        return main;
    }

    /** The screen a row of the Me tab opens. */
    static Activity me(int rowId) {
        MainActivity main = tab(4);
        main.findViewById(rowId).performClick();
        return Harness.next(main);
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per frame). */
    /** The row of the list (laid out, header rows aside) whose texts include the text given, or null. */
    static android.view.View row(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Harness.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for that row and answers it. */
    static android.view.View waitRow(android.view.ViewGroup list, String text) {
        Harness.idleUntil(() -> row(list, text) != null);
        return row(list, text);
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Adds a photo as a person does: the grid's add cell, the sheet's camera or gallery button,
     * then the picture the camera writes or the picker hands back (a PNG the test writes), and
     * its crop.
     */
    static void photo(Activity screen, android.widget.GridView grid, boolean camera) throws java.io.IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.widget.Adapter cells = grid.getAdapter();
        cells.getView(cells.getCount() - 1, null, grid).findViewById(R.id.image_view).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(camera ? R.id.btn_camera : R.id.btn_photo).performClick();
        Intent asked = started(screen);
        java.io.File png = camera ? ImageCameraUtils.tempFile : java.io.File.createTempFile("picked", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(android.net.Uri.fromFile(png)));
        Intent crop = started(screen);
        Activity clip = Harness.start(crop);
        tap(clip, R.id.tv_ok);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
    }

    static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ll_content);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
