/*
 * Hosts four fragment pages in a ViewPager with a TabLayout strip, plus a back button and a
 * withdrawals shortcut. initOther builds parallel lists of tab titles and fragments, gives both to
 * MyPagerAdapter, then links the tabs to the pager. Clicks on the two bound buttons reach
 * onViewClicked through the view binding.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyPagerAdapter;
import calvano.zjc.com.client_android_calvano.ui.fragment.BankFlowBeiFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.BankFlowFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.BankFlowLeDouFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.BankFlowzhangDanFragment;

public class CarteBleueActivity extends BaseActivity {
    @BindView(R.id.mTb)
    TabLayout mTb;
    @BindView(R.id.mVp)
    ViewPager mVp;
    @BindView(R.id.imv_back)
    RelativeLayout imvBack;
    @BindView(R.id.tv_Withdrawals)
    TextView tvWithdrawals;
    /**
     * mFragmentList and mTitleList stay null until initFragment runs.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    @Override
    public void initOther() {
        // Must run before setAdapter, because the adapter receives both lists and they are null
        // until initFragment fills them.
        initFragment();
        mVp.setAdapter(new MyPagerAdapter(this.getSupportFragmentManager(), mFragmentList, mTitleList));
        // Done after setAdapter so the TabLayout builds its tabs from the pager's adapter.
        mTb.setupWithViewPager(mVp);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carte_bleue;
    }


    private void initFragment() {
        // The titles and fragments are kept in the same order, one title per fragment: index 0 of
        // each list describes the same page, and so on through index 3. Adding or reordering a
        // page means changing both lists together.
        mFragmentList = new ArrayList<Fragment>();
        mTitleList = new ArrayList<>();
        mTitleList.add(getResources().getString(R.string.qianbao));
        mTitleList.add(getResources().getString(R.string.dou));
        mTitleList.add(getResources().getString(R.string.bei));
        mTitleList.add(getResources().getString(R.string.shouyi));
        // Each fragment gets its own literal argument through newInstance; these are separate from
        // the localized tab titles above.
        mFragmentList.add(BankFlowFragment.newInstance("钱包"));
        mFragmentList.add(BankFlowLeDouFragment.newInstance("豆"));
        mFragmentList.add(BankFlowBeiFragment.newInstance("贝"));
        mFragmentList.add(BankFlowzhangDanFragment.newInstance("账单"));
    }


    @OnClick({R.id.imv_back, R.id.tv_Withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                // The back button closes this screen.
                finish();
                break;
            case R.id.tv_Withdrawals:
                // Opens WithdrawalsActivity through the base class's startActivity(Class) helper.
                startActivity(WithdrawalsActivity.class);
                break;
        }
    }
}
