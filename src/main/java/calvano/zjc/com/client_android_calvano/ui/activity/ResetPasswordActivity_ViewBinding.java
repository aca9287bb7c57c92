/*
 * Binds the password-reset screen's labels, inputs and buttons into ResetPasswordActivity, and
 * routes five clickable views to onViewClicked(View): get-code, the two visibility toggles, the
 * submit button and back. Lookups run top to bottom as written. If a view is missing or mistyped,
 * the constructor throws and the fields assigned so far stay set. unbind nulls all eleven fields,
 * then detaches the five listeners, and throws if it is called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of ResetPasswordActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which relies on that to reject a repeat call.
   */
  private ResetPasswordActivity target;

  /**
   * Kept only for the five clicked views, so unbind can detach their listeners without going
   * through the activity.
   */
  private View tvGetCodeView;
  private View imvSeeView;
  private View imvAgainSeeView;
  private View btnRegisterView;
  private View imvBackView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Looks up every id under the window's decor view, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The first lookups bind plain labels and inputs with no listener. Each clicked view that
    // follows is found, cast and given a listener in separate steps.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Finding and casting are split for clicked views so the same View instance can be kept in
    // tvGetCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_see, "field 'imvSee' and method 'onViewClicked'");
    target.imvSee = Utils.castView(view, R.id.imv_see, "field 'imvSee'", ImageView.class);
    imvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_again_see, "field 'imvAgainSee' and method 'onViewClicked'");
    target.imvAgainSee = Utils.castView(view, R.id.imv_again_see, "field 'imvAgainSee'", ImageView.class);
    imvAgainSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button uses the btn_register id. Its clicks reach the same onViewClicked as
    // get-code and the visibility toggles, so the handler must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // imv_back is bound last here, so if it is missing, every earlier field is already assigned
    // when the exception propagates.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // this.target is nulled on the next line, so a second unbind throws here before any field or
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etSetPassword = null;
    target.imvSee = null;
    target.etAgainPassword = null;
    target.imvAgainSee = null;
    target.btnRegister = null;
    target.tbMore = null;
    target.imvBack = null;

    // Detaching each listener drops the anonymous class that captures target, releasing the views'
    // hold on the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    imvSeeView.setOnClickListener(null);
    imvSeeView = null;
    imvAgainSeeView.setOnClickListener(null);
    imvAgainSeeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
