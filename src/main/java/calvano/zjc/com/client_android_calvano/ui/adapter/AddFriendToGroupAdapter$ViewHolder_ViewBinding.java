/*
 * Connects an AddFriendToGroupAdapter.ViewHolder to the avatar, name, selection mark and clickable
 * container of one friend row, and later detaches them. Each view is found by id through
 * ButterKnife's Utils. The lookup fails with the quoted field name if the view is absent or of
 * another type. unbind sets all four fields to null.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

public class AddFriendToGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFriendToGroupAdapter.ViewHolder target;

  @UiThread
  public AddFriendToGroupAdapter$ViewHolder_ViewBinding(AddFriendToGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.frienduri = Utils.findRequiredViewAsType(source, R.id.frienduri, "field 'frienduri'", RoundedImageView.class);
    target.friendname = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'friendname'", TextView.class);
    target.friendId = Utils.findRequiredViewAsType(source, R.id.friend_id, "field 'friendId'", ImageView.class);
    target.frienditem = Utils.findRequiredViewAsType(source, R.id.frienditem, "field 'frienditem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendToGroupAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frienduri = null;
    target.friendname = null;
    target.friendId = null;
    target.frienditem = null;
  }
}
