/*
 * Finds each view the activity declares by its id under the given root view and assigns it to the
 * matching field. A required view that is missing or of the wrong type makes the lookup throw. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind clears all six fields and then the target, so a second call throws IllegalStateException.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

public class ShareSouQuanActivity_ViewBinding implements Unbinder {
  private ShareSouQuanActivity target;

  @UiThread
  public ShareSouQuanActivity_ViewBinding(ShareSouQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSouQuanActivity_ViewBinding(ShareSouQuanActivity target, View source) {
    this.target = target;

    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // Bound as a plain View, so this id gets no type cast or type check.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so any later call
    // fails at the null check.
    ShareSouQuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.mTabTl = null;
    target.mContentVp = null;
  }
}
