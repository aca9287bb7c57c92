/*
 * ButterKnife binding for PinTuanDetailAdapter.ViewHolder: it looks up the avatar and
 * master-marker views in the row and assigns them to the holder. unbind nulls them again and may
 * run only once.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import calvano.zjc.com.client_android_calvano.R;

public class PinTuanDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PinTuanDetailAdapter.ViewHolder target;

    @UiThread
    public PinTuanDetailAdapter$ViewHolder_ViewBinding(PinTuanDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is not of
        // the given type.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", RoundedImageView.class);
        target.faqiren = Utils.findRequiredViewAsType(source, R.id.faqiren, "field 'faqiren'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PinTuanDetailAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.faqiren = null;
    }
}
