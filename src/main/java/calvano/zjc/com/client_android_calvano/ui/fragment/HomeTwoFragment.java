/*
 * Builds the home tab: a two-column "recommended for you" product grid whose scrolling header
 * holds a banner, navigation icons, a headline marquee, a self-rotating cover flow, live-video
 * shortcuts and a three-column shop grid with collect toggles. Most header content arrives as
 * serialized lists packed by newInstance and unpacked in initView. Recommended products are
 * fetched once in initView, and shops are fetched again on every onResume, followed by one
 * collect-status request per shop when a token is present. The two data lists are shared by
 * reference with their adapters, so they are changed in place and the adapters are then notified.
 * A scheduled executor posts ticks to a main-thread handler that advances cur_index, and
 * onDestroyView stops it.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiImage;
import calvano.zjc.com.client_android_calvano.api.ApiImageHost;
import calvano.zjc.com.client_android_calvano.api.ApiNoToken;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.GroomShopResult;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.WeiNiTuiJianResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AgentActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.BlockChainActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CalvaNoZiXunActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.StoreActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.VideoViewActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.GlideImageLoader;
import calvano.zjc.com.client_android_calvano.ui.adapter.HomeStqAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.HomeTwoFragmentAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.HomeYzdpAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.ImageAdapter;
import calvano.zjc.com.client_android_calvano.ui.bean.FilmInfo;
import calvano.zjc.com.client_android_calvano.ui.bean.FilmInfoTest;
import calvano.zjc.com.client_android_calvano.ui.listener.OnTextClickListener;
import calvano.zjc.com.client_android_calvano.ui.view.FancyCoverFlow;
import calvano.zjc.com.client_android_calvano.ui.view.HomeNavigationView;
import calvano.zjc.com.client_android_calvano.ui.view.MarqueeTextView;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * Implements View.OnClickListener so the header's live-video images, the new-user image and the
 * marquee can all register this fragment; onClick tells them apart by view id.
 */
