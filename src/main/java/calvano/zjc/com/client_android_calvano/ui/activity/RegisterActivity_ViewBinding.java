/*
 * Binds the registration screen's views into RegisterActivity's fields and sends clicks on seven
 * of them to its single onViewClicked(View) handler, which gets the clicked view as its argument.
 * The constructor does every lookup in one pass, so the activity's content view must already be in
 * place, and any missing or mistyped view stops it with an exception. unbind reverses the work: it
 * nulls the activity's fields, then removes the listeners through the private view references. A
 * second unbind throws.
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
 * Looks up the views of RegisterActivity into its fields and routes their clicks to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks a cleared binding, and unbind
   * checks for it.
   */
  private RegisterActivity target;

  /**
   * Each of these keeps one clicked view so unbind can still remove its listener after the
   * activity's own field is nulled. Views that are not clicked get no such reference.
   */
  private View imvBackView;
  private View tvGetCodeView;
  private View imvSeeView;
  private View imvAgainSeeView;
  private View imvRememberView;
  private View btnRegisterView;
  private View tvCalvanoAgreementView;

  /**
   * Searches from the window's decor view, so each id is looked up across the whole window.
   * setContentView must already have run, or the first required lookup fails.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent, and each cast throws if the view has another
   * type. The quoted text names the field and method, and it goes into that exception's message.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable step
    // posted by the previous click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated, and never clicked, are found and cast in one call and
    // get no listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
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
    target.etInputId = Utils.findRequiredViewAsType(source, R.id.et_input_id, "field 'etInputId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_remember, "field 'imvRemember' and method 'onViewClicked'");
    target.imvRemember = Utils.castView(view, R.id.imv_remember, "field 'imvRemember'", ImageView.class);
    imvRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button and the agreement text share the one handler with the other clickable
    // views, and the handler receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calvano_agreement, "field 'tvCalvanoAgreement' and method 'onViewClicked'");
    target.tvCalvanoAgreement = Utils.castView(view, R.id.tv_calvano_agreement, "field 'tvCalvanoAgreement'", TextView.class);
    tvCalvanoAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and nulls this.target before anything else, so a repeated call fails
   * at the check. It then releases the activity's views and detaches every listener this binding
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields set in the constructor are nulled here, so the activity holds no views
    // once unbound.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etSetPassword = null;
    target.imvSee = null;
    target.etAgainPassword = null;
    target.imvAgainSee = null;
    target.etInputId = null;
    target.imvRemember = null;
    target.btnRegister = null;
    target.tvCalvanoAgreement = null;

    // Clearing each listener drops the anonymous class that captured target, so these views no
    // longer reach the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    imvSeeView.setOnClickListener(null);
    imvSeeView = null;
    imvAgainSeeView.setOnClickListener(null);
    imvAgainSeeView = null;
    imvRememberView.setOnClickListener(null);
    imvRememberView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvCalvanoAgreementView.setOnClickListener(null);
    tvCalvanoAgreementView = null;
  }
}
