/*
 * Connects GetRedPacketsRecordActivity's annotated fields to views under a root and wires the back
 * button to onViewClicked; unbind reverses both. The single-argument constructor takes the
 * activity's decor view as root, and a required view that is missing makes the lookup throw.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class GetRedPacketsRecordActivity_ViewBinding implements Unbinder {
  private GetRedPacketsRecordActivity target;

  private View imvBackView;

  @UiThread
  public GetRedPacketsRecordActivity_ViewBinding(GetRedPacketsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRedPacketsRecordActivity_ViewBinding(final GetRedPacketsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button's view is looked up once, cast for the field and kept in imvBackView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid repeated taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.xrcycle = Utils.findRequiredViewAsType(source, R.id.xrcycle, "field 'xrcycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetRedPacketsRecordActivity target = this.target;
    // Clearing target first makes a second call fail here instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.xrcycle = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
