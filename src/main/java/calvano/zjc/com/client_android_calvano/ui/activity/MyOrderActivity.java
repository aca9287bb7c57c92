/*
 * Shows the order center as five fixed pages picked by tab, each an OrderFragment created with a
 * status label string. initOther sets the title, hides the right-hand toolbar label and links the
 * tab strip to the pager. It then installs an adapter that serves fragments and titles from two
 * parallel lists. Only the back button is handled, and it closes the screen.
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
import calvano.zjc.com.client_android_calvano.ui.fragment.OrderFragment;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;

    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.vp_content)
    ViewPagerSlide mContentVp;

    private ContentPagerAdapter contentAdapter;
    private List<String> tabIndicators;//标题栏数据
    private List<Fragment> tabFragments;//Fment的集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.dingdanzhongxin);
        // INVISIBLE rather than GONE keeps the label's space in the toolbar layout.
        tbMore.setVisibility(View.INVISIBLE);
        initTab();
        initContent();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.imv_back})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.imv_back:
                finish();
                break;
        }



    }


    private void initTab() {
        mContentVp.setSlide(false);
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(mContentVp);

    }

    private void initContent() {
        // Titles and fragments are built in matching order: position 0 pairs R.string.quanbu with
        // OrderFragment "全部", up to position 4 with R.string.daipingjia and "待评价". getCount reads
        // tabIndicators, so adding a title without a fragment would make getItem throw
        // IndexOutOfBoundsException.
        if (tabIndicators == null) {
            tabIndicators = new ArrayList<>();
            tabIndicators.add(getResources().getString(R.string.quanbu));
            tabIndicators.add(getResources().getString(R.string.daifukuan));
            tabIndicators.add(getResources().getString(R.string.daifahuo));
            tabIndicators.add(getResources().getString(R.string.daishouhuo));
            tabIndicators.add(getResources().getString(R.string.daipingjia));
        }
        // Each fragment is created once and kept; the adapter hands back these same instances.
        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
            tabFragments.add(OrderFragment.newInstance("全部"));
            tabFragments.add(OrderFragment.newInstance("待付款"));
            tabFragments.add(OrderFragment.newInstance("待发货"));
            tabFragments.add(OrderFragment.newInstance("待收货"));
            tabFragments.add(OrderFragment.newInstance("待评价"));
        }
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
    }

    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position is
            // already held by the FragmentManager.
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
