/*
 * Binds BuyImmediatelyActivity's imgBtn and money views from its window and sends taps on imgBtn
 * to the activity's no-argument onViewClicked. unbind clears both fields and the listener, and a
 * second call throws IllegalStateException.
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
 * Looks up the views of BuyImmediatelyActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class BuyImmediatelyActivity_ViewBinding implements Unbinder {
  private BuyImmediatelyActivity target;

  /**
   * Kept so unbind can remove imgBtn's listener after the activity's field is nulled.
   */
  private View imgBtnView;

  @UiThread
  public BuyImmediatelyActivity_ViewBinding(BuyImmediatelyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyImmediatelyActivity_ViewBinding(final BuyImmediatelyActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing, and castView then requires an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_btn, "field 'imgBtn' and method 'onViewClicked'");
    target.imgBtn = Utils.castView(view, R.id.img_btn, "field 'imgBtn'", ImageView.class);
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is dropped; only imgBtn is wired
        // here, so there is nothing to tell apart.
        target.onViewClicked();
      }
    });
    // money is bound as a field only and gets no listener.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyImmediatelyActivity target = this.target;
    // target is cleared on the next line, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtn = null;
    target.money = null;

    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
  }
}
