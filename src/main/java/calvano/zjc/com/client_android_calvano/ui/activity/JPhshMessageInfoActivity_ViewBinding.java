/*
 * Binds JPhshMessageInfoActivity's layout. The title, content text, toolbar title and more view
 * are stored as fields. The back button is stored and gets a debounced listener that calls
 * onViewClicked with no argument. unbind clears all of this once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of JPhshMessageInfoActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class JPhshMessageInfoActivity_ViewBinding implements Unbinder {
  private JPhshMessageInfoActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View imvBackView;

  @UiThread
  public JPhshMessageInfoActivity_ViewBinding(JPhshMessageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JPhshMessageInfoActivity_ViewBinding(final JPhshMessageInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tb_More is cast to TextView and gets no listener here.
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // Required, so a layout without imv_back fails to bind.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, so onViewClicked here takes no parameter; back is the
        // only bound click.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JPhshMessageInfoActivity target = this.target;
    // Repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContext = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.imvBack = null;

    // Removes the only listener this binder set.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
