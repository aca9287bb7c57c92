/*
 * The test covers the address book end to end. ShoppingHelp logs in, seeds two addresses and opens
 * the list from the me screen. The test adds and edits addresses through AddrEcitorActivity, then
 * deletes one and chooses one. After each editor finishes, back replays pause and resume on the
 * list, and only then are rows awaited, since the changed row is expected to appear on return.
 * saved reads the final state straight from the app's API client instead of the screen, so the
 * last check covers what the backend holds.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AddrEcitorActivity;

/**
 * My shipping addresses: add, edit, delete, choose the default.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAddressTest {

    /**
     * The id must name an EditText on the given screen, or the cast fails.
     */
    static void type(Activity editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
    }

    /** The address list comes back to the front, as when the editor closes. */
    static void back(Activity list) {
        // Pause and then resume are driven through Instrumentation, which gives the list the same
        // callbacks it gets when a screen above it closes.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(list);
        instrumentation.callActivityOnResume(list);
    }

    static List<AddressListResult.DataBean> saved() {
        // toBlocking().first() holds the test thread until the observable's first result arrives,
        // so the list is read synchronously.
        return ApiNew.getInstance().service.getAddressList().toBlocking().first().getData();
    }

    /** An address is added with its region from the wheels, edited, made default, and another deleted. */
    @Test
    public void addressesAreAddedEditedChosenAndDeleted() {
        ShoppingHelp.login();
        ShoppingHelp.address("旧地址", "1");
        ShoppingHelp.address("备用地址", "2");
        Activity list = ShoppingHelp.me(R.id.address_layout);
        ViewGroup rows = list.findViewById(R.id.addr_recycle);
        ShoppingHelp.waitRow(rows, "旧地址");

        Harness.tap(list, R.id.addr_add);
        Activity editor = Harness.next(list);
        assertEquals("新增收货地址", ShoppingHelp.text(editor, R.id.toolbar_title));
        // Saving with every field empty fails on the name first; once name, phone and street are
        // filled, it fails on the missing region. The two toasts check that order.
        Harness.tap(editor, R.id.addr_editor_addr);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.addr_editor_name, "陈一");
        type(editor, R.id.addr_editor_phone, "13600000000");
        type(editor, R.id.addr_editor_detail, "解放路8号");
        Harness.tap(editor, R.id.addr_editor_addr);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // The region wheels load their data asynchronously, so saving waits until the district
        // picker has values.
        Harness.tap(editor, R.id.addr_editor_address);
        Harness.idleUntil(() -> ((android.widget.NumberPicker) editor.findViewById(R.id.addr_editor_district)).getDisplayedValues() != null);
        // Confirming the wheels' starting selection fills the region text as province, city and
        // district joined by hyphens.
        Harness.tap(editor, R.id.addr_editor_save);
        assertEquals("海南省-海口市-龙华区", ShoppingHelp.text(editor, R.id.addr_editor_editor));
        Harness.tap(editor, R.id.addr_editor_addr);
        // The editor finishes only after a successful save.
        Harness.idleUntil(editor::isFinishing);
        back(list);
        View row = ShoppingHelp.waitRow(rows, "陈一");
        // The row shows region and street joined with no separator.
        assertTrue(Harness.texts(row).contains("海南省海口市龙华区解放路8号"));

        // The edit button opens the same editor class, filled in from the row.
        Harness.tap(row.findViewById(R.id.addr_editor));
        Activity edit = Harness.next(list);
        assertTrue(edit instanceof AddrEcitorActivity);
        assertEquals("陈一", ShoppingHelp.text(edit, R.id.addr_editor_name));
        type(edit, R.id.addr_editor_name, "陈一一");
        Harness.tap(edit, R.id.addr_editor_addr);
        Harness.idleUntil(edit::isFinishing);
        back(list);
        row = ShoppingHelp.waitRow(rows, "陈一一");

        // Deleting goes straight through, and the row vanishes once the list reloads.
        Harness.tap(ShoppingHelp.row(rows, "备用地址").findViewById(R.id.addr_delete));
        Harness.idleUntil(() -> ShoppingHelp.row(rows, "备用地址") == null);
        // Tapping a row's content chooses that address and closes the list.
        Harness.tap(ShoppingHelp.row(rows, "陈一一").findViewById(R.id.addr_content));
        Harness.idleUntil(list::isFinishing);
        List<AddressListResult.DataBean> now = saved();
        // Addresses come back in the order they were added. The first seeded address is no longer
        // default ("0"), and the chosen one is default ("1").
        assertEquals(Arrays.asList("旧地址", "0", "陈一一", "1"), Arrays.asList(now.get(0).getName(), now.get(0).getIs_default(),
                now.get(1).getName(), now.get(1).getIs_default()));
    }
}
