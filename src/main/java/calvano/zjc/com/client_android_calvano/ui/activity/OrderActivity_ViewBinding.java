/*
 * Wires OrderActivity's view fields to views found by id under a root view, and routes clicks on
 * five of them to the activity's onViewClicked. The constructor looks up each id, casts it to the
 * field's declared type and stores it on the target. The five clickable views are also kept here
 * so unbind can detach their listeners. unbind clears every field and listener and works once per
 * binding; after it, the activity's view references are null.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;

import calvano.zjc.com.client_android_calvano.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OrderActivity target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners later.
   */
  private View imvBackView;

  private View orderAddrView;

  private View orderAddView;

  private View orderLoseView;

  private View orderBuyView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window; the
    // content view must already be set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is used
    // only in that error message to name the field and method.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views forward to the same onViewClicked, which must tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast; a view of a different class than the
    // field's type makes the cast fail with an exception naming the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_addr, "field 'orderAddr' and method 'onViewClicked'");
    // The clickable target here is a whole RelativeLayout, so taps anywhere in that row reach
    // onViewClicked.
    target.orderAddr = Utils.castView(view, R.id.order_addr, "field 'orderAddr'", RelativeLayout.class);
    orderAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_addr_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_addr_phone, "field 'orderPhone'", TextView.class);
    target.orderAddrDetail = Utils.findRequiredViewAsType(source, R.id.order_addr_addrDetail, "field 'orderAddrDetail'", TextView.class);
    target.orderGoodsName = Utils.findRequiredViewAsType(source, R.id.order_goods_name, "field 'orderGoodsName'", TextView.class);
    target.orderGoodsType = Utils.findRequiredViewAsType(source, R.id.order_goods_type, "field 'orderGoodsType'", TextView.class);
    target.PriceorBean = Utils.findRequiredViewAsType(source, R.id.order_goods_priceorBean, "field 'PriceorBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_add, "field 'orderAdd' and method 'onViewClicked'");
    target.orderAdd = Utils.castView(view, R.id.order_add, "field 'orderAdd'", ImageView.class);
    orderAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_lose, "field 'orderLose' and method 'onViewClicked'");
    target.orderLose = Utils.castView(view, R.id.order_lose, "field 'orderLose'", ImageView.class);
    orderLoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ShSwitchView comes from a third-party library; the layout must declare that class under this
    // id or the cast fails.
    target.editorSwDefault = Utils.findRequiredViewAsType(source, R.id.editor_sw_default, "field 'editorSwDefault'", ShSwitchView.class);
    view = Utils.findRequiredView(source, R.id.order_buy, "field 'orderBuy' and method 'onViewClicked'");
    target.orderBuy = Utils.castView(view, R.id.order_buy, "field 'orderBuy'", TextView.class);
    orderBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are display-only: bound without listeners, so unbind only has to null
    // them.
    target.orderBean = Utils.findRequiredViewAsType(source, R.id.order_bean, "field 'orderBean'", RelativeLayout.class);
    target.orderGoodsPriceico = Utils.findRequiredViewAsType(source, R.id.order_goods_priceico, "field 'orderGoodsPriceico'", TextView.class);
    target.orderGoodsBeanico = Utils.findRequiredViewAsType(source, R.id.order_goods_beanimg, "field 'orderGoodsBeanico'", TextView.class);
    target.orderNumsPriceico = Utils.findRequiredViewAsType(source, R.id.order_nums_priceico, "field 'orderNumsPriceico'", TextView.class);
    target.orderNumsBeanico = Utils.findRequiredViewAsType(source, R.id.order_nums_beanico, "field 'orderNumsBeanico'", TextView.class);
    target.orderNumsPrice = Utils.findRequiredViewAsType(source, R.id.order_nums_price, "field 'orderNumsPrice'", TextView.class);
    target.orderNumsJia = Utils.findRequiredViewAsType(source, R.id.order_nums_jia, "field 'orderNumsJia'", TextView.class);
    target.orderNumsPeas = Utils.findRequiredViewAsType(source, R.id.order_nums_peas, "field 'orderNumsPeas'", TextView.class);
    target.orderPost = Utils.findRequiredViewAsType(source, R.id.order_post, "field 'orderPost'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.orderBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom, "field 'orderBottom'", RelativeLayout.class);
    target.orderGoodsImg = Utils.findRequiredViewAsType(source, R.id.order_goods_img, "field 'orderGoodsImg'", ImageView.class);
    target.orderGold = Utils.findRequiredViewAsType(source, R.id.order_gold, "field 'orderGold'", TextView.class);
    target.orderSliver = Utils.findRequiredViewAsType(source, R.id.order_sliver, "field 'orderSliver'", TextView.class);
    target.selectAddr = Utils.findRequiredViewAsType(source, R.id.select_addr, "field 'selectAddr'", TextView.class);
    target.llpowershopping = Utils.findRequiredViewAsType(source, R.id.ll_power_shopping, "field 'llpowershopping'", LinearLayout.class);
    target.etpowershopping = Utils.findRequiredViewAsType(source, R.id.et_power_shopping, "field 'etpowershopping'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after the binding drops
    // its own reference.
    OrderActivity target = this.target;
    // A second call throws rather than passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity holding views of a layout that is being torn down.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.orderAddr = null;
    target.orderName = null;
    target.orderPhone = null;
    target.orderAddrDetail = null;
    target.orderGoodsName = null;
    target.orderGoodsType = null;
    target.PriceorBean = null;
    target.orderAdd = null;
    target.orderNum = null;
    target.orderLose = null;
    target.editorSwDefault = null;
    target.orderBuy = null;
    target.orderBean = null;
    target.orderGoodsPriceico = null;
    target.orderGoodsBeanico = null;
    target.orderNumsPriceico = null;
    target.orderNumsBeanico = null;
    target.orderNumsPrice = null;
    target.orderNumsJia = null;
    target.orderNumsPeas = null;
    target.orderPost = null;
    target.orderState = null;
    target.orderBottom = null;
    target.orderGoodsImg = null;
    target.orderGold = null;
    target.orderSliver = null;
    target.selectAddr = null;
    target.llpowershopping = null;
    target.etpowershopping = null;

    // The anonymous listeners capture target, so they are removed from each stored view; otherwise
    // the views would keep the activity reachable after unbind.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    orderAddrView.setOnClickListener(null);
    orderAddrView = null;
    orderAddView.setOnClickListener(null);
    orderAddView = null;
    orderLoseView.setOnClickListener(null);
    orderLoseView = null;
    orderBuyView.setOnClickListener(null);
    orderBuyView = null;
  }
}
