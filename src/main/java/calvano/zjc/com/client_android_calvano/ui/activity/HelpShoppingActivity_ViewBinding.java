/*
 * Binds HelpShoppingActivity's layout. The constructor finds each required view by id and stores
 * it in the matching activity field. The back button, the more button and the three sort tabs also
 * get a debounced listener that passes the clicked view to the activity's onViewClicked. Those
 * five clickable views are kept here so unbind can detach their listeners later. The binder holds
 * the activity until unbind, which may run only once, because a second call finds target already
 * null and throws.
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
 * Looks up the views of HelpShoppingActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class HelpShoppingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so null afterwards marks the binding
   * as released.
   */
  private HelpShoppingActivity target;

  /**
   * Held only so unbind can remove the listener from this same view; the activity's own field for
   * it is cleared separately.
   */
  private View imvBackView;
  private View tbMoreView;
  private View tvZonghepaixuView;
  private View tvLiwozuijinView;
  private View tvPingfenpaixuView;

  @UiThread
  public HelpShoppingActivity_ViewBinding(HelpShoppingActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpShoppingActivity_ViewBinding(final HelpShoppingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // under source; castView on the next line throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so the activity has to tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", ImageView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zonghepaixu, "field 'tvZonghepaixu' and method 'onViewClicked'");
    target.tvZonghepaixu = Utils.castView(view, R.id.tv_zonghepaixu, "field 'tvZonghepaixu'", TextView.class);
    tvZonghepaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liwozuijin, "field 'tvLiwozuijin' and method 'onViewClicked'");
    target.tvLiwozuijin = Utils.castView(view, R.id.tv_liwozuijin, "field 'tvLiwozuijin'", TextView.class);
    tvLiwozuijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingfenpaixu, "field 'tvPingfenpaixu' and method 'onViewClicked'");
    target.tvPingfenpaixu = Utils.castView(view, R.id.tv_pingfenpaixu, "field 'tvPingfenpaixu'", TextView.class);
    tvPingfenpaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener here; only the field is filled.
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'mFilterContentView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpShoppingActivity target = this.target;
    // Stops a second unbind, which would otherwise go on to call setOnClickListener on the already
    // nulled imvBackView and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.tvZonghepaixu = null;
    target.tvLiwozuijin = null;
    target.tvPingfenpaixu = null;
    target.mFilterContentView = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // still points at the activity for as long as the view keeps it.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
    tvZonghepaixuView.setOnClickListener(null);
    tvZonghepaixuView = null;
    tvLiwozuijinView.setOnClickListener(null);
    tvLiwozuijinView = null;
    tvPingfenpaixuView.setOnClickListener(null);
    tvPingfenpaixuView = null;
  }
}
