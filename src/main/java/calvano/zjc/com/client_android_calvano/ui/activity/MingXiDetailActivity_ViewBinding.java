/*
 * Binds the views of MingXiDetailActivity to its fields through Butter Knife lookups and releases
 * them again on unbind. The one-argument constructor searches the activity's window decor view and
 * passes it to the two-argument constructor. That constructor resolves the back button, the title
 * and price views, and seven left/right text pairs with their row layouts. Only the back button
 * gets a listener, which forwards debounced clicks to onClickView. unbind works once: it clears
 * the target reference first, nulls every bound field, then detaches the back-button listener.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared, so a
 * second unbind throws instead of touching the activity again.
 */
public class MingXiDetailActivity_ViewBinding implements Unbinder {
  private MingXiDetailActivity target;

  /**
   * Kept apart from target.imvBack so unbind can still remove the click listener after the
   * activity's fields have been nulled.
   */
  private View imvBackView;

  @UiThread
  public MingXiDetailActivity_ViewBinding(MingXiDetailActivity target) {
    // The activity must have set its content view first, or the required lookups below find
    // nothing under the decor view and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MingXiDetailActivity_ViewBinding(final MingXiDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception findRequiredView throws when the id is
    // missing from source; castView likewise reports a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap on back reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Each remaining field is found and type-checked in one call; none of them receives a
    // listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    // The ltvN/rtvN pairs and layoutN containers run from 1 to 7 with matching ids; an eighth row
    // would need a field in the activity, a lookup here and a null in unbind.
    target.ltv1 = Utils.findRequiredViewAsType(source, R.id.ltv1, "field 'ltv1'", TextView.class);
    target.rtv1 = Utils.findRequiredViewAsType(source, R.id.rtv1, "field 'rtv1'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.ltv2 = Utils.findRequiredViewAsType(source, R.id.ltv2, "field 'ltv2'", TextView.class);
    target.rtv2 = Utils.findRequiredViewAsType(source, R.id.rtv2, "field 'rtv2'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.ltv3 = Utils.findRequiredViewAsType(source, R.id.ltv3, "field 'ltv3'", TextView.class);
    target.rtv3 = Utils.findRequiredViewAsType(source, R.id.rtv3, "field 'rtv3'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.ltv4 = Utils.findRequiredViewAsType(source, R.id.ltv4, "field 'ltv4'", TextView.class);
    target.rtv4 = Utils.findRequiredViewAsType(source, R.id.rtv4, "field 'rtv4'", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    target.ltv5 = Utils.findRequiredViewAsType(source, R.id.ltv5, "field 'ltv5'", TextView.class);
    target.rtv5 = Utils.findRequiredViewAsType(source, R.id.rtv5, "field 'rtv5'", TextView.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", RelativeLayout.class);
    target.ltv6 = Utils.findRequiredViewAsType(source, R.id.ltv6, "field 'ltv6'", TextView.class);
    target.rtv6 = Utils.findRequiredViewAsType(source, R.id.rtv6, "field 'rtv6'", TextView.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", RelativeLayout.class);
    target.ltv7 = Utils.findRequiredViewAsType(source, R.id.ltv7, "field 'ltv7'", TextView.class);
    target.rtv7 = Utils.findRequiredViewAsType(source, R.id.rtv7, "field 'rtv7'", TextView.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingXiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.titleView = null;
    target.priceView = null;
    target.ltv1 = null;
    target.rtv1 = null;
    target.layout1 = null;
    target.ltv2 = null;
    target.rtv2 = null;
    target.layout2 = null;
    target.ltv3 = null;
    target.rtv3 = null;
    target.layout3 = null;
    target.ltv4 = null;
    target.rtv4 = null;
    target.layout4 = null;
    target.ltv5 = null;
    target.rtv5 = null;
    target.layout5 = null;
    target.ltv6 = null;
    target.rtv6 = null;
    target.layout6 = null;
    target.ltv7 = null;
    target.rtv7 = null;
    target.layout7 = null;

    // Runs after the fields are nulled and uses the saved view reference, because target.imvBack
    // is already null by now.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
