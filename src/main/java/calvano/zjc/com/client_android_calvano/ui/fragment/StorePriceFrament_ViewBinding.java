/*
 * Binds StorePriceFrament's grid field to the view with id store_price_recycle inside the given
 * root view, and clears that field on unbind. The constructor fails at once if the view is missing
 * or is not an XRecyclerView. unbind drops its target first, so calling it twice throws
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

public class StorePriceFrament_ViewBinding implements Unbinder {
  private StorePriceFrament target;

  @UiThread
  public StorePriceFrament_ViewBinding(StorePriceFrament target, View source) {
    this.target = target;

    target.storePriceRecycle = Utils.findRequiredViewAsType(source, R.id.store_price_recycle, "field 'storePriceRecycle'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePriceFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storePriceRecycle = null;
  }
}
