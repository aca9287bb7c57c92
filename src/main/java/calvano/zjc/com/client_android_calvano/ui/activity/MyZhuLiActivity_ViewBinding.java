/*
 * Binds MyZhuLiActivity's annotated fields, including the TabLayout and the ViewPagerSlide pager,
 * by id under a root view, and routes back-button clicks to onClickView. Every lookup is required
 * and type-checked, so a missing id or a view of the wrong class fails during construction. unbind
 * clears all six fields and the single listener.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

public class MyZhuLiActivity_ViewBinding implements Unbinder {
  private MyZhuLiActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View imvBackView;

  @UiThread
  public MyZhuLiActivity_ViewBinding(MyZhuLiActivity target) {
    // With no root given, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhuLiActivity_ViewBinding(final MyZhuLiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    // The layout's vp_content view must be a ViewPagerSlide, since the activity calls setSlide on
    // it.
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhuLiActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.mTabTl = null;
    target.mContentVp = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
