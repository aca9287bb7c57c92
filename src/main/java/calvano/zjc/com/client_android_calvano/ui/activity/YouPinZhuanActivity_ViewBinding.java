/*
 * Binds YouPinZhuanActivity's back image, title, more button and an XRecyclerView into its fields.
 * Taps on back and more go to onViewClicked along with the tapped view. unbind clears all four
 * fields and both listeners, and a second call throws.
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
 * Looks up the views of YouPinZhuanActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class YouPinZhuanActivity_ViewBinding implements Unbinder {
  private YouPinZhuanActivity target;

  /**
   * These views are stored so that unbind can detach their listeners.
   */
  private View imvBackView;
  private View tbMoreView;

  @UiThread
  public YouPinZhuanActivity_ViewBinding(YouPinZhuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouPinZhuanActivity_ViewBinding(final YouPinZhuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    // Here the more button is cast to ImageView, so the tb_More view in this layout must be an
    // image view or castView throws at bind time.
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", ImageView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id matches the field name, and the view must be an XRecyclerView or the lookup throws.
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouPinZhuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.mFilterContentView = null;

    // Listeners are removed after the fields are nulled, using the views held in this binding
    // rather than the activity's fields.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
  }
}
