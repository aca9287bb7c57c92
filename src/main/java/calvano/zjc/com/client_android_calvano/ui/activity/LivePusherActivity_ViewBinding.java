/*
 * Binds LivePusherActivity's layout. Fifteen views are looked up into the activity's fields,
 * including an XRecyclerView, an EditText, a FlutteringLayout and a LivePeopleListView. Five of
 * them get a debounced listener that passes the clicked view to onViewClicked: the more icon, the
 * close icon, the start live button, the viewer list icon and the shopping icon. Those five are
 * kept here so unbind can detach them. unbind clears every field and listener and may be called
 * only once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.king.view.flutteringlayout.FlutteringLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.view.LivePeopleListView;

/**
 * Looks up the views of LivePusherActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class LivePusherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private LivePusherActivity target;

  /**
   * The five stored views below match the five listeners set in the constructor, one each.
   */
  private View gengduoView;
  private View imvCloseView;
  private View btn_start_liveView;
  private View imv_number_listView;
  private View imvShopingView;

  @UiThread
  public LivePusherActivity_ViewBinding(LivePusherActivity target) {
    // Starts the search at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePusherActivity_ViewBinding(final LivePusherActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws IllegalStateException if its id is missing or the
    // view has the wrong type, so the whole layout must be present at bind time.
    target.xreXrv = Utils.findRequiredViewAsType(source, R.id.xre_xrv, "field 'xreXrv'", XRecyclerView.class);
    target.etTxt = Utils.findRequiredViewAsType(source, R.id.et_txt, "field 'etTxt'", EditText.class);
    // The more icon is the first of the five clickable views.
    view = Utils.findRequiredView(source, R.id.gengduo, "field 'gengduo' and method 'onViewClicked'");
    target.gengduo = Utils.castView(view, R.id.gengduo, "field 'gengduo'", ImageView.class);
    gengduoView = view;
    // Debouncing keeps one tap from reaching onViewClicked twice, for example when start live is
    // tapped twice quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon shares the same handler; the activity tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps the underscore name btn_start_live, so its stored view is
    // btn_start_liveView.
    view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'btn_start_live' and method 'onViewClicked'");
    target.btn_start_live = Utils.castView(view, R.id.btn_start_live, "field 'btn_start_live'", Button.class);
    btn_start_liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    // The viewer list icon is clickable, while the count text beside it is only stored.
    view = Utils.findRequiredView(source, R.id.imv_number_list, "field 'imv_number_list' and method 'onViewClicked'");
    target.imv_number_list = Utils.castView(view, R.id.imv_number_list, "field 'imv_number_list'", ImageView.class);
    imv_number_listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The viewer list view and the chat room name text are stored without listeners.
    target.view_live_people = Utils.findRequiredViewAsType(source, R.id.view_live_people, "field 'view_live_people'", LivePeopleListView.class);
    target.tv_add_chatRoom_name = Utils.findRequiredViewAsType(source, R.id.tv_add_chatRoom_name, "field 'tv_add_chatRoom_name'", TextView.class);
    // The shopping icon is the last clickable view bound here.
    view = Utils.findRequiredView(source, R.id.imv_shoping, "field 'imvShoping' and method 'onViewClicked'");
    target.imvShoping = Utils.castView(view, R.id.imv_shoping, "field 'imvShoping'", ImageView.class);
    imvShopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored only; no listener is set on it here.
    target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", FlutteringLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePusherActivity target = this.target;
    // A second unbind throws here, before touching any field or stored view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.xreXrv = null;
    target.etTxt = null;
    target.gengduo = null;
    target.imvClose = null;
    target.btn_start_live = null;
    target.imvAvatar = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvShopName = null;
    target.tvPeopleNumber = null;
    target.imv_number_list = null;
    target.view_live_people = null;
    target.tv_add_chatRoom_name = null;
    target.imvShoping = null;
    target.flutteringLayout = null;

    // Each of the five listeners is removed before its view reference is dropped, so none of these
    // views keeps the activity reachable through its listener.
    gengduoView.setOnClickListener(null);
    gengduoView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
    btn_start_liveView.setOnClickListener(null);
    btn_start_liveView = null;
    imv_number_listView.setOnClickListener(null);
    imv_number_listView = null;
    imvShopingView.setOnClickListener(null);
    imvShopingView = null;
  }
}
