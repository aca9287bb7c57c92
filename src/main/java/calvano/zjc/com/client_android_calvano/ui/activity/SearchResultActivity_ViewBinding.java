/*
 * Binds SearchResultActivity's toolbar, result list and empty-page layout into its fields, and
 * gives only the back button a click listener. That listener calls onViewClicked() with no
 * argument, unlike the handlers in the other bindings that take the view. unbind nulls the five
 * fields, detaches the one listener, and throws if run twice.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of SearchResultActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View imvBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.xreXrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xreXrv'", XRecyclerView.class);
    // A missing ll_blank_page, or one that is not a LinearLayout, throws here after the earlier
    // fields are already assigned.
    target.llblank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'llblank_page'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // this.target is nulled on the next line, so the second of two unbind calls throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.xreXrv = null;
    target.llblank_page = null;

    // Clearing the listener drops the anonymous class that captures target.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
