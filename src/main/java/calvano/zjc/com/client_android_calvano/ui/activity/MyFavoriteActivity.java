/*
 * Shows the user's saved goods and saved shops as two fixed pages under a tab strip, and turns the
 * toolbar's right-hand label into an edit/cancel toggle for whichever page is showing. initOther
 * builds the tabs and the pager. After that, the activity talks to the pages only through plain
 * strings on the default EventBus: tab switches and label taps post strings, and a delete string
 * from a page resets the label. The activity must stay registered from initOther until onDestroy
 * for those delete strings to reach onEvent.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.ui.fragment.CollectGoodsFragment;
import calvano.zjc.com.client_android_calvano.ui.fragment.CollectShopFragment;
import calvano.zjc.com.client_android_calvano.utils.TabUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

public class MyFavoriteActivity extends BaseActivity {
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
     * A new adapter is made on each initContent call; it reads tabFragments and tabIndicators, so
     * both lists must be filled before it is set on the pager.
     */
    private ContentPagerAdapter contentAdapter;
    private List<String> tabIndicators;//标题栏数据
    private List<Fragment> tabFragments;//Fment的集合


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    public void initOther() {
        // Paired with the unregister in onDestroy: the pages' delete events reset the label.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("我的收藏");
        tbMore.setText(R.string.bianji);
        initTab();
        initContent();
          mTabTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ToastUitl.showShort(tab.getText());
                // The label is only reset when the tab text matches one of the two literals. Then
                // the page is told it was chosen and the right-hand label goes back to
                // R.string.bianji, so edit mode started on one page does not carry over to the
                // other.
                indexType=tab.getText().toString();
                if (tab.getText().equals("收藏商品")){
                    EventBus.getDefault().post("点击收藏商品");
                    tbMore.setText(R.string.bianji);
                }else if (tab.getText().equals("收藏店铺")){
                    EventBus.getDefault().post("点击收藏店铺");
                    tbMore.setText(R.string.bianji);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    String indexType;
    @OnClick({R.id.imv_back,R.id.tb_More})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                // In this braceless nesting the first else belongs to the inner if and the second
                // else to the page check. Page 0 posts "点击完成" when the label reads "取消", otherwise
                // "点击收藏商品编辑". Any other page posts "点击完成2" or "点击收藏商铺编辑" the same way.
                if (mContentVp.getCurrentItem()==0)
                    if (tbMore.getText().toString().equals("取消")){
                        EventBus.getDefault().post("点击完成");
                    }else {
                        EventBus.getDefault().post("点击收藏商品编辑");
                    }
                else if (tbMore.getText().toString().equals("取消")){
                    EventBus.getDefault().post("点击完成2");
                }else {
                    EventBus.getDefault().post("点击收藏商铺编辑");
                }
                // The toggle runs after posting, so the event reflects the label before the tap.
                // For example, with label "取消" on page 1, the tap posts "点击完成2" and then the label
                // goes back to R.string.bianji.
                if (tbMore.getText().toString().equals("取消")){
                    tbMore.setText(R.string.bianji);
                }else {
                    tbMore.setText(R.string.cancel);
                }

                break;
        }



    }
    /**
     * Receives every String posted on the default bus while registered, including this activity's
     * own posts. Only the two delete strings reset the label to R.string.bianji; all others are
     * ignored.
     */
    @Subscribe
    public void onEvent(String which){
        if (which.equals("商品界面点击删除")||which.equals("商铺界面点击删除")){
            tbMore.setText(R.string.bianji);
        }

    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTab() {
        mContentVp.setSlide(false);
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(mContentVp);
    }
    private void initContent() {
        // The null checks stop the lists from being rebuilt if initContent runs again. Index 0 is
        // the goods page and index 1 the shop page, which matches the getCurrentItem()==0 check in
        // onClickView.
        if (tabIndicators == null) {
            tabIndicators = new ArrayList<>();
            tabIndicators.add(getResources().getString(R.string.shoucangshangpin));
            tabIndicators.add(getResources().getString(R.string.shoucangdianpu));
        }
        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
            tabFragments.add(CollectGoodsFragment.newInstance());
            tabFragments.add(CollectShopFragment.newInstance());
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
            // The pager asks for positions 0 to getCount()-1, so tabFragments and tabIndicators
            // must keep the same length and order.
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
    @Override
    protected void onResume() {
        super.onResume();
        // Queued with post so it runs later on the UI thread, once the tab strip is attached. It
        // repeats on every resume, with 50 and 50 as arguments.
        mTabTl.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(mTabTl, 50, 50);
            }
        });
    }
}
