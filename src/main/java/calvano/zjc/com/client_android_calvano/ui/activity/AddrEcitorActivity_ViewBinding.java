/*
 * Binds the views of AddrEcitorActivity's layout to its fields and routes six views' clicks to its
 * onViewClicked, in the Butter Knife form. The one-argument constructor binds against the
 * activity's decor view. The two-argument one looks up each id under source, fails through Utils
 * if a required view is missing or of the wrong type, and keeps the clickable views in private
 * fields. unbind reverses this: it clears the target's fields, detaches the listeners and drops
 * the kept views, and it may run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.widget.WheelView;

public class AddrEcitorActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the mark that bindings are
     * already cleared.
     */
    private AddrEcitorActivity target;

    @UiThread
    public AddrEcitorActivity_ViewBinding(AddrEcitorActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the activity's
        // whole view tree.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public  AddrEcitorActivity_ViewBinding(final AddrEcitorActivity target, View source){
        this.target = target;

        View view;
         // findRequiredView throws with this description if the id is absent, naming both the
         // field and the click method in the message.
         view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
         // castView checks that the found view is an ImageView before it is assigned.
         target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
         // Kept so that unbind can remove this listener later.
         viewImvBack = view;
         // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
         // so a quick double tap reaches onViewClicked once.
         view.setOnClickListener(new DebouncingOnClickListener() {
             @Override
             public void doClick(View v) {
                target.onViewClicked(v);
             }
         });
         // Views with no click route are found and type-checked in one step and are not kept in
         // this object.
         target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
         target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
         target.addrEditorName = Utils.findRequiredViewAsType(source, R.id.addr_editor_name, "field 'addrEditorName'", EditText.class);
         target.addrEditorPhone = Utils.findRequiredViewAsType(source, R.id.addr_editor_phone, "field 'addrEditorPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addr_editor_address, "field 'addrEditorAddress' and method 'onViewClicked'");
        target.addrEditorAddress = Utils.castView(view, R.id.addr_editor_address, "field 'addrEditorAddress'", RelativeLayout.class);
        viewAddrEditorAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
         target.addrEditorDetail = Utils.findRequiredViewAsType(source, R.id.addr_editor_detail, "field 'addrEditorDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addr_editor_cancals, "field 'addrEditorCancals' and method 'onViewClicked'");
        target.addrEditorCancals = Utils.castView(view, R.id.addr_editor_cancals, "field 'addrEditorCancals'", TextView.class);
        viewAddrEditorCancals = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addr_editor_save, "field 'addrEditorSave' and method 'onViewClicked'");
        target.addrEditorSave = Utils.castView(view, R.id.addr_editor_save, "field 'addrEditorSave'", TextView.class);
        viewAddrEditorSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

         // Three wheel widgets, the layout, the text view and the switch are plain field bindings;
         // only views with a click route get a kept reference.
         target.mViewProvince = Utils.findRequiredViewAsType(source, R.id.addr_editor_province, "field 'mViewProvince'", WheelView.class);
         target.mViewCity = Utils.findRequiredViewAsType(source, R.id.addr_editor_city, "field 'mViewCity'", WheelView.class);
         target.mViewDistrict = Utils.findRequiredViewAsType(source, R.id.addr_editor_district, "field 'mViewDistrict'", WheelView.class);
         target.layoutM = Utils.findRequiredViewAsType(source, R.id.addr_editor_layoutview, "field 'layoutM'", RelativeLayout.class);
         target.addrEditorEditor = Utils.findRequiredViewAsType(source, R.id.addr_editor_editor, "field 'addrEditorEditor'", TextView.class);
         target.editorSwDefault = Utils.findRequiredViewAsType(source, R.id.editor_sw_default, "field 'editorSwDefault'", ShSwitchView.class);
        view = Utils.findRequiredView(source, R.id.addr_editor_addr, "field 'addrEditorAddr' and method 'onViewClicked'");
        target.addrEditorAddr = Utils.castView(view, R.id.addr_editor_addr, "field 'addrEditorAddr'", Button.class);
        viewAddrEditorAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_bag has a click route but no field on the target, so viewViewBag is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.view_bag, "method 'onViewClicked'");
        viewViewBag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind(){
        AddrEcitorActivity target =this.target;
        // Because target is nulled below, a second unbind call ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        // Nulls every field the constructor set, so the activity no longer holds these views.
        target.imvBack = null;
        target.toolbarTitle = null;
        target.tbMore = null;
        target.addrEditorName = null;
        target.addrEditorPhone = null;
        target.addrEditorAddress = null;
        target.addrEditorDetail = null;
        target.addrEditorCancals = null;
        target.addrEditorSave = null;
        target.mViewProvince = null;
        target.mViewCity = null;
        target.mViewDistrict = null;
        target.layoutM = null;
        target.addrEditorEditor = null;
        target.editorSwDefault = null;
        target.addrEditorAddr = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds target, and the views could otherwise keep calling it.
        viewImvBack.setOnClickListener(null);
        viewImvBack = null;
        viewAddrEditorAddress.setOnClickListener(null);
        viewAddrEditorAddress = null;
        viewAddrEditorCancals.setOnClickListener(null);
        viewAddrEditorCancals = null;
        viewAddrEditorSave.setOnClickListener(null);
        viewAddrEditorSave = null;
        viewAddrEditorAddr.setOnClickListener(null);
        viewAddrEditorAddr = null;
        viewViewBag.setOnClickListener(null);
        viewViewBag = null;

    }
    /**
     * Clickable views kept only for unbind; set in the constructor and nulled at the end of
     * unbind.
     */
    private View viewImvBack;
    private View viewAddrEditorAddress;
    private View viewAddrEditorCancals;
    private View viewAddrEditorSave;
    private View viewAddrEditorAddr;
    private View viewViewBag;
}
