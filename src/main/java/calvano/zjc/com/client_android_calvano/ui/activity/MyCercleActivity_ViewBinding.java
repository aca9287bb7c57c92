/*
 * Binds the views of MyCercleActivity to its fields through Butter Knife lookups. The constructor
 * resolves the back button, title, more button, divider line and XRecyclerView under the
 * activity's decor view, and routes debounced back clicks to onClcikView. unbind works once: it
 * clears the target, nulls those fields and removes the back-button listener.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class MyCercleActivity_ViewBinding implements Unbinder {
  private MyCercleActivity target;

  private View imvBackView;

  @UiThread
  public MyCercleActivity_ViewBinding(MyCercleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCercleActivity_ViewBinding(final MyCercleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClcikView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // lineX1 is bound as a plain View, so no type cast is checked for it.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCercleActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.xRecyclerView = null;

    // Uses the saved view because target.imvBack was nulled above.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
