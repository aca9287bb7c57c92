/*
 * Binds the four child views of an add-friend list row into an AddFriendAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by resource id through ButterKnife's
 * Utils. That call fails with the quoted field description if a view is missing or has the wrong
 * type. unbind nulls the fields so the holder no longer refers to the row's views.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

public class AddFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFriendAdapter.ViewHolder target;

  @UiThread
  public AddFriendAdapter$ViewHolder_ViewBinding(AddFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.nameView = null;
    target.contentView = null;
    target.addFriend = null;
  }
}
