/*
 * Fills LoginActivity's twelve view fields from a view tree and wires nine of those views so that
 * a click calls target.onViewClicked with the clicked view. The constructor does the lookups and
 * keeps each clickable view in a private field. unbind later nulls the activity's fields and
 * detaches those listeners. Binding must happen once before the activity reads its fields. unbind
 * may run only once per binding, because a second call finds target already null and throws.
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
 * Looks up the views of LoginActivity into its fields and routes their clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, whose null check
   * uses it as the already-unbound flag.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled the activity's references.
   */
  private View imvBackView;
  private View tbMoreView;
  private View imvSeeView;
  private View imvRememberView;
  private View tvForgetView;
  private View btnLoginView;
  private View btnAgileLoginView;
  private View imvQqLoginView;
  private View imgWxLoginView;

  /**
   * Searches the window's decor view, so it finds the ids only once the activity's content view
   * has been set; calling it earlier makes each required lookup fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from source. castView then throws if the view found is not an ImageView, so a layout
    // change that drops or retypes a view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. The anonymous class captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only assigned; they need no private reference because
    // unbind has nothing to detach from them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_see, "field 'imvSee' and method 'onViewClicked'");
    target.imvSee = Utils.castView(view, R.id.imv_see, "field 'imvSee'", ImageView.class);
    imvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_remember, "field 'imvRemember' and method 'onViewClicked'");
    target.imvRemember = Utils.castView(view, R.id.imv_remember, "field 'imvRemember'", ImageView.class);
    imvRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The login button reaches the same onViewClicked as the other eight clickable views, so
        // that method can tell them apart only through the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agile_login, "field 'btnAgileLogin' and method 'onViewClicked'");
    target.btnAgileLogin = Utils.castView(view, R.id.btn_agile_login, "field 'btnAgileLogin'", Button.class);
    btnAgileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_qq_login, "field 'imvQqLogin' and method 'onViewClicked'");
    target.imvQqLogin = Utils.castView(view, R.id.imv_qq_login, "field 'imvQqLogin'", ImageView.class);
    imvQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx_login, "field 'imgWxLogin' and method 'onViewClicked'");
    target.imgWxLogin = Utils.castView(view, R.id.img_wx_login, "field 'imgWxLogin'", ImageView.class);
    imgWxLoginView = view;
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
    LoginActivity target = this.target;
    // Nulling target before the rest means a second unbind throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twelve fields leaves the activity holding no views after unbind; any activity
    // code that reads them afterwards gets null.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.imvSee = null;
    target.etPhone = null;
    target.etPassword = null;
    target.imvRemember = null;
    target.tvForget = null;
    target.btnLogin = null;
    target.btnAgileLogin = null;
    target.imvQqLogin = null;
    target.imgWxLogin = null;

    // Removing each listener drops the anonymous class that holds the activity. Clearing the
    // private reference afterwards leaves this binding holding no views.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
    imvSeeView.setOnClickListener(null);
    imvSeeView = null;
    imvRememberView.setOnClickListener(null);
    imvRememberView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnAgileLoginView.setOnClickListener(null);
    btnAgileLoginView = null;
    imvQqLoginView.setOnClickListener(null);
    imvQqLoginView = null;
    imgWxLoginView.setOnClickListener(null);
    imgWxLoginView = null;
  }
}
