/*
 * Binds StoreSaleFragment's grid field to the view with id store_sale_recycle inside the given
 * root view, and nulls that field on unbind. The constructor fails at once if the view is absent
 * or of another type. unbind clears its target before the field, so a second call throws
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

public class StoreSaleFragment_ViewBinding implements Unbinder {
  private StoreSaleFragment target;

  @UiThread
  public StoreSaleFragment_ViewBinding(StoreSaleFragment target, View source) {
    this.target = target;

    target.storeSaleRecycle = Utils.findRequiredViewAsType(source, R.id.store_sale_recycle, "field 'storeSaleRecycle'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeSaleRecycle = null;
  }
}
