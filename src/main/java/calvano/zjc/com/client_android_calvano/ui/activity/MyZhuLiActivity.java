/*
 * Screen with three tabs over a ViewPagerSlide, where each page is a MyZhuLiFragment created with
 * its own label. initOther sets up the toolbar, then initTab links the TabLayout to the pager.
 * initContent builds two parallel lists and attaches ContentPagerAdapter, which reads them by
 * position. Tab titles come from string resources while fragments are built from literal strings,
 * so the two lists must keep the same length and order. No presenter is used.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.fragment.MyZhuLiFragment;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

public class MyZhuLiActivity extends BaseActivity{
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.vp_content)
    ViewPagerSlide mContentVp;
    /**
     * Pager adapter over the two lists below: for any index i, tabIndicators[i] is the title of
     * the page whose fragment is tabFragments[i].
     */
    private ContentPagerAdapter contentAdapter;
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.wodezhuli);
        tbMore.setVisibility(View.INVISIBLE);
        initTab();
        initContent();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_zhu_li;
    }

    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    private void initTab() {
        mContentVp.setSlide(false);
        // Elevation of 10 pixels raises the tab bar above the pager content.
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(mContentVp);
        //预加载2个视图
        mContentVp.setOffscreenPageLimit(2);
    }

    private void initContent() {
        // The null checks build each list only once per activity instance, so calling initContent
        // again reuses the same titles and fragments.
        if (tabIndicators == null) {
            tabIndicators = new ArrayList<>();
            tabIndicators.add(getResources().getString(R.string.zhulizhong));
            tabIndicators.add(getResources().getString(R.string.zhulichenggong));
            tabIndicators.add(getResources().getString(R.string.zhulishibai));
        }
        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
            tabFragments.add(MyZhuLiFragment.newInstance("助力中"));
            tabFragments.add(MyZhuLiFragment.newInstance("助力成功"));
            tabFragments.add(MyZhuLiFragment.newInstance("助力失败"));
        }
        // Uses the activity's support fragment manager, so the pages live as fragments of this
        // activity.
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
    }

    /**
     * A non-static inner class, so it can read the activity's two lists directly.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating one. FragmentPagerAdapter calls
            // getItem only when the fragment manager has no fragment for that position yet.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count is taken from the title list, so tabFragments needs at least as many
            // entries.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
}
