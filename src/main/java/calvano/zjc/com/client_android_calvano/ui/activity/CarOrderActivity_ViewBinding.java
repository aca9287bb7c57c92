/*
 * Connects CarOrderActivity's view fields to the views in its layout and sends clicks on seven of
 * those views to the activity's single onViewClicked(View) handler. The constructor looks up every
 * view by resource id under one root view and assigns it to the matching field on the target. For
 * each clickable view, it also keeps its own reference and attaches a debouncing click listener.
 * unbind() reverses all of this: it clears the target's fields, then removes the listeners it
 * attached. It may be called only once per binding.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carraydraw.com.coutdowntimelibrary.countdown.CountDownView;

import com.sevenheaven.iosswitch.ShSwitchView;

import calvano.zjc.com.client_android_calvano.R;

public class CarOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and a second unbind() call detects that
   * to fail fast.
   */
  private CarOrderActivity target;

  /**
   * These seven fields hold the views that received click listeners, so that unbind() can detach
   * exactly those listeners after the target's fields are cleared.
   */
  private View imvBackView;
  private View addrView;
  private View editorView;
  private View pieceView;
  private View loseView;
  private View addView;
  private View buyView;

  @UiThread
  public CarOrderActivity_ViewBinding(CarOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOrderActivity_ViewBinding(final CarOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // message names this field and method. Removing or renaming the view in the layout therefore
    // breaks binding at runtime.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not, so changing the view's type in the layout must be matched here and on the
    // activity field.
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, which guards against double taps starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so the activity must tell the views
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Does the lookup and type check in one call, for views that are bound but have no click
    // handler.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.carOrderAddrname = Utils.findRequiredViewAsType(source, R.id.car_order_addrname, "field 'carOrderAddrname'", TextView.class);
    target.carOrderAddrphone = Utils.findRequiredViewAsType(source, R.id.car_order_addrphone, "field 'carOrderAddrphone'", TextView.class);
    target.carOrderAddrdetail = Utils.findRequiredViewAsType(source, R.id.car_order_addrdetail, "field 'carOrderAddrdetail'", TextView.class);
    target.carOrderRv = Utils.findRequiredViewAsType(source, R.id.car_order_rv, "field 'carOrderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.carorder_addr, "field 'addr' and method 'onViewClicked'");
    target.addr = Utils.castView(view, R.id.carorder_addr, "field 'addr'", RelativeLayout.class);
    addrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carOrderPrice = Utils.findRequiredViewAsType(source, R.id.car_order_price, "field 'carOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_order_editor, "field 'carOrderEditor' and method 'onViewClicked'");
    // The EditText is bound as a click target as well, so taps on it also reach onViewClicked.
    target.carOrderEditor = Utils.castView(view, R.id.car_order_editor, "field 'carOrderEditor'", EditText.class);
    editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carOrcerPost = Utils.findRequiredViewAsType(source, R.id.car_orcer_post, "field 'carOrcerPost'", TextView.class);
    target.carOrderBaseinfo = Utils.findRequiredViewAsType(source, R.id.car_order_baseinfo, "field 'carOrderBaseinfo'", LinearLayout.class);
    target.carOrderName = Utils.findRequiredViewAsType(source, R.id.car_order_name, "field 'carOrderName'", TextView.class);
    target.carOrderType = Utils.findRequiredViewAsType(source, R.id.car_order_type, "field 'carOrderType'", TextView.class);
    target.carOrderPriceico = Utils.findRequiredViewAsType(source, R.id.car_order_priceico, "field 'carOrderPriceico'", TextView.class);
    target.carOrderPriceorBean = Utils.findRequiredViewAsType(source, R.id.car_order_priceorBean, "field 'carOrderPriceorBean'", TextView.class);
    target.carOrderGoodsImg = Utils.findRequiredViewAsType(source, R.id.car_order_goods_img, "field 'carOrderGoodsImg'", ImageView.class);
    // The field carOrderBeanico is bound to the id car_order_peasico. The names differ, so a
    // search of the layout must use the id.
    target.carOrderBeanico = Utils.findRequiredViewAsType(source, R.id.car_order_peasico, "field 'carOrderBeanico'", TextView.class);
    target.editorSwDefault = Utils.findRequiredViewAsType(source, R.id.editor_sw_default, "field 'editorSwDefault'", ShSwitchView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.orderBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom, "field 'orderBottom'", RelativeLayout.class);
    target.carOrderGold = Utils.findRequiredViewAsType(source, R.id.car_order_gold, "field 'carOrderGold'", TextView.class);
    target.carOrderSliver = Utils.findRequiredViewAsType(source, R.id.car_order_sliver, "field 'carOrderSliver'", TextView.class);
    target.carOrderBean = Utils.findRequiredViewAsType(source, R.id.car_order_bean, "field 'carOrderBean'", TextView.class);
    target.carSelectAddr = Utils.findRequiredViewAsType(source, R.id.car_select_addr, "field 'carSelectAddr'", TextView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    // carOrderPiece is another click target that feeds the same shared handler.
    view = Utils.findRequiredView(source, R.id.car_order_piece, "field 'carOrderPiece' and method 'onViewClicked'");
    target.carOrderPiece = Utils.castView(view, R.id.car_order_piece, "field 'carOrderPiece'", TextView.class);
    pieceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carOrderShow = Utils.findRequiredViewAsType(source, R.id.car_order_show, "field 'carOrderShow'", LinearLayout.class);
    // The lose and add views (carOrderLose and carOrderAdd, both ImageView) are bound as a pair of
    // click targets, each routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.car_order_lose, "field 'carOrderLose' and method 'onViewClicked'");
    target.carOrderLose = Utils.castView(view, R.id.car_order_lose, "field 'carOrderLose'", ImageView.class);
    loseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carOrderNum = Utils.findRequiredViewAsType(source, R.id.car_order_num, "field 'carOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_order_add, "field 'carOrderAdd' and method 'onViewClicked'");
    target.carOrderAdd = Utils.castView(view, R.id.car_order_add, "field 'carOrderAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carOrderPriceImg = Utils.findRequiredViewAsType(source, R.id.car_order_priceImg, "field 'carOrderPriceImg'", TextView.class);
    target.carOrderAnd = Utils.findRequiredViewAsType(source, R.id.car_order_and, "field 'carOrderAnd'", TextView.class);
    target.carOrderBeanImg = Utils.findRequiredViewAsType(source, R.id.car_order_beanImg, "field 'carOrderBeanImg'", TextView.class);
    // orderBuy is the last clickable view; it is wired the same way as the others.
    view = Utils.findRequiredView(source, R.id.order_buy, "field 'orderBuy' and method 'onViewClicked'");
    target.orderBuy = Utils.castView(view, R.id.order_buy, "field 'orderBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // countdownhour is bound as the library CountDownView type; a layout that uses a different
    // class fails the type check.
    target.countdownhour = Utils.findRequiredViewAsType(source, R.id.countdownhour, "field 'countdownhour'", CountDownView.class);
    // The field mScrollView is bound to the id scroll.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderActivity target = this.target;
    // A second unbind(), or one made after the target was cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are touched, so any later call hits the guard
    // above.
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind. Code in the activity
    // that reads these fields afterwards gets null.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.carOrderAddrname = null;
    target.carOrderAddrphone = null;
    target.carOrderAddrdetail = null;
    target.carOrderRv = null;
    target.addr = null;
    target.carOrderPrice = null;
    target.carOrderEditor = null;
    target.carOrcerPost = null;
    target.carOrderBaseinfo = null;
    target.carOrderName = null;
    target.carOrderType = null;
    target.carOrderPriceico = null;
    target.carOrderPriceorBean = null;
    target.carOrderGoodsImg = null;
    target.carOrderBeanico = null;
    target.editorSwDefault = null;
    target.orderState = null;
    target.orderBottom = null;
    target.carOrderGold = null;
    target.carOrderSliver = null;
    target.carOrderBean = null;
    target.carSelectAddr = null;
    target.tishi = null;
    target.carOrderPiece = null;
    target.carOrderShow = null;
    target.carOrderLose = null;
    target.carOrderNum = null;
    target.carOrderAdd = null;
    target.carOrderPriceImg = null;
    target.carOrderAnd = null;
    target.carOrderBeanImg = null;
    target.orderBuy = null;
    target.countdownhour = null;
    target.mScrollView = null;

    // The anonymous listeners capture the target activity, so removing them drops the reference
    // from the views back to the activity. Each view field is then cleared too.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    addrView.setOnClickListener(null);
    addrView = null;
    editorView.setOnClickListener(null);
    editorView = null;
    pieceView.setOnClickListener(null);
    pieceView = null;
    loseView.setOnClickListener(null);
    loseView = null;
    addView.setOnClickListener(null);
    addView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
