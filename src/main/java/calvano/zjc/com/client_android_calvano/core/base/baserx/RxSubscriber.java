/*
 * Subscriber base for requests. onStart shows the loading dialog only when showDialog is set and
 * the context is an Activity, and onCompleted or onError dismisses it. Every error reaches
 * _onError as the same string resource, never the exception's text.
 */
package calvano.zjc.com.client_android_calvano.core.base.baserx;

import android.app.Activity;
import android.content.Context;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;
import rx.Subscriber;

/**
 * Hands a request's result to _onNext and any failure, as a message, to _onError; with showDialog
 * the loading dialog stays up while the request runs.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog && mContext instanceof Activity) {
            LoadingDialog.showDialogForLoading((Activity) mContext);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        // The Throwable is dropped; mContext must be non-null here, since getString is called on
        // it even when showDialog is false.
        _onError(mContext.getString(R.string.qingqiushibai));
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
