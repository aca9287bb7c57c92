/*
 * Passes tag and msg to Log.i or Log.v only while Constants.DEBUG is true; otherwise each call
 * returns without writing.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.util.Log;

import calvano.zjc.com.client_android_calvano.constant.Constants;

/**
 * Logcat output that only debug builds (Constants.DEBUG) write.
 */
public class LogUtil {
    public static void i(String tag, String msg) {
        if (Constants.DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (Constants.DEBUG) {
            Log.v(tag, msg);
        }
    }
}
