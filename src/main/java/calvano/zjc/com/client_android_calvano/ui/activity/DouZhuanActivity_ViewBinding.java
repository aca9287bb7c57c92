/*
 * Links DouZhuanActivity's annotated view fields to views found by id under a root view. Clicks on
 * the back and more buttons are routed to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners once and throws if called again.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class DouZhuanActivity_ViewBinding implements Unbinder {
  private DouZhuanActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View imvBackView;

  private View tbMoreView;

  @UiThread
  public DouZhuanActivity_ViewBinding(DouZhuanActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouZhuanActivity_ViewBinding(final DouZhuanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, citing the given description, when the id is missing or the
    // view has another type.
    target.xre_xrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xre_xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // Debouncing ignores repeat clicks arriving in quick succession, so one tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", ImageView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBlankPage = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'llBlankPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouZhuanActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xre_xrv = null;
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.llBlankPage = null;

    // Listeners are removed so the button views no longer reach the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
  }
}
