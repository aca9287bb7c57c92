/*
 * Fills FilterFragment's dropDownMenu and mFilterContentView fields from the given root view, and
 * clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view has
 * another type, so a layout change shows up as soon as binding runs. Only one unbind is allowed
 * per binding.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of FilterFragment into its fields.
 */
public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  @UiThread
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind finds null and throws instead of running again.
    this.target = null;

    target.dropDownMenu = null;
    target.mFilterContentView = null;
  }
}
