/*
 * Attaches four views of a GroupGongGaoActivity layout to its fields and sends clicks on imv_back
 * and tb_More to its onClickView, matching the ids in that method's click annotation. unbind
 * reverses this and can succeed only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class GroupGongGaoActivity_ViewBinding implements Unbinder {
  private GroupGongGaoActivity target;

  /**
   * Kept only so unbind can clear the imv_back click listener. view2131755802 does the same for
   * tb_More.
   */
  private View view2131755683;

  private View view2131755802;

  @UiThread
  public GroupGongGaoActivity_ViewBinding(GroupGongGaoActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGongGaoActivity_ViewBinding(final GroupGongGaoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if imv_back is missing from the layout, with this text naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onClickView'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    view2131755802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    // Type-checked as an EditText, so a different widget under gonggao_view fails here.
    target.gonggaoView = Utils.findRequiredViewAsType(source, R.id.gonggao_view, "field 'gonggaoView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGongGaoActivity target = this.target;
    // Guards against a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.gonggaoView = null;

    // Dropping the listeners removes the views' references back to the activity.
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755802.setOnClickListener(null);
    view2131755802 = null;
  }
}
