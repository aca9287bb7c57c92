/*
 * Looks up ChangePasswordActivity's back image, toolbar texts, three password inputs and submit
 * button from its window, with a required type for each. No listener is attached, so this class
 * keeps no view references of its own. unbind just nulls the seven fields and throws if called
 * twice.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of ChangePasswordActivity into its fields.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The only state this binding holds; unbind clears it.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the decor view as root, so the lookups must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // imvBack is bound as a field only; this binding gives it no click handling.
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.passwordOne = Utils.findRequiredViewAsType(source, R.id.password_one, "field 'passwordOne'", EditText.class);
    target.passwordTwo = Utils.findRequiredViewAsType(source, R.id.password_two, "field 'passwordTwo'", EditText.class);
    target.passwordThree = Utils.findRequiredViewAsType(source, R.id.password_three, "field 'passwordThree'", EditText.class);
    // btnTijiao must be a Button in the layout, and this binding attaches no click handler to it.
    target.btnTijiao = Utils.findRequiredViewAsType(source, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.passwordOne = null;
    target.passwordTwo = null;
    target.passwordThree = null;
    target.btnTijiao = null;
  }
}
