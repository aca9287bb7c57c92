/*
 * Binds eight view fields of MyPresellActivity and routes clicks on imvBack, tbMore and the two
 * radio buttons btnOne and btnTwo to target.onClickView with the clicked view. The constructor
 * keeps those four clickable views in private fields. unbind clears the activity's fields,
 * detaches the four listeners and throws on a repeat call.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of MyPresellActivity into its fields and routes their clicks to onClickView.
 */
public class MyPresellActivity_ViewBinding implements Unbinder {
  private MyPresellActivity target;

  private View imvBackView;
  private View tbMoreView;
  private View btnOneView;
  private View btnTwoView;

  @UiThread
  public MyPresellActivity_ViewBinding(MyPresellActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPresellActivity_ViewBinding(final MyPresellActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onClickView'");
    target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
    tbMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // btnOne and btnTwo are cast to RadioButton but are handled through the same onClickView as
    // the toolbar views, with p0 telling them apart.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onClickView'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", RadioButton.class);
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onClickView'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", RadioButton.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // xRecyclerView is found under the id listview and cast to XRecyclerView, so that id must hold
    // an XRecyclerView in this layout.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xRecyclerView'", XRecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    // bagView uses findRequiredView with no cast, so any View type under bag_view is accepted.
    target.bagView = Utils.findRequiredView(source, R.id.bag_view, "field 'bagView'");
    // toolbarTitle is bound last; as a required lookup, it still stops the constructor if absent.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPresellActivity target = this.target;
    // Nulling target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBack = null;
    target.tbMore = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.xRecyclerView = null;
    target.topLayout = null;
    target.bagView = null;
    target.toolbarTitle = null;

    // The four listeners each captured the activity; removing them and the private references
    // releases it from this binding.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tbMoreView.setOnClickListener(null);
    tbMoreView = null;
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
  }
}
