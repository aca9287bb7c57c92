/*
 * Attaches the NewFriendsActivity layout's views to the activity's eleven bound fields and
 * detaches them again. Each view is looked up by id under the source view and cast to its field's
 * type. Only the back button gets a click listener, which forwards to onClickView. That button's
 * view is therefore the only one kept here, so unbind can clear its listener after nulling all
 * eleven fields.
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

public class NewFriendsActivity_ViewBinding implements Unbinder {
  private NewFriendsActivity target;

  private View imvBackView;

  @UiThread
  public NewFriendsActivity_ViewBinding(NewFriendsActivity target) {
    // The decor view root lets the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendsActivity_ViewBinding(final NewFriendsActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the click method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view at tb_More must be a TextView in this layout, or castView throws.
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // lineX1 is a plain View field, so it is assigned without a type cast.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ImageView.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", TextView.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xlistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendsActivity target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.searchView = null;
    target.searchEdittext = null;
    target.iconView = null;
    target.nameView = null;
    target.contentView = null;
    target.addFriend = null;
    target.xlistview = null;

    // Clearing the listener releases the anonymous class's captured reference to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
