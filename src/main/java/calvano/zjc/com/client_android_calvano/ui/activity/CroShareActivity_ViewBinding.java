/*
 * Connects CroShareActivity's inflated layout to its fields. The constructor finds each required
 * view by ID, checks its type and assigns it to the activity. Each of the five clickable
 * LinearLayouts also gets a debouncing listener that forwards the clicked view to
 * target.onViewClicked. Those five views are kept in this object so that unbind can detach their
 * listeners. unbind may run only once; it nulls the activity's fields and then clears each
 * listener.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of CroShareActivity into its fields and routes their clicks to onViewClicked.
 */
public class CroShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already released.
   */
  private CroShareActivity target;

  /**
   * Only the views that received a click listener are held here, so that unbind can pass null to
   * setOnClickListener on each.
   */
  private View llShareWxView;
  private View llShareWxcircleView;
  private View llShareQqView;
  private View llShareSouquanView;
  private View gsonView;

  @UiThread
  public CroShareActivity_ViewBinding(CroShareActivity target) {
    // Searches from the window's decor view, so it must be called after setContentView; otherwise
    // the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CroShareActivity_ViewBinding(final CroShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this ID, with the description string in its message;
    // castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "field 'llShareWx' and method 'onViewClicked'");
    target.llShareWx = Utils.castView(view, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
    llShareWxView = view;
    // Every clickable row reports to the same onViewClicked, so that method must tell the rows
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wxcircle, "field 'llShareWxcircle' and method 'onViewClicked'");
    target.llShareWxcircle = Utils.castView(view, R.id.ll_share_wxcircle, "field 'llShareWxcircle'", LinearLayout.class);
    llShareWxcircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClicked'");
    target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    llShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_souquan, "field 'llShareSouquan' and method 'onViewClicked'");
    target.llShareSouquan = Utils.castView(view, R.id.ll_share_souquan, "field 'llShareSouquan'", LinearLayout.class);
    llShareSouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gson, "field 'gson' and method 'onViewClicked'");
    target.gson = Utils.castView(view, R.id.gson, "field 'gson'", LinearLayout.class);
    gsonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, with no listener, so unbind just nulls the field.
    target.shareCroPeople = Utils.findRequiredViewAsType(source, R.id.share_cro_people, "field 'shareCroPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity usable after this.target is cleared. Clearing it first
    // makes a second call fail at the null check.
    CroShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareWx = null;
    target.llShareWxcircle = null;
    target.llShareQq = null;
    target.llShareSouquan = null;
    target.gson = null;
    target.shareCroPeople = null;

    llShareWxView.setOnClickListener(null);
    llShareWxView = null;
    llShareWxcircleView.setOnClickListener(null);
    llShareWxcircleView = null;
    llShareQqView.setOnClickListener(null);
    llShareQqView = null;
    llShareSouquanView.setOnClickListener(null);
    llShareSouquanView = null;
    gsonView.setOnClickListener(null);
    gsonView = null;
  }
}
