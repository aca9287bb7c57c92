/*
 * Binds MyFragment's view fields from the given root view, and routes taps on 24 views to
 * target.onViewClicked. Nineteen views are stored on the fragment. Five of them also take clicks,
 * and 19 more layouts only take clicks. Every clickable view is also kept in a private field here,
 * so unbind can remove its listener. onViewClicked receives the tapped view and has to tell the
 * sources apart itself, since all 24 share it.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of MyFragment into its fields and routes their clicks to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind; a second unbind throws.
   */
  private MyFragment target;

  /**
   * These 24 references exist only so unbind can detach the click listeners. None of them are
   * visible to the fragment.
   */
  private View myMsgView;
  private View mySettingView;
  private View iconViewView;
  private View btnLoginView;
  private View invitingfriendsView;
  private View vipLayoutView;
  private View zhuliLayoutView;
  private View pintuanLayoutView;
  private View addressLayoutView;
  private View shouhouLayoutView;
  private View myLayoutZhangbenView;
  private View yusouLayoutView;
  private View myDailiView;
  private View wodehongbaoLayoutView;
  private View myShopLayoutView;
  private View cardGestionLayoutView;
  private View shoucangLayoutView;
  private View kefuxiaosouView;
  private View myPintuanLayoutView;
  private View myOrderLayoutView;
  private View quanViewView;
  private View douViewView;
  private View myFenxiangLayoutView;
  private View yueViewView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local reused for each clickable view in turn, before it is stored in its own field.
    View view;
    // Display-only views are found and type-checked in one call, which throws if the id is missing
    // or the class differs.
    target.wodeZhuliView = Utils.findRequiredViewAsType(source, R.id.wode_zhuli_view, "field 'wodeZhuliView'", TextView.class);
    target.wodePintuanView = Utils.findRequiredViewAsType(source, R.id.wode_pintuan_view, "field 'wodePintuanView'", TextView.class);
    target.wodeFenxiangView = Utils.findRequiredViewAsType(source, R.id.wode_fenxiang_view, "field 'wodeFenxiangView'", TextView.class);
    target.youhuiquanView = Utils.findRequiredViewAsType(source, R.id.youhuiquan_view, "field 'youhuiquanView'", TextView.class);
    target.liaodouView = Utils.findRequiredViewAsType(source, R.id.liaodou_view, "field 'liaodouView'", TextView.class);
    target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", ImageView.class);
    // Views that are both fields and click sources are looked up first, then cast. The description
    // names both the field and the method, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.my_msg, "field 'myMsg' and method 'onViewClicked'");
    target.myMsg = Utils.castView(view, R.id.my_msg, "field 'myMsg'", ImageView.class);
    // Kept so unbind can reach this view even after the fragment's field is nulled.
    myMsgView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
    // again. A fast double tap therefore reaches onViewClicked once, and that holds across all
    // these views, not only this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
    mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_view, "field 'iconView' and method 'onViewClicked'");
    // Cast to RoundedImageView, so the layout must declare that class for this id.
    target.iconView = Utils.castView(view, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
    iconViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameView only displays text and takes no clicks, so it has no private field here.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // Cast to TextView; the login control must be a TextView in the layout.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display views have no listeners and need only the field reset in unbind.
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", ImageView.class);
    target.idView = Utils.findRequiredViewAsType(source, R.id.id_view, "field 'idView'", TextView.class);
    target.expView = Utils.findRequiredViewAsType(source, R.id.exp_view, "field 'expView'", TextView.class);
    target.expName = Utils.findRequiredViewAsType(source, R.id.exp_name, "field 'expName'", TextView.class);
    // loginLayout is bound as a LinearLayout, so changing its type in the layout makes binding
    // throw.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.soucangNumberView = Utils.findRequiredViewAsType(source, R.id.soucang_number, "field 'soucangNumberView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_invitingfriends, "field 'invitingfriends' and method 'onViewClicked'");
    // The last clickable view that is also stored on the fragment; from here on, clickable layouts
    // are not stored there.
    target.invitingfriends = Utils.castView(view, R.id.imv_invitingfriends, "field 'invitingfriends'", ImageView.class);
    invitingfriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // balanceView only displays text; the separate yue_view further down is what takes the tap.
    target.balanceView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balanceView'", TextView.class);
    // Layouts bound only for clicks are never stored on the fragment. Their description mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.vip_layout, "method 'onViewClicked'");
    vipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuli_layout, "method 'onViewClicked'");
    zhuliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pintuan_layout, "method 'onViewClicked'");
    pintuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener below is a new instance calling the same method. Adding a clickable view means
    // adding both its lookup here and its reset in unbind.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhou_layout, "method 'onViewClicked'");
    shouhouLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout_zhangben, "method 'onViewClicked'");
    myLayoutZhangbenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yusou_layout, "method 'onViewClicked'");
    yusouLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_daili, "method 'onViewClicked'");
    myDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodehongbao_layout, "method 'onViewClicked'");
    wodehongbaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shop_layout, "method 'onViewClicked'");
    myShopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_gestion_layout, "method 'onViewClicked'");
    cardGestionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_layout, "method 'onViewClicked'");
    shoucangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern, with the id written exactly as the layout names it.
    view = Utils.findRequiredView(source, R.id.kefuxiaosou, "method 'onViewClicked'");
    kefuxiaosouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pintuan_layout, "method 'onViewClicked'");
    myPintuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_layout, "method 'onViewClicked'");
    myOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // quan_view, dou_view and yue_view are separate click targets from the text views
    // youhuiquanView, liaodouView and balanceView bound above.
    view = Utils.findRequiredView(source, R.id.quan_view, "method 'onViewClicked'");
    quanViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dou_view, "method 'onViewClicked'");
    douViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fenxiang_layout, "method 'onViewClicked'");
    myFenxiangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the 24 click bindings; each one has a matching reset at the end of unbind.
    view = Utils.findRequiredView(source, R.id.yue_view, "method 'onViewClicked'");
    yueViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two parts: first the fragment's fields, then the click listeners.
   * After that, neither side holds the other.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, so the listener removal below runs only
    // once.
    this.target = null;

    // Only the 19 fields set on the fragment are reset here; the click-only layouts were never
    // stored there.
    target.wodeZhuliView = null;
    target.wodePintuanView = null;
    target.wodeFenxiangView = null;
    target.youhuiquanView = null;
    target.liaodouView = null;
    target.dengji = null;
    target.myMsg = null;
    target.mySetting = null;
    target.iconView = null;
    target.nameView = null;
    target.btnLogin = null;
    target.moreImage = null;
    target.idView = null;
    target.expView = null;
    target.expName = null;
    target.loginLayout = null;
    target.soucangNumberView = null;
    target.invitingfriends = null;
    target.balanceView = null;

    // Removing each listener stops the views from holding a reference to the fragment through
    // target. The view references are then dropped as well.
    myMsgView.setOnClickListener(null);
    myMsgView = null;
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    iconViewView.setOnClickListener(null);
    iconViewView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    invitingfriendsView.setOnClickListener(null);
    invitingfriendsView = null;
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
    zhuliLayoutView.setOnClickListener(null);
    zhuliLayoutView = null;
    pintuanLayoutView.setOnClickListener(null);
    pintuanLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    shouhouLayoutView.setOnClickListener(null);
    shouhouLayoutView = null;
    myLayoutZhangbenView.setOnClickListener(null);
    myLayoutZhangbenView = null;
    yusouLayoutView.setOnClickListener(null);
    yusouLayoutView = null;
    myDailiView.setOnClickListener(null);
    myDailiView = null;
    wodehongbaoLayoutView.setOnClickListener(null);
    wodehongbaoLayoutView = null;
    myShopLayoutView.setOnClickListener(null);
    myShopLayoutView = null;
    cardGestionLayoutView.setOnClickListener(null);
    cardGestionLayoutView = null;
    shoucangLayoutView.setOnClickListener(null);
    shoucangLayoutView = null;
    kefuxiaosouView.setOnClickListener(null);
    kefuxiaosouView = null;
    myPintuanLayoutView.setOnClickListener(null);
    myPintuanLayoutView = null;
    myOrderLayoutView.setOnClickListener(null);
    myOrderLayoutView = null;
    quanViewView.setOnClickListener(null);
    quanViewView = null;
    douViewView.setOnClickListener(null);
    douViewView = null;
    myFenxiangLayoutView.setOnClickListener(null);
    myFenxiangLayoutView = null;
    // Matches the last click binding; every one of the 24 listener fields is cleared by this
    // point.
    yueViewView.setOnClickListener(null);
    yueViewView = null;
  }
}
