/*
 * Builds the second-version home screen from eight lists of home-page data that the caller passes
 * in through fragment arguments, and sends taps on that content on to other screens. newInstance
 * packs the lists into a Bundle. onCreateView then has initView read them back and bind them to
 * two image banners, a category navigation view, a scrolling headline view, a cover-flow of
 * advisers and fixed slots for two article groups. Taps on most fixed widgets go to the shared
 * onClick, which tells them apart by view id and starts an activity or shows a dialog. A
 * permission check for drawing over other apps runs first and records its outcome in the global
 * flag Constants.APPPermission, which onActivityResult updates again after the settings screen
 * returns. onPause, onStop and onDestroy release what initView set up.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AgentActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BlockChainActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HomeKeFuActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HomeNewListActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HomePlayListActity;
import calvano.zjc.com.client_android_calvano.ui.activity.LiveListActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewcomerRegistrationGiftBagDialogActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.VideoViewActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.GlideImageLoader;
import calvano.zjc.com.client_android_calvano.ui.adapter.HomeTwoFragmentAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.ImageAdapter;
import calvano.zjc.com.client_android_calvano.ui.bean.FilmInfo;
import calvano.zjc.com.client_android_calvano.ui.bean.FilmInfoTest;
import calvano.zjc.com.client_android_calvano.ui.listener.OnTextClickListener;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;
import calvano.zjc.com.client_android_calvano.ui.view.FancyCoverFlow;
import calvano.zjc.com.client_android_calvano.ui.view.HomeNavigationView;
import calvano.zjc.com.client_android_calvano.ui.view.MarqueeTextView;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 首页第2版
 */