public class HomeTwoFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    private XRecyclerView xre_xrv;

    HomeTwoFragmentAdapter adapter;

    RecyclerView stqRecyclerView;
    RecyclerView yzdpRecyclerView;

    HomeStqAdapter stqAdapter;

    HomeYzdpAdapter yzdpAdapter;
    private HomeNavigationView homeNavigationView;
    private MarqueeTextView mMarqueeTextView;

    /**
     * Names shown when a cover-flow item is tapped; they come from FilmInfoTest, not from the
     * fragment arguments.
     */
    private List<FilmInfo> filmList;
    private TextView imageView;

    private ImageAdapter adapter1;
    private FancyCoverFlow fancyCoverFlow;
    /**
     * Item count of the cover-flow adapter, read once in initView right after the adapter is set;
     * the handler uses it as its modulus, and 0 turns auto-rotation into a no-op.
     */
    private int count_drawble;
    /**
     * Next cover-flow position to select; written both by the selection listener and by the
     * handler, so auto-rotation carries on from wherever the user last stopped.
     */
    private int cur_index = 0;
    private static int MSG_UPDATE = 1;

    /**
     * These empty lists are placeholders; initView replaces most of them with the lists read from
     * the arguments.
     */
    private List<HomeFragmentResult.DataBean.GatewaysBean> gateways = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.ActionsBean> actions = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.BannersBean> banners = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.GoldAdvisersBean> goldAdvisers = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.VideoLivesBean> videoLives = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.SearchedHeadLinesBean> searchedHeadLines = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean> searchedStoryArticles = new ArrayList<>();
    private List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles = new ArrayList<>();


    /**
     * Stopped in onPause whenever it is non-null.
     */
    Intent service;

    private String[] titles = new String[]{"90后小时候被打的这些“武器”，哪个才是你最疼的回忆？",
            "外国人对中国误解多？中国妹子画下亲身遭遇，张张戳心",
            "美国兄妹双双变性，现在以姐弟相称，父母头疼却也无可奈何",
            "高云翔涉性侵被捕 唐德影视跌停8亿元市值蒸发"};

    /**
     * Each list is cast to Serializable, so the caller must pass Serializable list types such as
     * ArrayList, or the cast throws ClassCastException; the keys must match the ones initView and
     * onClick read back.
     */
    public static HomeTwoFragment newInstance(List<HomeFragmentResult.DataBean.BannersBean> banners,
                                              List<HomeFragmentResult.DataBean.ActionsBean> actions,
                                              List<HomeFragmentResult.DataBean.GatewaysBean> gateways,
                                              List<HomeFragmentResult.DataBean.GoldAdvisersBean> goldAdvisers,
                                              List<HomeFragmentResult.DataBean.VideoLivesBean> videoLives,
                                              List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean> searchedStoryArticles,
                                              List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean> homesHaiNanArticles,
                                              List<HomeFragmentResult.DataBean.SearchedHeadLinesBean> searchedHeadLines) {
        HomeTwoFragment homeTwoFragment = new HomeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("banners", (Serializable) banners);
        bundle.putSerializable("actions", (Serializable) actions);
        bundle.putSerializable("gateways", (Serializable) gateways);
        bundle.putSerializable("goldAdvisers", (Serializable) goldAdvisers);
        bundle.putSerializable("videoLives", (Serializable) videoLives);
        bundle.putSerializable("searchedStoryArticles", (Serializable) searchedStoryArticles);
        bundle.putSerializable("homesHaiNanArticles", (Serializable) homesHaiNanArticles);
        bundle.putSerializable("searchedHeadLines", (Serializable) searchedHeadLines);
        homeTwoFragment.setArguments(bundle);
        return homeTwoFragment;
    }

    List<Integer> data = new ArrayList<>();

    /**
     * Backing list of the shop grid, shared by reference with HomeYzdpAdapter; positions reported
     * by the adapter index straight into it.
     */
    List<GroomShopResult.DataBean> yzdpListData = new ArrayList<>();
    /**
     * Backing list of the recommended grid, shared by reference with HomeTwoFragmentAdapter and
     * refilled in place by getWeiNiTuiJian.
     */
    List<WeiNiTuiJianResult.DataBean.ListBean> tuiJianDataList = new ArrayList<>();

    /**
     * Position of the shop last tapped for collect or uncollect, handed to setCollectionOrCanle
     * through this field.
     */
    int yzdpIndex;

    /**
     * Asks the server whether userId has collected shopId and writes the answer into slot pos. pos
     * is the slot the shop held when the request was sent.
     */
    private void getIsCollects(String userId, String shopId, int pos) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", userId);
        parmas.put("shopId", shopId);
        ApiImageHost.getIsCollects(parmas).enqueue(new Callback<IsCollect>() {
            @Override
            public void onResponse(Call<IsCollect> call, Response<IsCollect> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // A reply whose slot no longer holds that shop is dropped.
                    if (pos >= yzdpListData.size() || !shopId.equals(yzdpListData.get(pos).getId())) {
                        return;
                    }
                    yzdpListData.get(pos).setCollection(response.body().isData());
                    yzdpAdapter.notifyDataSetChanged();
                }
            }

            // On failure the flag keeps whatever value came with the shop data.
            @Override
            public void onFailure(Call<IsCollect> call, Throwable t) {

            }
        });
    }


    /**
     * The marquee calls onClick1 with the tapped headline, and a web page opens on a URL built
     * from the headline's id.
     */
    OnTextClickListener onTextClickListener = new OnTextClickListener() {
        @Override
        public void onClick1(HomeFragmentResult.DataBean.SearchedHeadLinesBean searchedHeadLinesBean) {
            Bundle bundle6 = new Bundle();
            bundle6.putString("title", "搜了头条");
            bundle6.putString("type", Constants.TEST);
            bundle6.putString("url", Constants.SOULETOUTIAO + searchedHeadLinesBean.getId());
            Intent intent8 = new Intent();
            intent8.setClass(getActivity(), WebActvitiy.class);
            intent8.putExtras(bundle6);
            getActivity().startActivity(intent8);
        }
    };

    /**
     * Both lazy-load hooks are empty, so loading is driven by initView and onResume instead.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Replaces the shop list with the server's recommended shops. Any non-success reply or failure
     * leaves the current list as it is.
     */
    private void getGroomShop() {
        ApiNoToken.getGroomShop().enqueue(new Callback<GroomShopResult>() {
            @Override
            public void onResponse(Call<GroomShopResult> call, Response<GroomShopResult> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    yzdpListData.clear();
                    List<GroomShopResult.DataBean> dataBean = response.body().getData();
                    // Only a non-empty token triggers the collect checks. That is one request per
                    // shop, so 9 shops send 9 requests.
                    if (App.getToken() != null && !App.getToken().equals("")) {
                        for (int i = 0; i < dataBean.size(); i++) {
                            GroomShopResult.DataBean bean = dataBean.get(i);
                            getIsCollects(App.getUserId_2(), bean.getId(), i);
                        }
                    }
                    // The list is filled after the requests are queued. This still works because
                    // Retrofit on Android delivers callbacks on the main thread, so no collect
                    // reply can run before this method returns. Because the list was cleared
                    // first, loop index i is exactly the slot each shop lands in.
                    yzdpListData.addAll(dataBean);
                    yzdpAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GroomShopResult> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the recommended list with what getProductsByPages returns for the arguments 1 and
     * 6, then redraws the outer grid.
     */
    private void getWeiNiTuiJian() {
        ApiNoToken.getProductsByPages(1, 6).enqueue(new Callback<WeiNiTuiJianResult>() {
            @Override
            public void onResponse(Call<WeiNiTuiJianResult> call, Response<WeiNiTuiJianResult> response) {
                if (response != null && response.body() != null) {
                    tuiJianDataList.clear();
                    List<WeiNiTuiJianResult.DataBean.ListBean> dataList = response.body().getData().getList();
                    tuiJianDataList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<WeiNiTuiJianResult> call, Throwable t) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, so the fragment manager adds the view to container itself.
        View view = inflater.inflate(R.layout.fragment_home_two, container, false);
        initView(view, container);
        return view;
    }

    /**
     * Builds the whole screen in one pass. The grid, the header and every header widget are wired
     * here, the shop and recommended lists are bound to their adapters, and the cover-flow timer
     * is started.
     */
    private void initView(View view, ViewGroup container) {
        xre_xrv = view.findViewById(R.id.xre_xrv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xre_xrv.setLayoutManager(gridLayoutManager);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_headnew, container, false);
        // Everything above the recommended products lives in this header, so it scrolls together
        // with the grid.
        xre_xrv.addHeaderView(header);
        fancyCoverFlow = (FancyCoverFlow) header.findViewById(R.id.fancyCoverFlow);
        ImageView imvXinrenzhuanxiang = header.findViewById(R.id.imv_xinrenzhuanxiang);

        stqRecyclerView = header.findViewById(R.id.shengtaiquan_recyclerView);
        yzdpRecyclerView = header.findViewById(R.id.youzhidianpu_recyclerView);

        ImageView imv_zhibo1 = header.findViewById(R.id.imv_zhiboImg1);
        ImageView imv_zhibo2 = header.findViewById(R.id.imv_zhiboImg2);
        ImageView imv_zhibo3 = header.findViewById(R.id.imv_zhiboImg3);

        imv_zhibo1.setOnClickListener(this);
        imv_zhibo2.setOnClickListener(this);
        imv_zhibo3.setOnClickListener(this);

        stqAdapter = new HomeStqAdapter(getActivity());
        yzdpAdapter = new HomeYzdpAdapter(getActivity(), yzdpListData);

        LinearLayoutManager stqManager = new LinearLayoutManager(getActivity());
        stqManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stqRecyclerView.setLayoutManager(stqManager);

        // Shows the overlay-permission dialog first if it is needed.
        permissions();
        // The request starts before adapter is created further down. That is fine because the
        // main-thread callback cannot run until initView has returned and adapter is set.
        getWeiNiTuiJian();
        yzdpAdapter.setListener(new onYouZhiDianPuItemClickListener() {
            @Override
            public void setCollect(View view, int pos) {
                // With no token the tap opens login instead of collecting. cancleCollect and
                // itemClcik apply the same check.
                if (App.getToken() == null || App.getToken().equals("")) {
                    Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                    startActivity(intent);
                } else {
                    // The position is kept in a field, which setCollectionOrCanle copies when the
                    // request is sent.
                    yzdpIndex = pos;
                    setCollectionOrCanle(true, yzdpListData.get(pos).getId(), "1");
                }
            }

            @Override
            public void cancleCollect(View view, int pos) {
                if (App.getToken() == null || App.getToken().equals("")) {
                    Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                    startActivity(intent);
                } else {
                    yzdpIndex = pos;
                    setCollectionOrCanle(false, yzdpListData.get(pos).getId(), "1");
                }
            }

            @Override
            public void itemClcik(View view, int pos) {
                if (App.getToken() == null || App.getToken().equals("")) {
                    Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), StoreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", yzdpListData.get(pos).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Shops are laid out three to a row inside the header.
        GridLayoutManager yzdpManager = new GridLayoutManager(getActivity(), 3);
        yzdpManager.setOrientation(GridLayoutManager.VERTICAL);
        yzdpRecyclerView.setLayoutManager(yzdpManager);
        yzdpRecyclerView.setAdapter(yzdpAdapter);

        Glide.with(this).load(R.mipmap.shouye_white).into(imvXinrenzhuanxiang);
        imvXinrenzhuanxiang.setOnClickListener(this);

        //设置banner
        Banner banner = header.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        // Requires the fragment to have been made through newInstance. Without arguments this is
        // null and the reads below throw.
        Bundle arguments = getArguments();
        banners = (List<HomeFragmentResult.DataBean.BannersBean>) arguments.getSerializable("banners");
        actions = (List<HomeFragmentResult.DataBean.ActionsBean>) arguments.getSerializable("actions");
        goldAdvisers = (List<HomeFragmentResult.DataBean.GoldAdvisersBean>) arguments.getSerializable("goldAdvisers");
        searchedStoryArticles = (List<HomeFragmentResult.DataBean.SearchedStoryArticlesBean>) arguments.getSerializable("searchedStoryArticles");
        homesHaiNanArticles = (List<HomeFragmentResult.DataBean.HomesHaiNanArticlesBean>) arguments.getSerializable("homesHaiNanArticles");
        List<String> banne = new ArrayList<>();

        // Image URLs are added in the same order as banners, so a banner click position indexes
        // banners directly.
        for (int i = 0; i < banners.size(); i++) {
            banne.add(banners.get(i).getImageUrl());
        }

        //设置轮播图片
        banner.setImages(banne);
        //banner 点击监听 这里采用Toast
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ToastUitl.showLong(banners.get(position).getTitle());
            }
        });
        // Sets the banner's click handler again; this one routes on each banner's cmdAndroid code
        // rather than only showing its title.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String cmdAndroid = banners.get(position).getCmdAndroid();
                String cmdParameter = banners.get(position).getCmdParameter();
                // "10000" opens AgentActivity and "20000" opens BlockChainActivity, neither using
                // cmdParameter. Any other code is handled as a product link.
                if (cmdAndroid.equals("10000")){
                    Intent intent3 = new Intent(getContext(), AgentActivity.class);
                    getContext().startActivity(intent3);
                }else if (cmdAndroid.equals("20000")){//跳转到区块链驾驶舱
                    Intent intent2 = new Intent(getContext(), BlockChainActivity.class);
                    startActivity(intent2);
                }else {//普通商品
                    // An empty parameter has no product id to open, so the banner title is shown
                    // instead.
                    if (!cmdParameter.equals("")) {
                        // cmdParameter is expected as two parts joined by '@', with the product id
                        // first and the activity id second. The activity id stays empty when the
                        // second part is missing.
                        String[] strs = cmdParameter.split("@");
                        //获取商品id值 !!!" 888@666 "
                        String productId = "";
                        //获取活动id值
                        String activityId = "";
                        int leng = strs.length;
                        // Each pass assigns the same values. "888@666" gives product 888 and
                        // activity 666. "888" gives 888 and an empty activity id. "888@" also
                        // gives 888 and an empty activity id, because String.split drops trailing
                        // empty strings.
                        for (int i = 0; i < leng; i++) {
                            productId = strs[0].toString();
                            if (leng > 1) {
                                activityId = strs[1].toString();
                            }
                        }
                        // "2000" opens the presale page, "3000" opens the crowd-order page, and
                        // every other code opens DetailActivity with type "1".
                        if (cmdAndroid.equals("2000")) {
                            Intent intent = new Intent(getActivity(), PresellDetailActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("activityId", activityId);
                            getActivity().startActivity(intent);
                        } else if (cmdAndroid.equals("3000")) {
                            Intent intent = new Intent(getActivity(), CrowdorderDetailActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("activityId", activityId);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), DetailActivity.class);
                            intent.putExtra("productId", productId);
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
        //开始调用的方法，启动轮播图。
        banner.start();

        // Navigation icons are filled from the gateways list in the arguments.
        homeNavigationView = header.findViewById(R.id.homenavigation);
        gateways = (List<HomeFragmentResult.DataBean.GatewaysBean>) arguments.getSerializable("gateways");
        homeNavigationView.setData(gateways);


        // The marquee cycles through the headline list. A tap on one headline goes to
        // onTextClickListener, while a tap on the view itself reaches onClick.
        searchedHeadLines = (List<HomeFragmentResult.DataBean.SearchedHeadLinesBean>) arguments.getSerializable("searchedHeadLines");
        mMarqueeTextView = header.findViewById(R.id.marqueetextview);
        mMarqueeTextView.setData(searchedHeadLines, onTextClickListener);
        mMarqueeTextView.setOnClickListener(this);

        videoLives = (List<HomeFragmentResult.DataBean.VideoLivesBean>) arguments.getSerializable("videoLives");

        filmList = FilmInfoTest.getfilmInfo();
        Log.i("INFO", filmList.size() + "条目数");
        // 显示图片的配置
        options = new DisplayImageOptions.Builder().showStubImage(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();
        adapter1 = new ImageAdapter(getActivity(), goldAdvisers);
        // A negative spacing makes neighbouring covers overlap.
        fancyCoverFlow.setSpacing(-180);
        fancyCoverFlow.setAdapter(adapter1);
        fancyCoverFlow.setSelection(1002);
        // Keeps cur_index in step with what is shown, so the next tick starts from there.
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cur_index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 为FancyCoverFlow设置item的点击事件
        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reduced modulo the film list size, so any position the cover
                // flow reports maps into filmList.
                Toast.makeText(getActivity(),
                        filmList.get(position % filmList.size()).getFilmName(),
                        Toast.LENGTH_LONG).show();
            }
        });
        // Read once, so a later change to goldAdvisers does not change the rotation range.
        count_drawble = adapter1.getCount();
        //开启轮播， 即用定时器实现图片的自动滚动。
        startPlay();

        //为你推荐
        adapter = new HomeTwoFragmentAdapter(tuiJianDataList, getActivity());
        // Both the header and the recommended products belong to this one adapter-driven list.
        xre_xrv.setAdapter(adapter);
        // Routes on sales_mode_id: "1" to crowd order, "2" to presale, "3" to BeanDetailActivity,
        // and "5", "6" and "7" to DetailActivity with type "2", "1" and "3" in turn. A null id or
        // any other value, such as "4", does nothing.
        adapter.setListener(new onHomeTwoItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                WeiNiTuiJianResult.DataBean.ListBean dataBean = tuiJianDataList.get(pos);
                //判断商品
                String sales_mode_id = dataBean.getSales_mode_id();
                //商品id
                String product_id = dataBean.getProduct_id();
                //活动id
                String activity_id = dataBean.getActivity_id();
                if (sales_mode_id != null && sales_mode_id.equals("1")) {//众筹商品
                    Intent intent1 = new Intent(getActivity(), CrowdorderDetailActivity.class);
                    intent1.putExtra("productId", product_id);
                    intent1.putExtra("activityId", activity_id);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } else if (sales_mode_id != null && sales_mode_id.equals("2")) {//预售商品
                    Intent intent2 = new Intent(getActivity(), PresellDetailActivity.class);
                    intent2.putExtra("productId", product_id);
                    intent2.putExtra("activityId", activity_id);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                    Intent intent3 = new Intent(getActivity(), BeanDetailActivity.class);
                    intent3.putExtra("productId", product_id);
                    intent3.putExtra("activityId", activity_id);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent3);
                } else if (sales_mode_id != null && sales_mode_id.equals("5")) {
                    Intent intent4 = new Intent(getActivity(), DetailActivity.class);
                    intent4.putExtra("productId", product_id);
                    intent4.putExtra("activityId", activity_id);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.putExtra("type", "2");
                    startActivity(intent4);
                } else if (sales_mode_id != null && sales_mode_id.equals("6")) {
                    Intent intent4 = new Intent(getActivity(), DetailActivity.class);
                    intent4.putExtra("productId", product_id);
                    intent4.putExtra("activityId", activity_id);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.putExtra("type", "1");
                    startActivity(intent4);
                } else if (sales_mode_id != null && sales_mode_id.equals("7")) {
                    Intent intent4 = new Intent(getActivity(), DetailActivity.class);
                    intent4.putExtra("productId", product_id);
                    intent4.putExtra("activityId", activity_id);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.putExtra("type", "3");
                    startActivity(intent4);
                }
            }
        });
        // Pull-to-refresh redraws the current list without a new request, and load-more finishes
        // at once, so nothing beyond the first fetch is ever appended.
        xre_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                adapter.notifyDataSetChanged();
                xre_xrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xre_xrv.loadMoreComplete();
            }
        });
    }

    /**
     * Shops and their collect flags are fetched again each time the fragment resumes, so they
     * match the current login state.
     */
    @Override
    public void onResume() {
        super.onResume();
        getGroomShop();
    }

    /**
     * Collects (isSet true) or uncollects shop_id. On success it flips the slot's flag and moves
     * its count by one, for example 12 to 13 or 12 to 11. Failures change nothing.
     */
    public void setCollectionOrCanle(boolean isSet, String shop_id, String type) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("collection_id", shop_id);
        parmas.put("type", type);
        // Copied when the request is sent, so another tap before the reply cannot redirect this
        // reply to a different slot.
        final int index = yzdpIndex;

        if (isSet) {
            ApiImage.setCollectionDatas(parmas).enqueue(new Callback<CollectResult>() {
                @Override
                public void onResponse(Call<CollectResult> call, Response<CollectResult> response) {
                    if (response != null && response.body() != null && response.body().isSuccess()) {
                        yzdpListData.get(index).setCollection(true);
                        yzdpListData.get(index).setCollectionSum(yzdpListData.get(index).getCollectionSum() + 1);

                        yzdpAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<CollectResult> call, Throwable t) {

                }
            });
        } else {
            ApiImage.getCancleCollections(parmas).enqueue(new Callback<CollectResult>() {
                @Override
                public void onResponse(Call<CollectResult> call, Response<CollectResult> response) {
                    if (response != null && response.body() != null && response.body().isSuccess()) {
                        yzdpListData.get(index).setCollection(false);
                        yzdpListData.get(index).setCollectionSum(yzdpListData.get(index).getCollectionSum() - 1);
                        yzdpAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<CollectResult> call, Throwable t) {

                }
            });
        }
    }

    /**
     * From API 23 on, overlay drawing needs a runtime grant. Without it, a dialog offers to open
     * the system setting, and the cancel button just closes it.
     */
    private void permissions() {
        //没有悬浮窗权限时提示用户去设置中打开
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("权限获取")
                    .setMessage("首页需要悬浮框权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // The package: URI opens this app's own overlay setting. Request code
                            // 10 is the one onActivityResult checks.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:"+ getActivity().getPackageName()));
                            startActivityForResult(intent, 10);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            builder.create();
            builder.show();
        }
    }


    /**
     * Stops the service held in the field, if there is one, whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i("王明onPause", "onPause");
        if (service != null) {
            getActivity().stopService(service);
        }
    }

    /**
     * Passes results on to EasyPermissions, which reports grants and denials back to this
     * fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returning from the overlay setting checks the grant again and shows a toast if it is still
     * missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6.0 以后需要检查权限
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    Toast.makeText(getActivity(), "not granted", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * The executor is shut down first, and then queued ticks are removed, so no selection reaches
     * the cover flow after its view is gone.
     */
    @Override
    public void onDestroyView() {
        stopPlay();
        handler.removeMessages(MSG_UPDATE);
        super.onDestroyView();
    }

    /**
     * Runs after onDestroyView, so the scroll list and header widgets are torn down last. The
     * banners list is emptied in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (xre_xrv != null) {
            xre_xrv.destroy();
            xre_xrv = null;
        }
        homeNavigationView.clearView();
        banners.clear();
        mMarqueeTextView.clearViewFlipper();
    }

    /**
     * The three live images all open VideoViewActivity with type "1", "2" or "3". The new-user
     * image opens the block-chain page.
     */
    @Override
    public void onClick(View view) {
        // Built up front but used only by the three live-image cases.
        Intent intent = new Intent(getActivity(), VideoViewActivity.class);
        switch (view.getId()) {
            case R.id.imv_zhiboImg1:
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.imv_zhiboImg2:
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.imv_zhiboImg3:
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.imv_xinrenzhuanxiang:
                Intent intent2 = new Intent(getContext(), BlockChainActivity.class);
                startActivity(intent2);
                break;
            // A tap on the marquee view opens the news page with all three article lists in the
            // arguments.
            case R.id.marqueetextview:
                Intent intent3 = new Intent(getContext(), CalvaNoZiXunActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("homesHaiNanArticles",(Serializable)homesHaiNanArticles);
                bundle.putSerializable("searchedStoryArticles",(Serializable)searchedStoryArticles);
                bundle.putSerializable("searchedHeadLines",(Serializable)searchedHeadLines);
                intent3.putExtras(bundle);
                startActivity(intent3);
                break;
        }
    }


    /**
     * Runs on the executor thread, which must not touch views, so it only sends a message to the
     * main-thread handler.
     */
    private class AutoPlayTask implements Runnable {

        @Override
        public void run() {
            // The tick only posts the update. The handler wraps the index into
            // 0..count_drawble-1, selects it and then advances it on the main thread. With 5 items
            // the ticks see 0, 1, 2, 3, 4, then 5, which wraps back to 0. With no gold advisers
            // count_drawble is 0 and the handler skips the step.
            Message msg = handler.obtainMessage(MSG_UPDATE);
            handler.sendMessage(msg);
        }
    }

    private ScheduledExecutorService scheduledExecutorService;
    private ImageLoader imageLoader;
    DisplayImageOptions options;

    /**
     * 开启轮播
     */
    private void startPlay() {
        // Each call makes a new single-thread executor. The first tick comes after 1 second, then
        // one every 3 seconds.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new AutoPlayTask(), 1, 3,
                TimeUnit.SECONDS);
    }

    /**
     * 停止轮播
     */
    private void stopPlay() {
        // Shutdown also cancels the periodic tick, since scheduled executors drop periodic tasks
        // on shutdown by default.
        scheduledExecutorService.shutdown();
    }

    /**
     * Stops the shared image loader's pending work while the fragment is not visible.
     */
    @Override
    public void onStop() {
        imageLoader.stop();
        super.onStop();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The count check avoids a modulo by zero. With 5 items and cur_index 7, the cover
            // flow selects 7 % 5 = 2 and cur_index becomes 3.
            if (msg.what == MSG_UPDATE && count_drawble > 0) {
                cur_index = cur_index % count_drawble;
                fancyCoverFlow.setSelection(cur_index);
                cur_index++;
            }
        }
    };

    /**
     * Callbacks from HomeYzdpAdapter. pos is an index into yzdpListData.
     */
    public interface onYouZhiDianPuItemClickListener {
        void setCollect(View view, int pos);

        void cancleCollect(View view, int pos);

        void itemClcik(View view, int pos);
    }

    /**
     * Callback from HomeTwoFragmentAdapter. pos is an index into tuiJianDataList.
     */
    public interface onHomeTwoItemClickListener {
        void onItemClick(View view, int pos);
    }
}
