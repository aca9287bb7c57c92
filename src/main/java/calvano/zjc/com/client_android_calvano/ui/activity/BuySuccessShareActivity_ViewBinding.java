/*
 * Binds the activity's three views and click handlers. The constructor looks up each required view
 * in the source view, which defaults to the window's decor view, and stores it on the target. It
 * also gives the two images debouncing click listeners that forward to onViewClicked. unbind
 * reverses this by clearing the target's fields and the listeners, and can run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carraydraw.com.coutdowntimelibrary.countdown.CountDownView;

import calvano.zjc.com.client_android_calvano.R;

public class BuySuccessShareActivity_ViewBinding implements Unbinder {
    private BuySuccessShareActivity target;

    private View view2131755649;
    private View view2131755650;

    @UiThread
    public BuySuccessShareActivity_ViewBinding(BuySuccessShareActivity target) {
        // Uses the activity's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuySuccessShareActivity_ViewBinding(final BuySuccessShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the view, so a
        // layout change that drops an ID breaks binding immediately.
        view = Utils.findRequiredView(source, R.id.buy_share, "field 'buyShare' and method 'onViewClicked'");
        target.buyShare = Utils.castView(view, R.id.buy_share, "field 'buyShare'", ImageView.class);
        // Kept so unbind can remove the listener after the target fields are nulled.
        view2131755649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_share_close, "field 'buyShareClose' and method 'onViewClicked'");
        target.buyShareClose = Utils.castView(view, R.id.buy_share_close, "field 'buyShareClose'", ImageView.class);
        view2131755650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The countdown view gets no click binding, so no separate reference is kept for it.
        target.countdownhour = Utils.findRequiredViewAsType(source, R.id.countdownhour, "field 'countdownhour'", CountDownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuySuccessShareActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyShare = null;
        target.buyShareClose = null;
        target.countdownhour = null;

        // Removing the listeners drops their references to the target activity.
        view2131755649.setOnClickListener(null);
        view2131755649 = null;
        view2131755650.setOnClickListener(null);
        view2131755650 = null;
    }
}
