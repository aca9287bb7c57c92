/*
 * Binds YaoQingGuiZeActivity's close image into its field and calls the activity's onViewClicked,
 * which takes no arguments, when the image is tapped. unbind clears the field and removes the
 * listener, and throws if it is called twice.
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
 * Looks up the views of YaoQingGuiZeActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class YaoQingGuiZeActivity_ViewBinding implements Unbinder {
  private YaoQingGuiZeActivity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's field is nulled.
   */
  private View imvClickView;

  @UiThread
  public YaoQingGuiZeActivity_ViewBinding(YaoQingGuiZeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingGuiZeActivity_ViewBinding(final YaoQingGuiZeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found by the close id but stored in the imvClick field. The lookup throws if the
    // view is missing, and the cast throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClick' and method 'onViewClicked'");
    target.imvClick = Utils.castView(view, R.id.imv_close, "field 'imvClick'", ImageView.class);
    imvClickView = view;
    // Rapid repeat taps are debounced, so the handler runs once per burst handled by the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingGuiZeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClick = null;

    imvClickView.setOnClickListener(null);
    imvClickView = null;
  }
}
