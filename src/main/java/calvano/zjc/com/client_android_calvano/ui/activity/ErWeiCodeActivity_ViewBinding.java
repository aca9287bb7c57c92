/*
 * Binds ErWeiCodeActivity's toolbar and content views to its fields. Only the back image gets a
 * debouncing listener, which calls target.onClickView with the clicked view. unbind, allowed once,
 * nulls the fields and removes that listener.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of ErWeiCodeActivity into its fields and routes their clicks to onClickView.
 */
public class ErWeiCodeActivity_ViewBinding implements Unbinder {
  private ErWeiCodeActivity target;

  private View imvBackView;

  @UiThread
  public ErWeiCodeActivity_ViewBinding(ErWeiCodeActivity target) {
    // Uses the decor view as the root, so call it after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeiCodeActivity_ViewBinding(final ErWeiCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This activity's handler is onClickView, not onViewClicked as in the other bindings.
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tbMore is bound as a TextView without a listener here, so clicks on it reach no method
    // through this binding.
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    // Must be a RoundedImageView in the layout, or the typed lookup throws.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // No cast: lineX1 receives a plain View.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ErWeiCodeActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.nameView = null;
    target.iconView = null;
    target.image = null;
    target.lineX1 = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
