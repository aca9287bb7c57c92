/*
 * Connects ZhuanJinDouAcitivity's seven fields to views found under a root view and sends clicks
 * on the back and transfer views to its onViewClicked. Each lookup throws when its id is missing
 * or the view has the wrong type, so the layout must be set first. unbind runs only once, nulling
 * the fields and detaching both listeners.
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

public class ZhuanJinDouAcitivity_ViewBinding implements Unbinder {
  private ZhuanJinDouAcitivity target;

  /**
   * Held only so unbind can remove the back view's listener.
   */
  private View view2131755683;

  /**
   * Held only so unbind can remove the transfer view's listener.
   */
  private View view2131756089;

  @UiThread
  public ZhuanJinDouAcitivity_ViewBinding(ZhuanJinDouAcitivity target) {
    // The decor view spans the whole window, so any id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanJinDouAcitivity_ViewBinding(final ZhuanJinDouAcitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etShuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'etShuliang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanchu, "field 'tvZhuanchu' and method 'onViewClicked'");
    target.tvZhuanchu = Utils.castView(view, R.id.tv_zhuanchu, "field 'tvZhuanchu'", TextView.class);
    view2131756089 = view;
    // Debouncing filters rapid repeated taps, which helps keep a burst of taps from opening
    // several password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanJinDouAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.etId = null;
    target.etShuliang = null;
    target.tvZhuanchu = null;
    target.numberView = null;

    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
