/*
 * Binds five views of AgentActivity and wires four of them to one onViewClicked, which must branch
 * on the view id: the back button, the toolbar more text, and the two text entries tv_daili and
 * tv_kaidian. The title is only looked up. Each wired view is also stored in the binder so that
 * unbind can remove its listener after clearing the activity fields; unbind throws if run twice.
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
 * Looks up the views of AgentActivity into its fields and routes their clicks to onViewClicked.
 */
public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  private View imvBackView;
  /**
   * tbMore is clickable here, unlike in AddYinHangKaActivity, where it is only looked up.
   */
  private View tbMoreView;
  private View tvDailiView;
  private View tvKaidianView;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // The source is the decor view, so call this after setContentView so the ids resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(final AgentActivity target, View source) {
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
    // Required view: a missing tb_More id makes construction throw, naming tbMore and
    // onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onViewClicked'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    // All four listeners debounce, so rapid taps across them are collapsed too, not just repeats
    // on one view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daili, "field 'tvDaili' and method 'onViewClicked'");
    target.tvDaili = Utils.castView(view, R.id.tv_daili, "field 'tvDaili'", TextView.class);
    tvDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaidian, "field 'tvKaidian' and method 'onViewClicked'");
    target.tvKaidian = Utils.castView(view, R.id.tv_kaidian, "field 'tvKaidian'", TextView.class);
    tvKaidianView = view;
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
    AgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.imvBack = null;
    target.tbMore = null;
    target.toolbarTitle = null;
    target.tvDaili = null;
    target.tvKaidian = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
    tvDailiView.setOnClickListener(null);
    tvDailiView = null;
    tvKaidianView.setOnClickListener(null);
    tvKaidianView = null;
  }
}
