/*
 * Binds GroupMeMberActivity's toolbar, grid and recycler view to its fields. Only the back image
 * is clickable, with a debouncing listener that calls target.onClickView with the clicked view.
 * unbind, allowed once, nulls the five fields and removes that listener.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;

/**
 * Looks up the views of GroupMeMberActivity into its fields and routes their clicks to onClickView.
 */
public class GroupMeMberActivity_ViewBinding implements Unbinder {
  private GroupMeMberActivity target;

  private View imvBackView;

  @UiThread
  public GroupMeMberActivity_ViewBinding(GroupMeMberActivity target) {
    // Uses the decor view as the root, so it must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMeMberActivity_ViewBinding(final GroupMeMberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses onClickView, the same handler name as ErWeiCodeActivity's binding, rather than
        // onViewClicked.
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // The layout must declare the app's MyGridView under R.id.gridView for the typed lookup to
    // pass.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // xRecyclerView is bound from the ID listview, and the view there must be an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMeMberActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.gridView = null;
    target.xRecyclerView = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
