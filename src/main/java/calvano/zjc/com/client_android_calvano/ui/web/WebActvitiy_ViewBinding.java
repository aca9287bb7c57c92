/*
 * Runs when an activity is bound: finds each required view in source, stores it in the matching
 * field of the target, and sends taps on the back image through a debouncing listener to
 * onClickView. unbind undoes this in reverse, nulling the fields and removing the listener from
 * the view it kept.
 */
package calvano.zjc.com.client_android_calvano.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of WebActvitiy into its fields and routes their clicks to onClickView.
 */
public class WebActvitiy_ViewBinding implements Unbinder {
  private WebActvitiy target;

  private View imvBackView;

  @UiThread
  public WebActvitiy_ViewBinding(WebActvitiy target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActvitiy_ViewBinding(final WebActvitiy target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent, naming the field in
    // the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    // Kept here so unbind can clear the listener after the target's own field has been nulled.
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.top_layout, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActvitiy target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.view = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
