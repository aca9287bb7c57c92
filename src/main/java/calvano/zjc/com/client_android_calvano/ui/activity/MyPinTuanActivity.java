/*
 * Shows a tab strip over a pager whose pages are picked by the intent's "type" extra. A value of
 * "1" sets one title and three PinTuanFragment pages, and "2" sets another title and three
 * ShareFragment pages. initOther reads the extra first. initTab then links the tabs to the pager,
 * and initContent fills the title and fragment lists and installs the adapter, which reads both
 * lists for page content and tab titles.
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
import calvano.zjc.com.client_android_calvano.ui.fragment.PinTuanFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.ShareFragment;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

public class MyPinTuanActivity extends BaseActivity {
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
    /**
     * Built once by initContent and read by the adapter; tabFragments sets the page count.
     */
    private List<Fragment> tabFragments;
    private List<String> tabIndicators;
    private ContentPagerAdapter contentAdapter;
    /**
     * Raw value of the "type" extra. When it is null or any other value, neither title nor
     * fragment set is chosen.
     */
    private String type;
    @Override
    public void initOther() {
        // getStringExtra returns null when the extra is absent, which is why each comparison
        // checks for null before calling equals.
        type= getIntent().getStringExtra("type");
        if (type!=null && type.equals("1")){
            toolbarTitle.setText(R.string.wodepintuan);
        }else if (type!=null && type.equals("2")){
            toolbarTitle.setText(R.string.wodefenxiang);
        }
        // INVISIBLE hides the more button but keeps its space in the toolbar layout.
        tbMore.setVisibility(View.INVISIBLE);
        // initTab runs before initContent, so the pager has no adapter yet when the tabs are
        // attached.
        initTab();
        initContent();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pin_tuan;
    }

    @OnClick({R.id.imv_back})
    public void onClcikView(View v) {
        // Only the back button is bound to this handler, and it closes the activity.
        switch (v.getId()){
            case R.id.imv_back:
                finish();
                break;
        }
    }
    private void initTab() {
        //tab的 显示
        mContentVp.setSlide(false);
        // Elevation is given in pixels; on platforms without elevation support, ViewCompat ignores
        // it.
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(mContentVp);
    }
    /**
     * Example: type "1" gives the titles pindanzhong, yiwancheng and yishixiao and three
     * PinTuanFragment pages. Any other value, or null, leaves two titles and no fragments, so the
     * pager shows no pages.
     */
    private void initContent() {
        if (tabIndicators == null) {
            tabIndicators = new ArrayList<>();
            if (type!=null && type.equals("1")){
                tabIndicators.add(getResources().getString(R.string.pindanzhong));

            }else if (type!=null && type.equals("2")){
                tabIndicators.add(getResources().getString(R.string.weichengjiao));

            }
            tabIndicators.add(getResources().getString(R.string.yiwancheng));
            tabIndicators.add(getResources().getString(R.string.yishixiao));
        }

        if (tabFragments == null) {
            tabFragments = new ArrayList<>();

            if (type!=null && type.equals("1")){
                tabFragments.add(PinTuanFragment.newInstance("拼单中"));
                tabFragments.add(PinTuanFragment.newInstance("已完成"));
                tabFragments.add(PinTuanFragment.newInstance("已失效"));
            }else if (type!=null && type.equals("2")){
                tabFragments.add(ShareFragment.newInstance("未成交"));
                tabFragments.add(ShareFragment.newInstance("已完成"));
                tabFragments.add(ShareFragment.newInstance("已失效"));
            }

        }
        // A new adapter is made on every call, while the two lists are reused if they were already
        // built.
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
    }
    class ContentPagerAdapter extends FragmentPagerAdapter{

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for this position. FragmentPagerAdapter calls this
            // only when the FragmentManager does not already hold that page's fragment.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the fragments, so tabIndicators must hold at least as many
            // entries as tabFragments.
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from tabIndicators at the same index, so the title at position n must
            // match the fragment at n.
            return tabIndicators.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
