/*
 * Binds BackMoneyDetailActivity's fields to the views of its layout, including the XRecyclerView
 * under the listview id, and sends clicks on the back image to onClickView. The back view is kept
 * so unbind can detach its listener; unbind nulls every field and fails if called twice.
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

public class BackMoneyDetailActivity_ViewBinding implements Unbinder {
  private BackMoneyDetailActivity target;

  private View imvBackView;

  @UiThread
  public BackMoneyDetailActivity_ViewBinding(BackMoneyDetailActivity target) {
    // The single-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackMoneyDetailActivity_ViewBinding(final BackMoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // Debounced, so a double tap on back calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    // The field name differs from the id: listview in the layout fills xRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackMoneyDetailActivity target = this.target;
    // A null target means the bindings were cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.xRecyclerView = null;

    // Removing the listener stops the back view from keeping the activity reachable.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
