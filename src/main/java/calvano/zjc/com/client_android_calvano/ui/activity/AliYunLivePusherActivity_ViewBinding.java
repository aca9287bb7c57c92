/*
 * Binds AliYunLivePusherActivity's SurfaceView and four buttons from its window. Clicks on
 * btnLive, btnCamera, btnFlashLamp and btnCloseLive all go to one onViewClicked(View), which
 * receives the tapped button; the surface view gets no listener. The constructor must run once the
 * layout is set, since each id is required and a missing or mistyped view throws before the later
 * fields are filled. unbind nulls the five fields, strips the four listeners and throws
 * IllegalStateException if called again.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of AliYunLivePusherActivity into its fields and routes their clicks to
 * onViewClicked.
 */
public class AliYunLivePusherActivity_ViewBinding implements Unbinder {
  private AliYunLivePusherActivity target;

  /**
   * Private copies of the four clickable views, used only by unbind to remove their listeners.
   */
  private View btnLiveView;
  private View btnCameraView;
  private View btnFlashLampView;
  private View btnCloseLiveView;

  @UiThread
  public AliYunLivePusherActivity_ViewBinding(AliYunLivePusherActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliYunLivePusherActivity_ViewBinding(final AliYunLivePusherActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and checks that it is a SurfaceView, failing with the quoted field name
    // otherwise.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.btn_live, "field 'btnLive' and method 'onViewClicked'");
    target.btnLive = Utils.castView(view, R.id.btn_live, "field 'btnLive'", Button.class);
    btnLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share this handler, so onViewClicked has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", Button.class);
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flash_lamp, "field 'btnFlashLamp' and method 'onViewClicked'");
    target.btnFlashLamp = Utils.castView(view, R.id.btn_flash_lamp, "field 'btnFlashLamp'", Button.class);
    btnFlashLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_live, "field 'btnCloseLive' and method 'onViewClicked'");
    target.btnCloseLive = Utils.castView(view, R.id.btn_close_live, "field 'btnCloseLive'", Button.class);
    btnCloseLiveView = view;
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
    AliYunLivePusherActivity target = this.target;
    // target is nulled on the next line, so a repeated unbind always stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.btnLive = null;
    target.btnCamera = null;
    target.btnFlashLamp = null;
    target.btnCloseLive = null;

    // Detaching the listener releases the inner class that captured target, so the button no
    // longer holds the activity.
    btnLiveView.setOnClickListener(null);
    btnLiveView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnFlashLampView.setOnClickListener(null);
    btnFlashLampView = null;
    btnCloseLiveView.setOnClickListener(null);
    btnCloseLiveView = null;
  }
}
