/*
 * Home tab built on BaseFragment's presenter and model pair. initPresenter hands this view and the
 * model to HomePresenter, and initOther starts the home request. The presenter answers through
 * showHomeResult, showQRGroupChat or showErrorTip. A successful result is shown by putting a new
 * NewHomeTwoFragment, built from the response's lists, into the home_content container.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.HomeContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.HomeModel;
import calvano.zjc.com.client_android_calvano.presenter.HomePresenter;
import calvano.zjc.com.client_android_calvano.response.CurrencyResult;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * The home tab: loads the home page and shows its lists in NewHomeTwoFragment.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {

    public static HomeFragment newInstance() {
        // Takes no arguments; everything shown comes from the request made in initOther.
        return new HomeFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initOther() {
        // Starts the home request. The reply arrives later in showHomeResult or showErrorTip.
        mPresenter.HomeRequest();
    }

    @Override
    public void showHomeResult(HomeFragmentResult result) {
        HomeFragmentResult.DataBean data = result.getData();
        // Each result replaces the child fragment, passing eight lists from the response data.
        // commitAllowingStateLoss lets the commit go through even after the fragment's state has
        // been saved, for example when a reply arrives in the background. The cost is that such a
        // change can be lost if the state is later restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.home_content, NewHomeTwoFragment.newInstance(data.getBanners(), data.getActions(),
                        data.getGateways(), data.getGoldAdvisers(), data.getVideoLives(), data.getSearchedStoryArticles(),
                        data.getHomesHaiNanArticles(), data.getSearchedHeadLines()))
                .commitAllowingStateLoss();
    }

    @Override
    public void showQRGroupChat(CurrencyResult result) {
        // Only the message from the result is shown.
        ToastUitl.showShort(result.msg);
    }

    /**
     * Loading hooks do nothing here, so no progress indicator shows during the request.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only shown as a short toast. The previous home content, if any, stays in
        // place.
        ToastUitl.showShort(msg);
    }
}
