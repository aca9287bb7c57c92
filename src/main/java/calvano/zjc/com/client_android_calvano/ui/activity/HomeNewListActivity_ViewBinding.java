/*
 * Connects HomeNewListActivity's annotated fields and its back-button handler to the views in its
 * layout. The constructor looks up each view by id, stores it in the activity's field, and gives
 * the back button a click listener. unbind reverses this by clearing the fields and removing the
 * listener. It can run only once per binding.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class HomeNewListActivity_ViewBinding implements Unbinder {

    private HomeNewListActivity target;

    /**
     * Keeps the back-button view so unbind can remove the click listener that was attached to it.
     */
    private View view2131755683;

    @UiThread
    public HomeNewListActivity_ViewBinding(HomeNewListActivity target) {
        // With no root view given, lookups start at the window's decor view, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeNewListActivity_ViewBinding(final HomeNewListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception when the id is absent; the text names the
        // field and method for that message.
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        view2131755683 = view;
        // The debouncing listener drops clicks that come too close together, so a double tap calls
        // onViewClicked, and therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
        target.xreXrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xreXrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewListActivity target = this.target;
        // target is cleared right after this check, so a second unbind call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvBack = null;
        target.toolbarTitle = null;
        target.tbMore = null;
        target.xreXrv = null;

        view2131755683.setOnClickListener(null);
        view2131755683 = null;
    }
}
