/*
 * Butter Knife binding for GroupGridViewAdapter.ViewHolder: the constructor fills its icon and
 * name fields from the given view. unbind clears those fields and forgets the holder, so a second
 * unbind throws IllegalStateException.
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

public class GroupGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupGridViewAdapter.ViewHolder target;

  @UiThread
  public GroupGridViewAdapter$ViewHolder_ViewBinding(GroupGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.nameView = null;
  }
}
