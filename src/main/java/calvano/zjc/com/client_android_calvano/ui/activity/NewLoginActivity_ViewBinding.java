/*
 * Binds NewLoginActivity's views by id into its fields. Taps on imvBack, tvQqLongin, llWxLong,
 * tvPhoneLong and tvAgreement go to target.onViewClicked, which gets the tapped view and can
 * switch on its id. The title and more views are plain lookups. The five clickable views are kept
 * so unbind can detach their listeners after nulling the target's fields. A binding can be unbound
 * once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of NewLoginActivity into its fields and routes their clicks to onViewClicked.
 */
public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is what makes a second unbind throw.
   */
  private NewLoginActivity target;

  private View imvBackView;
  private View tvQqLonginView;
  private View llWxLongView;
  private View tvPhoneLongView;
  private View tvAgreementView;

  /**
   * The decor view is the search root, so the activity's layout must already be in place.
   */
  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, and a view that is not an
    // ImageView makes castView throw.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // Each listener passes the tapped view p0 on, so all five sources share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qq_longin, "field 'tvQqLongin' and method 'onViewClicked'");
    target.tvQqLongin = Utils.castView(view, R.id.tv_qq_longin, "field 'tvQqLongin'", TextView.class);
    tvQqLonginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_long, "field 'llWxLong' and method 'onViewClicked'");
    // llWxLong is cast to LinearLayout; a different view class under this id throws here.
    target.llWxLong = Utils.castView(view, R.id.ll_wx_long, "field 'llWxLong'", LinearLayout.class);
    llWxLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_long, "field 'tvPhoneLong' and method 'onViewClicked'");
    target.tvPhoneLong = Utils.castView(view, R.id.tv_phone_long, "field 'tvPhoneLong'", TextView.class);
    tvPhoneLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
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
    // Read into a local so the fields can still be nulled after this.target is cleared.
    NewLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.tvQqLongin = null;
    target.llWxLong = null;
    target.tvPhoneLong = null;
    target.tvAgreement = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // classes.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvQqLonginView.setOnClickListener(null);
    tvQqLonginView = null;
    llWxLongView.setOnClickListener(null);
    llWxLongView = null;
    tvPhoneLongView.setOnClickListener(null);
    tvPhoneLongView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
