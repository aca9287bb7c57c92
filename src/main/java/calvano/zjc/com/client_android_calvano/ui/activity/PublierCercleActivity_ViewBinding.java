/*
 * Connects PublierCercleActivity's views for ButterKnife. The constructor finds sixteen views
 * under a root and stores them in the activity's fields. Clicks on three of them (the back arrow,
 * the toolbar's more view and the setting row) go to target.onClickView along with the clicked
 * view. unbind reverses this once, nulling the fields and removing the three listeners, and
 * calling it again throws IllegalStateException.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class PublierCercleActivity_ViewBinding implements Unbinder {
    private PublierCercleActivity target;

    /**
     * The three clickable views, kept only so unbind can remove their listeners.
     */
    private View imvBackView;
    private View tbMoreView;
    private View setingLayoutView;

    @UiThread
    public PublierCercleActivity_ViewBinding(PublierCercleActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublierCercleActivity_ViewBinding(final PublierCercleActivity target, View source) {
        this.target = target;

        View view;
        target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
        target.oldpriceView = Utils.findRequiredViewAsType(source, R.id.oldprice_view, "field 'oldpriceView'", TextView.class);
        target.fenxiangLayout = Utils.findRequiredViewAsType(source, R.id.fenxiang_layout, "field 'fenxiangLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClickView'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        imvBackView = view;
        // The debounced listener ignores a repeat click until the main thread re-enables clicks.
        // It passes the view on so onClickView can tell the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tb_More, "field 'tbMore' and method 'onClickView'");
        target.tbMore = Utils.castView(view, R.id.tb_More, "field 'tbMore'", TextView.class);
        tbMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // There is no class argument, so lineX1 is kept as a plain View.
        target.lineX1 = Utils.findRequiredView(source, R.id.line_x_1, "field 'lineX1'");
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.seting_layout, "field 'setingLayout' and method 'onClickView'");
        target.setingLayout = Utils.castView(view, R.id.seting_layout, "field 'setingLayout'", RelativeLayout.class);
        setingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The VideoView and its FrameLayout container are bound as separate fields, and each must
        // exist in the layout.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.videoView_layout, "field 'videoViewLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublierCercleActivity target = this.target;
        // Guards against a second unbind. target is cleared next, so only the first call gets past
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference held by the activity. Reading these fields after unbind gives
        // null.
        target.tishi = null;
        target.iconView = null;
        target.titleView = null;
        target.priceView = null;
        target.oldpriceView = null;
        target.fenxiangLayout = null;
        target.imvBack = null;
        target.toolbarTitle = null;
        target.tbMore = null;
        target.lineX1 = null;
        target.gv = null;
        target.image = null;
        target.contentView = null;
        target.setingLayout = null;
        target.videoView = null;
        target.videoViewLayout = null;

        // The listeners capture target, so removing them breaks the link from the still-living
        // views back to the activity.
        imvBackView.setOnClickListener(null);
        imvBackView = null;
        tbMoreView.setOnClickListener(null);
        tbMoreView = null;
        setingLayoutView.setOnClickListener(null);
        setingLayoutView = null;
    }
}
