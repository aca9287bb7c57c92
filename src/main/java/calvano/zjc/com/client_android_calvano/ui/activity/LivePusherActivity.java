/*
 * Runs a host's live broadcast: it sets up a camera push stream with beauty and face filters,
 * shows a preview, and starts pushing to a URL that the presenter fetches. It also joins a chat
 * room keyed by the user's own uid, to exchange text lines and typed custom events. Presenter
 * callbacks fill fields that click handlers and dialogs read later: the push URL, the member list
 * and the product pages. Incoming room messages go through MyReceiveMessageListener, which moves
 * to the UI thread to append chat lines, float hearts or show a join or leave banner. Ending the
 * live needs a confirmation, a server reply, a type-4 room message and finish(); onDestroy then
 * destroys the pusher and quits the room.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.detect.TaoFaceFilter;
import com.alivc.live.filter.TaoBeautyFilter;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.king.view.flutteringlayout.FlutteringLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.LivePusherContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.LivePhsherModel;
import calvano.zjc.com.client_android_calvano.presenter.LivePhsherPresenter;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.GetLiveUrlResult;
import calvano.zjc.com.client_android_calvano.response.LiveChatRoomUserInfo;
import calvano.zjc.com.client_android_calvano.response.ProdoctLiveBean;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.LiveChatRoomAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.LiveProductListAdapter;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomLiveMessage;
import calvano.zjc.com.client_android_calvano.ui.view.IsCommonDialog;
import calvano.zjc.com.client_android_calvano.ui.view.LiveNumberListView;
import calvano.zjc.com.client_android_calvano.ui.view.LivePeopleListView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * Implements the contract's view callbacks; the presenter calls each show* method with the
 * matching server response.
 */
