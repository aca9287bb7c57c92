/*
 * Binds YinHangKaActivity's back image, title, more text and an XRecyclerView into its fields.
 * Taps on the back and more views go to the activity's onClickView along with the tapped view.
 * unbind clears the four fields, detaches both listeners, and throws if it is called twice.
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

/**
 * Looks up the views of YinHangKaActivity into its fields and routes their clicks to onClickView.
 */
public class YinHangKaActivity_ViewBinding implements Unbinder {
  private YinHangKaActivity target;

  /**
   * Held so that unbind can remove their listeners.
   */
  private View imvBackView;
  private View tbMoreView;

  @UiThread
  public YinHangKaActivity_ViewBinding(YinHangKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinHangKaActivity_ViewBinding(final YinHangKaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if its id is missing, so a layout without these
    // views fails when the screen opens rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onClickView'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The list is found under the listview id and must be an XRecyclerView, or the lookup throws.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinHangKaActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.xRecyclerView = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
  }
}
