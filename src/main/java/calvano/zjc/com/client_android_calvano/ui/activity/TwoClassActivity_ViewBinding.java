/*
 * Binds the activity's annotated view fields from its view tree and routes clicks on the back,
 * sales and price views to onViewClicked. All binding happens in the constructor. unbind clears
 * the fields and listeners and works only once; a second call finds target already null and
 * throws.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class TwoClassActivity_ViewBinding implements Unbinder {
  private TwoClassActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View tcBackView;
  private View tcSalesTypeView;
  private View tcPriceTypeView;

  @UiThread
  public TwoClassActivity_ViewBinding(TwoClassActivity target) {
    // Without an explicit root, binding searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoClassActivity_ViewBinding(final TwoClassActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tc_back, "field 'tcBack' and method 'onViewClicked'");
    target.tcBack = Utils.castView(view, R.id.tc_back, "field 'tcBack'", LinearLayout.class);
    tcBackView = view;
    // The debouncing listener drops rapid repeated clicks before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tcTitle = Utils.findRequiredViewAsType(source, R.id.tc_title, "field 'tcTitle'", TextView.class);
    target.tcSales = Utils.findRequiredViewAsType(source, R.id.tc_sales, "field 'tcSales'", TextView.class);
    target.tcSalesOrder = Utils.findRequiredViewAsType(source, R.id.tc_sales_order, "field 'tcSalesOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tc_sales_type, "field 'tcSalesType' and method 'onViewClicked'");
    target.tcSalesType = Utils.castView(view, R.id.tc_sales_type, "field 'tcSalesType'", LinearLayout.class);
    tcSalesTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tcPrice = Utils.findRequiredViewAsType(source, R.id.tc_price, "field 'tcPrice'", TextView.class);
    target.tcPriceOrder = Utils.findRequiredViewAsType(source, R.id.tc_price_order, "field 'tcPriceOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tc_price_type, "field 'tcPriceType' and method 'onViewClicked'");
    target.tcPriceType = Utils.castView(view, R.id.tc_price_type, "field 'tcPriceType'", LinearLayout.class);
    tcPriceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horScroll = Utils.findRequiredViewAsType(source, R.id.tc_horScroll, "field 'horScroll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoClassActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcBack = null;
    target.tcTitle = null;
    target.tcSales = null;
    target.tcSalesOrder = null;
    target.tcSalesType = null;
    target.tcPrice = null;
    target.tcPriceOrder = null;
    target.tcPriceType = null;
    target.horScroll = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    tcBackView.setOnClickListener(null);
    tcBackView = null;
    tcSalesTypeView.setOnClickListener(null);
    tcSalesTypeView = null;
    tcPriceTypeView.setOnClickListener(null);
    tcPriceTypeView = null;
  }
}
