/*
 * Keeps at most one ProgressDialog in a static field. Showing a new one cancels the last, and
 * cancelDialogForLoading dismisses and forgets it.
 */
package calvano.zjc.com.client_android_calvano.widget;

import android.app.Activity;
import android.app.ProgressDialog;

import calvano.zjc.com.client_android_calvano.R;

/**
 * The one loading dialog the app shows while a request runs.
 */
public class LoadingDialog {
    private static ProgressDialog mLoadingDialog;

    public static ProgressDialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, context.getString(R.string.loading), true);
    }

    public static ProgressDialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        mLoadingDialog = new ProgressDialog(context);
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        // A finishing activity cannot host a window, so the dialog is then created and returned
        // but not shown.
        if (!context.isFinishing()) {
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        // The field is cleared even when the dialog is not showing, so a later cancel does
        // nothing.
        mLoadingDialog = null;
    }
}
