/*
 * Binds the views of a GroupDetailActivity layout into that activity's fields, routes clicks on
 * seven of them to its onClickView method, and undoes all of it in unbind. The two-argument
 * constructor does the lookups against a given root view, and the one-argument form uses the
 * activity window's decor view as that root. Each clickable view is also kept in a view-prefixed
 * field here so that unbind can detach its listener later. The constructor must run after the
 * layout is inflated, and unbind can succeed only once per instance.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which also marks this binding as
   * cleared.
   */
  private GroupDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on imv_back. The other view-prefixed
   * fields do the same for their own clickable views.
   */
  private View view2131755683;

  private View view2131755771;

  private View view2131755786;

  private View view2131755778;

  private View view2131755775;

  private View view2131755772;

  private View view2131755782;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Searches the whole window, so every required id must already be in the inflated content
    // view, or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description if the id is absent. A layout
    // missing imv_back therefore stops at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    // castView checks that the found view is an ImageView. A different widget under this id raises
    // a described exception here instead of failing at first use.
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    view2131755683 = view;
    // DebouncingOnClickListener ignores a second click that arrives before it has re-enabled
    // itself on the main thread, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, and the activity tells them apart by the
        // view's id.
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // lineX1 is bound as a plain View, so no type check is made.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.more1 = Utils.findRequiredViewAsType(source, R.id.more_1, "field 'more1'", ImageView.class);
    target.more2 = Utils.findRequiredViewAsType(source, R.id.more_2, "field 'more2'", ImageView.class);
    target.more3 = Utils.findRequiredViewAsType(source, R.id.more_3, "field 'more3'", ImageView.class);
    target.switchView1 = Utils.findRequiredViewAsType(source, R.id.switch_view1, "field 'switchView1'", ShSwitchView.class);
    target.more4 = Utils.findRequiredViewAsType(source, R.id.more_4, "field 'more4'", ImageView.class);
    target.switchView2 = Utils.findRequiredViewAsType(source, R.id.switch_view2, "field 'switchView2'", ShSwitchView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupGonggao = Utils.findRequiredViewAsType(source, R.id.group_gonggao, "field 'groupGonggao'", TextView.class);
    target.groupNicheng = Utils.findRequiredViewAsType(source, R.id.group_nicheng, "field 'groupNicheng'", TextView.class);
    target.erCode = Utils.findRequiredViewAsType(source, R.id.er_code, "field 'erCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'onClickView'");
    target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", TextView.class);
    view2131755771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_group, "field 'quitBtn' and method 'onClickView'");
    target.quitBtn = Utils.castView(view, R.id.quit_group, "field 'quitBtn'", Button.class);
    view2131755786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", TextView.class);
    // This id and the three after it have click handlers but no activity field, so the view is
    // kept only in the view-prefixed field for unbind.
    view = Utils.findRequiredView(source, R.id.gonggao_layout, "method 'onClickView'");
    view2131755778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.er_code_layout, "method 'onClickView'");
    view2131755775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClickView'");
    view2131755772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nicheng_layout, "method 'onClickView'");
    view2131755782 = view;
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
    GroupDetailActivity target = this.target;
    // A second unbind call hits this check because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.gridView = null;
    target.more1 = null;
    target.more2 = null;
    target.more3 = null;
    target.switchView1 = null;
    target.more4 = null;
    target.switchView2 = null;
    target.groupName = null;
    target.groupGonggao = null;
    target.groupNicheng = null;
    target.erCode = null;
    target.showMore = null;
    target.quitBtn = null;
    target.numberView = null;

    // Removing the listeners stops the views from keeping anonymous listeners that reference the
    // activity.
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755771.setOnClickListener(null);
    view2131755771 = null;
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
    view2131755772.setOnClickListener(null);
    view2131755772 = null;
    view2131755782.setOnClickListener(null);
    view2131755782 = null;
  }
}
