/*
 * Binds MyShouHouFuwuActivity's annotated view fields to views found by id under a root view and
 * routes back-button clicks to its onClickView; unbind reverses this. Each lookup is required, so
 * a layout missing any of the five ids fails during construction rather than leaving a null field.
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

public class MyShouHouFuwuActivity_ViewBinding implements Unbinder {
  private MyShouHouFuwuActivity target;

  private View imvBackView;

  @UiThread
  public MyShouHouFuwuActivity_ViewBinding(MyShouHouFuwuActivity target) {
    // With no root given, the activity's window decor view is searched, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShouHouFuwuActivity_ViewBinding(final MyShouHouFuwuActivity target, View source) {
    this.target = target;

    View view;
    // The back button is also kept in imvBackView, so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShouHouFuwuActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.xRecyclerView = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
