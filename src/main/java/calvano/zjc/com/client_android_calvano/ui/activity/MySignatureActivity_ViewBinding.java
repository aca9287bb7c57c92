/*
 * Binds MySignatureActivity's annotated view fields by id under a root view. Clicks on both the
 * back button and the toolbar's tb_More text go to the same OnClickView method, which tells them
 * apart by id. unbind clears the fields and both listeners, and can run only once per binding.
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

public class MySignatureActivity_ViewBinding implements Unbinder {
  private MySignatureActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View imvBackView;

  /**
   * Kept only so unbind can remove the save button's click listener.
   */
  private View tbMoreView;

  @UiThread
  public MySignatureActivity_ViewBinding(MySignatureActivity target) {
    // With no root given, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignatureActivity_ViewBinding(final MySignatureActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are required, so a layout lacking any of the six ids fails here rather than leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'OnClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so a fast double tap on
    // save does not reach OnClickView twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tb_More serves as the save button, so it gets the same lookup-plus-listener setup as the
    // back button.
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'OnClickView'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
    target.activityCommentEt = Utils.findRequiredViewAsType(source, R.id.activity_comment_et, "field 'activityCommentEt'", EditText.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignatureActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.lineX1 = null;
    target.activityCommentEt = null;
    target.numberView = null;

    // Removing both listeners drops the anonymous classes' references to the activity.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
  }
}
