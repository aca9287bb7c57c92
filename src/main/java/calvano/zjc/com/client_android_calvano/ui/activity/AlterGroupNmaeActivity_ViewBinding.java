/*
 * Binds AlterGroupNmaeActivity's fields to its layout views and sends clicks on tb_More to
 * onCkiclView; unbind clears the fields and that listener, and may run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class AlterGroupNmaeActivity_ViewBinding implements Unbinder {
  private AlterGroupNmaeActivity target;

  private View tbMoreView;

  @UiThread
  public AlterGroupNmaeActivity_ViewBinding(AlterGroupNmaeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterGroupNmaeActivity_ViewBinding(final AlterGroupNmaeActivity target, View source) {
    this.target = target;

    View view;
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Only tb_More gets a listener, so it is the one view kept for unbind; a missing id or wrong
    // type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onCkiclView'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    // Debounced, so a rapid double tap on submit triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkiclView(p0);
      }
    });
    // Bound as a plain View with no cast.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterGroupNmaeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.nameView = null;

    // Detaching the listener drops its hold on the activity.
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
  }
}
