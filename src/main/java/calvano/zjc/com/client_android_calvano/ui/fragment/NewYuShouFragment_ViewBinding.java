/*
 * Binds the fragment's XRecyclerView from the inflated layout by id, and clears that reference
 * again on unbind.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class NewYuShouFragment_ViewBinding implements Unbinder {
  private NewYuShouFragment target;

  @UiThread
  public NewYuShouFragment_ViewBinding(NewYuShouFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an XRecyclerView; the message
    // names the field.
    target.xre_xrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xre_xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewYuShouFragment target = this.target;
    // target is nulled after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xre_xrv = null;
  }
}
