/*
 * Base fragment that inflates getLayoutResource(), binds its views and creates the presenter and
 * model from its two type arguments. It then calls initPresenter() and initOther() before
 * returning the view. Views are unbound in onDestroyView and the presenter's requests are cleared
 * in onDestroy, so a recreated view keeps the same presenter.
 */
package calvano.zjc.com.client_android_calvano.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab or page: inflates getLayoutResource(), binds its views, creates the presenter and model
 * named by the type arguments, then runs initPresenter() and initOther().
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getT returns null for a raw subclass or when instantiation fails, hence the null check;
        // setVM is not called here.
        mPresenter = BaseActivity.getT(this, 0);
        mModel = BaseActivity.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initOther();
        return rootView;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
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
