/*
 * Binds CrowdorderDetailActivity's layout. The constructor finds each required view by ID,
 * type-checks it into an activity field, and for nine views also installs a debouncing listener
 * that forwards the clicked view to target.onViewClicked. Display-only views such as the banner,
 * texts, flipper, list and WebView get no listener, so they have no matching field here. The
 * clickable views are held in this object so that unbind can detach their listeners after nulling
 * all the activity's fields. Binding must run after the layout is set, and unbind may run once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.utils.MyListView;

/**
 * Looks up the views of CrowdorderDetailActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class CrowdorderDetailActivity_ViewBinding implements Unbinder {
  private CrowdorderDetailActivity target;

  /**
   * Only views that received a click listener are kept here; unbind needs them to pass null to
   * setOnClickListener.
   */
  private View croDetailBackView;
  private View croDetailShareView;
  private View croDetailCollectView;
  private View croDetailMoreView;
  private View croDetailShopView;
  private View croDetailServiceView;
  private View croDetailGocarView;
  private View croDetailReserveView;
  private View croDetailBuyView;

  @UiThread
  public CrowdorderDetailActivity_ViewBinding(CrowdorderDetailActivity target) {
    // Uses the decor view as the root, so call it after setContentView, or every required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdorderDetailActivity_ViewBinding(final CrowdorderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and reused for the cast, the field and the listener. The
    // description string names both uses, so the exception message for a missing ID points at each
    // of them.
    view = Utils.findRequiredView(source, R.id.cro_detail_back, "field 'croDetailBack' and method 'onViewClicked'");
    target.croDetailBack = Utils.castView(view, R.id.cro_detail_back, "field 'croDetailBack'", LinearLayout.class);
    croDetailBackView = view;
    // All nine listeners call the same onViewClicked with the clicked view as the argument, which
    // is the only thing that tells those calls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cro_detail_share, "field 'croDetailShare' and method 'onViewClicked'");
    // The share and collect views are cast to ImageView, while the back and shop rows are
    // LinearLayout. Changing the layout to another type makes castView throw.
    target.croDetailShare = Utils.castView(view, R.id.cro_detail_share, "field 'croDetailShare'", ImageView.class);
    croDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cro_detail_collect, "field 'croDetailCollect' and method 'onViewClicked'");
    target.croDetailCollect = Utils.castView(view, R.id.cro_detail_collect, "field 'croDetailCollect'", ImageView.class);
    croDetailCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, throwing if the ID is missing or the view
    // is not a Banner.
    target.croDetailBanner = Utils.findRequiredViewAsType(source, R.id.cro_detail_banner, "field 'croDetailBanner'", Banner.class);
    target.croDetailName = Utils.findRequiredViewAsType(source, R.id.cro_detail_name, "field 'croDetailName'", TextView.class);
    target.croDetailPrice = Utils.findRequiredViewAsType(source, R.id.cro_detail_price, "field 'croDetailPrice'", TextView.class);
    target.croDetailType = Utils.findRequiredViewAsType(source, R.id.cro_detail_type, "field 'croDetailType'", TextView.class);
    target.croDetailYet = Utils.findRequiredViewAsType(source, R.id.cro_detail_yet, "field 'croDetailYet'", TextView.class);
    target.croDetailSuccess = Utils.findRequiredViewAsType(source, R.id.cro_detail_success, "field 'croDetailSuccess'", TextView.class);
    target.croDetailFlipper = Utils.findRequiredViewAsType(source, R.id.cro_detail_flipper, "field 'croDetailFlipper'", ViewFlipper.class);
    // The list is typed as the app's MyListView, so the layout must declare that class and not a
    // plain ListView.
    target.croDetailAppraisList = Utils.findRequiredViewAsType(source, R.id.cro_detail_apprais_list, "field 'croDetailAppraisList'", MyListView.class);
    // The field name webView does not follow the ID cro_detail_web, so searching by either one
    // alone misses the other.
    target.webView = Utils.findRequiredViewAsType(source, R.id.cro_detail_web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cro_detail_more, "field 'croDetailMore' and method 'onViewClicked'");
    // This one is a RelativeLayout, unlike the LinearLayout rows around it.
    target.croDetailMore = Utils.castView(view, R.id.cro_detail_more, "field 'croDetailMore'", RelativeLayout.class);
    croDetailMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.croDetailAppraise = Utils.findRequiredViewAsType(source, R.id.cro_detail_appraise, "field 'croDetailAppraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cro_detail_shop, "field 'croDetailShop' and method 'onViewClicked'");
    target.croDetailShop = Utils.castView(view, R.id.cro_detail_shop, "field 'croDetailShop'", LinearLayout.class);
    croDetailShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cro_detail_service, "field 'croDetailService' and method 'onViewClicked'");
    target.croDetailService = Utils.castView(view, R.id.cro_detail_service, "field 'croDetailService'", LinearLayout.class);
    croDetailServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cro_detail_gocar, "field 'croDetailGocar' and method 'onViewClicked'");
    target.croDetailGocar = Utils.castView(view, R.id.cro_detail_gocar, "field 'croDetailGocar'", LinearLayout.class);
    croDetailGocarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy and reserve price texts are display-only and bound without listeners.
    target.croBuyPrice = Utils.findRequiredViewAsType(source, R.id.cro_buy_price, "field 'croBuyPrice'", TextView.class);
    target.croReservePrice = Utils.findRequiredViewAsType(source, R.id.cro_reserve_price, "field 'croReservePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cro_detail_reserve, "field 'croDetailReserve' and method 'onViewClicked'");
    target.croDetailReserve = Utils.castView(view, R.id.cro_detail_reserve, "field 'croDetailReserve'", LinearLayout.class);
    croDetailReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cro_detail_buy, "field 'croDetailBuy' and method 'onViewClicked'");
    target.croDetailBuy = Utils.castView(view, R.id.cro_detail_buy, "field 'croDetailBuy'", LinearLayout.class);
    croDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so the field receives a plain View and no type is
    // checked.
    target.criDetailLinear = Utils.findRequiredView(source, R.id.cri_detail_linear, "field 'criDetailLinear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the activity reachable after this.target is nulled. Nulling first makes a
    // repeated unbind throw at the next line.
    CrowdorderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, listener or not, so the activity no
    // longer holds views after unbind.
    target.croDetailBack = null;
    target.croDetailShare = null;
    target.croDetailCollect = null;
    target.croDetailBanner = null;
    target.croDetailName = null;
    target.croDetailPrice = null;
    target.croDetailType = null;
    target.croDetailYet = null;
    target.croDetailSuccess = null;
    target.croDetailFlipper = null;
    target.croDetailAppraisList = null;
    target.webView = null;
    target.croDetailMore = null;
    target.croDetailAppraise = null;
    target.croDetailShop = null;
    target.croDetailService = null;
    target.croDetailGocar = null;
    target.croBuyPrice = null;
    target.croReservePrice = null;
    target.croDetailReserve = null;
    target.croDetailBuy = null;
    target.bottom = null;
    target.criDetailLinear = null;

    // Listeners are removed only for the nine views held in this object. Passing null breaks each
    // view's reference back to the binding and the activity.
    croDetailBackView.setOnClickListener(null);
    croDetailBackView = null;
    croDetailShareView.setOnClickListener(null);
    croDetailShareView = null;
    croDetailCollectView.setOnClickListener(null);
    croDetailCollectView = null;
    croDetailMoreView.setOnClickListener(null);
    croDetailMoreView = null;
    croDetailShopView.setOnClickListener(null);
    croDetailShopView = null;
    croDetailServiceView.setOnClickListener(null);
    croDetailServiceView = null;
    croDetailGocarView.setOnClickListener(null);
    croDetailGocarView = null;
    croDetailReserveView.setOnClickListener(null);
    croDetailReserveView = null;
    croDetailBuyView.setOnClickListener(null);
    croDetailBuyView = null;
  }
}
