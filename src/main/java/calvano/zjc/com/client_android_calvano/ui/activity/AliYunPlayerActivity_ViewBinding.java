/*
 * Fills 23 view fields of AliYunPlayerActivity from its window: image views, text views, an edit
 * text, an XRecyclerView, a FlutteringLayout, a LivePeopleListView and the product panel views.
 * Ten more views are found by numeric id and get listeners that call onViewClicked(View). They are
 * kept only in private fields named after those numbers, so the activity sees them only as the p0
 * argument. Lookups run in the order written, and the first missing or mistyped view stops the
 * constructor with an exception, leaving the later fields unset. unbind clears the 23 fields, then
 * detaches and forgets the ten clickable views.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.king.view.flutteringlayout.FlutteringLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.LivePeopleListView;

/**
 * Looks up the views of AliYunPlayerActivity into its fields and routes their clicks to
 * onViewClicked. The raw ids of its @OnClick are looked up as given.
 */
public class AliYunPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private AliYunPlayerActivity target;

  /**
   * These ten fields exist only so unbind can reach the clickable views again, because none of
   * them is stored in the activity.
   */
  private View view2131755589;
  private View view2131755591;
  private View view2131755597;
  private View view2131755598;
  private View view2131755599;
  private View view2131755600;
  private View view2131755594;
  private View view2131755587;
  private View view2131755602;
  private View view2131755593;

  @UiThread
  public AliYunPlayerActivity_ViewBinding(AliYunPlayerActivity target) {
    // Uses the decor view as root, so the numeric ids and named ids are all searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliYunPlayerActivity_ViewBinding(final AliYunPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an ImageView. The
    // quoted field name is part of that error.
    target.imv_number_list = Utils.findRequiredViewAsType(source, R.id.imv_number_list, "field 'imv_number_list'", ImageView.class);
    target.imv_dou = Utils.findRequiredViewAsType(source, R.id.imv_dou, "field 'imv_dou'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianpuName = Utils.findRequiredViewAsType(source, R.id.tv_dianpu_name, "field 'tvDianpuName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The type check is against RoundedImageView, so the layout must use that class for this id,
    // not a plain ImageView.
    target.imvTouxiang = Utils.findRequiredViewAsType(source, R.id.imv_touxiang, "field 'imvTouxiang'", RoundedImageView.class);
    target.etTxt = Utils.findRequiredViewAsType(source, R.id.et_txt, "field 'etTxt'", EditText.class);
    // Must be an XRecyclerView in the layout, because a plain RecyclerView would fail the cast
    // check.
    target.xreXrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xreXrv'", XRecyclerView.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvHowManyPeople = Utils.findRequiredViewAsType(source, R.id.tv_how_many_people, "field 'tvHowManyPeople'", TextView.class);
    target.imvGengduo = Utils.findRequiredViewAsType(source, R.id.imv_gengduo, "field 'imvGengduo'", ImageView.class);
    target.imvShoping = Utils.findRequiredViewAsType(source, R.id.imv_shoping, "field 'imvShoping'", ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.imvFollow = Utils.findRequiredViewAsType(source, R.id.imv_follow, "field 'imvFollow'", ImageView.class);
    target.imvGouwuche = Utils.findRequiredViewAsType(source, R.id.imv_gouwuche, "field 'imvGouwuche'", ImageView.class);
    // The FlutteringLayout is only looked up here and gets no listener from this binding.
    target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", FlutteringLayout.class);
    target.tv_add_chatRoom_name = Utils.findRequiredViewAsType(source, R.id.tv_add_chatRoom_name, "field 'tv_add_chatRoom_name'", TextView.class);
    // The app's own LivePeopleListView; the lookup fails if the layout declares a different class
    // at this id.
    target.view_live_people = Utils.findRequiredViewAsType(source, R.id.view_live_people, "field 'view_live_people'", LivePeopleListView.class);
    // The product panel views that follow are bound as fields only; clicks on them are not routed
    // here.
    target.ll_product_bg = Utils.findRequiredViewAsType(source, R.id.ll_product_bg, "field 'll_product_bg'", LinearLayout.class);
    target.imv_product_image = Utils.findRequiredViewAsType(source, R.id.imv_product_image, "field 'imv_product_image'", ImageView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    // The number is used directly as the view id. The description names only the method because no
    // activity field receives this view.
    view = Utils.findRequiredView(source, 2131755589, "method 'onViewClicked'");
    // Stored before the listener is attached so unbind can later remove it.
    view2131755589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every numeric-id view shares this handler, so onViewClicked must switch on p0's id to
        // know which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755591, "method 'onViewClicked'");
    view2131755591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755597, "method 'onViewClicked'");
    view2131755597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755598, "method 'onViewClicked'");
    view2131755598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755599, "method 'onViewClicked'");
    view2131755599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755600, "method 'onViewClicked'");
    view2131755600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755594, "method 'onViewClicked'");
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids are not looked up in numeric order; the order only affects which missing id is
    // reported first.
    view = Utils.findRequiredView(source, 2131755587, "method 'onViewClicked'");
    view2131755587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755602, "method 'onViewClicked'");
    view2131755602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755593, "method 'onViewClicked'");
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliYunPlayerActivity target = this.target;
    // A second unbind throws here, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected once the layout is gone.
    target.imv_number_list = null;
    target.imv_dou = null;
    target.relativeLayout = null;
    target.tvName = null;
    target.tvDianpuName = null;
    target.tvCity = null;
    target.imvTouxiang = null;
    target.etTxt = null;
    target.xreXrv = null;
    target.imvClose = null;
    target.tvHowManyPeople = null;
    target.imvGengduo = null;
    target.imvShoping = null;
    target.imvLike = null;
    target.imvFollow = null;
    target.imvGouwuche = null;
    target.flutteringLayout = null;
    target.tv_add_chatRoom_name = null;
    target.view_live_people = null;
    target.ll_product_bg = null;
    target.imv_product_image = null;
    target.tv_product_price = null;
    target.tv_product_title = null;

    // The listener is removed before the reference is dropped, since the anonymous listener holds
    // the final target.
    view2131755589.setOnClickListener(null);
    view2131755589 = null;
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
    view2131755597.setOnClickListener(null);
    view2131755597 = null;
    view2131755598.setOnClickListener(null);
    view2131755598 = null;
    view2131755599.setOnClickListener(null);
    view2131755599 = null;
    view2131755600.setOnClickListener(null);
    view2131755600 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755587.setOnClickListener(null);
    view2131755587 = null;
    view2131755602.setOnClickListener(null);
    view2131755602 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
  }
}
