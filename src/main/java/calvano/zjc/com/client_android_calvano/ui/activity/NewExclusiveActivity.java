/*
 * Shows two fragments in swipeable tabs under one toolbar title. initFragment fills a title list
 * and a fragment list in matching order, and MyPagerAdapter is given both, so the first title
 * labels the first fragment. setupWithViewPager then creates the tabs from the pager's adapter, so
 * it must run after the adapter is set.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyPagerAdapter;
import calvano.zjc.com.client_android_calvano.ui.fragment.NewRenQiPinTuanFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.NewYuShouFragment;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 新人专享
 */
public class NewExclusiveActivity extends BaseActivity {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    ImageView tbMore;
    @BindView(R.id.mTb)
    TabLayout mTb;
    @BindView(R.id.mVp)
    ViewPager mVp;
    /**
     * Filled together with mTitleList in initFragment; both must keep the same length and order,
     * as each position pairs a fragment with its tab title.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newexclusive;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.xinrenzhuanxiang);
        initFragment();
        mVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        // Must follow setAdapter, since the tabs are created from the pager's current adapter.
        mTb.setupWithViewPager(mVp);
    }

    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;

            case R.id.tb_More:
                // The toolbar's more icon only shows a toast here.
                ToastUitl.showLong(R.string.gengduo);
                break;
        }
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.add(getResources().getString(R.string.renqipintuan));
        mTitleList.add(getResources().getString(R.string.yunyigouwu));
        // Each fragment gets a fixed label string through its factory method, separate from the
        // resource title shown on its tab.
        mFragmentList.add(NewRenQiPinTuanFragment.newInstance(
                String.valueOf("人气拼团")
        ));
        mFragmentList.add(NewYuShouFragment.newInstance(
                String.valueOf("云易购物")
        ));
    }
}
