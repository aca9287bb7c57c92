/*
 * Shows two tabs, a group list and a friend list, each a fragment built from the launching
 * intent's extras and placed in a ViewPagerSlide. initOther drives the setup: it reads the extras,
 * sets the toolbar and back button, wires the tab bar to the pager, then fills the pager. The
 * inner adapter reads the two lists side by side, so the title at index i always belongs to the
 * fragment at index i.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.fragment.FriendListFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.GroupListFragment;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

public class ShareSouQuanActivity extends BaseActivity {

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
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    private ContentPagerAdapter contentAdapter;

    /**
     * Extras from the launching intent, which can be null; they are passed unchanged to both
     * fragment factories.
     */
    Bundle bundle;


    @Override
    public void initOther() {

        // Must be read before initContent, which hands it to the fragment factories.
        bundle = getIntent().getExtras();

        toolbarTitle.setText(R.string.shareJieMian);
        tbMore.setVisibility(View.INVISIBLE);
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSouQuanActivity.this.finish();
            }
        });

        initTab();
        initContent();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_sou_quan;
    }

    private void initTab() {
        // 初始化Tab
        mContentVp.setSlide(false);
        // setSlide(false) is called on the pager before the tab bar is attached to it.
        ViewCompat.setElevation(mTabTl, 10);
        // TabLayout takes its tab titles from the pager adapter's getPageTitle; the adapter is
        // only set later in initContent, and the tabs are filled from it when it arrives.
        mTabTl.setupWithViewPager(mContentVp);
    }

    private void initContent() {
        // Each list is built only once, so a repeat call keeps the existing entries; groups come
        // first and friends second, in the same order as the fragments below.
        if (tabIndicators == null) {
            tabIndicators = new ArrayList<>();
            tabIndicators.add(getResources().getString(R.string.qunliebiao));
            tabIndicators.add(getResources().getString(R.string.friendList));
        }

        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
            tabFragments.add(GroupListFragment.newInstance(bundle));
            tabFragments.add(FriendListFragment.newInstance(bundle));
        }

        // getSupportFragmentManager hands the pager's fragments to the activity's own fragment
        // manager.
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
    }

    /**
     * The page count comes from tabIndicators, so every title needs a fragment at the same index
     * or getItem fails with IndexOutOfBoundsException.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

}
