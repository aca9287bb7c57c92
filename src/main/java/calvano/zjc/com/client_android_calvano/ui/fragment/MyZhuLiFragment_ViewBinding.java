/*
 * Connects MyZhuLiFragment's xRecyclerView field to the view with id listview inside the given
 * root, and clears that field on unbind. The constructor fails in findRequiredViewAsType when the
 * id is missing or has another type. unbind works once; a second call throws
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

public class MyZhuLiFragment_ViewBinding implements Unbinder {
  private MyZhuLiFragment target;

  @UiThread
  public MyZhuLiFragment_ViewBinding(MyZhuLiFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhuLiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
