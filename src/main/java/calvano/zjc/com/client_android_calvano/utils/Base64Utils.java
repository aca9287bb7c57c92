package calvano.zjc.com.client_android_calvano.utils;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line (fit for an HTTP header), and back.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts text with or without line breaks.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
