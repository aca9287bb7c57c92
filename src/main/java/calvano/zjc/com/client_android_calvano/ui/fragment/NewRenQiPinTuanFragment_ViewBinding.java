/*
 * Finds the required XRecyclerView with id xre_xrv in the given view and assigns it to the
 * fragment's xre_xrv field. unbind clears that field and this binder's reference to the fragment.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class NewRenQiPinTuanFragment_ViewBinding implements Unbinder {
  private NewRenQiPinTuanFragment target;

  @UiThread
  public NewRenQiPinTuanFragment_ViewBinding(NewRenQiPinTuanFragment target, View source) {
    this.target = target;

    target.xre_xrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xre_xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRenQiPinTuanFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xre_xrv = null;
  }
}
