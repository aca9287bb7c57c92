/*
 * Binds YouQingTiShiActivity's toolbar views and back-click handler, and releases them again. The
 * one-argument constructor searches under the window's decor view. The two-argument one fills the
 * activity's fields and routes back-view clicks to onViewClicked. unbind may run only once: it
 * nulls the fields and removes the click listener, and a second call throws.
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

import calvano.zjc.com.client_android_calvano.R;

public class YouQingTiShiActivity_ViewBinding implements Unbinder {
  private YouQingTiShiActivity target;

  private View view2131755683;

  @UiThread
  public YouQingTiShiActivity_ViewBinding(YouQingTiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouQingTiShiActivity_ViewBinding(final YouQingTiShiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    // Kept so unbind can remove the listener from this same view.
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The Required lookups fail with an exception when the id is missing from source or the view
    // has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouQingTiShiActivity target = this.target;
    // Clearing target first makes any repeated unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;

    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
