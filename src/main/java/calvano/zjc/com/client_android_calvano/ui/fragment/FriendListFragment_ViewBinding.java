/*
 * Fills FriendListFragment's list, search text field and search image fields from the given root
 * view, and clears them on unbind. Each lookup throws when its id is absent or has the wrong view
 * type. Nothing here sets click listeners, so unbind only has to drop field references.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of FriendListFragment into its fields.
 */
public class FriendListFragment_ViewBinding implements Unbinder {
  private FriendListFragment target;

  @UiThread
  public FriendListFragment_ViewBinding(FriendListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind hits the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.listview = null;
    target.searchEdittext = null;
    target.searchView = null;
  }
}
