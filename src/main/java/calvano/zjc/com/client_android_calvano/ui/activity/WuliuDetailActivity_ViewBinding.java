/*
 * Butter Knife binding for WuliuDetailActivity. The constructor finds each annotated view in the
 * source view and stores it in the matching field. It routes clicks on the back icon and the copy
 * button through debouncing listeners to onClickView. unbind() nulls every field, detaches both
 * listeners and may run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class WuliuDetailActivity_ViewBinding implements Unbinder {
  private WuliuDetailActivity target;

  private View imvBackView;

  private View copyBtnView;

  @UiThread
  public WuliuDetailActivity_ViewBinding(WuliuDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuliuDetailActivity_ViewBinding(final WuliuDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClickView with the clicked view, which then picks the
        // action by its id.
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'orderStatusView'", TextView.class);
    target.kuaidiGopngsiView = Utils.findRequiredViewAsType(source, R.id.kuaidi_gopngsi_view, "field 'kuaidiGopngsiView'", TextView.class);
    target.yundanhaoView = Utils.findRequiredViewAsType(source, R.id.yundanhao_view, "field 'yundanhaoView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClickView'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound as a plain ListView because the field is declared with that type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuliuDetailActivity target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.iconView = null;
    target.orderStatusView = null;
    target.kuaidiGopngsiView = null;
    target.yundanhaoView = null;
    target.copyBtn = null;
    target.listview = null;

    // Both listeners are removed so the views no longer reference the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
