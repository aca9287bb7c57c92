package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;

/**
 * Sizes used by the address list.
 */
public class AddrUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
