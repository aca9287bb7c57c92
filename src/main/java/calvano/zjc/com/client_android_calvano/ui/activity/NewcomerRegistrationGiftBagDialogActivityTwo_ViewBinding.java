/*
 * Binds NewcomerRegistrationGiftBagDialogActivityTwo's single imvClick image into its field and
 * forwards its taps to target.onViewClicked. unbind nulls the field, clears the listener and may
 * run once.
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
 * Looks up the views of NewcomerRegistrationGiftBagDialogActivityTwo into its fields and routes
 * their clicks to onViewClicked.
 */
public class NewcomerRegistrationGiftBagDialogActivityTwo_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second call throw.
   */
  private NewcomerRegistrationGiftBagDialogActivityTwo target;

  private View imvClickView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public NewcomerRegistrationGiftBagDialogActivityTwo_ViewBinding(NewcomerRegistrationGiftBagDialogActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewcomerRegistrationGiftBagDialogActivityTwo_ViewBinding(final NewcomerRegistrationGiftBagDialogActivityTwo target, View source) {
    this.target = target;

    View view;
    // Throws if imv_click is absent or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_click, "field 'imvClick' and method 'onViewClicked'");
    target.imvClick = Utils.castView(view, R.id.imv_click, "field 'imvClick'", ImageView.class);
    imvClickView = view;
    // Debounced, so a quick double tap is delivered once.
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
    // Local copy keeps the target reachable after the field is cleared.
    NewcomerRegistrationGiftBagDialogActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClick = null;

    // Detaching the listener drops the view's reference to the activity.
    imvClickView.setOnClickListener(null);
    imvClickView = null;
  }
}
