/*
 * Wires the views of an order-detail activity layout into the activity's fields and sends taps on
 * a fixed set of them to the activity's onClickView. The constructor finds each view by resource
 * id in a source view, casts it to the field's declared type and stores it on the target. Views
 * that also get a click listener are kept in this object's own fields, so unbind can detach them
 * later. unbind must run at most once, after construction: it clears the target's view fields,
 * removes the listeners and drops the stored views, and a second call throws.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Holds the bindings for one MyOrderDetailActivity instance. Build it only once the activity's
 * content view is set, because every lookup here is a required one and fails if the id is absent.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private MyOrderDetailActivity target;

  /**
   * Clickable views are held apart from the target's fields so unbind can still reach them after
   * nulling those fields. It calls setOnClickListener(null) on them to release the listeners,
   * which capture the target.
   */
  private View imvBackClickView;

  private View tbMoreClickView;

  private View aginPayBtnClickView;

  private View copyBtnClickView;

  private View shenqingshouhouClickView;

  private View lianxiShangjiaClickView;

  private View seeDetailClickView;

  private View shenqingTuikuanClickView;

  private View quxiaoDingdanClickView;

  private View goPingjiaBtnClickView;

  private View querenShouhuoClickView;

  private View zaiciGoumaiClickView;

  private View tixingFahuoClickView;

  private View wuliuxinxiClickView;

  private View yanshiShouhuoClickView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched. Call this after setContentView, otherwise the required lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    // Saved first; unbind reads it back and treats null as the already-unbound marker.
    this.target = target;

    // Reused for each clickable view: it holds the lookup result just long enough to cast it for
    // the field, store it for unbind and attach the listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source. The
    // description names both the field and the method, so the message points at the binding that
    // failed.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    // castView checks the found view against ImageView and throws if the layout uses another
    // class. A layout change must keep the view type in step with the field.
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackClickView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClickView once. Since every button shares that one handler,
    // it must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views that need only a field and no listener are found and cast in a single call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onClickView'");
    // tbMore is cast as an ImageView here, so the tb_More view in this activity's layout must be
    // an ImageView.
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", ImageView.class);
    tbMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Each assignment is independent, so the order of these lookups only decides which missing id
    // is reported first.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.orderNumberView = Utils.findRequiredViewAsType(source, R.id.order_number_view, "field 'orderNumberView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", TextView.class);
    // Same pattern as imv_back: the field is set, the click view is stored and a listener is
    // routed to onClickView.
    view = Utils.findRequiredView(source, R.id.agin_pay_btn, "field 'aginPayBtn' and method 'onClickView'");
    target.aginPayBtn = Utils.castView(view, R.id.agin_pay_btn, "field 'aginPayBtn'", TextView.class);
    aginPayBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.dingdanBianhaoView = Utils.findRequiredViewAsType(source, R.id.dingdan_bianhao_view, "field 'dingdanBianhaoView'", TextView.class);
    target.xiadanDataview = Utils.findRequiredViewAsType(source, R.id.xiadan_dataview, "field 'xiadanDataview'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.renshuNumber = Utils.findRequiredViewAsType(source, R.id.renshu_number, "field 'renshuNumber'", TextView.class);
    target.huodongState = Utils.findRequiredViewAsType(source, R.id.huodong_state, "field 'huodongState'", TextView.class);
    target.shangpinName = Utils.findRequiredViewAsType(source, R.id.shangpin_name, "field 'shangpinName'", TextView.class);
    target.zongjiaView = Utils.findRequiredViewAsType(source, R.id.zongjia_view, "field 'zongjiaView'", TextView.class);
    target.yunfeiView = Utils.findRequiredViewAsType(source, R.id.yunfei_view, "field 'yunfeiView'", TextView.class);
    target.liaodouView = Utils.findRequiredViewAsType(source, R.id.liaodou_view, "field 'liaodouView'", TextView.class);
    target.hejiView = Utils.findRequiredViewAsType(source, R.id.heji_view, "field 'hejiView'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    // Container views are bound as LinearLayout, and the cast fails if the layout declares another
    // ViewGroup type.
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClickView'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.pingtuanLayout = Utils.findRequiredViewAsType(source, R.id.pingtuan_layout, "field 'pingtuanLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shenqingshouhou, "field 'shenqingshouhou' and method 'onClickView'");
    target.shenqingshouhou = Utils.castView(view, R.id.shenqingshouhou, "field 'shenqingshouhou'", TextView.class);
    shenqingshouhouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxi_shangjia_view, "field 'lianxiShangjiaView' and method 'onClickView'");
    target.lianxiShangjiaView = Utils.castView(view, R.id.lianxi_shangjia_view, "field 'lianxiShangjiaView'", TextView.class);
    lianxiShangjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_detail_view, "field 'seeDetailView' and method 'onClickView'");
    target.seeDetailView = Utils.castView(view, R.id.see_detail_view, "field 'seeDetailView'", TextView.class);
    seeDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // deleteOrderBtn gets only a field. This binding attaches no listener to it, so it is not
    // among the views that unbind detaches.
    target.deleteOrderBtn = Utils.findRequiredViewAsType(source, R.id.delete_order_btn, "field 'deleteOrderBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenqing_tuikuan, "field 'shenqingTuikuan' and method 'onClickView'");
    target.shenqingTuikuan = Utils.castView(view, R.id.shenqing_tuikuan, "field 'shenqingTuikuan'", TextView.class);
    shenqingTuikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao_dingdan, "field 'quxiaoDingdan' and method 'onClickView'");
    target.quxiaoDingdan = Utils.castView(view, R.id.quxiao_dingdan, "field 'quxiaoDingdan'", TextView.class);
    quxiaoDingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pingjia_btn, "field 'goPingjiaBtn' and method 'onClickView'");
    target.goPingjiaBtn = Utils.castView(view, R.id.go_pingjia_btn, "field 'goPingjiaBtn'", TextView.class);
    goPingjiaBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queren_shouhuo_view, "field 'querenShouhuoView' and method 'onClickView'");
    target.querenShouhuoView = Utils.castView(view, R.id.queren_shouhuo_view, "field 'querenShouhuoView'", TextView.class);
    querenShouhuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zaici_goumai_view, "field 'zaiciGoumaiView' and method 'onClickView'");
    target.zaiciGoumaiView = Utils.castView(view, R.id.zaici_goumai_view, "field 'zaiciGoumaiView'", TextView.class);
    zaiciGoumaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixing_fahuo_view, "field 'tixingFahuoView' and method 'onClickView'");
    target.tixingFahuoView = Utils.castView(view, R.id.tixing_fahuo_view, "field 'tixingFahuoView'", TextView.class);
    tixingFahuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wuliuxinxi, "field 'wuliuxinxi' and method 'onClickView'");
    target.wuliuxinxi = Utils.castView(view, R.id.wuliuxinxi, "field 'wuliuxinxi'", TextView.class);
    wuliuxinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.zhaungtai = Utils.findRequiredViewAsType(source, R.id.zhaungtai, "field 'zhaungtai'", TextView.class);
    // The description string uses the field's underscore name as written, so error messages for
    // this view read yanshi_shouhuo.
    view = Utils.findRequiredView(source, R.id.yanshi_shouhuo, "field 'yanshi_shouhuo' and method 'onClickView'");
    target.yanshi_shouhuo = Utils.castView(view, R.id.yanshi_shouhuo, "field 'yanshi_shouhuo'", TextView.class);
    yanshiShouhuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tuanduizhang = Utils.findRequiredViewAsType(source, R.id.tuanduizhang, "field 'tuanduizhang'", TextView.class);
    target.tuanduizhangLayout = Utils.findRequiredViewAsType(source, R.id.tuanduizhang_layout, "field 'tuanduizhangLayout'", LinearLayout.class);
    // songdouLayout is the only RelativeLayout lookup here; changing it to another container type
    // in the layout makes this cast throw.
    target.songdouLayout = Utils.findRequiredViewAsType(source, R.id.songdou_layout, "field 'songdouLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the view fields below are still
    // cleared through it.
    MyOrderDetailActivity target = this.target;
    // A second unbind fails fast instead of working on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the view tree be released even while the activity
    // object stays alive. Any code that reads these fields after unbind gets null.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.imageView = null;
    target.dizhi = null;
    target.nameView = null;
    target.addressView = null;
    target.iconView = null;
    target.orderNumberView = null;
    target.dataView = null;
    target.icon = null;
    target.priceView = null;
    target.numberView = null;
    target.aginPayBtn = null;
    target.dingdanBianhaoView = null;
    target.xiadanDataview = null;
    target.orderState = null;
    target.orderPayType = null;
    target.orderType = null;
    target.renshuNumber = null;
    target.huodongState = null;
    target.shangpinName = null;
    target.zongjiaView = null;
    target.yunfeiView = null;
    target.liaodouView = null;
    target.hejiView = null;
    target.orderNumber = null;
    target.payLayout = null;
    target.copyBtn = null;
    target.pingtuanLayout = null;
    target.shenqingshouhou = null;
    target.lianxiShangjiaView = null;
    target.seeDetailView = null;
    target.deleteOrderBtn = null;
    target.shenqingTuikuan = null;
    target.quxiaoDingdan = null;
    target.goPingjiaBtn = null;
    target.querenShouhuoView = null;
    target.zaiciGoumaiView = null;
    target.tixingFahuoView = null;
    target.bottomLayout = null;
    target.wuliuxinxi = null;
    target.zhaungtai = null;
    target.yanshi_shouhuo = null;
    target.tuanduizhang = null;
    target.tuanduizhangLayout = null;
    target.songdouLayout = null;

    // Each listener is removed before its stored view is dropped, which also releases that
    // anonymous listener's hold on the target.
    imvBackClickView.setOnClickListener(null);
    imvBackClickView = null;
    tbMoreClickView.setOnClickListener(null);
    tbMoreClickView = null;
    aginPayBtnClickView.setOnClickListener(null);
    aginPayBtnClickView = null;
    copyBtnClickView.setOnClickListener(null);
    copyBtnClickView = null;
    shenqingshouhouClickView.setOnClickListener(null);
    shenqingshouhouClickView = null;
    lianxiShangjiaClickView.setOnClickListener(null);
    lianxiShangjiaClickView = null;
    seeDetailClickView.setOnClickListener(null);
    seeDetailClickView = null;
    shenqingTuikuanClickView.setOnClickListener(null);
    shenqingTuikuanClickView = null;
    quxiaoDingdanClickView.setOnClickListener(null);
    quxiaoDingdanClickView = null;
    goPingjiaBtnClickView.setOnClickListener(null);
    goPingjiaBtnClickView = null;
    querenShouhuoClickView.setOnClickListener(null);
    querenShouhuoClickView = null;
    zaiciGoumaiClickView.setOnClickListener(null);
    zaiciGoumaiClickView = null;
    tixingFahuoClickView.setOnClickListener(null);
    tixingFahuoClickView = null;
    wuliuxinxiClickView.setOnClickListener(null);
    wuliuxinxiClickView = null;
    yanshiShouhuoClickView.setOnClickListener(null);
    yanshiShouhuoClickView = null;
  }
}