public class LivePusherActivity extends BaseActivity<LivePhsherPresenter, LivePhsherModel> implements LivePusherContract.View {

    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;
    @BindView(R.id.et_txt)
    EditText etTxt;
    @BindView(R.id.gengduo)
    ImageView gengduo;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.btn_start_live)
    Button btn_start_live;
    @BindView(R.id.imv_avatar)
    RoundedImageView imvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.imv_number_list)
    ImageView imv_number_list;
    @BindView(R.id.view_live_people)
    LivePeopleListView view_live_people;
    @BindView(R.id.tv_add_chatRoom_name)
    TextView tv_add_chatRoom_name;
    @BindView(R.id.imv_shoping)
    ImageView imvShoping;
    @BindView(R.id.flutteringLayout)
    FlutteringLayout flutteringLayout;
    /**
     * Set to true only after start is tapped with a URL present, and reset if startPush throws.
     */
    private boolean isStatus = false;
    /**
     * Read only by onResume; while it is false, every onResume resumes the pusher and reports
     * status "1".
     */
    private boolean isPause = false;
    /**
     * Tracks the preview surface's lifecycle so that mCallback starts the preview only on the
     * first creation (UNINITED to CREATED).
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;
    private AlivcLivePushConfig mAlivcLivePushConfig = null;
    /**
     * Created in init and nulled in close, so onPause and onResume check it for null before use.
     */
    private AlivcLivePusher mAlivcLivePusher = null;
    /**
     * Filled asynchronously by showLiveUrlData. If start is tapped before that response arrives,
     * the push is not started and the URL is requested again.
     */
    private String liveUrl = "";
    SurfaceView surfaceView;
    TaoBeautyFilter taoBeautyFilter;
    TaoFaceFilter taoFaceFilter;
    LiveChatRoomAdapter adapter;
    /**
     * Chat lines behind the room adapter; both local echoes and received messages are appended at
     * the end, on the UI thread.
     */
    private List<LiveChatRoomUserInfo> mList = new ArrayList<>();
    private String liveId = "";
    private String shopName = "";
    private String District = "";
    private String shopId = "";
    SharedPreferences sp = null;
    /**
     * Full member list from the latest successful member response; ShowNumberList shows this list.
     */
    List<ChatRoomMemberListResult.DataBean.MemberBean> memberBeans = new ArrayList<>();
    private XRecyclerView recyclerView;
    /**
     * Product rows for the shop dialog: replaced when page 1 arrives, appended to for later pages.
     */
    private List<ProductListResult.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * One-based product page number; addData increments it before the request, and the failure
     * paths decrement it again.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending, so that showErrorTip knows to roll page back.
     */
    private boolean loadingMore;
    LiveProductListAdapter padapter;
    LinearLayout llBlankPage;
    /**
     * Page count from the last successful product response; addData stops loading more when page
     * reaches it.
     */
    private int page_total;
    LiveNumberListView liveNumberListview;
    /**
     * At most the first five members, shown in the avatar row at the top.
     */
    List<ChatRoomMemberListResult.DataBean.MemberBean> memberBeans1 = new ArrayList<>();
    ChatRoomMemberListResult.DataBean.MemberBean memberBean = new ChatRoomMemberListResult.DataBean.MemberBean();
    private int num;
    /**
     * Hides the join/leave banner; onDestroy cancels it, so that onFinish does not run after the
     * activity is gone.
     */
    private CountDownTimer bannerTimer;

    @Override
    public void initOther() {
        // Registered before the room is joined so that messages are handled from the start;
        // addChatRoom registers a fresh listener again once the join succeeds.
        RongIMClient.setOnReceiveMessageListener(new MyReceiveMessageListener());
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        shopId = sp.getString("shopId", "");
        // The live id from the intent is passed with every member-list, end-live and status
        // request.
        liveId = getIntent().getStringExtra("LiveId");
        Glide.with(this).load(App.getAvatar()).into(imvAvatar);
        tvName.setText(App.getName());
        shopName = getIntent().getStringExtra("shopName");
        District = getIntent().getStringExtra("District");
        // An empty shop name shows R.string.weizhishangpu instead; an empty district below shows
        // R.string.weizhixingqiu.
        if (shopName.equals("")) {
            tvShopName.setText(R.string.weizhishangpu);
        } else {
            tvShopName.setText(shopName);
        }
        if (District.equals("")) {
            tvCity.setText(R.string.weizhixingqiu);
        } else {
            tvCity.setText(District);
        }
        // The reply arrives in showChatRoomMemberListData, which sets the viewer count, the avatar
        // row and the full list.
        mPresenter.getChatRoomMemberListResult(App.getUid(), liveId, "10000");
        // The chat, pusher and preview setup all happen in init.
        init();
    }

    private void init() {
        // Asynchronous: liveUrl stays empty until showLiveUrlData runs, and the start button
        // checks for that.
        mPresenter.getLiveUrlBean();
        // The config gets its quality mode, auto resolution and the beauty settings from face()
        // before pusher.init, which receives it.
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);// 流畅优先
        mAlivcLivePushConfig.setEnableAutoResolution(true);
        face();
        mAlivcLivePusher = new AlivcLivePusher();
        // Init failures are only printed; the pusher object stays assigned, and the listeners
        // below are still set on it.
        try {
            // 初始化直播推流
            mAlivcLivePusher.init(this, mAlivcLivePushConfig);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        //设置直播推流信息
        mAlivcLivePusher.setLivePushInfoListener(alivcLivePushInfoListener);
        //自定义美颜，需要的时候传入自定义的滤镜
        mAlivcLivePusher.setCustomDetect(alivcLivePushCustomDetect);
        mAlivcLivePusher.setCustomFilter(alivcLivePushCustomFilter);
        //设置错误监听事件
        mAlivcLivePusher.setLivePushErrorListener(alivcLivePushErrorListener);
        //设置网络监听器
        mAlivcLivePusher.setLivePushNetworkListener(alivcLivePushNetworkListener);
        // 添加视频预览界面
        surfaceView.getHolder().addCallback(mCallback);
        // 加入聊天室
        addChatRoom();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xreXrv.setPullRefreshEnabled(false);
        xreXrv.setLayoutManager(layoutManager);
        adapter = new LiveChatRoomAdapter(mList, this);
        xreXrv.setAdapter(adapter);
        // scrollToPosition gets mList.size() rather than size minus one, the same as in updateUI
        // and the send echo.
        if (mList.size() > 0) {
            xreXrv.scrollToPosition(mList.size());
        }
        // Only the keyboard's send action with non-blank text is consumed; any other action, or
        // blank text, returns false so the default editor handling runs.
        etTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!etTxt.getText().toString().trim().equals("")) {
                        // The untrimmed text is sent, and the uid is the chat room id.
                        sendMessage(etTxt.getText().toString(), App.getUid());
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        return true;
                    }

                }
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        // Keeps the screen on for as long as this activity's window is shown, which the broadcast
        // needs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_livepusher;
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that its onFinish cannot touch the banner view after
        // teardown.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        close();
        // Unregistering stops further room messages from reaching this activity's views.
        RongIMClient.setOnReceiveMessageListener(null);
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Rolls back only a failed load-more, e.g. page 3 fails and becomes 2, so the next
        // load-more asks for 3 again; page 1 is never decremented.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void showProductListResultData(ProductListResult productListResult) {
        // Cleared on every response, success or not, so that a later failure is not taken for a
        // load-more failure.
        loadingMore = false;
        if (productListResult.isSuccess()) {
            page_total = productListResult.getData().getPage_total();
            // Page 1 replaces the list with the response's list and builds a new adapter over it;
            // the click listener reads listBeans at click time.
            if (page == 1) {
                if (listBeans.size() > 0) {
                    listBeans.clear();
                }
                listBeans = productListResult.getData().getList();

                if (listBeans.size() > 0) {
                    padapter = new LiveProductListAdapter(listBeans, this);
                    recyclerView.setAdapter(padapter);
                    llBlankPage.setVisibility(View.GONE);
                    padapter.setOnItemClickLitener(new LiveProductListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Copies the tapped row into a ProdoctLiveBean and sends it to the
                            // room as a type-3 custom message.
                            ProdoctLiveBean listBean = new ProdoctLiveBean(
                                    listBeans.get(position).getId(),
                                    listBeans.get(position).getName(),
                                    listBeans.get(position).getImage_url(),
                                    listBeans.get(position).getIntroduction(),
                                    listBeans.get(position).getProduct_type_id(),
                                    listBeans.get(position).getSales_mode_id(),
                                    listBeans.get(position).getActivity_id(),
                                    listBeans.get(position).getRepository_id(),
                                    listBeans.get(position).getPrice(),
                                    listBeans.get(position).getSilver());
                            LiveMessage(3, listBean);

                        }
                    });
                } else {
                    // An empty first page shows the blank placeholder instead of rows.
                    llBlankPage.setVisibility(View.VISIBLE);
                }
            } else if (page > 1) {
                // Later pages are appended to listBeans, the list the adapter was built with, and
                // notifyDataSetChanged at the end redraws it.
                for (int i = 0; i < productListResult.getData().getList().size(); i++) {
                    listBeans.add(productListResult.getData().getList().get(i));
                }
            }
        } else {
            // On a failed response page is rolled back just as in showErrorTip, e.g. 2 becomes 1,
            // while page 1 stays 1.
            ToastUitl.showLong("请求失败");
            if (page > 1) {
                page--;
            }
        }
        if (padapter != null) {
            padapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLiveUrlData(GetLiveUrlResult getLiveUrlResult) {
        // Each response overwrites the URL; the start button reads whatever value is here at tap
        // time.
        liveUrl = getLiveUrlResult.getData().getUrl();
    }

    @Override
    public void showEndLiveData(EndLiveResult endLiveResult) {
        // On success the room gets a type-4 message before finish(); onDestroy then quits the
        // room. On failure the activity stays open.
        if (endLiveResult.isSuccess()) {
            LiveMessage(4);
            finish();
        }
    }

    @Override
    public void showChangeLiveStatusData(EndLiveResult endLiveResult) {

    }

    @Override
    public void showChatRoomMemberListData(ChatRoomMemberListResult chatRoomMemberListResult) {
        if (chatRoomMemberListResult.isSuccess()) {
            // Logs the first member's nickname when the list is not empty.
            if (chatRoomMemberListResult.getData().getMember().size() > 0) {
                Log.i("直播间成员列表", chatRoomMemberListResult.getData().getMember().get(0).getNick_name());
            }
            // The viewer count is the size of the returned member list, followed by the
            // R.string.renguankan text.
            tvPeopleNumber.setText("" + chatRoomMemberListResult.getData().getMember().size() + getResources().getString(R.string.renguankan));
            memberBeans = chatRoomMemberListResult.getData().getMember();
            // Rebuilds the avatar row from scratch: with 8 members, indices 0 to 4 are added and 5
            // to 7 skipped; with 3 members all three are added.
            if (memberBeans1.size() > 0) {
                memberBeans1.clear();
            }
            for (int i = 0; i < memberBeans.size(); i++) {
                if (i < 5) {
                    memberBean = memberBeans.get(i);
                    memberBeans1.add(memberBean);
                }
            }
            view_live_people.setData(memberBeans1);
        }
    }

    private void sendMessage(String message, String userID) {
        final TextMessage textMessage = TextMessage.obtain(message);
        // Attaches name and avatar so that receivers can draw the line; MyReceiveMessageListener
        // reads them from getUserInfo.
        textMessage.setUserInfo(new UserInfo(App.getUid(), App.getName(), Uri.parse(App.getAvatar())));
        // The target id is the chat room id joined in addChatRoom, here the caller's uid; errors
        // are not reported.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, userID, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                ToastUitl.showLong("消息发送成功");
                // The local echo is built from the sent message. The box is cleared only after
                // success, and only if it still holds that text.
                LiveChatRoomUserInfo liveChatRoomUserInfo = new LiveChatRoomUserInfo();
                liveChatRoomUserInfo.setName(App.getName());
                liveChatRoomUserInfo.setContext(textMessage.getContent());
                liveChatRoomUserInfo.setTouxiang(App.getAvatar());
                // Appends at the end, then notifies just the inserted row at index size minus one.
                mList.add(mList.size(), liveChatRoomUserInfo);
                adapter.notifyItemInserted(mList.size() - 1);
                xreXrv.scrollToPosition(mList.size());
                if (etTxt.getText().toString().equals(textMessage.getContent())) {
                    etTxt.setText("");
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void addChatRoom() {
        // Joins using the uid as room id; on failure only a toast is shown, and the start button
        // still works.
        RongIM.getInstance().joinChatRoom(App.getUid(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Registers a new receive listener after the join, replacing the one set in
                // initOther.
                RongIMClient.setOnReceiveMessageListener(new MyReceiveMessageListener());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUitl.showLong("加入聊天室失败");
            }
        });
    }

    @OnClick({R.id.imv_number_list, R.id.imv_close, R.id.imv_shoping, R.id.gengduo, R.id.btn_start_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_number_list:
                ShowNumberList();
                break;
            case R.id.imv_close:
                // Yes only asks the server to end the live; closing happens later in
                // showEndLiveData, and only if the reply succeeds.
                IsCommonDialog confirmDialog6 = new IsCommonDialog(LivePusherActivity.this, getResources().getString(R.string.quedingguanbizhiboma));
                confirmDialog6.setClicklistener(new IsCommonDialog.ClickListenerInterface() {
                    @Override
                    public void Yes() {
                        mPresenter.getEndLiveBean(App.getUid(), liveId);
                    }

                    @Override
                    public void No() {

                    }
                });
                confirmDialog6.show();
                break;
            case R.id.imv_shoping:
                ShowDialog();
                break;
            case R.id.gengduo:
                // The gengduo icon switches between the cameras.
                mAlivcLivePusher.switchCamera();
                break;
            case R.id.btn_start_live:
                // Without a URL the tap only shows a toast and requests it again; the button stays
                // visible, so the user taps again after the reply.
                if (liveUrl == null || liveUrl.equals("")) {
                    ToastUitl.showLong("请求失败");
                    mPresenter.getLiveUrlBean();
                    break;
                }
                // The button is hidden before the call and shown again if startPush throws, so a
                // failed start can be retried.
                isStatus = true;
                btn_start_live.setVisibility(View.GONE);
                //开始推流信息
                try {
                    mAlivcLivePusher.startPush(liveUrl);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    isStatus = false;
                    btn_start_live.setVisibility(View.VISIBLE);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    isStatus = false;
                    btn_start_live.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Hides the join/leave banner 3000 ms after it appears. The ticks do nothing. A new banner
     * cancels the previous timer, so each banner stays for the full 3000 ms.
     */
    private void CountDownTimer() {
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        bannerTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                tv_add_chatRoom_name.setVisibility(View.GONE);
            }

        }.start();
    }

    public void updateUI() {
        // When called on the UI thread, as from MyReceiveMessageListener's runnable, runOnUiThread
        // runs the block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A full refresh, unlike the single-row insert used for the local echo in
                // sendMessage.
                adapter.notifyDataSetChanged();
                xreXrv.scrollToPosition(mList.size());
            }
        });
    }

    private void face() {
        // Applied to the config that init then passes to the pusher, so these values take effect
        // from pusher.init onward.
        mAlivcLivePushConfig.setBeautyOn(true);
        mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        mAlivcLivePushConfig.setBeautyWhite(100); // 美白
        mAlivcLivePushConfig.setBeautyBuffing(100); //磨皮
        mAlivcLivePushConfig.setBeautyRuddy(100); //红润
    }

    private void close() {
        // Destroy errors are only printed; the fields are cleared in any case.
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.destroy();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        mList.clear();
        // With the pusher nulled, the later onPause and any other null-checked path skip it.
        mAlivcLivePusher = null;
        mAlivcLivePushConfig = null;
        //退出聊天室
        RongIM.getInstance().quitChatRoom(App.getUid(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Every callback only logs; none of them changes state or views.
     */
    AlivcLivePushInfoListener alivcLivePushInfoListener = new AlivcLivePushInfoListener() {

        @Override
        public void onPreviewStarted(AlivcLivePusher livePusher) {
            // liveUrl can still be empty here, since the preview may start before the URL reply.
            Log.i("直播推流", "预览开始通知" + liveUrl);
        }

        @Override
        public void onPreviewStoped(AlivcLivePusher livePusher) {
            Log.i("直播推流", "预览结束通知");
        }

        @Override
        public void onPushStarted(AlivcLivePusher livePusher) {
            Log.i("直播推流", "推流开始通知" + livePusher.getPushUrl());
        }

        @Override
        public void onPushPauesed(AlivcLivePusher livePusher) {
            Log.i("直播推流", "推流暂停通知");
        }

        @Override
        public void onPushResumed(AlivcLivePusher livePusher) {
            Log.i("直播推流", "推流恢复通知");
        }

        @Override
        public void onPushStoped(AlivcLivePusher livePusher) {
            Log.i("直播推流", "推流停止通知");
        }

        @Override
        public void onPushRestarted(AlivcLivePusher livePusher) {
            Log.i("直播推流", "推流重启通知");
        }

        @Override
        public void onFirstFramePreviewed(AlivcLivePusher livePusher) {
            Log.i("直播推流", "首帧渲染通知");
        }

        @Override
        public void onDropFrame(AlivcLivePusher livePusher, int countBef, int countAft) {
            Log.i("直播推流", "丢帧通知");
        }

        @Override
        public void onAdjustBitRate(AlivcLivePusher livePusher, int curBr, int targetBr) {
            Log.i("直播推流", "调整码率通知");
        }

        @Override
        public void onAdjustFps(AlivcLivePusher livePusher, int curFps, int targetFps) {
            Log.i("直播推流", "调整帧率通知");
        }
    };


    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Starts the preview only on the first creation. A creation after a destroy is only
            // recorded as RECREATED, with no new preview call here. For example: created, then
            // CHANGED, destroyed to DESTROYED, created again to RECREATED.
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        // 实现直播预览
                        mAlivcLivePusher.startPreviewAysnc(surfaceView);
                    } catch (IllegalArgumentException e) {
                        e.toString();
                    } catch (IllegalStateException e) {
                        e.toString();
                    }
                }
            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                mSurfaceStatus = SurfaceStatus.RECREATED;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Every size or format change overwrites the status with CHANGED, whatever it was
            // before.
            mSurfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    AlivcLivePushCustomDetect alivcLivePushCustomDetect = new AlivcLivePushCustomDetect() {

        @Override
        public void customDetectCreate() {
            // The SDK calls this to create the face filter; process and destroy check it for null.
            taoFaceFilter = new TaoFaceFilter(getApplicationContext());
            taoFaceFilter.customDetectCreate();
        }

        @Override
        public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
            // Returns 0 when no face filter exists.
            return taoFaceFilter != null ? taoFaceFilter.customDetectProcess(data, width, height, rotation, format, extra) : 0;
        }

        @Override
        public void customDetectDestroy() {
            if (taoFaceFilter != null) {
                taoFaceFilter.customDetectDestroy();
            }
        }
    };
    AlivcLivePushCustomFilter alivcLivePushCustomFilter = new AlivcLivePushCustomFilter() {

        @Override
        public void customFilterCreate() {
            taoBeautyFilter = new TaoBeautyFilter();
            taoBeautyFilter.customFilterCreate();
        }

        @Override
        public void customFilterUpdateParam(float fSkinSmooth, float fWhiten, float fWholeFacePink, float fThinFaceHorizontal, float fCheekPink, float fShortenFaceVertical, float fBigEye) {
            if (taoBeautyFilter != null) {
                taoBeautyFilter.customFilterUpdateParam(fSkinSmooth, fWhiten, fWholeFacePink, fThinFaceHorizontal, fCheekPink, fShortenFaceVertical, fBigEye);
            }
        }

        @Override
        public void customFilterSwitch(boolean bOpen) {
            if (taoBeautyFilter != null) {
                taoBeautyFilter.customFilterSwitch(bOpen);
            }
        }

        @Override
        public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
            // Passes the input texture through unchanged when no beauty filter exists.
            return taoBeautyFilter != null ? taoBeautyFilter.customFilterProcess(inputTexture, textureWidth, textureHeight, extra) : inputTexture;
        }

        @Override
        public void customFilterDestroy() {
            if (taoBeautyFilter != null) {
                taoBeautyFilter.customFilterDestroy();
            }
            // Nulled after destroy so that later process calls pass frames through untouched.
            taoBeautyFilter = null;
        }
    };

    AlivcLivePushErrorListener alivcLivePushErrorListener = new AlivcLivePushErrorListener() {
        @Override
        public void onSystemError(AlivcLivePusher livePusher, AlivcLivePushError error) {

        }

        @Override
        public void onSDKError(AlivcLivePusher livePusher, AlivcLivePushError error) {
            // Any non-null SDK error triggers a restartPush; system errors get no handling.
            if (error != null) {
                mAlivcLivePusher.restartPush();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes directly; it shows the same
        // confirmation as the close icon.
        IsCommonDialog confirmDialog6 = new IsCommonDialog(this, getResources().getString(R.string.quedingguanbizhiboma));
        confirmDialog6.setClicklistener(new IsCommonDialog.ClickListenerInterface() {
            @Override
            public void Yes() {
                mPresenter.getEndLiveBean(App.getUid(), liveId);
            }

            @Override
            public void No() {
            }
        });
        confirmDialog6.show();
    }

    AlivcLivePushNetworkListener alivcLivePushNetworkListener = new AlivcLivePushNetworkListener() {
        @Override
        public void onNetworkPoor(AlivcLivePusher pusher) {
            // Poor and recovered network only raise toasts; the reconnect callbacks do nothing.
            ToastUitl.showLong("网络太差了");
        }

        @Override
        public void onNetworkRecovery(AlivcLivePusher pusher) {
            ToastUitl.showLong("网络恢复了");
        }

        @Override
        public void onReconnectStart(AlivcLivePusher pusher) {

        }

        @Override
        public void onReconnectFail(AlivcLivePusher pusher) {

        }

        @Override
        public void onReconnectSucceed(AlivcLivePusher pusher) {

        }

        @Override
        public void onSendDataTimeout(AlivcLivePusher pusher) {

        }

        @Override
        public void onConnectFail(AlivcLivePusher pusher) {

        }

        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
            return null;
        }

        @Override
        public void onSendMessage(AlivcLivePusher alivcLivePusher) {

        }
    };

    AlivcLivePushBGMListener alivcLivePushBGMListener = new AlivcLivePushBGMListener() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onStoped() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onResumed() {

        }

        @Override
        public void onProgress(long progress, long duration) {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onDownloadTimeout() {

        }

        @Override
        public void onOpenFailed() {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the push and reports status "2" on each onPause; pause errors are printed and
        // skipped.
        if (mAlivcLivePusher != null) {
            try {
                if (mAlivcLivePusher != null) {
                    mAlivcLivePusher.pause();
                    mPresenter.getChangeLiveStatusBean(liveId, "2");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAlivcLivePusher != null) {
            try {
                // This also runs when the activity first resumes, so status "1" is reported and
                // resume is called before any push starts; exceptions are caught.
                if (!isPause) {
                    mAlivcLivePusher.resume();
                    mPresenter.getChangeLiveStatusBean(liveId, "1");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void LiveMessage(final int type) {
        // Registers a new listener, then sends the typed event to the room. Type 4 comes from
        // showEndLiveData; the receiver acts on types 0 to 2.
        RongIMClient.setOnReceiveMessageListener(new MyReceiveMessageListener());
        CustomLiveMessage message = CustomLiveMessage.obtain(type);
        message.setUserInfo(new UserInfo(App.getUid(), App.getName(), Uri.parse(App.getAvatar())));
        RongIM.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, App.getUid(), message, null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(Integer integer) {
            }
        });
    }

    private void LiveMessage(final int type, ProdoctLiveBean listBean) {
        // Carries the product along with the type; onItemClick sends it with type 3.
        CustomLiveMessage message = CustomLiveMessage.obtain(type, listBean);
        message.setUserInfo(new UserInfo(App.getUid(), App.getName(), Uri.parse(App.getAvatar())));
        RongIM.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, App.getUid(), message, null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(Integer integer) {
            }
        });
    }

    private void ShowDialog() {
        // Each tap builds a new dialog and repoints recyclerView and llBlankPage to its views, so
        // product replies always update the newest dialog.
        Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_player, null, false);
        recyclerView = (XRecyclerView) dialogView.findViewById(R.id.xre_xrv);
        llBlankPage = (LinearLayout) dialogView.findViewById(R.id.ll_blank_page);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Every opening starts over from page 1.
        page = 1;
        mPresenter.getProductlistResult(shopId, page + "");
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
                if (padapter != null) {
                    padapter.notifyDataSetChanged();
                }
                // Completion is signalled at once, before the reply arrives; the rows update later
                // in showProductListResultData.
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                addData();
                recyclerView.loadMoreComplete();
            }

        });
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The dialog is sized to 78% of the display height and 85% of its width, and sits at the
        // bottom.
        layoutParams.height = (int) (display.getHeight() * 0.78);
        layoutParams.width = (int) (display.getWidth() * 0.85);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

    }

    private void addData() {
        // No adapter means page 1 never produced rows, so page 1 is loaded again instead of the
        // next page.
        if (padapter == null) {
            initData();
        } else if (page == page_total) {
            ToastUitl.showLong(R.string.yijingshiquanbushuju);
        } else {
            // Moved forward before the request; showErrorTip or the failure branch moves it back
            // if the request fails.
            page++;
            loadingMore = true;
            mPresenter.getProductlistResult(shopId, page + "");
            padapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Restarts from page 1; the reply replaces the list and rebuilds the adapter.
        page = 1;
        mPresenter.getProductlistResult(shopId, page + "");
    }

    private void ShowNumberList() {
        Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.pop_number_list, null, false);
        liveNumberListview = (LiveNumberListView) dialogView.findViewById(R.id.liveNumberListview);
        // Shows the full member list as of the latest member-list reply.
        liveNumberListview.setData(memberBeans);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = (int) (display.getHeight() * 0.78);
        layoutParams.width = (int) (display.getWidth() * 0.85);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(Message message, int left) {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                // Logs every received text line.
                Log.d("聊天室消息", "onSent-TextMessage:" + textMessage.getContent());
                final LiveChatRoomUserInfo liveChatRoomUserInfo = new LiveChatRoomUserInfo();
                liveChatRoomUserInfo.setName(textMessage.getUserInfo().getName());
                liveChatRoomUserInfo.setContext(textMessage.getContent());
                liveChatRoomUserInfo.setTouxiang(String.valueOf(textMessage.getUserInfo().getPortraitUri()));
                // Appended on the UI thread, together with the adapter refresh and the scroll.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The index of the last line before the append; nothing else in the class
                        // reads it.
                        num = mList.size() - 1;
                        mList.add(mList.size(), liveChatRoomUserInfo);
                        updateUI();
                    }
                });
            } else if (messageContent instanceof CustomLiveMessage) {
                final CustomLiveMessage textMessage = (CustomLiveMessage) message.getContent();
                // Type 0 floats a heart, 1 refreshes the member list and greets the joiner, 2
                // refreshes it and announces the leaver; other types, including the 3 and 4 this
                // activity sends, are ignored.
                switch (textMessage.getType()) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                flutteringLayout.addHeart();
                            }
                        });
                        break;
                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.getChatRoomMemberListResult(App.getUid(), liveId, "10000");
                                // The banner is shown only when the sender attached user info; the
                                // member list is refreshed either way.
                                if (textMessage.getUserInfo() != null) {
                                    tv_add_chatRoom_name.setVisibility(View.VISIBLE);
                                    tv_add_chatRoom_name.setText(getResources().getString(R.string.huanying) + textMessage.getUserInfo().getName() + getResources().getString(R.string.jinruzhibojian));
                                    CountDownTimer();
                                }
                            }
                        });
                        break;

                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.getChatRoomMemberListResult(App.getUid(), liveId, "10000");
                                if (textMessage.getUserInfo() != null) {
                                    tv_add_chatRoom_name.setVisibility(View.VISIBLE);
                                    tv_add_chatRoom_name.setText(textMessage.getUserInfo().getName() + getResources().getString(R.string.tuichuzhibojian));
                                    CountDownTimer();
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
            // Returns false for every message, whatever its type.
            return false;
        }
    }
}
