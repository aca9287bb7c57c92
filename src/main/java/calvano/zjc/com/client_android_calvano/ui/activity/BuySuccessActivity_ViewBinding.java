/*
 * Connects a BuySuccessActivity to its views. The constructor finds twelve views by id, casts each
 * one to its field's type and assigns it. Four of them get a debounced click listener that
 * forwards the clicked view to onViewClicked. References to those four views are kept separately,
 * so unbind can detach their listeners after clearing the activity's fields. unbind works once; a
 * second call throws, because target is nulled first.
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

public class BuySuccessActivity_ViewBinding implements Unbinder {
  private BuySuccessActivity target;

  private View imvBackView;

  private View buySOrderView;

  private View buySHomeView;

  private View buySRebpackageView;

  @UiThread
  public BuySuccessActivity_ViewBinding(BuySuccessActivity target) {
    // The search starts from the decor view, which holds the activity's content once that content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debounced listener ignores further clicks until the main thread re-enables it, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id; all four listeners
        // call this same method.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_s_order, "field 'buySOrder' and method 'onViewClicked'");
    target.buySOrder = Utils.castView(view, R.id.buy_s_order, "field 'buySOrder'", TextView.class);
    buySOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_s_home, "field 'buySHome' and method 'onViewClicked'");
    target.buySHome = Utils.castView(view, R.id.buy_s_home, "field 'buySHome'", TextView.class);
    buySHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payPeas = Utils.findRequiredViewAsType(source, R.id.pay_peas, "field 'payPeas'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_s_rebpackage, "field 'buySRebpackage' and method 'onViewClicked'");
    target.buySRebpackage = Utils.castView(view, R.id.buy_s_rebpackage, "field 'buySRebpackage'", ImageView.class);
    buySRebpackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceImg = Utils.findRequiredViewAsType(source, R.id.price_img, "field 'priceImg'", TextView.class);
    target.peasImg = Utils.findRequiredViewAsType(source, R.id.peas_img, "field 'peasImg'", TextView.class);
    target.andImg = Utils.findRequiredViewAsType(source, R.id.and_img, "field 'andImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call is stopped by the check above.
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.payMethod = null;
    target.buySOrder = null;
    target.buySHome = null;
    target.payPrice = null;
    target.payPeas = null;
    target.buySRebpackage = null;
    target.priceImg = null;
    target.peasImg = null;
    target.andImg = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // already cleared above.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    buySOrderView.setOnClickListener(null);
    buySOrderView = null;
    buySHomeView.setOnClickListener(null);
    buySHomeView = null;
    buySRebpackageView.setOnClickListener(null);
    buySRebpackageView = null;
  }
}
