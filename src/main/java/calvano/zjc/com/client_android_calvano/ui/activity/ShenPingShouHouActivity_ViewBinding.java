/*
 * Binds ShenPingShouHouActivity's toolbar, labels, a divider, two images, a text input, a counter
 * label, a MyGridView and a button into its fields, and routes five clickable views to
 * onClickView(View). Two of those, layout_type and yuanyin_layout, get listeners but no activity
 * field, so the binding's own references are the only way unbind reaches them. unbind nulls all
 * fourteen fields, detaches the five listeners, and throws if called again.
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
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;

/**
 * Looks up the views of ShenPingShouHouActivity into its fields and routes their clicks to
 * onClickView.
 */
public class ShenPingShouHouActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on that.
   */
  private ShenPingShouHouActivity target;

  /**
   * One reference per clicked view. layoutTypeView and yuanyinLayoutView have no matching activity
   * field.
   */
  private View imvBackView;
  private View lianxiShangjiaViewView;
  private View tijiaoShenqingView;
  private View layoutTypeView;
  private View yuanyinLayoutView;

  @UiThread
  public ShenPingShouHouActivity_ViewBinding(ShenPingShouHouActivity target) {
    // Looks up each id under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenPingShouHouActivity_ViewBinding(final ShenPingShouHouActivity target, View source) {
    this.target = target;

    View view;
    // Clicks here go to onClickView rather than onViewClicked, so the activity's handler must have
    // that name and take a View.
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
    // lineX1 is kept as a plain View with no cast, so any view type under line_x_1 is accepted.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.jineView = Utils.findRequiredViewAsType(source, R.id.jine_view, "field 'jineView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lianxi_shangjia_view, "field 'lianxiShangjiaView' and method 'onClickView'");
    target.lianxiShangjiaView = Utils.castView(view, R.id.lianxi_shangjia_view, "field 'lianxiShangjiaView'", TextView.class);
    lianxiShangjiaViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", TextView.class);
    target.yuanyinView = Utils.findRequiredViewAsType(source, R.id.yuanyin_view, "field 'yuanyinView'", TextView.class);
    // Both images must be ImageViews, or the lookup throws with the quoted field name.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tijiao_shenqing, "field 'tijiaoShenqing' and method 'onClickView'");
    target.tijiaoShenqing = Utils.castView(view, R.id.tijiao_shenqing, "field 'tijiaoShenqing'", Button.class);
    tijiaoShenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The cast throws unless the view under gv is a MyGridView.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    // The description names only the method because this view is not stored in the activity.
    // layoutTypeView holds its single reference.
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClickView'");
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound the same way as layout_type: it has a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.yuanyin_layout, "method 'onClickView'");
    yuanyinLayoutView = view;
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
    ShenPingShouHouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call throw at the check above.
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.jineView = null;
    target.lianxiShangjiaView = null;
    target.typeView = null;
    target.yuanyinView = null;
    target.image1 = null;
    target.image2 = null;
    target.contentView = null;
    target.numberView = null;
    target.tijiaoShenqing = null;
    target.gv = null;

    // The two layouts that have no field are detached here as well, through the references the
    // constructor kept.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    lianxiShangjiaViewView.setOnClickListener(null);
    lianxiShangjiaViewView = null;
    tijiaoShenqingView.setOnClickListener(null);
    tijiaoShenqingView = null;
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    yuanyinLayoutView.setOnClickListener(null);
    yuanyinLayoutView = null;
  }
}
