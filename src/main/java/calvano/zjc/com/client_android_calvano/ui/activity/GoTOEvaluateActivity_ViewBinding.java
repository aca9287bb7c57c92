/*
 * Binds the evaluation screen's views into GoTOEvaluateActivity fields and routes clicks on three
 * of them to the activity's onClickView. The constructors look up each view by id in a root view
 * and cast it to the field's type. unbind undoes this by nulling the activity's fields and
 * removing the three click listeners. The view references kept in this object exist only so that
 * unbind can reach those listeners.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;

public class GoTOEvaluateActivity_ViewBinding implements Unbinder {
  private GoTOEvaluateActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views; the activity fields
   * alone are nulled there.
   */
  private View imvBackView;
  private View tbMoreView;
  private View image1View;

  @UiThread
  public GoTOEvaluateActivity_ViewBinding(GoTOEvaluateActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoTOEvaluateActivity_ViewBinding(final GoTOEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Utils throws if the id is
    // missing or the view is the wrong type.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so fast repeated taps
    // reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onClickView'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onClickView'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.setingLayout = Utils.findRequiredViewAsType(source, R.id.seting_layout, "field 'setingLayout'", RelativeLayout.class);
    target.rcRate1 = Utils.findRequiredViewAsType(source, R.id.rc_rate1, "field 'rcRate1'", RatingBar.class);
    target.rcRate2 = Utils.findRequiredViewAsType(source, R.id.rc_rate2, "field 'rcRate2'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoTOEvaluateActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so any later unbind call throws instead of
    // running again on a half-cleared activity.
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.rcRate = null;
    target.image = null;
    target.contentView = null;
    target.gv = null;
    target.image1 = null;
    target.tishi = null;
    target.setingLayout = null;
    target.rcRate1 = null;
    target.rcRate2 = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
    image1View.setOnClickListener(null);
    image1View = null;
  }
}
