/*
 * Shows product categories as two linked lists plus a banner: category names on the left and their
 * sections on the right. initOther requests the data and wires the lists, and showClassResult
 * builds both adapters from the same productTypes and names, then fills the banner images. Tapping
 * a left name jumps the right list to that section, and scrolling the right list by hand moves the
 * left highlight to the section at the top. The isScroll and shouldSet flags keep these two
 * directions from setting each other off.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.ClassContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.ClassModel;
import calvano.zjc.com.client_android_calvano.presenter.ClassPresenter;
import calvano.zjc.com.client_android_calvano.response.ClassResult;
import calvano.zjc.com.client_android_calvano.ui.activity.SearchActvity;
import calvano.zjc.com.client_android_calvano.ui.adapter.GlideImageLoader;
import calvano.zjc.com.client_android_calvano.ui.adapter.LeftListAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.RightListAdapter;

public class ScreenFragment extends BaseFragment<ClassPresenter, ClassModel> implements ClassContract.View {

    Unbinder unbinder;
    @BindView(R.id.left_list_view)
    ListView leftListView;
    @BindView(R.id.right_list_view)
    ListView rightListView;
    @BindView(R.id.c_banner)
    Banner mbanner;

    private LeftListAdapter leftListAdapter;
    private RightListAdapter rightListAdapter;

    /**
     * isScroll false means the next right-list onScroll came from a left tap and is skipped.
     * shouldSet is true only while the right list is not idle.
     */
    private boolean isScroll, shouldSet;

    /**
     * The same names go to both adapters, so the indexOf lookups in each direction match by name.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Banner URLs, filled by showClassResult and emptied in onDestroyView.
     */
    private List<String> images = new ArrayList<>();
    @BindView(R.id.class_search)
    LinearLayout cSearch;

    public static ScreenFragment newInstance() {
        ScreenFragment screenFragment = new ScreenFragment();
        return screenFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_screen;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initOther() {
        mPresenter.ClassResult();
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared so that the onScroll raised by the setSelection below does not move the
                // left highlight again.
                isScroll = false;
                leftListView.setItemChecked(position, true);
                // Finds the right-list position whose section title equals the tapped name; -1
                // means no match, and then nothing scrolls.
                int section = rightListAdapter.indexOf(leftListAdapter.getItem(position).toString());
                if (section != -1) {
                    rightListView.setSelection(section);
                }
            }
        });
        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当停止滑动时，去掉leftlistview的定位
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    shouldSet = false;
                } else {
                    shouldSet = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // After a tap, the first onScroll only sets isScroll back to true; later calls
                // sync the left list, but only while a drag or fling is under way.
                if (isScroll) {
                    if (shouldSet) {
                        // The title of the top visible right item is looked up among the left
                        // names to choose the row to highlight.
                        String title = rightListAdapter.getItem(firstVisibleItem).toString();
                        int section = leftListAdapter.indexOf(title);

                        if (section != -1) {
                            leftListView.setItemChecked(section, true);
                            leftListView.smoothScrollToPosition(section);
                        }
                    }
                } else {
                    isScroll = true;
                }
            }
        });
    }

    @Override
    public void showLoading(String m) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showClassResult(ClassResult result) {
        if (result.isSuccess()) {
            // leftList is rebuilt from scratch, so a repeated result does not duplicate names.
            leftList.clear();
            List<ClassResult.DataBean.ProductTypesBean> productTypes = result.getData().getProductTypes();
            int i = 0;
            for (; i < productTypes.size(); i++) {
                String name = productTypes.get(i).getProductType().getName();
                leftList.add(name);
            }
            leftListAdapter = new LeftListAdapter(getContext(), leftList);
            leftListView.setAdapter(leftListAdapter);
            rightListAdapter = new RightListAdapter(productTypes, leftList, getContext());
            rightListView.setAdapter(rightListAdapter);
            // Highlights the first category, to match the right list's starting position.
            leftListView.setItemChecked(0, true);
            List<ClassResult.DataBean.BannerBean> banner = result.getData().getBanner();
            i = 0;
            // Banner URLs are appended to images, which only onDestroyView empties.
            for (; i < banner.size(); i++) {
                images.add(banner.get(i).getImageUrl());
            }
            ClassBanner();
        }
    }

    /**
     * Sets the Glide loader and the current image list, then starts the banner.
     */
    public void ClassBanner() {
        //设置图片加载器
        mbanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mbanner.setImages(images);
        mbanner.start();
        //获取点击事件
        mbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying images lets a recreated view begin with an empty banner list before the next
        // result arrives.
        images.clear();
    }


    @OnClick(R.id.class_search)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Opens the search screen with TYPE set to "1" in the bundle.
        bundle.putString("TYPE", "1");
        startActivity(SearchActvity.class, bundle);
    }
}
