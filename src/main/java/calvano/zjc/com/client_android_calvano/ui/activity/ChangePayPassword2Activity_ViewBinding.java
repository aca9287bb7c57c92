/*
 * Connects ChangePayPassword2Activity's annotated fields to views from its layout and routes
 * clicks to it. The constructor looks up each id under the given root, casts the view to the
 * field's type and stores it on the target. The three click ids also get a debouncing listener
 * that forwards to onClickView. unbind reverses all of this, so the activity's view fields are
 * non-null only between the two calls.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.Keyboard;
import calvano.zjc.com.client_android_calvano.ui.view.PayEditText;

public class ChangePayPassword2Activity_ViewBinding implements Unbinder {
  private ChangePayPassword2Activity target;

  private View tvGetCodeView;
  private View btnNextView;
  private View imvBackView;

  /**
   * The one-argument form uses the activity window's decor view as the root, so it must run after
   * the content view is set.
   */
  @UiThread
  public ChangePayPassword2Activity_ViewBinding(ChangePayPassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPassword2Activity_ViewBinding(final ChangePayPassword2Activity target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is missing from the
    // layout, instead of leaving a null field.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click handler, and the view is kept in
    // tvGetCodeView so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so rapid taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickView'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'oneLayout'", LinearLayout.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.mimatishi = Utils.findRequiredViewAsType(source, R.id.mimatishi, "field 'mimatishi'", TextView.class);
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'payEditText'", PayEditText.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.KeyboardView_pay, "field 'keyboard'", Keyboard.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPassword2Activity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the view tree, and any later access
    // through these fields sees null.
    target.phoneText = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnNext = null;
    target.oneLayout = null;
    target.phoneView = null;
    target.mimatishi = null;
    target.payEditText = null;
    target.tishi = null;
    target.keyboard = null;
    target.layoutTwo = null;
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // handlers.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
