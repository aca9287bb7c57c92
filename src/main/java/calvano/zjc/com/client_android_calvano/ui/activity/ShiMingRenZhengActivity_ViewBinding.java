/*
 * Connects ShiMingRenZhengActivity's annotated fields to views found under a root view, and sends
 * clicks on the back and confirm views to OnClickView. The constructor does all the lookups and
 * attaches the listeners. unbind reverses every step and may run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class ShiMingRenZhengActivity_ViewBinding implements Unbinder {
    private ShiMingRenZhengActivity target;

    /**
     * These two views are kept only so that unbind can detach their click listeners.
     */
    private View view2131755683;
    private View view2131756023;

    @UiThread
    public ShiMingRenZhengActivity_ViewBinding(ShiMingRenZhengActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShiMingRenZhengActivity_ViewBinding(final ShiMingRenZhengActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'OnClickView'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        view2131755683 = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the first
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.queren_btn, "field 'querenBtn' and method 'OnClickView'");
        target.querenBtn = Utils.castView(view, R.id.queren_btn, "field 'querenBtn'", Button.class);
        view2131756023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", EditText.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShiMingRenZhengActivity target = this.target;
        // A second unbind throws IllegalStateException, because target was cleared on the first
        // call.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.imvBack = null;
        target.toolbarTitle = null;
        target.tbMore = null;
        target.querenBtn = null;
        target.nameView = null;
        target.numberView = null;

        // Removing the listeners drops their references to the activity, so detached views no
        // longer call into it.
        view2131755683.setOnClickListener(null);
        view2131755683 = null;
        view2131756023.setOnClickListener(null);
        view2131756023 = null;
    }
}
