/*
 * Connects HongBaoActivity's fields to views found by id under a root view, and routes clicks on
 * imv_back, btn1, btn2 and send_hongbao to onClickView. The four clickable views are also kept in
 * fields of their own. This lets unbind remove their listeners after it has nulled the activity's
 * fields.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class HongBaoActivity_ViewBinding implements Unbinder {
  private HongBaoActivity target;

  private View imvBackView;
  private View btn1View;
  private View btn2View;
  private View sendHongbaoView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public HongBaoActivity_ViewBinding(HongBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongBaoActivity_ViewBinding(final HongBaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView checks
    // the view's class before the field is assigned.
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
    // lineX1 is a plain View, so it needs no cast.
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClickView'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", RadioButton.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClickView'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", RadioButton.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.jineView = Utils.findRequiredViewAsType(source, R.id.jine_view, "field 'jineView'", EditText.class);
    target.yueView = Utils.findRequiredViewAsType(source, R.id.yue_view, "field 'yueView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_hongbao, "field 'sendHongbao' and method 'onClickView'");
    target.sendHongbao = Utils.castView(view, R.id.send_hongbao, "field 'sendHongbao'", Button.class);
    sendHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    // This number_view is looked up in the activity's window; the dialog's own number_view is
    // found in its inflated layout in hongBaoPassWord, so the two do not clash.
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", EditText.class);
    target.groupLayoutNumber = Utils.findRequiredViewAsType(source, R.id.group_layout_number, "field 'groupLayoutNumber'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled first. Listeners are
   * removed through the saved views, since the activity's fields are already null at that point.
   */
  @Override
  @CallSuper
  public void unbind() {
    HongBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.jineView = null;
    target.yueView = null;
    target.contentView = null;
    target.sendHongbao = null;
    target.yuan = null;
    target.numberView = null;
    target.groupLayoutNumber = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    sendHongbaoView.setOnClickListener(null);
    sendHongbaoView = null;
  }
}
