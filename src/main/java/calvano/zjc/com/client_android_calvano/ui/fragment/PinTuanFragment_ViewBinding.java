/*
 * Butter Knife binding that sets PinTuanFragment's list field from the inflated view and nulls it
 * on unbind.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class PinTuanFragment_ViewBinding implements Unbinder {
  private PinTuanFragment target;

  @UiThread
  public PinTuanFragment_ViewBinding(PinTuanFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.listview or the view there is not an XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
