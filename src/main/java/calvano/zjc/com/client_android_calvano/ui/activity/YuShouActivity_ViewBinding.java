/*
 * Connects YuShouActivity's fields to views found under a root view, and routes clicks on the back
 * and more views to the activity's onViewClicked. The constructor must run after the layout is
 * set, because each lookup throws when its id is absent or the view has the wrong type. unbind
 * reverses this exactly once, clearing the activity's fields and detaching both listeners.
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

public class YuShouActivity_ViewBinding implements Unbinder {
  private YuShouActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view2131755683;

  /**
   * Kept only so unbind can detach the more view's listener.
   */
  private View view2131755802;

  @UiThread
  public YuShouActivity_ViewBinding(YuShouActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout
    // resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuShouActivity_ViewBinding(final YuShouActivity target, View source) {
    this.target = target;

    View view;
    target.xre_xrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xre_xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    view2131755683 = view;
    // The debouncing listener filters rapid repeated taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", ImageView.class);
    view2131755802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBlankpage = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'llBlankpage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuShouActivity target = this.target;
    // A second call throws here instead of touching cleared fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xre_xrv = null;
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.llBlankpage = null;

    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755802.setOnClickListener(null);
    view2131755802 = null;
  }
}