public class NewHomeTwoFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    HomeTwoFragmentAdapter adapter;
    /**
     * Destroyed and set to null in onDestroy whenever it is set.
     */
    private XRecyclerView xre_xrv;
    /**
     * Kept as a field so onDestroy can call clearView on it.
     */
    private HomeNavigationView homeNavigationView;

    /**
     * Left empty: all content is bound eagerly in onCreateView rather than on the first visible or
     * visibility-change callbacks.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }


    /**
     * The keys written here must match the keys initView reads back. Each list must implement
     * Serializable, as ArrayList does, or the cast throws ClassCastException. A fragment built
     * without this factory has no arguments, so initView would fail on its first read.
     */
    public static NewHomeTwoFragment newInstance(List<HomeFragmentResult.DataBean.BannersBean> banners, List<HomeFragmentResult.DataBean.ActionsBean> actions
            , List<HomeFragmentResult.DataBean.GatewaysBean> gateways, List<HomeFragmentResult.DataBean.GoldAdvisersBean> goldAdvisers
            , List<HomeFragmentResult.DataBean.VideoLivesBean> videoLives, List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean> searchedStoryArticles
            , List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles, List<HomeFragmentResult.DataBean.SearchedHeadLinesBean> searchedHeadLines) {
        NewHomeTwoFragment fragment = new NewHomeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("banners", (Serializable) banners);
        bundle.putSerializable("actions", (Serializable) actions);
        bundle.putSerializable("gateways", (Serializable) gateways);
        bundle.putSerializable("goldAdvisers", (Serializable) goldAdvisers);
        bundle.putSerializable("videoLives", (Serializable) videoLives);
        bundle.putSerializable("searchedStoryArticles", (Serializable) searchedStoryArticles);
        bundle.putSerializable("homesHaiNanArticles", (Serializable) homesHaiNanArticles);
        bundle.putSerializable("searchedHeadLines", (Serializable) searchedHeadLines);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_head, container, false);
        initView(view, container);

        return view;
    }

    /**
     * onPause stops the service described by this Intent, but only when it is non-null.
     */
    Intent service;
    /**
     * Obtained as the library singleton in initView and stopped in onStop, so onStop relies on
     * initView having run first.
     */
    private ImageLoader imageLoader;
    private TextView imageView;
    private FancyCoverFlow fancyCoverFlow;
    private List<FilmInfo> filmList;
    private int count_drawble;
    /**
     * Cover-flow position used by the auto-play task; AutoPlayTask wraps it into range before each
     * post and then advances it.
     */
    private int cur_index = 0;//记录当前索引
    /**
     * The Message "what" code that AutoPlayTask posts and the handler checks before changing the
     * selection.
     */
    private static int MSG_UPDATE = 1;
    private ImageAdapter adapter1;
    private MarqueeTextView mMarqueeTextView;
    // 首页头部轮播图等参数
    private List<HomeFragmentResult.DataBean.GatewaysBean> gateways = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.ActionsBean> actions = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.BannersBean> banners = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.GoldAdvisersBean> goldAdvisers = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.VideoLivesBean> videoLives = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean> searchedStoryArticles = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.SearchedHeadLinesBean> searchedHeadLines = new ArrayList<>();
    List<Integer> data = new ArrayList<>();

    DisplayImageOptions options;

    /**
     * Builds the whole screen in one pass. It runs the overlay-permission check first, so the
     * dialog can appear while the rest of the view is being bound.
     */
    private void initView(View view, ViewGroup container) {
        //判断权限
        permissions();
        //意见黄金推荐美女
        fancyCoverFlow = view.findViewById(R.id.fancyCoverFlow);
        // 新人专享图跳转到区块链介绍
        ImageView imvXinrenzhuanxiang = view.findViewById(R.id.imv_xinrenzhuanxiang);
        // Glide plays the bundled mipmap as an animated GIF; tapping it is routed through onClick
        // to the blockchain screen.
        Glide.with(this).load(R.mipmap.shouye_white).asGif().into(imvXinrenzhuanxiang);
        imvXinrenzhuanxiang.setOnClickListener(this);
        // 首页轮播图
        Banner banner = view.findViewById(R.id.banner);
        //设置banner样式
        banner.setImageLoader(new GlideImageLoader());
        // These reads assume the fragment came from newInstance, which sets all eight keys.
        Bundle bundle1 = getArguments();
        banners = (List<HomeFragmentResult.DataBean.BannersBean>) bundle1.getSerializable("banners");
        actions = (List<HomeFragmentResult.DataBean.ActionsBean>) bundle1.getSerializable("actions");
        goldAdvisers = (List<HomeFragmentResult.DataBean.GoldAdvisersBean>) bundle1.getSerializable("goldAdvisers");
        //设置图片集合
        List<String> banne = new ArrayList<>();
        // The URL list is built in the same order as banners, so a banner click position is also
        // an index into banners.
        for (int i = 0; i < banners.size(); i++) {
            banne.add(banners.get(i).getImageUrl());
        }
        banner.setImages(banne);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Dispatch is by the item's Android command code: the literal codes are compared
                // in turn, and any other code falls through to the product-parameter branch.
                String cmdAndroid = banners.get(position).getCmdAndroid();
                String cmdParameter = banners.get(position).getCmdParameter();
                if (cmdAndroid.equals("10000")) {
                    Intent intent3 = new Intent(getContext(), AgentActivity.class);
                    getContext().startActivity(intent3);
                } else if (cmdAndroid.equals("20000")) {
                    Intent intent2 = new Intent(getContext(), BlockChainActivity.class);
                    startActivity(intent2);

                } else {
                    // An empty parameter leads to the toast of the item's title in place of
                    // starting a screen.
                    if (!cmdParameter.equals("")) {
                        // 参数格式：商品Id@活动Id
                        String[] res = cmdParameter.split("@");
                        String id = "";
                        String activityId = "";
                        // Whatever the number of parts, id ends up as the first "@" part and
                        // activityId as the second, or empty. For example, "123@45" gives id "123"
                        // and activityId "45", and "123" gives activityId "".
                        for (int i = 0, len = res.length; i < len; i++) {
                            //获取id
                            id = res[0].toString();
                            activityId = res.length > 1 ? res[1].toString() : "";
                        }
                        // Codes "2000" and "3000" pick the presale and crowd-order detail screens.
                        // Every other code opens the general detail screen with an extra type of
                        // "1".
                        if (cmdAndroid.equals("2000")) {
                            Intent intent = new Intent(getActivity(), PresellDetailActivity.class);
                            intent.putExtra("productId", id);
                            intent.putExtra("activityId", activityId);
                            getActivity().startActivity(intent);
                        } else if (cmdAndroid.equals("3000")) {
                            Intent intent = new Intent(getActivity(), CrowdorderDetailActivity.class);
                            intent.putExtra("productId", id);
                            intent.putExtra("activityId", activityId);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), DetailActivity.class);
                            intent.putExtra("productId", id);
                            intent.putExtra("activityId", activityId);
                            intent.putExtra("type", "1");
                            getActivity().startActivity(intent);
                        }
                    } else {
                        ToastUitl.showLong(banners.get(position).getTitle());
                    }
                }
            }
        });
        // start is called after the images and click listener are set, so the banner begins with
        // its full data.
        banner.start();

        // The second banner shows the same image list and indexes the same banners list. Only code
        // "10000" gets its own screen here; any other code with a parameter opens the general
        // detail screen.
        Banner banner1 = view.findViewById(R.id.banner1);
        banner1.setImageLoader(new GlideImageLoader());
        banner1.setImages(banne);
        banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String cmdAndroid = banners.get(position).getCmdAndroid();
                String cmdParameter = banners.get(position).getCmdParameter();
                if (cmdAndroid.equals("10000")) {
                    Intent intent3 = new Intent(getContext(), AgentActivity.class);
                    getContext().startActivity(intent3);
                } else {
                    if (!cmdParameter.equals("")) {
                        // 参数格式：商品Id@活动Id
                        String[] res = cmdParameter.split("@");
                        String id = "";
                        String activityId = "";
                        for (int i = 0, len = res.length; i < len; i++) {
                            //获取id
                            id = res[0].toString();
                            activityId = res.length > 1 ? res[1].toString() : "";
                        }
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("productId", id);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("type", "1");
                        getActivity().startActivity(intent);
                    } else {
                        ToastUitl.showLong(banners.get(position).getTitle());
                    }
                }
            }
        });
        banner1.start();
        // 首页分类导航
        homeNavigationView = view.findViewById(R.id.homenavigation);
        gateways = (List<HomeFragmentResult.DataBean.GatewaysBean>) bundle1.getSerializable("gateways");
        // The navigation view gets the caller's list directly; onDestroy later calls clearView on
        // it.
        homeNavigationView.setData(gateways);
        // 首页搜了头条
        searchedHeadLines = (List<HomeFragmentResult.DataBean.SearchedHeadLinesBean>) bundle1.getSerializable("searchedHeadLines");
        mMarqueeTextView = view.findViewById(R.id.marqueetextview);
        // On a headline tap, the web screen opens with a URL made of Constants.SOULETOUTIAO
        // followed by the headline's id.
        mMarqueeTextView.setData(searchedHeadLines, new OnTextClickListener() {
            @Override
            public void onClick1(HomeFragmentResult.DataBean.SearchedHeadLinesBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "搜了头条");
                bundle.putString("type", Constants.TEST);
                bundle.putString("url", Constants.SOULETOUTIAO+data.getId());
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebActvitiy.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        // 首页直播参数
        videoLives = (List<HomeFragmentResult.DataBean.VideoLivesBean>) bundle1.getSerializable("videoLives");
        // The test film list is only loaded and logged here; the cover-flow adapter below is fed
        // goldAdvisers.
        filmList = FilmInfoTest.getfilmInfo();
        Log.i("INFO", filmList.size() + "条目数");
        // Missing, loading and failed images all show the launcher icon. RGB_565 stores 2 bytes
        // per pixel against 4 for ARGB_8888, which halves bitmap memory at the cost of alpha.
        options = new DisplayImageOptions.Builder().showStubImage(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();
        // The adapter shares the goldAdvisers list, so the click handler below indexes the same
        // data the adapter shows.
        adapter1 = new ImageAdapter(getActivity(), goldAdvisers);
        fancyCoverFlow.setSpacing(-180);
        fancyCoverFlow.setAdapter(adapter1);
        fancyCoverFlow.setSelection(1002);
        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is reduced modulo the list size before indexing; for example,
                // with 5 advisers position 1002 maps to index 2. The same index drives all four
                // extras passed to the detail screen.
                String coverUrl = goldAdvisers.get(position % goldAdvisers.size()).getCoverUrl();
                String description = goldAdvisers.get(position % goldAdvisers.size()).getDescription();
                String userId = goldAdvisers.get(position % goldAdvisers.size()).getUserId();
                String nickname = goldAdvisers.get(position % goldAdvisers.size()).getNickname();
                Intent intent = new Intent(getActivity(), HomeKeFuActivity.class);
                intent.putExtra("coverUrl", coverUrl);
                intent.putExtra("description", description);
                intent.putExtra("userId", userId);
                intent.putExtra("nickname", nickname);
                startActivity(intent);
            }
        });


        //视频直播和玩转懒币
        ImageView imv_zhibo1 = view.findViewById(R.id.imv_zhiboImg1);
        ImageView imv_zhibo2 = view.findViewById(R.id.imv_zhiboImg2);
        ImageView imv_zhibo3 = view.findViewById(R.id.imv_zhiboImg3);
        TextView view1 = view.findViewById(R.id.tv_zhibo_title1);
        TextView view2 = view.findViewById(R.id.tv_zhibo_title2);
        TextView view3 = view.findViewById(R.id.tv_zhibo_title3);

        // All three live-video images go to onClick, which sends VideoViewActivity a type of "1",
        // "2" or "3" according to which image was tapped.
        imv_zhibo1.setOnClickListener(this);
        imv_zhibo2.setOnClickListener(this);
        imv_zhibo3.setOnClickListener(this);
        view.findViewById(R.id.ll_play_gengduo).setOnClickListener(this);

        homesHaiNanArticles = (List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean>) bundle1.getSerializable("homesHaiNanArticles");

        //页面跳转逻辑
        LinearLayout ll_hainan_gengduo = view.findViewById(R.id.ll_hainan_gengduo);

        ll_hainan_gengduo.setOnClickListener(this);
        // The two Hainan article slots get their listeners only when the list is non-empty, and
        // each slot gets content only when its article exists. An empty list leaves both slots
        // with layout defaults and not clickable. The "more" entry above is wired either way.
        if (homesHaiNanArticles.size() > 0) {
            LinearLayout ll_hainan_1 = view.findViewById(R.id.ll_hainan_1);
            ImageView imv_hainan_1 = view.findViewById(R.id.imv_hainan_1);
            TextView tv_hainan_title1 = view.findViewById(R.id.tv_hainan_title1);
            TextView tv_praiseCount1 = view.findViewById(R.id.tv_praiseCount1);
            TextView tv_readCount1 = view.findViewById(R.id.tv_readCount1);
            TextView tv_date1 = view.findViewById(R.id.tv_date1);

            LinearLayout ll_hainan_2 = view.findViewById(R.id.ll_hainan_2);
            ImageView imv_hainan_2 = view.findViewById(R.id.imv_hainan_2);
            TextView tv_hainan_title2 = view.findViewById(R.id.tv_hainan_title2);
            TextView tv_praiseCount2 = view.findViewById(R.id.tv_praiseCount2);
            TextView tv_readCount2 = view.findViewById(R.id.tv_readCount2);
            TextView tv_date2 = view.findViewById(R.id.tv_date2);

            ll_hainan_1.setOnClickListener(this);
            ll_hainan_2.setOnClickListener(this);
            //赋值
            Glide.with(getActivity()).load(homesHaiNanArticles.get(0).getImageUrl()).placeholder(R.mipmap.jiazaizhong).into(imv_hainan_1);
            tv_hainan_title1.setText(homesHaiNanArticles.get(0).getTitle());
            tv_praiseCount1.setText(homesHaiNanArticles.get(0).getPraiseCount() + "");
            tv_readCount1.setText(homesHaiNanArticles.get(0).getReadCount() + "");
            tv_date1.setText(homesHaiNanArticles.get(0).getAddTime());
            // The second slot is filled only when a second article exists; with one article, slot
            // two stays at layout defaults but is still clickable, and onClick's size check then
            // does nothing.
            if (homesHaiNanArticles.size() > 1) {
                Glide.with(getActivity()).load(homesHaiNanArticles.get(1).getImageUrl()).placeholder(R.mipmap.jiazaizhong).into(imv_hainan_2);
                tv_hainan_title2.setText(homesHaiNanArticles.get(1).getTitle());
                tv_praiseCount2.setText(homesHaiNanArticles.get(1).getPraiseCount() + "");
                tv_readCount2.setText(homesHaiNanArticles.get(1).getReadCount() + "");
                tv_date2.setText(homesHaiNanArticles.get(1).getAddTime());
            }
        }


        searchedStoryArticles = (List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean>) bundle1.getSerializable("searchedStoryArticles");
        //更多跳转逻辑
        LinearLayout ll_calvano_gengduo = view.findViewById(R.id.ll_calvano_gengduo);
