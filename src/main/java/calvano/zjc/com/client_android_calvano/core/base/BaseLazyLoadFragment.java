package calvano.zjc.com.client_android_calvano.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A page in a ViewPager that learns when its view is first shown and when it is shown or hidden.
 */
public class BaseLazyLoadFragment extends Fragment {
    private boolean isFirstVisible = true;
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            visibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            visibleChanged(true);
        }
    }

    /** A pager that rebuilds this page's view shows it as new: it is first visible again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstVisible = true;
    }

    private void visibleChanged(boolean visible) {
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        if (visible != isVisible) {
            isVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void onFragmentFirstVisible() {
    }
}
