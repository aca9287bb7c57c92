/*
 * Binds seventeen view fields of MyDaiLiActivity, from EditText inputs to image and layout views,
 * and routes clicks on nine of them to target.onViewClicked with the clicked view. The constructor
 * performs the lookups in the written order and stores each clickable view in a private field.
 * unbind nulls the activity's fields and removes those nine listeners. The activity can use its
 * fields only after construction, and unbind works once per binding.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Looks up the views of MyDaiLiActivity into its fields and routes their clicks to onViewClicked.
 */
public class MyDaiLiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on that.
   */
  private MyDaiLiActivity target;

  /**
   * One private field per clickable view, nine in all, matching the listeners set in the
   * constructor and removed in unbind. Adding a clickable view means touching all three places.
   */
  private View imvBackView;
  private View llRegionView;
  private View imvZhengView;
  private View imvFanView;
  private View imvShouchiView;
  private View imvYesView;
  private View tvAgreementView;
  private View btnSubmitView;
  private View llDaiLilevelView;

  @UiThread
  public MyDaiLiActivity_ViewBinding(MyDaiLiActivity target) {
    // Uses the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDaiLiActivity_ViewBinding(final MyDaiLiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException with this field
    // description, so the activity never receives a null or wrongly typed imvBack.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // The input fields get only lookups and no listener, so unbind just nulls them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // llRegion is bound as a LinearLayout, and its click still reaches the same onViewClicked,
    // which gets the layout itself as p0.
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailed = Utils.findRequiredViewAsType(source, R.id.et_detailed, "field 'etDetailed'", EditText.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // imvZheng, imvFan and imvShouchi share onViewClicked; the handler separates them only by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.imv_zheng, "field 'imvZheng' and method 'onViewClicked'");
    target.imvZheng = Utils.castView(view, R.id.imv_zheng, "field 'imvZheng'", ImageView.class);
    imvZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_fan, "field 'imvFan' and method 'onViewClicked'");
    target.imvFan = Utils.castView(view, R.id.imv_fan, "field 'imvFan'", ImageView.class);
    imvFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_shouchi, "field 'imvShouchi' and method 'onViewClicked'");
    target.imvShouchi = Utils.castView(view, R.id.imv_shouchi, "field 'imvShouchi'", ImageView.class);
    imvShouchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_yes, "field 'imvYes' and method 'onViewClicked'");
    target.imvYes = Utils.castView(view, R.id.imv_yes, "field 'imvYes'", ImageView.class);
    imvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_Agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDaiLilevel is bound last. Since every lookup is required, a layout that lacks any earlier
    // id throws before this line is reached.
    view = Utils.findRequiredView(source, R.id.ll_daiLilevel, "field 'llDaiLilevel' and method 'onViewClicked'");
    target.llDaiLilevel = Utils.castView(view, R.id.ll_daiLilevel, "field 'llDaiLilevel'", LinearLayout.class);
    llDaiLilevelView = view;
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
    MyDaiLiActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's seventeen fields leaves it with no view references; code that reads
    // them after unbind sees null.
    target.imvBack = null;
    target.toolbarTitle = null;
    target.tbMore = null;
    target.etName = null;
    target.etPhone = null;
    target.etId = null;
    target.tvCity = null;
    target.llRegion = null;
    target.etDetailed = null;
    target.tvLevel = null;
    target.imvZheng = null;
    target.imvFan = null;
    target.imvShouchi = null;
    target.imvYes = null;
    target.tvAgreement = null;
    target.btnSubmit = null;
    target.llDaiLilevel = null;

    // Detaching each listener drops the anonymous class that captured the activity, and then the
    // private view reference is cleared too.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    imvZhengView.setOnClickListener(null);
    imvZhengView = null;
    imvFanView.setOnClickListener(null);
    imvFanView = null;
    imvShouchiView.setOnClickListener(null);
    imvShouchiView = null;
    imvYesView.setOnClickListener(null);
    imvYesView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llDaiLilevelView.setOnClickListener(null);
    llDaiLilevelView = null;
  }
}
