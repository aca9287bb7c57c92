/*
 * Connects ShouyeShareRedPacketsActivity's annotated fields to views found under a root view, and
 * sends clicks on the back view and the bottom view to onViewClicked. The constructor does every
 * lookup and attaches the two listeners. unbind clears the fields and listeners, and a second call
 * fails.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class ShouyeShareRedPacketsActivity_ViewBinding implements Unbinder {
    private ShouyeShareRedPacketsActivity target;

    /**
     * These are the two clickable views, kept so that unbind can remove their listeners. The other
     * views are only assigned to fields.
     */
    private View view2131755683;
    private View view2131755180;

    @UiThread
    public ShouyeShareRedPacketsActivity_ViewBinding(ShouyeShareRedPacketsActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShouyeShareRedPacketsActivity_ViewBinding(final ShouyeShareRedPacketsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method in the exception that is thrown when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        view2131755683 = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the first
        // one has been handled, then calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
        target.redNumTx = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'redNumTx'", TextView.class);
        target.redMoneyTx = Utils.findRequiredViewAsType(source, R.id.red_money, "field 'redMoneyTx'", TextView.class);
        target.xrecycle = Utils.findRequiredViewAsType(source, R.id.xrecycle, "field 'xrecycle'", RecyclerView.class);
        // The bottom view is found as a plain View first so that its listener can be attached,
        // then cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
        target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", TextView.class);
        view2131755180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds the view and checks its type in one call, and throws if the
        // id is missing or the class does not match.
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        target.pullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'pullDown'", TextView.class);
        target.myFlipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'myFlipper'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouyeShareRedPacketsActivity target = this.target;
        // Reading target into a local and then nulling the member makes unbind single-use: a
        // second call throws IllegalStateException.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.imvBack = null;
        target.toolbarTitle = null;
        target.tbMore = null;
        target.redNumTx = null;
        target.redMoneyTx = null;
        target.xrecycle = null;
        target.bottom = null;
        target.fragment = null;
        target.pullDown = null;
        target.myFlipper = null;

        // Detaching the listeners drops their references to the activity, so old views no longer
        // call into a destroyed screen.
        view2131755683.setOnClickListener(null);
        view2131755683 = null;
        view2131755180.setOnClickListener(null);
        view2131755180 = null;
    }
}
