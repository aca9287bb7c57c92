/*
 * Binds CarteBleueActivity's tab layout, pager, back button and withdrawals text to their layout
 * views by id. Both clickable views are routed to onViewClicked through debouncing listeners.
 * unbind() clears the fields and removes the listeners, and it may run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class CarteBleueActivity_ViewBinding implements Unbinder {
  private CarteBleueActivity target;

  private View imvBackView;
  private View tvWithdrawalsView;

  @UiThread
  public CarteBleueActivity_ViewBinding(CarteBleueActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarteBleueActivity_ViewBinding(final CarteBleueActivity target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.mTb, "field 'mTb'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
    // The back control is bound as a RelativeLayout. Its type must match the layout, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", RelativeLayout.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back and withdrawals listeners both call onViewClicked, which switches on the view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Withdrawals, "field 'tvWithdrawals' and method 'onViewClicked'");
    target.tvWithdrawals = Utils.castView(view, R.id.tv_Withdrawals, "field 'tvWithdrawals'", TextView.class);
    tvWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarteBleueActivity target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity's mTb, mVp and button fields read null after
    // unbind.
    target.mTb = null;
    target.mVp = null;
    target.imvBack = null;
    target.tvWithdrawals = null;

    // The listeners capture the activity, so they are removed to drop the references from the
    // views back to it.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvWithdrawalsView.setOnClickListener(null);
    tvWithdrawalsView = null;
  }
}
