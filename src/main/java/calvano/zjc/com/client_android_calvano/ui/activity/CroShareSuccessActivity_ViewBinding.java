/*
 * Binds CroShareSuccessActivity's two Buttons to its fields and gives each a debouncing listener
 * that passes the clicked Button to target.onViewClicked. unbind, allowed once, nulls those fields
 * and detaches both listeners.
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
 * Looks up the views of CroShareSuccessActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class CroShareSuccessActivity_ViewBinding implements Unbinder {
  private CroShareSuccessActivity target;

  private View croSuccessContinueView;
  private View croSuccessShouyeView;

  @UiThread
  public CroShareSuccessActivity_ViewBinding(CroShareSuccessActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CroShareSuccessActivity_ViewBinding(final CroShareSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout, and castView throws if the found view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.cro_success_continue, "field 'croSuccessContinue' and method 'onViewClicked'");
    target.croSuccessContinue = Utils.castView(view, R.id.cro_success_continue, "field 'croSuccessContinue'", Button.class);
    croSuccessContinueView = view;
    // Both buttons share onViewClicked, which receives the clicked view and must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cro_success_shouye, "field 'croSuccessShouye' and method 'onViewClicked'");
    target.croSuccessShouye = Utils.castView(view, R.id.cro_success_shouye, "field 'croSuccessShouye'", Button.class);
    croSuccessShouyeView = view;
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
    CroShareSuccessActivity target = this.target;
    // A second unbind finds target already null and throws here rather than touching the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.croSuccessContinue = null;
    target.croSuccessShouye = null;

    // Removing the listener drops the view's reference to this binding and to its activity.
    croSuccessContinueView.setOnClickListener(null);
    croSuccessContinueView = null;
    croSuccessShouyeView.setOnClickListener(null);
    croSuccessShouyeView = null;
  }
}
