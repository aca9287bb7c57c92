/*
 * Binds the two images of NewcomerRegistrationGiftBagDialogActivityThree, imvShoudanyouli and
 * imvQuzhuandou, into its fields and forwards taps on either to target.onViewClicked. Both views
 * are also kept here so unbind can clear their listeners after nulling the fields. Unbinding twice
 * throws IllegalStateException.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of NewcomerRegistrationGiftBagDialogActivityThree into its fields and routes
 * their clicks to onViewClicked.
 */
public class NewcomerRegistrationGiftBagDialogActivityThree_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private NewcomerRegistrationGiftBagDialogActivityThree target;

  private View imvShoudanyouliView;
  private View imvQuzhuandouView;

  /**
   * Looks views up under the window's decor view, so it needs the layout already set.
   */
  @UiThread
  public NewcomerRegistrationGiftBagDialogActivityThree_ViewBinding(NewcomerRegistrationGiftBagDialogActivityThree target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewcomerRegistrationGiftBagDialogActivityThree_ViewBinding(final NewcomerRegistrationGiftBagDialogActivityThree target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ImageView, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.imv_shoudanyouli, "field 'imvShoudanyouli' and method 'onViewClicked'");
    target.imvShoudanyouli = Utils.castView(view, R.id.imv_shoudanyouli, "field 'imvShoudanyouli'", ImageView.class);
    imvShoudanyouliView = view;
    // The debounced listener ignores a tap that comes before the previous one has settled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_quzhuandou, "field 'imvQuzhuandou' and method 'onViewClicked'");
    target.imvQuzhuandou = Utils.castView(view, R.id.imv_quzhuandou, "field 'imvQuzhuandou'", ImageView.class);
    imvQuzhuandouView = view;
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
    // Copied first, because this.target is cleared before the fields are nulled.
    NewcomerRegistrationGiftBagDialogActivityThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvShoudanyouli = null;
    target.imvQuzhuandou = null;

    // Without this the views' listeners would still reference the activity.
    imvShoudanyouliView.setOnClickListener(null);
    imvShoudanyouliView = null;
    imvQuzhuandouView.setOnClickListener(null);
    imvQuzhuandouView = null;
  }
}
