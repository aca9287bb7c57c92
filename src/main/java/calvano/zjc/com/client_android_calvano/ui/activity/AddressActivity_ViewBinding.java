/*
 * On construction, each required view under the source is looked up and cast into an
 * AddressActivity field. The back button and the add button also get debounced listeners that pass
 * the clicked view to onViewClicked. lineX1 is bound as a plain View with no cast, and
 * mRecyclerView as a RecyclerView. unbind may run once; it nulls those fields and detaches the two
 * listeners through the references the binder saved.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of AddressActivity into its fields and routes their clicks to onViewClicked.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View imvBackView;
  /**
   * Saved so unbind can clear the add button's listener.
   */
  private View addrAddAView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addr_recycle, "field 'mRecyclerView'", RecyclerView.class);
    // The same R.id.addr_add view fills the field and carries the listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.addr_add, "field 'addrAddA' and method 'onViewClicked'");
    target.addrAddA = Utils.castView(view, R.id.addr_add, "field 'addrAddA'", Button.class);
    addrAddAView = view;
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
    AddressActivity target = this.target;
    // target is nulled below, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.tbMore = null;
    target.toolbarTitle = null;
    target.lineX1 = null;
    target.mRecyclerView = null;
    target.addrAddA = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    addrAddAView.setOnClickListener(null);
    addrAddAView = null;
  }
}
