/*
 * Binds FreezingReminderActivity's submit Button to its field and routes its clicks, debounced, to
 * target.onViewClicked. unbind, allowed once, nulls the field and removes the listener.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of FreezingReminderActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class FreezingReminderActivity_ViewBinding implements Unbinder {
  private FreezingReminderActivity target;

  private View btnSubmitView;

  @UiThread
  public FreezingReminderActivity_ViewBinding(FreezingReminderActivity target) {
    // Uses the decor view as the root, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreezingReminderActivity_ViewBinding(final FreezingReminderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked and drops the clicked view, which works because this
        // is the only bound clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezingReminderActivity target = this.target;
    // Throws on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;

    // Clearing the listener removes the button's reference back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
