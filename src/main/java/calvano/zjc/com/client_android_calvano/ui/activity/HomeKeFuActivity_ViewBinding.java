/*
 * Binds HomeKeFuActivity's layout. Seven views are looked up into the activity's fields, but only
 * the back button and the submit view get a debounced listener that passes the clicked view to
 * onViewClicked. Those two views are kept here so unbind can detach them. unbind clears the fields
 * and listeners and may be called only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of HomeKeFuActivity into its fields and routes their clicks to onViewClicked.
 */
public class HomeKeFuActivity_ViewBinding implements Unbinder {
  private HomeKeFuActivity target;

  private View imvBackView;
  private View tvSubmitView;

  @UiThread
  public HomeKeFuActivity_ViewBinding(HomeKeFuActivity target) {
    // The decor view is the search root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeKeFuActivity_ViewBinding(final HomeKeFuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tb_More is cast to TextView here, while HelpShoppingActivity's binder casts the same id to
    // ImageView, so each activity's layout must match its own binder or castView throws.
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.imvCoverUrl = Utils.findRequiredViewAsType(source, R.id.imv_coverUrl, "field 'imvCoverUrl'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The required-view lookup throws if tv_submit is missing, so a layout without a submit view
    // cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    HomeKeFuActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.imvCoverUrl = null;
    target.tvNickname = null;
    target.tvDescription = null;
    target.tvSubmit = null;

    // Detaching the listeners drops the views' references to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
