/*
 * Binds NewcomerRegistrationGiftBagDialogActivity's imvClick and imvClose images into its fields,
 * and both forward taps to target.onViewClicked, which can tell them apart by id. The two views
 * are also stored here so unbind can remove their listeners once the fields are nulled. unbind may
 * be called only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of NewcomerRegistrationGiftBagDialogActivity into its fields and routes their
 * clicks to onViewClicked.
 */
public class NewcomerRegistrationGiftBagDialogActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private NewcomerRegistrationGiftBagDialogActivity target;

  private View imvClickView;
  private View imvCloseView;

  /**
   * Uses the window's decor view as the root, so the content view must be set first.
   */
  @UiThread
  public NewcomerRegistrationGiftBagDialogActivity_ViewBinding(NewcomerRegistrationGiftBagDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewcomerRegistrationGiftBagDialogActivity_ViewBinding(final NewcomerRegistrationGiftBagDialogActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description when the id is absent or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_click, "field 'imvClick' and method 'onViewClicked'");
    target.imvClick = Utils.castView(view, R.id.imv_click, "field 'imvClick'", ImageView.class);
    imvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imvClose shares the handler with imvClick; onViewClicked receives the tapped view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is nulled so the fields can still be cleared.
    NewcomerRegistrationGiftBagDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClick = null;
    target.imvClose = null;

    // The listeners are removed so the views stop referencing the activity.
    imvClickView.setOnClickListener(null);
    imvClickView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
