/*
 * Binds AlipayActivity's annotated fields to views in its layout and sends clicks on the back,
 * WeChat, Alipay and other-payment views to onViewClicked. The constructor looks up each id under
 * the source view. The four clickable views are also kept here so unbind can detach their
 * listeners. unbind clears everything once; a second call throws.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class AlipayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private AlipayActivity target;

  private View imvBackView;
  private View payWechatView;
  private View zfbpayView;
  private View otherPaymentView;

  @UiThread
  public AlipayActivity_ViewBinding(AlipayActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayActivity_ViewBinding(final AlipayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView throws
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener drops a quick second click, so a double tap calls onViewClicked once
    // and does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'payWechat' and method 'onViewClicked'");
    target.payWechat = Utils.castView(view, R.id.pay_wechat, "field 'payWechat'", LinearLayout.class);
    payWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfbpay, "field 'zfbpay' and method 'onViewClicked'");
    target.zfbpay = Utils.castView(view, R.id.zfbpay, "field 'zfbpay'", LinearLayout.class);
    zfbpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payPeaslayout = Utils.findRequiredViewAsType(source, R.id.pay_peaslayout, "field 'payPeaslayout'", RelativeLayout.class);
    target.payPriceLayout = Utils.findRequiredViewAsType(source, R.id.pay_priceLayout, "field 'payPriceLayout'", RelativeLayout.class);
    target.CCBPayment = Utils.findRequiredViewAsType(source, R.id.CCB_Payment, "field 'CCBPayment'", LinearLayout.class);
    // payView is bound as a plain View with no cast, since only its visibility is used.
    target.payView = Utils.findRequiredView(source, R.id.pay_view, "field 'payView'");
    target.payBean = Utils.findRequiredViewAsType(source, R.id.pay_bean, "field 'payBean'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.bankCar = Utils.findRequiredViewAsType(source, R.id.bank_car, "field 'bankCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.other_Payment, "field 'otherPayment' and method 'onViewClicked'");
    target.otherPayment = Utils.castView(view, R.id.other_Payment, "field 'otherPayment'", LinearLayout.class);
    otherPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankCarName = Utils.findRequiredViewAsType(source, R.id.bank_car_name, "field 'bankCarName'", TextView.class);
    target.bankCarImg = Utils.findRequiredViewAsType(source, R.id.bank_car_img, "field 'bankCarImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds its views after unbinding.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.payWechat = null;
    target.zfbpay = null;
    target.payPeaslayout = null;
    target.payPriceLayout = null;
    target.CCBPayment = null;
    target.payView = null;
    target.payBean = null;
    target.payPrice = null;
    target.payBtn = null;
    target.bankCar = null;
    target.otherPayment = null;
    target.bankCarName = null;
    target.bankCarImg = null;

    // Listeners are removed because each one captures the activity and would keep it reachable
    // through its view.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    payWechatView.setOnClickListener(null);
    payWechatView = null;
    zfbpayView.setOnClickListener(null);
    zfbpayView = null;
    otherPaymentView.setOnClickListener(null);
    otherPaymentView = null;
  }
}
