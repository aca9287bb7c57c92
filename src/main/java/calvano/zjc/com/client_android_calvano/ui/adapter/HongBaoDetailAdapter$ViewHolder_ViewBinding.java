/*
 * Connects the fields of the red-packet list's row holder to the views in an inflated row, and
 * clears those fields again on demand. The constructor looks up each view by id and assigns it to
 * the matching holder field. unbind nulls those fields and forgets the holder, and a second call
 * fails.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

public class HongBaoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HongBaoDetailAdapter.ViewHolder target;

  /**
   * Fills every annotated field of target from source. Each lookup throws if the id is missing or
   * the view has the wrong type, and the field name in quotes appears in that error.
   */
  @UiThread
  public HongBaoDetailAdapter$ViewHolder_ViewBinding(HongBaoDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.jineView = Utils.findRequiredViewAsType(source, R.id.jine_view, "field 'jineView'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", TextView.class);
    target.shousi = Utils.findRequiredViewAsType(source, R.id.shousi, "field 'shousi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongBaoDetailAdapter.ViewHolder target = this.target;
    // A cleared binding has a null target, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so later calls see it as already cleared.
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.icon = null;
    target.nameView = null;
    target.jineView = null;
    target.topLayout = null;
    target.dataView = null;
    target.shousi = null;
  }
}
