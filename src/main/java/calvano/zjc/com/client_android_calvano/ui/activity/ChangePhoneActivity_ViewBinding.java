/*
 * Binds ChangePhoneActivity's views from its window and routes clicks on imvBack, tvGetCode and
 * btnNext to the activity's onClickView(View), not onViewClicked. Two LinearLayout fields,
 * oneLayout and twoLayout, are bound alongside the inputs and text views. Lookups run in the order
 * written, so a missing or mistyped id throws and leaves the later fields unset. unbind nulls the
 * thirteen fields, removes the three listeners and throws on a second call.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of ChangePhoneActivity into its fields and routes their clicks to onClickView.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then rejects any repeat call.
   */
  private ChangePhoneActivity target;

  /**
   * Private copies of the three clickable views, used by unbind to detach their listeners after
   * the activity's fields are cleared.
   */
  private View imvBackView;
  private View tvGetCodeView;
  private View btnNextView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description names onClickView, which is the handler this binding calls.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClickView can tell the back image, code text and next button
        // apart by id.
        target.onClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // more is checked as an ImageView while tbMore is a TextView, so the two ids must keep those
    // types in the layout.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // Bound as a plain View with no cast, so any widget type at line_x_1 is accepted.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.shoujihao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'shoujihao'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    // oneLayout and twoLayout are bound as containers only and get no listener here.
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'oneLayout'", LinearLayout.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    // tvGetCode is both a TextView field and a click source, so it is found untyped and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.twoLayout = Utils.findRequiredViewAsType(source, R.id.two_layout, "field 'twoLayout'", LinearLayout.class);
    // btnNext must be a Button; castView fails with the quoted field name otherwise.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickView'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    ChangePhoneActivity target = this.target;
    // The next line nulls target, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.more = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.shoujihao = null;
    target.newPhone = null;
    target.oneLayout = null;
    target.phoneText = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.twoLayout = null;
    target.btnNext = null;

    // Removing each listener releases the inner class that captured target before the view copy is
    // dropped.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
