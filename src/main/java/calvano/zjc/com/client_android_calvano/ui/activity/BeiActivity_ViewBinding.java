/*
 * Connects BeiActivity's six view fields to views in the window, and sends back-arrow clicks to
 * onClickView. unbind nulls those fields, removes the one listener and throws if it is called
 * twice.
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

public class BeiActivity_ViewBinding implements Unbinder {
  private BeiActivity target;

  /**
   * The back view is stored here so unbind can still remove its listener after imvBack has been
   * nulled.
   */
  private View viewBack;

  @UiThread
  public BeiActivity_ViewBinding(BeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeiActivity_ViewBinding(final BeiActivity target, View source) {
    this.target = target;

    View view;
    target.xreXrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xreXrv'", XRecyclerView.class);
    // The back view is looked up once, then cast, stored and given the click listener.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    // numberView1 is looked up in the activity's own layout, not in the header row that
    // BeiActivity inflates later.
    target.numberView1 = Utils.findRequiredViewAsType(source, R.id.number_view1, "field 'numberView1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiActivity target = this.target;
    // A second unbind fails here instead of working on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xreXrv = null;
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.numberView1 = null;

    // The listener is removed through the stored view, because target.imvBack is already null at
    // this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
