/*
 * Binds the views of HongBaoDetailActivity to its fields and routes back-button clicks to
 * onClickView; unbind undoes all of it. Each lookup fails if the id is missing from the layout or
 * has the wrong view type, so the layout must contain every bound view.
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

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.MyListView;

public class HongBaoDetailActivity_ViewBinding implements Unbinder {
  private HongBaoDetailActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the target's imvBack field has
   * been cleared.
   */
  private View imvBackView;

  @UiThread
  public HongBaoDetailActivity_ViewBinding(HongBaoDetailActivity target) {
    // Uses the activity's whole decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongBaoDetailActivity_ViewBinding(HongBaoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // Wraps the click in ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // forwarding to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.jineView = Utils.findRequiredViewAsType(source, R.id.jine_view, "field 'jineView'", TextView.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'seeMore'", TextView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a second unbind call reaches the
    // null check and throws instead of clearing twice.
    HongBaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.icon = null;
    target.nameView = null;
    target.titleView = null;
    target.jineView = null;
    target.seeMore = null;
    target.tishi = null;
    target.listview = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
