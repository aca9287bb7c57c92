/*
 * Binds CollectShopFragment's fields to the views of its inflated layout and forwards clicks on
 * the cencal and delete bars to onClickView; unbind releases all of it exactly once.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class CollectShopFragment_ViewBinding implements Unbinder {
  private CollectShopFragment target;

  private View cencalView;
  private View deleteView;

  @UiThread
  public CollectShopFragment_ViewBinding(final CollectShopFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing from the layout, so the layout
    // and the fields must change together.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cencal, "field 'cencal' and method 'onClickView'");
    target.cencal = Utils.castView(view, R.id.cencal, "field 'cencal'", LinearLayout.class);
    cencalView = view;
    // The debouncing listener ignores a repeat click before the first is handled, so a quick
    // double tap on delete sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClickView'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.cencal = null;
    target.delete = null;
    target.deleteLayout = null;

    // Detaching the listeners stops clicks reaching a fragment whose view fields are now null.
    cencalView.setOnClickListener(null);
    cencalView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
