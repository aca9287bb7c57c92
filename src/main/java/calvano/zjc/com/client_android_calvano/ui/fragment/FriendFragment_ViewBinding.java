/*
 * Connects FriendFragment's six view fields to the views with matching ids under source, and
 * unbind sets them back to null.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.widget.SideBar;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, and the
    // quoted field name goes into that message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mDialogTextView = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'mDialogTextView'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ImageView.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.showNoFriend = Utils.findRequiredViewAsType(source, R.id.show_no_friend, "field 'showNoFriend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again;
    // nulling the fields drops the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mDialogTextView = null;
    target.mSidrbar = null;
    target.searchView = null;
    target.searchEdittext = null;
    target.showNoFriend = null;
  }
}
