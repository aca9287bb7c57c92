/*
 * Binds ShareBeanActivity's share image, close image, amount text and countdown view to its
 * fields, and sends taps on the two images to onViewClicked. The clickable views are also kept
 * here, so unbind can detach their listeners before it clears all references.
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

import carraydraw.com.coutdowntimelibrary.countdown.CountDownView;

import calvano.zjc.com.client_android_calvano.R;

public class ShareBeanActivity_ViewBinding implements Unbinder {
  private ShareBeanActivity target;

  /**
   * These two fields hold the two clickable images; the text and countdown views need no copy
   * because they have no listener to remove.
   */
  private View view2131755649;

  private View view2131755650;

  @UiThread
  public ShareBeanActivity_ViewBinding(ShareBeanActivity target) {
    // The decor view is the default source, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBeanActivity_ViewBinding(final ShareBeanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buy_share, "field 'buyShare' and method 'onViewClicked'");
    target.buyShare = Utils.castView(view, R.id.buy_share, "field 'buyShare'", ImageView.class);
    view2131755649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both images share one handler, which tells them apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_share_close, "field 'buyShareClose' and method 'onViewClicked'");
    target.buyShareClose = Utils.castView(view, R.id.buy_share_close, "field 'buyShareClose'", ImageView.class);
    view2131755650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.buyShareSliver = Utils.findRequiredViewAsType(source, R.id.buy_share_sliver, "field 'buyShareSliver'", TextView.class);
    // The countdown view must exist here before initOther calls setTime and finshTime on it.
    target.countdownhour = Utils.findRequiredViewAsType(source, R.id.countdownhour, "field 'countdownhour'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBeanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyShare = null;
    target.buyShareClose = null;
    target.buyShareSliver = null;
    target.countdownhour = null;

    // The listeners are detached so these images cannot call the activity after unbind.
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
    view2131755650.setOnClickListener(null);
    view2131755650 = null;
  }
}
