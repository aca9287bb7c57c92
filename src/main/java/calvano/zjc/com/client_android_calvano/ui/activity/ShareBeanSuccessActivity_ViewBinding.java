/*
 * Binds ShareBeanSuccessActivity's three controls, a close icon, a text action and a share icon,
 * and sends clicks on each to onViewClicked(View). Every bound view here is clickable, so each
 * gets both an activity field and a private reference that unbind later uses to detach its
 * listener. unbind nulls the fields first and the listeners second, and it can run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of ShareBeanSuccessActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class ShareBeanSuccessActivity_ViewBinding implements Unbinder {
  private ShareBeanSuccessActivity target;

  /**
   * References to the three clicked views, held so unbind can still reach them after nulling the
   * activity's fields.
   */
  private View buyShareCloseView;
  private View buyShareMakeBeanView;
  private View buyShareView;

  @UiThread
  public ShareBeanSuccessActivity_ViewBinding(ShareBeanSuccessActivity target) {
    // Uses the window's decor view as the root, so each id must be in the layout already set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBeanSuccessActivity_ViewBinding(final ShareBeanSuccessActivity target, View source) {
    this.target = target;

    View view;
    // buy_share_close must be an ImageView; the cast throws with the quoted field name if the
    // layout holds another type under that id.
    view = Utils.findRequiredView(source, R.id.buy_share_close, "field 'buyShareClose' and method 'onViewClicked'");
    target.buyShareClose = Utils.castView(view, R.id.buy_share_close, "field 'buyShareClose'", ImageView.class);
    buyShareCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_share_make_bean, "field 'buyShareMakeBean' and method 'onViewClicked'");
    // buy_share_make_bean is cast to TextView, while its two neighbours are cast to ImageView, so
    // each id must match the type its cast expects.
    target.buyShareMakeBean = Utils.castView(view, R.id.buy_share_make_bean, "field 'buyShareMakeBean'", TextView.class);
    buyShareMakeBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same method with the clicked view, which is the handler's only
    // way to tell them apart.
    view = Utils.findRequiredView(source, R.id.buy_share, "field 'buyShare' and method 'onViewClicked'");
    target.buyShare = Utils.castView(view, R.id.buy_share, "field 'buyShare'", ImageView.class);
    buyShareView = view;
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
    ShareBeanSuccessActivity target = this.target;
    // this.target is nulled just below, so a repeat call throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyShareClose = null;
    target.buyShareMakeBean = null;
    target.buyShare = null;

    buyShareCloseView.setOnClickListener(null);
    buyShareCloseView = null;
    buyShareMakeBeanView.setOnClickListener(null);
    buyShareMakeBeanView = null;
    buyShareView.setOnClickListener(null);
    buyShareView = null;
  }
}
