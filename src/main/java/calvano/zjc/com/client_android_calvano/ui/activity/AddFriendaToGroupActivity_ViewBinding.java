/*
 * Binds the activity's annotated fields and click handler to views in its layout, ButterKnife
 * style. The constructor looks up each view by id and casts it to the field's type. For imv_back,
 * tb_More and save_view it also installs a debouncing listener that forwards to onClickView, and
 * it keeps those three views. unbind nulls the fields and removes the three listeners; it may run
 * only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class AddFriendaToGroupActivity_ViewBinding implements Unbinder {
  private AddFriendaToGroupActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  private View view2131755683;

  private View view2131755802;

  private View view2131755539;

  @UiThread
  public AddFriendaToGroupActivity_ViewBinding(AddFriendaToGroupActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; findRequiredView fails on any id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendaToGroupActivity_ViewBinding(final AddFriendaToGroupActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    view2131755683 = view;
    // The debouncing listener drops a repeat click until the main thread re-enables it, so fast
    // taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onClickView'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    view2131755802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // lineX1 is a plain View, so it needs no cast.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ImageView.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_view, "field 'saveView' and method 'onClickView'");
    target.saveView = Utils.castView(view, R.id.save_view, "field 'saveView'", TextView.class);
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendaToGroupActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call reaches the throw above.
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.searchView = null;
    target.searchEdittext = null;
    target.listview = null;
    target.topLayout = null;
    target.imageLayout = null;
    target.saveView = null;
    target.bottomLayout = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // click handlers.
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755802.setOnClickListener(null);
    view2131755802 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
  }
}
