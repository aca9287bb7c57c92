/*
 * Binds DetailActivity's layout. The constructor finds each required view by ID, checks its type
 * and stores it in an activity field; for ten of them it also adds a debouncing listener that
 * forwards the clicked view to target.onViewClicked. Views without a listener, such as the banner,
 * texts, flipper, list and WebView, are only assigned. This object keeps the ten clickable views
 * so that unbind can detach them after nulling every activity field. unbind may run once, and
 * binding must follow inflation of the layout.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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
 * Looks up the views of DetailActivity into its fields and routes their clicks to onViewClicked.
 */
public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks bindings that have been released.
   */
  private DetailActivity target;

  /**
   * Kept only for the views that got listeners, so that unbind can clear them.
   */
  private View detailBackView;
  private View detailShareView;
  private View detailCollectView;
  private View detailMoreView;
  private View detailCustomerView;
  private View detailAddCarView;
  private View detailBuyView;
  private View detailGoCarView;
  private View deatilShopView;
  private View detailShareMakeView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Using the decor view as the search root requires the content view to be set first, or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description in its message if the ID is missing; castView
    // throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.detail_back, "field 'detailBack' and method 'onViewClicked'");
    target.detailBack = Utils.castView(view, R.id.detail_back, "field 'detailBack'", LinearLayout.class);
    detailBackView = view;
    // All ten listeners call the same onViewClicked with the clicked view, the only argument that
    // separates the calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "field 'detailShare' and method 'onViewClicked'");
    target.detailShare = Utils.castView(view, R.id.detail_share, "field 'detailShare'", ImageView.class);
    detailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call, which throws if the view is absent or is not a Banner.
    target.detailBanner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'detailBanner'", Banner.class);
    target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
    target.detailPriceBean = Utils.findRequiredViewAsType(source, R.id.detail_price_bean, "field 'detailPriceBean'", TextView.class);
    target.detailGoodsSold = Utils.findRequiredViewAsType(source, R.id.detail_goods_sold, "field 'detailGoodsSold'", TextView.class);
    target.detailGoodsComment = Utils.findRequiredViewAsType(source, R.id.detail_goods_comment, "field 'detailGoodsComment'", TextView.class);
    target.detailGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.detail_goods_appraise, "field 'detailGoodsAppraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_collect, "field 'detailCollect' and method 'onViewClicked'");
    target.detailCollect = Utils.castView(view, R.id.detail_collect, "field 'detailCollect'", ImageView.class);
    detailCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Named as a recycle view but typed as MyListView, so the layout must declare MyListView under
    // this ID.
    target.detailAppraisRecycle = Utils.findRequiredViewAsType(source, R.id.detail_apprais_recycle, "field 'detailAppraisRecycle'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.detail_more, "field 'detailMore' and method 'onViewClicked'");
    target.detailMore = Utils.castView(view, R.id.detail_more, "field 'detailMore'", RelativeLayout.class);
    detailMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'detailType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_customer, "field 'detailCustomer' and method 'onViewClicked'");
    target.detailCustomer = Utils.castView(view, R.id.detail_customer, "field 'detailCustomer'", LinearLayout.class);
    detailCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailFlipper = Utils.findRequiredViewAsType(source, R.id.detail_flipper, "field 'detailFlipper'", ViewFlipper.class);
    // The field webView is bound from the ID detail_goods_web, so its name and ID differ.
    target.webView = Utils.findRequiredViewAsType(source, R.id.detail_goods_web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.detail_add_car, "field 'detailAddCar' and method 'onViewClicked'");
    // Cast to Button, like detailBuy below, while most other clickable views are layouts or
    // images.
    target.detailAddCar = Utils.castView(view, R.id.detail_add_car, "field 'detailAddCar'", Button.class);
    detailAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_buy, "field 'detailBuy' and method 'onViewClicked'");
    target.detailBuy = Utils.castView(view, R.id.detail_buy, "field 'detailBuy'", Button.class);
    detailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_go_car, "field 'detailGoCar' and method 'onViewClicked'");
    target.detailGoCar = Utils.castView(view, R.id.detail_go_car, "field 'detailGoCar'", LinearLayout.class);
    detailGoCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ID and the field are spelled deatil_shop and deatilShop; the layout ID must stay in step
    // with this lookup.
    view = Utils.findRequiredView(source, R.id.deatil_shop, "field 'deatilShop' and method 'onViewClicked'");
    target.deatilShop = Utils.castView(view, R.id.deatil_shop, "field 'deatilShop'", LinearLayout.class);
    deatilShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shareMake is a display-only TextView; the clickable container is detailShareMake, bound
    // next.
    target.shareMake = Utils.findRequiredViewAsType(source, R.id.share_make, "field 'shareMake'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_share_make, "field 'detailShareMake' and method 'onViewClicked'");
    target.detailShareMake = Utils.castView(view, R.id.detail_share_make, "field 'detailShareMake'", LinearLayout.class);
    detailShareMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast: the field receives a plain View with no type check.
    target.detailLinear = Utils.findRequiredView(source, R.id.detail_linear, "field 'detailLinear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // Capturing target first lets the method keep nulling fields after this.target is cleared; a
    // repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, with or without a listener, is nulled here.
    target.detailBack = null;
    target.detailShare = null;
    target.detailBanner = null;
    target.detailName = null;
    target.detailPriceBean = null;
    target.detailGoodsSold = null;
    target.detailGoodsComment = null;
    target.detailGoodsAppraise = null;
    target.detailCollect = null;
    target.detailAppraisRecycle = null;
    target.detailMore = null;
    target.detailType = null;
    target.detailCustomer = null;
    target.detailFlipper = null;
    target.webView = null;
    target.detailAddCar = null;
    target.detailBuy = null;
    target.bottom = null;
    target.detailGoCar = null;
    target.deatilShop = null;
    target.shareMake = null;
    target.detailShareMake = null;
    target.detailLinear = null;

    // Each clickable view has its listener removed before its own reference is dropped, since the
    // listener holds the activity.
    detailBackView.setOnClickListener(null);
    detailBackView = null;
    detailShareView.setOnClickListener(null);
    detailShareView = null;
    detailCollectView.setOnClickListener(null);
    detailCollectView = null;
    detailMoreView.setOnClickListener(null);
    detailMoreView = null;
    detailCustomerView.setOnClickListener(null);
    detailCustomerView = null;
    detailAddCarView.setOnClickListener(null);
    detailAddCarView = null;
    detailBuyView.setOnClickListener(null);
    detailBuyView = null;
    detailGoCarView.setOnClickListener(null);
    detailGoCarView = null;
    deatilShopView.setOnClickListener(null);
    deatilShopView = null;
    detailShareMakeView.setOnClickListener(null);
    detailShareMakeView = null;
  }
}
