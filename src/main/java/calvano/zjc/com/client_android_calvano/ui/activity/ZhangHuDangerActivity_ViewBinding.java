/*
 * Binds ZhangHuDangerActivity's toolbar, three settings rows, a divider line, and the phone and
 * password texts into its fields. Taps on the back image and the three rows go to onClickView
 * along with the tapped view. Only those four views get listeners; the title, more text, line and
 * the two texts are bound but not made clickable here. unbind clears all nine fields, detaches the
 * four listeners, and throws if it runs twice.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of ZhangHuDangerActivity into its fields and routes their clicks to
 * onClickView.
 */
public class ZhangHuDangerActivity_ViewBinding implements Unbinder {
  private ZhangHuDangerActivity target;

  /**
   * One held view per listener, so that unbind can detach each of the four.
   */
  private View imvBackView;
  private View layoutOneView;
  private View layoutTwoView;
  private View layoutThreeView;

  @UiThread
  public ZhangHuDangerActivity_ViewBinding(ZhangHuDangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhangHuDangerActivity_ViewBinding(final ZhangHuDangerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The more view is bound without a listener, so taps on it do nothing through this binding.
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // Each row is a RelativeLayout with the listener on the whole row, so a tap anywhere inside it
    // reaches onClickView.
    view = Utils.findRequiredView(source, R.id.layout_one, "field 'layoutOne' and method 'onClickView'");
    target.layoutOne = Utils.castView(view, R.id.layout_one, "field 'layoutOne'", RelativeLayout.class);
    layoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The divider is kept as a plain View, so no cast check is made; it only has to exist.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    view = Utils.findRequiredView(source, R.id.layout_two, "field 'layoutTwo' and method 'onClickView'");
    target.layoutTwo = Utils.castView(view, R.id.layout_two, "field 'layoutTwo'", RelativeLayout.class);
    layoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_three, "field 'layoutThree' and method 'onClickView'");
    target.layoutThree = Utils.castView(view, R.id.layout_three, "field 'layoutThree'", RelativeLayout.class);
    layoutThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Both texts must be TextViews; a missing id or another view type throws at bind time.
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangHuDangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.layoutOne = null;
    target.lineX1 = null;
    target.layoutTwo = null;
    target.layoutThree = null;
    target.phoneView = null;
    target.passwordText = null;

    // Each held view drops its listener, so these views no longer reach the activity through a
    // listener.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    layoutOneView.setOnClickListener(null);
    layoutOneView = null;
    layoutTwoView.setOnClickListener(null);
    layoutTwoView = null;
    layoutThreeView.setOnClickListener(null);
    layoutThreeView = null;
  }
}
