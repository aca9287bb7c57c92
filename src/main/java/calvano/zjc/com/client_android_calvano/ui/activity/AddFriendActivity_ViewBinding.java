/*
 * Connects AddFriendActivity's view fields and its two click handlers to the views found under a
 * root view, and releases them again in unbind. Each field is resolved with a required lookup,
 * which throws using the given description when the id is absent or the view has the wrong type.
 * Only the back and search views get listeners, both routed to onViewClick. Those two views are
 * kept in fields so unbind can detach them. The binding works once: after unbind, target is null
 * and a second unbind throws.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View imvBackView;

  private View searchViewView;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content can
    // be found. The content view must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports what needed
    // this id.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClick'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // lineX1 and searchLayout are declared as plain View, so they are assigned without a typed
    // cast.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onViewClick'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", ImageView.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is cleared before the fields so this binding no longer refers to the activity, and
    // any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.searchView = null;
    target.searchEdittext = null;
    target.listview = null;
    target.iconView = null;
    target.nameView = null;
    target.contentView = null;
    target.addFriend = null;
    target.searchLayout = null;

    // Removing the listeners drops their references to target's handler, so the views no longer
    // lead back to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    searchViewView.setOnClickListener(null);
    searchViewView = null;
  }
}
