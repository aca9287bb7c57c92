/*
 * Binds BindingPhonedActivity's phone, code and two password inputs, its toolbar texts and five
 * clickable views from its window. Clicks on imvBack, tvGetCode, btnRegister, imvSee and
 * imvAgainSee all go to onViewClicked(View), which gets the tapped view. Fields are filled in the
 * order written, so a missing or mistyped id stops the constructor with an exception and leaves
 * the remaining fields null. unbind nulls the eleven fields, removes the five listeners and throws
 * if it is called twice.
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
 * Looks up the views of BindingPhonedActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class BindingPhonedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and unbind uses that null to detect a repeat call.
   */
  private BindingPhonedActivity target;

  /**
   * Private copies of the five clickable views, needed by unbind after the activity's fields are
   * already null.
   */
  private View imvBackView;
  private View tvGetCodeView;
  private View btnRegisterView;
  private View imvSeeView;
  private View imvAgainSeeView;

  @UiThread
  public BindingPhonedActivity_ViewBinding(BindingPhonedActivity target) {
    // Searches from the decor view, so the ids must be in the activity's content by the time this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhonedActivity_ViewBinding(final BindingPhonedActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first because this view serves both as the imvBack field and as a listener
    // host. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields get no listener here; their text is read by the activity itself.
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
    // The set-password and repeat-password inputs are separate fields, each paired with its own
    // toggle, imvSee and imvAgainSee.
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    // btnRegister is cast to Button; the lookup fails if the layout uses a different widget at
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // imvSee and imvAgainSee share the same handler as the other buttons, so onViewClicked must
    // check p0's id to know which field to act on.
    view = Utils.findRequiredView(source, R.id.imv_see, "field 'imvSee' and method 'onViewClicked'");
    target.imvSee = Utils.castView(view, R.id.imv_see, "field 'imvSee'", ImageView.class);
    imvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_again_see, "field 'imvAgainSee' and method 'onViewClicked'");
    target.imvAgainSee = Utils.castView(view, R.id.imv_again_see, "field 'imvAgainSee'", ImageView.class);
    imvAgainSeeView = view;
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
    BindingPhonedActivity target = this.target;
    // The next line nulls target, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etSetPassword = null;
    target.etAgainPassword = null;
    target.btnRegister = null;
    target.etCode = null;
    target.tbMore = null;
    target.toolbarTitle = null;
    target.imvSee = null;
    target.imvAgainSee = null;

    // Detaching each listener drops its captured reference to the activity before the view copy
    // itself is cleared.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    imvSeeView.setOnClickListener(null);
    imvSeeView = null;
    imvAgainSeeView.setOnClickListener(null);
    imvAgainSeeView = null;
  }
}
