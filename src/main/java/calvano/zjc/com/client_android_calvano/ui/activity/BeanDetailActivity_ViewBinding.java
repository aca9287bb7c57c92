/*
 * Connects BeanDetailActivity's views to its fields, and sends clicks on nine of them to the
 * activity's onViewClicked. The constructor looks up each id under the source view and casts the
 * view to the type of its field. Each clickable view is also stored in a private field here and
 * given a DebouncingOnClickListener that passes the clicked view on to target.onViewClicked.
 * unbind reverses the work: it nulls every field it set on the activity, removes the nine
 * listeners and drops the stored views. Calling unbind a second time throws.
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

public class BeanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it back to null, and a null here means the
   * binding is already cleared.
   */
  private BeanDetailActivity target;

  /**
   * Clickable views are stored here as well as on the activity, because unbind nulls the
   * activity's fields first and then needs these to remove the listeners.
   */
  private View viewBack;
  private View viewShare;
  private View viewShop;
  private View viewService;
  private View viewGocar;
  private View viewAddCar;
  private View viewBuy;
  private View viewCollect;
  private View viewMore;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found.
   */
  @UiThread
  public BeanDetailActivity_ViewBinding(BeanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanDetailActivity_ViewBinding(final BeanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the error ButterKnife raises when the id is missing, and it
    // names both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.bean_detail_back, "field 'beanDetailBack' and method 'onViewClicked'");
    target.beanDetailBack = Utils.castView(view, R.id.bean_detail_back, "field 'beanDetailBack'", LinearLayout.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in quick succession,
    // so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this single handler, so the activity has to tell them
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_detail_share, "field 'beanDetailShare' and method 'onViewClicked'");
    target.beanDetailShare = Utils.castView(view, R.id.bean_detail_share, "field 'beanDetailShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_detail_shop, "field 'beanDetailShop' and method 'onViewClicked'");
    target.beanDetailShop = Utils.castView(view, R.id.bean_detail_shop, "field 'beanDetailShop'", LinearLayout.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_detail_service, "field 'beanDetailService' and method 'onViewClicked'");
    target.beanDetailService = Utils.castView(view, R.id.bean_detail_service, "field 'beanDetailService'", LinearLayout.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_detail_gocar, "field 'beanDetailGocar' and method 'onViewClicked'");
    target.beanDetailGocar = Utils.castView(view, R.id.bean_detail_gocar, "field 'beanDetailGocar'", LinearLayout.class);
    viewGocar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_detail_addCar, "field 'beanDetailAddCar' and method 'onViewClicked'");
    target.beanDetailAddCar = Utils.castView(view, R.id.bean_detail_addCar, "field 'beanDetailAddCar'", LinearLayout.class);
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bean_detail_buy, "field 'beanDetailBuy' and method 'onViewClicked'");
    target.beanDetailBuy = Utils.castView(view, R.id.bean_detail_buy, "field 'beanDetailBuy'", LinearLayout.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.bean_detail_web, "field 'webView'", WebView.class);
    target.beanDetailBanner = Utils.findRequiredViewAsType(source, R.id.bean_detail_banner, "field 'beanDetailBanner'", Banner.class);
    target.beanDetailName = Utils.findRequiredViewAsType(source, R.id.bean_detail_name, "field 'beanDetailName'", TextView.class);
    target.beanDetailType = Utils.findRequiredViewAsType(source, R.id.bean_detail_type, "field 'beanDetailType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bean_detail_collect, "field 'beanDetailCollect' and method 'onViewClicked'");
    target.beanDetailCollect = Utils.castView(view, R.id.bean_detail_collect, "field 'beanDetailCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beanDetailNum = Utils.findRequiredViewAsType(source, R.id.bean_detail_num, "field 'beanDetailNum'", TextView.class);
    target.beanDetailSold = Utils.findRequiredViewAsType(source, R.id.bean_detail_sold, "field 'beanDetailSold'", TextView.class);
    target.beanDetailComment = Utils.findRequiredViewAsType(source, R.id.bean_detail_comment, "field 'beanDetailComment'", TextView.class);
    target.beanDetailAppraise = Utils.findRequiredViewAsType(source, R.id.bean_detail_appraise, "field 'beanDetailAppraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bean_detail_more, "field 'beanDetailMore' and method 'onViewClicked'");
    target.beanDetailMore = Utils.castView(view, R.id.bean_detail_more, "field 'beanDetailMore'", RelativeLayout.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beanDetailAppraisList = Utils.findRequiredViewAsType(source, R.id.bean_detail_apprais_list, "field 'beanDetailAppraisList'", MyListView.class);
    target.detailFlipper = Utils.findRequiredViewAsType(source, R.id.detail_flipper, "field 'detailFlipper'", ViewFlipper.class);
    // detailLinear is bound as a plain View with no cast.
    target.detailLinear = Utils.findRequiredView(source, R.id.detail_linear, "field 'detailLinear'");
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the stored
    // views after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code in the activity that reads any of these fields gets null.
    target.beanDetailBack = null;
    target.beanDetailShare = null;
    target.beanDetailShop = null;
    target.beanDetailService = null;
    target.beanDetailGocar = null;
    target.beanDetailAddCar = null;
    target.beanDetailBuy = null;
    target.webView = null;
    target.beanDetailBanner = null;
    target.beanDetailName = null;
    target.beanDetailType = null;
    target.beanDetailCollect = null;
    target.beanDetailNum = null;
    target.beanDetailSold = null;
    target.beanDetailComment = null;
    target.beanDetailAppraise = null;
    target.beanDetailMore = null;
    target.beanDetailAppraisList = null;
    target.detailFlipper = null;
    target.detailLinear = null;
    target.bottom = null;

    // The listeners are removed through the stored views, because the matching activity fields are
    // already null. Afterwards, clicks no longer reach the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewGocar.setOnClickListener(null);
    viewGocar = null;
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
