package calvano.zjc.com.client_android_calvano.core.base;

import android.content.Context;

import calvano.zjc.com.client_android_calvano.core.base.baserx.RxManager;

/**
 * Holds the view and model of one screen; requests are kept in mRxManage and cancelled with the
 * screen.
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
