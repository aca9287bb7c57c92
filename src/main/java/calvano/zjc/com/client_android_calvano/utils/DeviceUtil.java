package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class DeviceUtil {

    /**
     * dp to pixels, rounded as U.dp2px does.
     */
    public static float dipToPx(Context context, float dip) {
        return U.dp2px(context, dip);
    }
}
