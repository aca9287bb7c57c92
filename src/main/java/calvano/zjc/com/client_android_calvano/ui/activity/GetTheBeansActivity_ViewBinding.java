/*
 * Binds GetTheBeansActivity's toolbar, WebView and button. The back image, the tbMore text and the
 * button each get a debouncing listener that forwards the clicked view to target.onViewClicked.
 * unbind, allowed once, nulls all five fields and removes the three listeners.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of GetTheBeansActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class GetTheBeansActivity_ViewBinding implements Unbinder {
  private GetTheBeansActivity target;

  /**
   * Views with listeners, held so that unbind can clear them.
   */
  private View imvBackView;
  private View tbMoreView;
  private View btnClickView;

  @UiThread
  public GetTheBeansActivity_ViewBinding(GetTheBeansActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTheBeansActivity_ViewBinding(final GetTheBeansActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    // tbMore is cast to TextView and made clickable here, unlike bindings where the same ID is
    // display-only.
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three listeners share onViewClicked, and the view argument is what distinguishes
        // them.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field webView comes from the ID webview; the typed lookup throws if that view is not a
    // WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onViewClicked'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTheBeansActivity target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.tbMore = null;
    target.toolbarTitle = null;
    target.webView = null;
    target.btnClick = null;

    // Listeners can still be removed after the fields are nulled because these view references are
    // held separately.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
