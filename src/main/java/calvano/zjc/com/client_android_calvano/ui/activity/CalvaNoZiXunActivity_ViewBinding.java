/*
 * A Butter Knife binder that assigns CalvaNoZiXunActivity's @BindView fields from a root view and
 * clears them again in unbind.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Binds four views of CalvaNoZiXunActivity by id. No click listeners are attached here, so the
 * activity wires imvBack itself.
 */
public class CalvaNoZiXunActivity_ViewBinding implements Unbinder {
  private CalvaNoZiXunActivity target;

  @UiThread
  public CalvaNoZiXunActivity_ViewBinding(CalvaNoZiXunActivity target) {
    // Uses the activity's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalvaNoZiXunActivity_ViewBinding(CalvaNoZiXunActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent under source or if the view
    // has a different type.
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.slgslistView = Utils.findRequiredViewAsType(source, R.id.slgslistView, "field 'slgslistView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalvaNoZiXunActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.slgslistView = null;
  }
}
