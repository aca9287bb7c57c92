/*
 * Connects MyPinTuanActivity's back button, toolbar views, tab layout and pager to the activity's
 * fields by resource id. Taps on the back button go to onClcikView through a debouncing listener.
 * The back button is also kept in its own field so unbind, which may run only once, can detach its
 * listener after nulling the activity's fields.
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

public class MyPinTuanActivity_ViewBinding implements Unbinder {
  private MyPinTuanActivity target;

  private View imvBackClickView;

  @UiThread
  public MyPinTuanActivity_ViewBinding(MyPinTuanActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPinTuanActivity_ViewBinding(final MyPinTuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClcikView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tbMore is bound as a TextView, matching the activity's field type.
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabTl'", TabLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPinTuanActivity target = this.target;
    // A repeat call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.mTabTl = null;
    target.mContentVp = null;

    imvBackClickView.setOnClickListener(null);
    imvBackClickView = null;
  }
}
