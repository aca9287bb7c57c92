/*
 * Binds RenQiPinTuanActivity's back button, title, more button and XRecyclerView list into its
 * fields, and routes the back and more clicks to onViewClicked(View). The constructor searches the
 * given root and throws on any missing or mistyped id. unbind reverses this once, nulling the four
 * fields and detaching the two listeners.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of RenQiPinTuanActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class RenQiPinTuanActivity_ViewBinding implements Unbinder {
  private RenQiPinTuanActivity target;

  private View imvBackView;
  private View tbMoreView;

  @UiThread
  public RenQiPinTuanActivity_ViewBinding(RenQiPinTuanActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenQiPinTuanActivity_ViewBinding(final RenQiPinTuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted field name is what appears in the exception message if toolbar_title is missing
    // or is not a TextView.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a listener, so the binding keeps no reference of its own for
    // unbind to clean up.
    target.xre_xrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xre_xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenQiPinTuanActivity target = this.target;
    // this.target is nulled just below, so a second unbind reaches this throw before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbar_title = null;
    target.tbMore = null;
    target.xre_xrv = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
  }
}
