/*
 * Binds HomePlayListActity's layout. The back button and three play item rows are stored in the
 * activity's fields, and each gets a debounced listener that passes the clicked view to
 * onViewClicked. The title and the more view are stored only, without listeners. The four
 * clickable views are also kept here so unbind can remove their listeners. After one unbind the
 * binder is spent, and calling unbind again throws.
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

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of HomePlayListActity into its fields and routes their clicks to
 * onViewClicked.
 */
public class HomePlayListActity_ViewBinding implements Unbinder {
  private HomePlayListActity target;

  /**
   * One stored view per bound click, each used only by unbind.
   */
  private View imvBackView;
  private View llPlayItem1View;
  private View llPlayItem2View;
  private View llPlayItem3View;

  @UiThread
  public HomePlayListActity_ViewBinding(HomePlayListActity target) {
    // Needs the activity's content view to be set already, because the lookups start from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePlayListActity_ViewBinding(final HomePlayListActity target, View source) {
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
    // Cast to TextView with no listener, so clicks on it are not routed to the activity by this
    // binder.
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // The three rows share onViewClicked with the back button, so the activity must branch on the
    // view id to know which item was chosen.
    view = Utils.findRequiredView(source, R.id.ll_play_item1, "field 'llPlayItem1' and method 'onViewClicked'");
    target.llPlayItem1 = Utils.castView(view, R.id.ll_play_item1, "field 'llPlayItem1'", LinearLayout.class);
    llPlayItem1View = view;
    // Debounced, so repeated taps within one dispatch open an item only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_item2, "field 'llPlayItem2' and method 'onViewClicked'");
    target.llPlayItem2 = Utils.castView(view, R.id.ll_play_item2, "field 'llPlayItem2'", LinearLayout.class);
    llPlayItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_item3, "field 'llPlayItem3' and method 'onViewClicked'");
    target.llPlayItem3 = Utils.castView(view, R.id.ll_play_item3, "field 'llPlayItem3'", LinearLayout.class);
    llPlayItem3View = view;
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
    HomePlayListActity target = this.target;
    // Guards against a double unbind, which would otherwise fail later on a nulled stored view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.llPlayItem1 = null;
    target.llPlayItem2 = null;
    target.llPlayItem3 = null;

    // Listeners go first in this block so each view stops pointing at the activity before its
    // reference is dropped.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    llPlayItem1View.setOnClickListener(null);
    llPlayItem1View = null;
    llPlayItem2View.setOnClickListener(null);
    llPlayItem2View = null;
    llPlayItem3View.setOnClickListener(null);
    llPlayItem3View = null;
  }
}
