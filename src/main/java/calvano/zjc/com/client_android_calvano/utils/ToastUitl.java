/*
 * Shows toasts through the application context from anywhere. Each public method first sets the
 * cached toast to null, so initToast always builds a fresh Toast instead of updating the earlier
 * one. The resource-id overloads resolve the string before that.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;
import android.widget.Toast;

import calvano.zjc.com.client_android_calvano.core.base.BaseApplication;

public class ToastUitl {
    private static Toast toast;

    private static Toast toast2;

    /**
     * Reuses the cached toast when present by replacing its text and duration; in that path a null
     * hint shows as "null".
     */
    private static Toast initToast(CharSequence hint, int duration) {


        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getAppContext(), hint, duration);
        } else {

            toast.setText("" + hint);
            toast.setDuration(duration);
        }

        return toast;
    }

    public static void showShort(CharSequence hint) {
        toast = null;
        initToast(hint, Toast.LENGTH_SHORT).show();
    }

    public static void showShortDebug(CharSequence hint) {
        toast = null;
    }

    public static void showShort(int strResId) {
        toast = null;
        initToast(BaseApplication.getAppContext().getResources().getString(strResId), Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence hint) {
        toast = null;
        initToast(hint, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        toast = null;
        initToast(BaseApplication.getAppContext().getResources().getString(strResId), Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence hint, int duration) {
        toast = null;
        initToast(hint, duration).show();
    }

    /**
     * mContext is used only to look up the string; the toast itself is still made on the
     * application context.
     */
    public static void show(Context mContext, int strResId, int duration) {
        toast = null;
        initToast(mContext.getResources().getString(strResId), duration).show();
    }

}
