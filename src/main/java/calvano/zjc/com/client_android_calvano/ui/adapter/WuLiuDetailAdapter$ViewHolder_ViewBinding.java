/*
 * Copies views, looked up by id in a row, into the fields of a WuLiuDetailAdapter.ViewHolder when
 * it is constructed, and clears them again on unbind, using ButterKnife's helpers. The
 * required-view lookups throw if an id is missing from the layout, and the field name is passed
 * for the error message. unbind works once; a second call throws IllegalStateException because
 * target is already null.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class WuLiuDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WuLiuDetailAdapter.ViewHolder target;

  @UiThread
  public WuLiuDetailAdapter$ViewHolder_ViewBinding(WuLiuDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // viewTopLine is bound as a plain View. The other four are checked against ImageView or
    // TextView.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", TextView.class);
    target.tvView3 = Utils.findRequiredViewAsType(source, R.id.tv_view3, "field 'tvView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, which is what makes a repeated unbind
    // fail.
    this.target = null;

    target.viewTopLine = null;
    target.imageView = null;
    target.tvView1 = null;
    target.tvView2 = null;
    target.tvView3 = null;
  }
}
