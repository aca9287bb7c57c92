/*
 * Fills AgileActivity's view fields from its window and wires tvEmail, tvNext and imvBack to the
 * activity's onViewClicked. The tapped view is passed along, so one handler can tell the three
 * apart. The constructor must run after the layout with these ids is set, because a missing id or
 * a wrong type throws an exception at that point. unbind undoes the work: it nulls the seven
 * fields, detaches the three listeners and rejects a second call.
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
import calvano.zjc.com.client_android_calvano.ui.view.IdentifyingCodeView;

/**
 * Looks up the views of AgileActivity into its fields and routes their clicks to onViewClicked.
 */
public class AgileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private AgileActivity target;

  /**
   * Kept apart from target.tvEmail because unbind nulls the activity's fields first and still
   * needs the view to detach its listener.
   */
  private View tvEmailView;
  private View tvNextView;
  private View imvBackView;

  @UiThread
  public AgileActivity_ViewBinding(AgileActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgileActivity_ViewBinding(final AgileActivity target, View source) {
    this.target = target;

    View view;
    target.icv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'icv'", IdentifyingCodeView.class);
    // Looked up untyped first so the same view can be cast into the field and also given the
    // listener. The quoted text names both uses in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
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
    AgileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvNext = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.imvBack = null;

    // Removing the listener drops the anonymous class that captured the final target, so the view
    // no longer refers to the activity through it.
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