//绑定点击事件
        ll_calvano_gengduo.setOnClickListener(this);
        //页面跳转逻辑
        LinearLayout ll_calvano_1 = view.findViewById(R.id.ll_calvano_1);
        LinearLayout ll_calvano_2 = view.findViewById(R.id.ll_calvano_2);
        LinearLayout ll_calvano_3 = view.findViewById(R.id.ll_calvano_3);

        // Unlike the Hainan slots, the three story slots are always clickable. onClick checks the
        // list size before indexing, so a tap on an empty slot does nothing.
        ll_calvano_1.setOnClickListener(this);
        ll_calvano_2.setOnClickListener(this);
        ll_calvano_3.setOnClickListener(this);


        ImageView imv_calvano_1 = view.findViewById(R.id.imv_calvano_1);
        ImageView imv_calvano_2 = view.findViewById(R.id.imv_calvano_2);
        ImageView imv_calvano_3 = view.findViewById(R.id.imv_calvano_3);
        // Slots are filled one by one while articles exist: one article fills slot 1, two fill
        // slots 1–2, and three or more fill all three, with any extra articles not shown here.
        if (searchedStoryArticles.size() > 0) {
            //赋值
            Glide.with(getActivity()).load(searchedStoryArticles.get(0).getImageUrl()).placeholder(R.mipmap.jiazaizhong).into(imv_calvano_1);
            TextView tv_calvano_title1 = view.findViewById(R.id.tv_calvano_title_1);
            TextView tv_calvano_title2 = view.findViewById(R.id.tv_calvano_title_2);
            TextView tv_calvano_title3 = view.findViewById(R.id.tv_calvano_title_3);
            tv_calvano_title1.setText(searchedStoryArticles.get(0).getTitle());
            TextView tv_calvano_praiseCount1 = view.findViewById(R.id.tv_calvano_praiseCount1);
            TextView tv_calvano_praiseCount2 = view.findViewById(R.id.tv_calvano_praiseCount2);
            TextView tv_calvano_praiseCount3 = view.findViewById(R.id.tv_calvano_praiseCount3);
            tv_calvano_praiseCount1.setText(searchedStoryArticles.get(0).getPraiseCount() + "");


            TextView tv_calvano_readCount1 = view.findViewById(R.id.tv_calvano_readCount1);
            TextView tv_calvano_readCount2 = view.findViewById(R.id.tv_calvano_readCount2);
            TextView tv_calvano_readCount3 = view.findViewById(R.id.tv_calvano_readCount3);
            tv_calvano_readCount1.setText(searchedStoryArticles.get(0).getReadCount() + "");
            //赋值日期
            TextView tv_calvano_date1 = view.findViewById(R.id.tv_calvano_date1);
            TextView tv_calvano_date2 = view.findViewById(R.id.tv_calvano_date2);
            TextView tv_calvano_date3 = view.findViewById(R.id.tv_calvano_date3);
            tv_calvano_date1.setText(searchedStoryArticles.get(0).getAddTime());
            if (searchedStoryArticles.size() > 1) {
                Glide.with(getActivity()).load(searchedStoryArticles.get(1).getImageUrl()).placeholder(R.mipmap.jiazaizhong).into(imv_calvano_2);
                tv_calvano_title2.setText(searchedStoryArticles.get(1).getTitle());
                tv_calvano_praiseCount2.setText(searchedStoryArticles.get(1).getPraiseCount() + "");
                tv_calvano_readCount2.setText(searchedStoryArticles.get(1).getReadCount() + "");
                tv_calvano_date2.setText(searchedStoryArticles.get(1).getAddTime());
            }
            if (searchedStoryArticles.size() > 2) {
                Glide.with(getActivity()).load(searchedStoryArticles.get(2).getImageUrl()).placeholder(R.mipmap.jiazaizhong).into(imv_calvano_3);
                tv_calvano_title3.setText(searchedStoryArticles.get(2).getTitle());
                tv_calvano_praiseCount3.setText(searchedStoryArticles.get(2).getPraiseCount() + "");
                tv_calvano_readCount3.setText(searchedStoryArticles.get(2).getReadCount() + "");
                tv_calvano_date3.setText(searchedStoryArticles.get(2).getAddTime());
            }

            // These two promotional images get their listeners only when the story list is
            // non-empty; otherwise they stay unclickable.
            ImageView imv_remenshangpin = view.findViewById(R.id.imv_remenshangpin);
            ImageView imv_xinpinshoufa = view.findViewById(R.id.imv_xinpinshoufa);
            imv_remenshangpin.setOnClickListener(this);
            imv_xinpinshoufa.setOnClickListener(this);
        }

        //判断登录状态
        if (!(App.getToken() == null || App.getToken().equals(""))) {
            //直播入口
            ImageView imvLiveBanner = view.findViewById(R.id.imv_live_banner);
            imvLiveBanner.setOnClickListener(this);
        } else {
            //跳转提示登录
            Intent intent = new Intent(getContext(), NewcomerRegistrationGiftBagDialogActivity.class);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("DevUseronPause", "onPause");
        // Stopped on every pause and only when an Intent was stored, so nothing here restarts it
        // on resume.
        if (service != null) {
            getActivity().stopService(service);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after destroy means a second pass through onDestroy skips the call.
        if (xre_xrv != null) {
            xre_xrv.destroy();
            xre_xrv = null;
        }
        if (homeNavigationView != null) {
            homeNavigationView.clearView();
        }
        // This clears the list that the banner click listeners index into.
        banners.clear();
        // Relies on initView having assigned mMarqueeTextView, since it is not null-checked like
        // the other views.
        mMarqueeTextView.clearViewFlipper();
    }

    @Override
    public void onClick(View view) {
        // Both objects are built on every click but used only by some cases: the dialog for the
        // two promotional images and the video intent for the three live images.
        CommonDialog confirmDialog = new CommonDialog(getActivity());
        Intent intent = new Intent(getActivity(), VideoViewActivity.class);
        switch (view.getId()) {
            case R.id.imv_xinrenzhuanxiang:
                Intent intent2 = new Intent(getContext(), BlockChainActivity.class);
                startActivity(intent2);
                break;
            case R.id.imv_live_banner:
                //直播
                Intent intentnew2 = new Intent(getContext(), LiveListActivity.class);
                startActivity(intentnew2);

                break;
            case R.id.ll_hainan_gengduo:
                //海难之窗更多
                Intent mIntent = new Intent(getActivity(), HomeNewListActivity.class);
                Bundle mBundle = new Bundle();
                // The more-list screen gets the whole Hainan list under "hainanBean" with type
                // "1"; the story branch below uses "calvanoBean" with type "2".
                mBundle.putSerializable("hainanBean", (Serializable) homesHaiNanArticles);
                mBundle.putString("type", "1");
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                break;
            case R.id.ll_hainan_1:
                //跳转海南之窗详情
                if (homesHaiNanArticles.size() != 0 && homesHaiNanArticles.size() >= 1) {
                    Bundle bundle2 = new Bundle();
                    // The detail URL is Constants.HAINANZHICHUANG with the article id appended.
                    bundle2.putString("url", Constants.HAINANZHICHUANG + homesHaiNanArticles.get(0).getId());
                    Intent intent4 = new Intent();
                    bundle2.putString("title", "海南之窗");
                    bundle2.putString("type", Constants.TEST);
                    intent4.setClass(getActivity(), WebActvitiy.class);
                    intent4.putExtras(bundle2);
                    getActivity().startActivity(intent4);
                }

                break;
            case R.id.ll_hainan_2:
                //跳转海南之窗详情
                if (homesHaiNanArticles.size() != 0 && homesHaiNanArticles.size() >= 2) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("url", Constants.HAINANZHICHUANG + homesHaiNanArticles.get(1).getId());
                    Intent intent5 = new Intent();
                    bundle3.putString("title", "海南之窗");
                    bundle3.putString("type", Constants.TEST);
                    intent5.setClass(getActivity(), WebActvitiy.class);
                    intent5.putExtras(bundle3);
                    getActivity().startActivity(intent5);
                }

                break;
            case R.id.imv_remenshangpin:
                //弹窗
                confirmDialog.show();
                break;
            case R.id.imv_xinpinshoufa:
                //弹窗
                confirmDialog.show();
                break;
            //搜了文章
            case R.id.ll_calvano_gengduo:
                //跳转搜了故事
                Intent Intent1 = new Intent(getActivity(), HomeNewListActivity.class);
                Bundle Bundle1 = new Bundle();
                Bundle1.putSerializable("calvanoBean", (Serializable) searchedStoryArticles);
                Bundle1.putString("type", "2");
                Intent1.putExtras(Bundle1);
                startActivity(Intent1);
                break;
            case R.id.ll_calvano_1:
                //跳转搜了故事链接
                if (searchedStoryArticles.size() != 0 && searchedStoryArticles.size() >= 1) {
                    Bundle bundle4 = new Bundle();
                    // Each story slot n opens the URL Constants.SOULEGUSHI plus the id of article
                    // n−1, and only when at least n articles exist.
                    bundle4.putString("url", Constants.SOULEGUSHI + searchedStoryArticles.get(0).getId());
                    Intent intent6 = new Intent();
                    bundle4.putString("title", "搜了故事");
                    bundle4.putString("type", Constants.TEST);
                    intent6.setClass(getActivity(), WebActvitiy.class);
                    intent6.putExtras(bundle4);
                    getActivity().startActivity(intent6);
                }

                break;
            case R.id.ll_calvano_2:
                //跳转搜了故事链接
                if (searchedStoryArticles.size() != 0 && searchedStoryArticles.size() >= 2) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("url", Constants.SOULEGUSHI + searchedStoryArticles.get(1).getId());
                    Intent intent7 = new Intent();
                    bundle5.putString("title", "搜了故事");
                    bundle5.putString("type", Constants.TEST);
                    intent7.setClass(getActivity(), WebActvitiy.class);
                    intent7.putExtras(bundle5);
                    getActivity().startActivity(intent7);
                }
                break;
            case R.id.ll_calvano_3:
                //跳转搜了故事链接

                if (searchedStoryArticles.size() != 0 && searchedStoryArticles.size() >= 3) {
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("title", "搜了故事");
                    bundle6.putString("type", Constants.TEST);
                    bundle6.putString("url", Constants.SOULEGUSHI + searchedStoryArticles.get(2).getId());
                    Intent intent8 = new Intent();
                    intent8.setClass(getActivity(), WebActvitiy.class);
                    intent8.putExtras(bundle6);
                    getActivity().startActivity(intent8);
                }

                break;

            case R.id.ll_play_gengduo:
                //玩转懒币更多
                Intent intentnew = new Intent(getActivity(), HomePlayListActity.class);
                // Opens the list screen with no extras, so unlike the other "more" entries no data
                // is handed over.
                startActivity(intentnew);
                break;
            case R.id.imv_zhiboImg3:
                //视频直播
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.imv_zhiboImg1:
                //视频直播
                intent.putExtra("type", "1");
                startActivity(intent);

                break;
            case R.id.imv_zhiboImg2:
                //视频直播
                intent.putExtra("type", "2");
                startActivity(intent);

                break;

        }
    }

    // 定时切换金牌顾问选中项
    private class AutoPlayTask implements Runnable {

        @Override
        public void run() {
            // Wraps the index before posting; for example, with count_drawble of 4 the selections
            // run 0, 1, 2, 3, 0. This runs on the executor thread, so the view change is left to
            // the handler.
            cur_index = cur_index % (count_drawble);
            // obtainMessage takes a Message from the shared pool rather than allocating one, and
            // sets its target to this handler.
            Message msg = handler.obtainMessage(MSG_UPDATE);
            handler.sendMessage(msg);
            cur_index++;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * setSelection runs there and not on the executor thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_UPDATE) {
                fancyCoverFlow.setSelection(cur_index);
            }
        }

    };

    private ScheduledExecutorService scheduledExecutorService;

    private void startPlay() {
        // A new single-thread executor is made on every call, and the field holds only the latest
        // one, which stopPlay shuts down.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Runs first after 1 second and then every 3 seconds from each start time. If a run is
        // late, the next one is not started in parallel with it.
        scheduledExecutorService.scheduleAtFixedRate(new AutoPlayTask(), 1, // 1秒后启动任务
                3, // 每隔3秒执行一次任务
                TimeUnit.SECONDS);
    }

    private void stopPlay() {
        // shutdown stops new runs from being scheduled but lets a run already in progress finish.
        // It assumes startPlay has set the field.
        scheduledExecutorService.shutdown();
    }

    /*
     * 生命周期相关函数
     */

    @Override
    public void onStop() {
        // Stops the image loader's pending tasks before the fragment's own stop handling.
        imageLoader.stop();
        super.onStop();
    }

    /**
     * 动态获取权限
     */
    private void permissions() {
        //判断符合6.0版本且没有获取悬浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有悬浮框权限
            if (!Settings.canDrawOverlays(getActivity())) {
                //没有悬浮窗权限,打开android系统设置里的授权页面
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Shown only on API 23 and above when overlay drawing is not allowed. Each button
                // decides how the global flag is set.
                builder.setTitle("权限获取")
                        .setMessage("首页需要悬浮框权限，否则无法正常使用，是否打开设置")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //打开
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getContext().getPackageName()));
                                // Request code 10 is the one onActivityResult checks; the package
                                // URI opens the settings page for this app directly.
                                startActivityForResult(intent, 10);
                                // The flag is not set here; it is set only after the settings
                                // screen returns, in onActivityResult.
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //关闭
                                Constants.APPPermission = false;
                            }
                        });
                builder.create();
                builder.show();
            } else {
                // Already allowed, so the flag is set at once with no dialog.
                Constants.APPPermission = true;
            }
        } else {
            // Below API 23 the overlay right is granted at install, so the flag is always true.
            Constants.APPPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions with this fragment as the receiver of its grant and
        // deny callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Android6.0及以上判断悬浮框权限
        if (requestCode == 10) {
            // The settings screen's result code is not read; the permission itself is checked
            // again, so the flag reflects what the user actually chose there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    // A denial gives a short toast and clears the global flag; a grant sets it
                    // true with no message.
                    Toast.makeText(getActivity(), "not granted", Toast.LENGTH_SHORT).show();
                    Constants.APPPermission = false;
                } else {
                    Constants.APPPermission = true;
                }
            }
        }
    }
}
