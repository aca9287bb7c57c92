/*
 * Binds the activity's image button and money text to its fields and sends clicks on the button to
 * onViewClicked through a DebouncingOnClickListener. The one-argument constructor uses the
 * window's decor view as the lookup root, so the content view must already be set. unbind undoes
 * every binding and can run only once.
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

public class ShareImmediatelyActivity_ViewBinding implements Unbinder {
  private ShareImmediatelyActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's own field has been
   * cleared.
   */
  private View imgBtnView;

  @UiThread
  public ShareImmediatelyActivity_ViewBinding(ShareImmediatelyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareImmediatelyActivity_ViewBinding(final ShareImmediatelyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_btn, "field 'imgBtn' and method 'onViewClicked'");
    target.imgBtn = Utils.castView(view, R.id.img_btn, "field 'imgBtn'", ImageView.class);
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImmediatelyActivity target = this.target;
    // A second unbind call ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtn = null;
    target.moneyView = null;

    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
  }
}
