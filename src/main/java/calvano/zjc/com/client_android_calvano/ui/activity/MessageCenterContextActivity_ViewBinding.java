/*
 * Binds the views of the notice list layout to the activity's fields and routes clicks on the back
 * button to onViewClicked. The one-argument constructor uses the window's decor view as the search
 * root; unbind clears every bound field and the click listener, and may run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

public class MessageCenterContextActivity_ViewBinding implements Unbinder {
  private MessageCenterContextActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View imvBackView;

  @UiThread
  public MessageCenterContextActivity_ViewBinding(MessageCenterContextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterContextActivity_ViewBinding(final MessageCenterContextActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so one tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    target.xreXrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xreXrv'", XRecyclerView.class);
    target.llBlankPage = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'llBlankPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterContextActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.xreXrv = null;
    target.llBlankPage = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
