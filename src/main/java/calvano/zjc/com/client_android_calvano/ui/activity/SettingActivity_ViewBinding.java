/*
 * Connects the views of a settings screen's layout to fields of SettingActivity and sends clicks
 * on seven of them to its OnClickView method. The constructor finds each view by resource id under
 * a root view, stores typed references in the activity's fields, and keeps its own reference to
 * each clickable view so unbind can detach the listener later. unbind undoes all of this once; a
 * second call throws.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * The activity keeps this Butter Knife Unbinder and calls unbind when its views are being
 * released.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings were already
   * released.
   */
  private SettingActivity target;

  /**
   * Each ...View field keeps a clickable view so unbind can remove its listener, including the
   * last two, which have no field in the activity.
   */
  private View imvBackView;

  private View btnLogoutView;

  private View rlCleanView;

  private View rlAboutsouliView;

  private View rlShareCalvanoView;

  private View zhanghuLayoutView;

  private View layoutGerenView;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's full view tree.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent, so a layout without any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'OnClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share this one handler, which gets the clicked view and has to tell them
        // apart by id.
        target.OnClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // Bound as a plain View, so no cast is done and any view type with this id is accepted.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'OnClickView'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'OnClickView'");
    target.rlClean = Utils.castView(view, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutsouli, "field 'rlAboutsouli' and method 'OnClickView'");
    target.rlAboutsouli = Utils.castView(view, R.id.rl_aboutsouli, "field 'rlAboutsouli'", RelativeLayout.class);
    rlAboutsouliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sharesoule, "field 'rlShareCalvano' and method 'OnClickView'");
    target.rlShareCalvano = Utils.castView(view, R.id.rl_sharesoule, "field 'rlShareCalvano'", RelativeLayout.class);
    rlShareCalvanoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Bound only for clicks; the local field is the only reference unbind has to this view.
    view = Utils.findRequiredView(source, R.id.zhanghu_layout, "method 'OnClickView'");
    zhanghuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_geren, "method 'OnClickView'");
    layoutGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.btnLogout = null;
    target.tvCacheSize = null;
    target.rlClean = null;
    target.rlAboutsouli = null;
    target.rlShareCalvano = null;

    // Each listener holds the activity through its captured target, so it is removed before the
    // reference is dropped.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
    rlAboutsouliView.setOnClickListener(null);
    rlAboutsouliView = null;
    rlShareCalvanoView.setOnClickListener(null);
    rlShareCalvanoView = null;
    zhanghuLayoutView.setOnClickListener(null);
    zhanghuLayoutView = null;
    layoutGerenView.setOnClickListener(null);
    layoutGerenView = null;
  }
}
