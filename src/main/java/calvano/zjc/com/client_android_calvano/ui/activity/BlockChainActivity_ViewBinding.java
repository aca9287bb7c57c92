/*
 * Wires a BlockChainActivity to its layout. The constructor looks up the recycler view, the back
 * image and two toolbar text views, and stores them in the activity's fields. It also attaches a
 * debounced click listener to the back image that calls onViewClicked. unbind reverses this once,
 * nulling every field it set and detaching that listener.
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

public class BlockChainActivity_ViewBinding implements Unbinder {
  private BlockChainActivity target;

  private View imvBackView;

  @UiThread
  public BlockChainActivity_ViewBinding(BlockChainActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockChainActivity_ViewBinding(final BlockChainActivity target, View source) {
    this.target = target;

    View view;
    target.xre_xrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xre_xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    // The view is kept here so unbind can still detach the listener after the activity's own field
    // has been cleared.
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockChainActivity target = this.target;
    // A second unbind fails fast here, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xre_xrv = null;
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
