/*
 * Binds twenty-three view fields of MyKaiDianActivity and sends clicks on eleven of them,
 * including tvSingle, tvEnterprise and btnSubmit, to target.onViewClicked with the clicked view.
 * Lookups run in the written order, starting with the toolbar title rather than the back image,
 * and each clickable view is also kept in a private field. unbind nulls all the activity's fields
 * and then removes the eleven listeners. It throws if the binding was already cleared.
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
 * Looks up the views of MyKaiDianActivity into its fields and routes their clicks to onViewClicked.
 */
public class MyKaiDianActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it; its null state marks the binding as
   * released.
   */
  private MyKaiDianActivity target;

  /**
   * Eleven private references, one per listener attached in the constructor. unbind walks the same
   * list, so the two must stay in step.
   */
  private View tvSingleView;
  private View tvEnterpriseView;
  private View llRegionView;
  private View imvZhengView;
  private View imvFanView;
  private View imvShouchiView;
  private View tvAgreementView;
  private View btnSubmitView;
  private View llShopTypeView;
  private View imvBackView;
  private View imvYesView;

  @UiThread
  public MyKaiDianActivity_ViewBinding(MyKaiDianActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKaiDianActivity_ViewBinding(final MyKaiDianActivity target, View source) {
    this.target = target;

    View view;
    // toolbarTitle and tbMore get no listener here; on this screen tbMore is only a TextView
    // reference.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
    // tvSingle and tvEnterprise both forward to onViewClicked with themselves as p0, so that
    // handler is the one place that reacts to either.
    view = Utils.findRequiredView(source, R.id.tv_single, "field 'tvSingle' and method 'onViewClicked'");
    target.tvSingle = Utils.castView(view, R.id.tv_single, "field 'tvSingle'", TextView.class);
    tvSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'tvEnterprise' and method 'onViewClicked'");
    target.tvEnterprise = Utils.castView(view, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    tvEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvId are bound as TextViews next to the etName and etId inputs; none of these
    // four gets a listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // llRegion is cast to LinearLayout, and a click anywhere it receives one arrives in
    // onViewClicked with the layout as p0.
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // imvZheng, imvFan and imvShouchi share one handler and are told apart only by p0.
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
    // llShopType is clickable, while tvTypeName, bound at the end, is just a TextView with no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_shop_type, "field 'llShopType' and method 'onViewClicked'");
    target.llShopType = Utils.castView(view, R.id.ll_shop_type, "field 'llShopType'", LinearLayout.class);
    llShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imvBack is looked up after most of the form views. Because every lookup is required and the
    // first failure throws, the order only decides which missing id gets reported.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llGonsiTishi and llGerenTishi are bound as LinearLayouts with no listener.
    target.llGonsiTishi = Utils.findRequiredViewAsType(source, R.id.ll_gonsi_tishi, "field 'llGonsiTishi'", LinearLayout.class);
    target.llGerenTishi = Utils.findRequiredViewAsType(source, R.id.ll_geren_tishi, "field 'llGerenTishi'", LinearLayout.class);
    target.etDetailed = Utils.findRequiredViewAsType(source, R.id.et_detailed, "field 'etDetailed'", EditText.class);
    // imvYes is the eleventh and last clickable view, and it is stored in imvYesView for unbind.
    view = Utils.findRequiredView(source, R.id.imv_yes, "field 'imvYes' and method 'onViewClicked'");
    target.imvYes = Utils.castView(view, R.id.imv_yes, "field 'imvYes'", ImageView.class);
    imvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKaiDianActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The twenty-three fields are cleared in the same order in which they were bound.
    target.toolbarTitle = null;
    target.tbMore = null;
    target.tvSingle = null;
    target.tvEnterprise = null;
    target.tvName = null;
    target.tvId = null;
    target.etName = null;
    target.etPhone = null;
    target.etId = null;
    target.llRegion = null;
    target.tvCity = null;
    target.imvZheng = null;
    target.imvFan = null;
    target.imvShouchi = null;
    target.tvAgreement = null;
    target.btnSubmit = null;
    target.llShopType = null;
    target.imvBack = null;
    target.llGonsiTishi = null;
    target.llGerenTishi = null;
    target.etDetailed = null;
    target.imvYes = null;
    target.tvTypeName = null;

    // Each clickable view loses its listener, which held the captured activity, before its private
    // reference is dropped.
    tvSingleView.setOnClickListener(null);
    tvSingleView = null;
    tvEnterpriseView.setOnClickListener(null);
    tvEnterpriseView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    imvZhengView.setOnClickListener(null);
    imvZhengView = null;
    imvFanView.setOnClickListener(null);
    imvFanView = null;
    imvShouchiView.setOnClickListener(null);
    imvShouchiView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llShopTypeView.setOnClickListener(null);
    llShopTypeView = null;
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    imvYesView.setOnClickListener(null);
    imvYesView = null;
  }
}
