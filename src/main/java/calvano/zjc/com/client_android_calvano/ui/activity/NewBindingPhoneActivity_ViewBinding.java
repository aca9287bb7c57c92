/*
 * Binds NewBindingPhoneActivity's views by id into its fields. The back button, the next button
 * and the city row also get a click listener that forwards to target.onViewClicked. The title,
 * more, city, city-number and phone views are only looked up. The three clickable views are kept
 * in fields of their own, so unbind can detach their listeners after the target's fields are
 * cleared; a second unbind throws.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of NewBindingPhoneActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class NewBindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewBindingPhoneActivity target;

  private View imvBackView;
  private View tvNextView;
  private View llSelectCityView;

  /**
   * Searches the decor view of the activity's window, so it must run after the content view is
   * set; otherwise the required lookups fail.
   */
  @UiThread
  public NewBindingPhoneActivity_ViewBinding(NewBindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBindingPhoneActivity_ViewBinding(final NewBindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has settled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only the field is set and no extra reference is kept.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_city_num, "field 'tvCityNum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    llSelectCityView = view;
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
    // The target is copied to a local before the field is cleared, so the remaining steps can
    // still null its fields.
    NewBindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.tvCity = null;
    target.tvCityNum = null;
    target.etPhone = null;
    target.tvNext = null;
    target.llSelectCity = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llSelectCityView.setOnClickListener(null);
    llSelectCityView = null;
  }
}
