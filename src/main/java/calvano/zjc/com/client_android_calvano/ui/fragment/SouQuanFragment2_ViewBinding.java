/*
 * Ties the fragment's xRecyclerView to the R.id.listview view inside the given source view, and
 * clears it again through Butter Knife's Unbinder contract.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class SouQuanFragment2_ViewBinding implements Unbinder {
    private SouQuanFragment2 target;

    @UiThread
    public SouQuanFragment2_ViewBinding(SouQuanFragment2 target, View source) {
        this.target = target;

        // The view is looked up by id and cast to XRecyclerView; a missing or wrong view fails
        // here.
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SouQuanFragment2 target = this.target;
        // A second unbind throws, because the target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerView = null;
    }
}
