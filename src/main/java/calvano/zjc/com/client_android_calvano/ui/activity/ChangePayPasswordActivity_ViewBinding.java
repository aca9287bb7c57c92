/*
 * Binds the views of ChangePayPasswordActivity's layout to its fields and routes back-button
 * clicks to onClickView, then undoes all of it in unbind. The constructor looks up each view by id
 * in the source view. A view that is missing or of the wrong type fails at bind time, with a
 * message naming the field. The back view is kept in its own field so that unbind can remove its
 * listener. Bindings can be cleared only once, and a second unbind call throws.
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
import calvano.zjc.com.client_android_calvano.ui.view.Keyboard;
import calvano.zjc.com.client_android_calvano.ui.view.PayEditText;

public class ChangePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private ChangePayPasswordActivity target;

  /**
   * Holds the back view so that unbind can detach the click listener set on it.
   */
  private View view2131755683;

  @UiThread
  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    // The default source is the window's decor view, so every id lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    view2131755683 = view;
    // The debouncing listener forwards clicks to onClickView and drops repeat clicks that come in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'payEditText'", PayEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.KeyboardView_pay, "field 'keyboard'", Keyboard.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", RelativeLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", RelativeLayout.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.mimatishi = Utils.findRequiredViewAsType(source, R.id.mimatishi, "field 'mimatishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.phoneView = null;
    target.payEditText = null;
    target.keyboard = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.tishi = null;
    target.mimatishi = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
