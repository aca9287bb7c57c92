/*
 * Connects PinTuanDetailActivity to its layout: the constructor finds each required view under
 * source, casts it and stores it in the matching field, and routes taps on the back image and main
 * button to onClickView through a debouncing listener. unbind reverses this by clearing the fields
 * and listeners, and it can run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;

public class PinTuanDetailActivity_ViewBinding implements Unbinder {
  private PinTuanDetailActivity target;

  private View imvBackView;

  private View faqiPintuanBtnView;

  @UiThread
  public PinTuanDetailActivity_ViewBinding(PinTuanDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTuanDetailActivity_ViewBinding(final PinTuanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    // Kept here so unbind can remove the listener after the target's fields are cleared.
    imvBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which passes the
    // tapped view on so onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", ImageView.class);
    target.stateViewText = Utils.findRequiredViewAsType(source, R.id.state_view_text, "field 'stateViewText'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faqi_pintuan_btn, "field 'faqiPintuanBtn' and method 'onClickView'");
    target.faqiPintuanBtn = Utils.castView(view, R.id.faqi_pintuan_btn, "field 'faqiPintuanBtn'", Button.class);
    faqiPintuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanDetailActivity target = this.target;
    // target doubles as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.stateView = null;
    target.stateViewText = null;
    target.titleView = null;
    target.faqiPintuanBtn = null;
    target.gridView = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    faqiPintuanBtnView.setOnClickListener(null);
    faqiPintuanBtnView = null;
  }
}
