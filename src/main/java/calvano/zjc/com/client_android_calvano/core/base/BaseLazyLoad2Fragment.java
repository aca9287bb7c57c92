/*
 * Builds the view, binds it and sets up the presenter in onCreateView, like BaseFragment, but
 * initOther() waits for the parent's first-visibility callback. BaseLazyLoadFragment resets its
 * flag in onDestroyView, so when the pager destroys and rebuilds this page's view, initOther()
 * runs again the next time the page is shown.
 */
package calvano.zjc.com.client_android_calvano.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A BaseFragment for ViewPager pages: the view is built at once, initOther() runs the first time
 * each view of the page is shown.
 */
public abstract class BaseLazyLoad2Fragment<T extends BasePresenter, E extends BaseModel> extends BaseLazyLoadFragment {
    protected View rootView;
    protected Context mContext;
    public T mPresenter;
    public E mModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is set before inflating, so initPresenter and, later, initOther can use it.
        mContext = getActivity();
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = BaseActivity.getT(this, 0);
        mModel = BaseActivity.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Runs only after onCreateView has returned: the parent calls this from onViewCreated, or
        // from setUserVisibleHint only when getView() is non-null, so the bound views already
        // exist.
        initOther();
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initOther();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
