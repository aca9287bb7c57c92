/*
 * Binds InvitingFriendsActivity's layout. The image view, name text and scroll view are stored as
 * fields only. The rules text and the four share rows are stored and also get a debounced listener
 * that passes the clicked view to onViewClicked. Those five views are kept here so unbind can
 * remove their listeners. unbind must be called at most once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of InvitingFriendsActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class InvitingFriendsActivity_ViewBinding implements Unbinder {
  private InvitingFriendsActivity target;

  /**
   * Each of these five fields mirrors one listener set in the constructor and exists only for its
   * removal in unbind.
   */
  private View tvGuizeView;
  private View llShareQqView;
  private View llShareWxView;
  private View llShareWxcircleView;
  private View llShareQzoneView;

  @UiThread
  public InvitingFriendsActivity_ViewBinding(InvitingFriendsActivity target) {
    // Looks under the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitingFriendsActivity_ViewBinding(final InvitingFriendsActivity target, View source) {
    this.target = target;

    View view;
    // The id imv_erweima is stored in the field imageView; the names differ, so search by id when
    // tracing this view.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imv_erweima, "field 'imageView'", ImageView.class);
    // The rules text shares onViewClicked with the share rows.
    view = Utils.findRequiredView(source, R.id.tv_guize, "field 'tvGuize' and method 'onViewClicked'");
    target.tvGuize = Utils.castView(view, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    tvGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Four share rows follow the same pattern; onViewClicked has to branch on the id to pick the
    // share target.
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClicked'");
    target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    llShareQqView = view;
    // Debounced, so one tap starts one share even if the user taps twice quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx, "field 'llShareWx' and method 'onViewClicked'");
    target.llShareWx = Utils.castView(view, R.id.ll_share_wx, "field 'llShareWx'", LinearLayout.class);
    llShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wxcircle, "field 'llShareWxcircle' and method 'onViewClicked'");
    target.llShareWxcircle = Utils.castView(view, R.id.ll_share_wxcircle, "field 'llShareWxcircle'", LinearLayout.class);
    llShareWxcircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qzone, "field 'llShareQzone' and method 'onViewClicked'");
    target.llShareQzone = Utils.castView(view, R.id.ll_share_qzone, "field 'llShareQzone'", LinearLayout.class);
    llShareQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored without a listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitingFriendsActivity target = this.target;
    // Throws on a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvGuize = null;
    target.tvName = null;
    target.llShareQq = null;
    target.llShareWx = null;
    target.llShareWxcircle = null;
    target.llShareQzone = null;
    target.scrollView = null;

    // Detach each listener before dropping its view.
    tvGuizeView.setOnClickListener(null);
    tvGuizeView = null;
    llShareQqView.setOnClickListener(null);
    llShareQqView = null;
    llShareWxView.setOnClickListener(null);
    llShareWxView = null;
    llShareWxcircleView.setOnClickListener(null);
    llShareWxcircleView = null;
    llShareQzoneView.setOnClickListener(null);
    llShareQzoneView = null;
  }
}
