/*
 * Hosts three tabbed pages (a RongCloud conversation list, SouQuanFragment2 and FriendFragment) in
 * a ViewPagerSlide whose swiping is turned off, so pages change only through the linked TabLayout.
 * onCreateView builds everything through initView, which wires the tabs and the action image, then
 * fills the pager and opens the third page. The tab label last selected is kept in indexType, and
 * both the action image's icon and what its click starts depend on it. The tab titles and page
 * fragments live in two parallel lists, which onDestroy clears.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.ui.activity.AddFriendActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PublierCercleActivity;
import calvano.zjc.com.client_android_calvano.utils.TabUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.ViewPagerSlide;

/**
 * Extends the lazy-load base, but its visibility hooks are empty, so all setup runs eagerly in
 * onCreateView.
 */
public class SouQuanFragment extends BaseLazyLoadFragment{

    TabLayout mTabTl;
    ViewPagerSlide mContentVp;
    private ContentPagerAdapter contentAdapter;
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    ImageView more_image;
   /**
    * Starts empty, so a click before any tab is selected fails both label checks and opens
    * AddFriendActivity.
    */
   private String indexType="";
    private ConversationListFragment mConversationListFragment = null;
    private Conversation.ConversationType[] mConversationsTypes = null;
    public static SouQuanFragment newInstance(){
        SouQuanFragment souQuanFragment = new SouQuanFragment();
        return souQuanFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_souquan, container, false);
        initView(view);
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }
    /**
     * 初始化View
     */
    private void initView(View view) {
        mTabTl = (TabLayout) view.findViewById(R.id.tl_tab);
        mTabTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ToastUitl.showShortDebug(tab.getText());
                // Tabs are matched by their visible title text, so these labels must stay
                // identical to the ones added in initContent.
                indexType = tab.getText().toString();
                if (tab.getText().equals("聊天")){
                    more_image.setImageDrawable(getResources().getDrawable(R.mipmap.xixni));
                }else if (tab.getText().equals("搜圈")){
                    more_image.setImageDrawable(getResources().getDrawable(R.mipmap.xiangji));
                }else{
                    more_image.setImageDrawable(getResources().getDrawable(R.mipmap.addfriend));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mContentVp = (ViewPagerSlide) view.findViewById(R.id.vp_content);
        more_image = (ImageView) view.findViewById(R.id.more_image);
        more_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat tab gives the image no action; the circle tab publishes and any other
                // label adds a friend.
                if (!indexType.equals("聊天")){
                    if (indexType.equals("搜圈")){
                        // The flag is set before the ban check, so it is raised even when
                        // publishing is refused.
                        SouQuanFragment2.isPush=true;
                        // A circle state of 1 blocks publishing and only shows a toast.
                        if(App.getCircleState()==1){
                            ToastUitl.showShort("您已经被禁止发布动态");
                        }else {
                            Intent intent = new Intent(getActivity(),PublierCercleActivity.class);
                            startActivity(intent);
                        }

                    }else{
                        Intent intent = new Intent(getActivity(),AddFriendActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
        initTab();
        initContent();
        // Index 2 is the friends page, so the friends tab is shown first and its selection sets
        // the add-friend icon and indexType to "好友".
        mContentVp.setCurrentItem(2);
    }


    private void initTab() {
        mContentVp.setSlide(false);
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(mContentVp);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so none is
        // torn down when switching tabs.
        mContentVp.setOffscreenPageLimit(2);
    }

    private void initContent() {

        Fragment conversationListFragment=initConversationList();
        // Both lists are built only when null, so a view rebuilt before onDestroy reuses the same
        // titles and fragment instances.
        if (tabIndicators == null) {
            tabIndicators = new ArrayList<>();
            tabIndicators.add("聊天");
            tabIndicators.add("搜圈");
            tabIndicators.add("好友");

        }
        if (tabFragments == null) {
            tabFragments = new ArrayList<>();
            // The fragment order must match the title order above, since the adapter reads both
            // lists by the same position.
            tabFragments.add(conversationListFragment);
            tabFragments.add(SouQuanFragment2.newInstance());
            tabFragments.add(FriendFragment.newInstance());
        }
        // The child fragment manager ties the pages to this fragment's lifecycle.
        contentAdapter = new ContentPagerAdapter( getChildFragmentManager());
        mContentVp.setAdapter(contentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the indicator change until the tab strip has been laid out.
        mTabTl.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(mTabTl, 10, 10);
            }
        });
    }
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
            // The page count comes from the title list, so tabFragments must hold at least as many
            // entries.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
    /**
     * 初始化 融云的 聊天列表
     */
    private Fragment initConversationList() {
        // The list fragment is created once and cached, so repeated calls return the same
        // instance.
        if (mConversationListFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            // The uri is built from the host package name; "false" for private, group and
            // discussion conversations asks RongCloud not to aggregate each type.
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话是否聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话是否聚合显示
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话是否聚合显示
                    .build();
            mConversationsTypes = new Conversation.ConversationType[]{
                    Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.DISCUSSION
            };
            listFragment.setUri(uri);
            mConversationListFragment = listFragment;
            return listFragment;
        } else {
            return mConversationListFragment;
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mContentVp.removeAllViews();
        tabIndicators.clear();
        tabFragments.clear();
        // Nulling both lists after clearing them makes a later initContent on this instance build
        // them again.
        tabFragments = null;
        tabIndicators = null;
    }
}
