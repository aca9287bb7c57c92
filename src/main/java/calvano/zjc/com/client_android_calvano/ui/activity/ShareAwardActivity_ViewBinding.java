/*
 * Binds ShareAwardActivity's views to its fields and sends clicks on three of them to the
 * activity's onViewClicked. The constructor looks up each required view in a source view, casts
 * it, and assigns it to the activity. It keeps the clickable views in its own fields so that
 * unbind can later detach their listeners. unbind clears every reference and can run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class ShareAwardActivity_ViewBinding implements Unbinder {
  private ShareAwardActivity target;

  /**
   * Only the clickable views are kept here, so unbind can remove their listeners; views that are
   * only assigned to the activity need no copy.
   */
  private View view2131755683;

  private View view2131755802;

  private View view2131756014;

  @UiThread
  public ShareAwardActivity_ViewBinding(ShareAwardActivity target) {
    // With the window decor view as the source, each lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAwardActivity_ViewBinding(final ShareAwardActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing id reports which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    view2131755683 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views share one handler, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    view2131755802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBlankPage = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'llBlankPage'", LinearLayout.class);
    target.xre_xrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xre_xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_hongbao, "field 'imvHongbao' and method 'onViewClicked'");
    target.imvHongbao = Utils.castView(view, R.id.imv_hongbao, "field 'imvHongbao'", ImageView.class);
    view2131756014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAwardActivity target = this.target;
    // Nulling target first makes unbind one-shot: a second call finds null and throws instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.llBlankPage = null;
    target.xre_xrv = null;
    target.imvHongbao = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity after unbind.
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755802.setOnClickListener(null);
    view2131755802 = null;
    view2131756014.setOnClickListener(null);
    view2131756014 = null;
  }
}
