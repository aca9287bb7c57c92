/*
 * A Butter Knife binder for SouBeiZhangDanActivity. It fills five view fields from a root view and
 * routes clicks on the back image to the activity's onClickView. The clicked view is kept in a
 * field so unbind can detach the listener after nulling the fields. unbind can succeed only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class SouBeiZhangDanActivity_ViewBinding implements Unbinder {
  private SouBeiZhangDanActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View imvBackView;

  @UiThread
  public SouBeiZhangDanActivity_ViewBinding(SouBeiZhangDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SouBeiZhangDanActivity_ViewBinding(final SouBeiZhangDanActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view is both cast into imvBack and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // burst of taps reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // lineX1 is bound as a plain View, so no type check is done on it.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.xreXrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xreXrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SouBeiZhangDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.xreXrv = null;

    // Clearing the listener drops the anonymous listener, which holds the final target reference
    // captured in the constructor.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
