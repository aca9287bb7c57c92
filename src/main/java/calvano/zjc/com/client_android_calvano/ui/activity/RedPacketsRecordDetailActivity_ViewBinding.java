/*
 * Connects RedPacketsRecordDetailActivity's eight @BindView fields under a root view for
 * ButterKnife. Debounced clicks on the back arrow go to target.onViewClicked(), which takes no
 * argument. unbind runs once to null those fields and remove the back arrow's listener, and a
 * second call throws IllegalStateException.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calvano.zjc.com.client_android_calvano.R;

public class RedPacketsRecordDetailActivity_ViewBinding implements Unbinder {
    private RedPacketsRecordDetailActivity target;

    /**
     * The back arrow view, kept only so unbind can remove its listener.
     */
    private View imvBackView;

    @UiThread
    public RedPacketsRecordDetailActivity_ViewBinding(RedPacketsRecordDetailActivity target) {
        // Uses the decor view as the search root, so the layout returned by getLayoutId must
        // already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketsRecordDetailActivity_ViewBinding(final RedPacketsRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        imvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // parameter and only finishes the screen.
                target.onViewClicked();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tbMore = Utils.findRequiredViewAsType(source, R.id.tb_More, "field 'tbMore'", TextView.class);
        target.redName = Utils.findRequiredViewAsType(source, R.id.red_name, "field 'redName'", TextView.class);
        target.redMoney = Utils.findRequiredViewAsType(source, R.id.red_money, "field 'redMoney'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.redNameContent = Utils.findRequiredViewAsType(source, R.id.red_name_content, "field 'redNameContent'", TextView.class);
        // The layout id start_tiem fills the field cream_Tiem, which initOther later sets to the
        // formatted creation time.
        target.cream_Tiem = Utils.findRequiredViewAsType(source, R.id.start_tiem, "field 'cream_Tiem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketsRecordDetailActivity target = this.target;
        // Guards against a second unbind. target is nulled right after, so only the first call
        // clears anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views. Using these fields after unbind gives
        // null.
        target.imvBack = null;
        target.toolbarTitle = null;
        target.tbMore = null;
        target.redName = null;
        target.redMoney = null;
        target.orderNum = null;
        target.redNameContent = null;
        target.cream_Tiem = null;

        // The listener captures target, so removing it keeps the back arrow view from holding the
        // activity.
        imvBackView.setOnClickListener(null);
        imvBackView = null;
    }
}
