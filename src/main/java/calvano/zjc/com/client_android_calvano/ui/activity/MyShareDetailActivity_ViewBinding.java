/*
 * Connects MyShareDetailActivity's annotated fields to the views in its layout and wires the back
 * button to onViewClicked. The one-argument constructor uses the window's decor view as the root.
 * The two-argument one looks up each view by id and fails on any required view that is missing or
 * of the wrong type. unbind releases every reference and the click listener, and it may run only
 * once per binding.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class MyShareDetailActivity_ViewBinding implements Unbinder {
  private MyShareDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View imvBackView;

  @UiThread
  public MyShareDetailActivity_ViewBinding(MyShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareDetailActivity_ViewBinding(final MyShareDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.goodsMake = Utils.findRequiredViewAsType(source, R.id.goods_make, "field 'goodsMake'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.gooddsName = Utils.findRequiredViewAsType(source, R.id.goodds_name, "field 'gooddsName'", TextView.class);
    target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
    target.goodsDescribe = Utils.findRequiredViewAsType(source, R.id.goods_describe, "field 'goodsDescribe'", TextView.class);
    target.xRecycle = Utils.findRequiredViewAsType(source, R.id.xRecycle, "field 'xRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareDetailActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.goodsMake = null;
    target.goodsImg = null;
    target.gooddsName = null;
    target.goodsMoney = null;
    target.goodsDescribe = null;
    target.xRecycle = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
