/*
 * Connects the fragment's annotated fields to the views found by ID in the inflated layout and
 * forwards clicks on four of them to onViewClicked. The constructor looks up each required view,
 * casts it to the field's type and assigns it; the four clickable views are also kept here so
 * unbind can detach their listeners. unbind clears every field the constructor set along with
 * those listeners, and may run only once per instance.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShoppingCartFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View imvBackView;
  private View tbMoreView;
  private View carQxView;
  private View carBtnView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the ID is missing from the layout
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener drops rapid repeat clicks until it is re-enabled on the main thread,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carExpand = Utils.findRequiredViewAsType(source, R.id.car_expand, "field 'carExpand'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.car_qx, "field 'carQx' and method 'onViewClicked'");
    target.carQx = Utils.castView(view, R.id.car_qx, "field 'carQx'", LinearLayout.class);
    carQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_btn, "field 'carBtn' and method 'onViewClicked'");
    target.carBtn = Utils.castView(view, R.id.car_btn, "field 'carBtn'", Button.class);
    carBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.carBottom = Utils.findRequiredViewAsType(source, R.id.car_bottom, "field 'carBottom'", LinearLayout.class);
    target.carBean = Utils.findRequiredViewAsType(source, R.id.car_bean, "field 'carBean'", TextView.class);
    target.carAllCheck = Utils.findRequiredViewAsType(source, R.id.car_all_check, "field 'carAllCheck'", ImageView.class);
    target.carPlus = Utils.findRequiredViewAsType(source, R.id.car_plus, "field 'carPlus'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.carExpand = null;
    target.carQx = null;
    target.carPrice = null;
    target.carBtn = null;
    target.carImg = null;
    target.carBottom = null;
    target.carBean = null;
    target.carAllCheck = null;
    target.carPlus = null;
    target.total = null;

    // Removing the listeners keeps the views from holding on to the fragment after unbinding.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
    carQxView.setOnClickListener(null);
    carQxView = null;
    carBtnView.setOnClickListener(null);
    carBtnView = null;
  }
}
