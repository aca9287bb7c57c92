/*
 * Construction finds every required view under the source view and casts it into the matching
 * field of the activity. For the back button, the bank row and the submit button it also installs
 * a debounced click listener that forwards the clicked view to onClickView, which then tells them
 * apart by id. The binder keeps its own references to those three views so unbind can detach their
 * listeners. unbind may run at most once, after which the activity's view fields are null again.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of AddYinHangKaActivity into its fields and routes their clicks to
 * onClickView.
 */
public class AddYinHangKaActivity_ViewBinding implements Unbinder {
  private AddYinHangKaActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity fields are cleared separately.
   */
  private View imvBackView;
  private View bankLayoutView;
  private View submitBtnView;

  @UiThread
  public AddYinHangKaActivity_ViewBinding(AddYinHangKaActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after the
    // activity has its content view set; before that the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYinHangKaActivity_ViewBinding(final AddYinHangKaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the string only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.bankNameView = Utils.findRequiredViewAsType(source, R.id.bank_name_view, "field 'bankNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onClickView'");
    target.bankLayout = Utils.castView(view, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", EditText.class);
    target.cardNumberView = Utils.findRequiredViewAsType(source, R.id.card_number_view, "field 'cardNumberView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", EditText.class);
    target.openingBankView = Utils.findRequiredViewAsType(source, R.id.opening_bank_view, "field 'openingBankView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClickView'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYinHangKaActivity target = this.target;
    // Because target is nulled just below, a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.tbMore = null;
    target.toolbarTitle = null;
    target.more = null;
    target.bankNameView = null;
    target.bankLayout = null;
    target.nameView = null;
    target.cardNumberView = null;
    target.phoneView = null;
    target.openingBankView = null;
    target.submitBtn = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
