/*
 * Binds StoreAllFragment's grid field to the view with id store_all_recycle inside the given root
 * view, and clears that field on unbind. The constructor fails at once if the layout lacks that
 * view or it is not an XRecyclerView. unbind drops its target first, so a second call throws
 * IllegalStateException.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class StoreAllFragment_ViewBinding implements Unbinder {
  private StoreAllFragment target;

  @UiThread
  public StoreAllFragment_ViewBinding(StoreAllFragment target, View source) {
    this.target = target;

    target.storeAllRecycle = Utils.findRequiredViewAsType(source, R.id.store_all_recycle, "field 'storeAllRecycle'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeAllRecycle = null;
  }
}
