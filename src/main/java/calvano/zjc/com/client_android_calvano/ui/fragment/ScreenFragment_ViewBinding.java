/*
 * Binds ScreenFragment's two list views, banner and search bar, and sends taps on the search bar
 * to the fragment's onViewClicked. The binding keeps the search view itself so that unbind can
 * detach the listener. unbind nulls every bound field and throws if it runs twice.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of ScreenFragment into its fields and routes their clicks to onViewClicked.
 */
public class ScreenFragment_ViewBinding implements Unbinder {
  private ScreenFragment target;

  /**
   * Held only so that unbind can remove the click listener after the fragment's field is cleared.
   */
  private View cSearchView;

  @UiThread
  public ScreenFragment_ViewBinding(final ScreenFragment target, View source) {
    this.target = target;

    View view;
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.left_list_view, "field 'leftListView'", ListView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.right_list_view, "field 'rightListView'", ListView.class);
    target.mbanner = Utils.findRequiredViewAsType(source, R.id.c_banner, "field 'mbanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.class_search, "field 'cSearch' and method 'onViewClicked'");
    target.cSearch = Utils.castView(view, R.id.class_search, "field 'cSearch'", LinearLayout.class);
    cSearchView = view;
    // The debouncing listener drops further clicks until its queued reset runs on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftListView = null;
    target.rightListView = null;
    target.mbanner = null;
    target.cSearch = null;

    cSearchView.setOnClickListener(null);
    cSearchView = null;
  }
}
