package calvano.zjc.com.client_android_calvano.utils;

import android.view.View;

/**
 * Sizes of views that are not laid out yet.
 */
public class ViewUtils {

    /**
     * The height the view wants with no limit, such as a popup's content before it is shown.
     */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
