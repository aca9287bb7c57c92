/*
 * Binds HongBaoDialogActivity's layout. icon, title and name are stored as fields. Only open gets
 * a debounced listener, and it calls onClickView rather than onViewClicked. unbind clears all four
 * fields and the one listener, and may run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of HongBaoDialogActivity into its fields and routes their clicks to
 * onClickView.
 */
public class HongBaoDialogActivity_ViewBinding implements Unbinder {
  private HongBaoDialogActivity target;

  private View openView;

  @UiThread
  public HongBaoDialogActivity_ViewBinding(HongBaoDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongBaoDialogActivity_ViewBinding(final HongBaoDialogActivity target, View source) {
    this.target = target;

    View view;
    // castView requires a RoundedImageView or subclass under this id and throws otherwise.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // open is the only clickable view, so onClickView receives this view on every call.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClickView'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", RoundedImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HongBaoDialogActivity target = this.target;
    // Second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.name = null;
    target.open = null;

    // Removes the listener that holds the activity.
    openView.setOnClickListener(null);
    openView = null;
  }
}
