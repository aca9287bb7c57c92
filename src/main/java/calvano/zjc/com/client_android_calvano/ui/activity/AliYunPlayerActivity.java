/*
 * Plays a live stream with AliVcMediaPlayer on a SurfaceView and runs a RongIM chat room for the
 * same live session. initOther reads the intent extras, fills the host header, tells the presenter
 * to join, starts playback once the surface exists, joins the chat room and asks for the member
 * list. Incoming chat text is appended to mList. CustomLiveMessage types 0 to 4 float hearts, show
 * join and leave notices with a member refresh, pop a timed product card, or prompt to close.
 * Presenter callbacks deliver member lists, paged products for a bottom dialog (tracked by page,
 * page_total and loadingMore) and add-to-cart results. Leaving through ExitLive deletes the room
 * through the presenter and finishes; onDestroy releases the player, sends a type-2 message and
 * quits the chat room.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.player.AliVcMediaPlayer;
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

import calvano.zjc.com.client_android_calvano.MainActivity;
import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.AliYunPlayerContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AliYunPlayerModel;
import calvano.zjc.com.client_android_calvano.presenter.AliYunPlayerPresenter;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.LiveChatRoomUserInfo;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.LiveChatRoomAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.ProductListAdapter;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomLiveMessage;
import calvano.zjc.com.client_android_calvano.ui.view.IsCommonDialog;
import calvano.zjc.com.client_android_calvano.ui.view.LiveNumberListView;
import calvano.zjc.com.client_android_calvano.ui.view.LivePeopleListView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.utils.WrapContentLinearLayoutManager;

/**
 * 阿里云播放器
 */
public class AliYunPlayerActivity extends BaseActivity<AliYunPlayerPresenter, AliYunPlayerModel> implements AliYunPlayerContract.View {
    @BindView(R.id.imv_number_list)
    ImageView imv_number_list;
    @BindView(R.id.imv_dou)
    ImageView imv_dou;
    @BindView(R.id.relativelayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dianpu_name)
    TextView tvDianpuName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.imv_touxiang)
    RoundedImageView imvTouxiang;
    @BindView(R.id.et_txt)
    EditText etTxt;
    @BindView(R.id.xre_xrv)
    XRecyclerView xreXrv;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_how_many_people)
    TextView tvHowManyPeople;
    @BindView(R.id.imv_gengduo)
    ImageView imvGengduo;
    @BindView(R.id.imv_shoping)
    ImageView imvShoping;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_follow)
    ImageView imvFollow;
    @BindView(R.id.imv_gouwuche)
    ImageView imvGouwuche;
    /**
     * Not bound by ButterKnife; it is reassigned every time ShowNumberList inflates a new member
     * dialog.
     */
    LiveNumberListView liveNumberListview;
    @BindView(R.id.flutteringLayout)
    FlutteringLayout flutteringLayout;
    @BindView(R.id.tv_add_chatRoom_name)
    TextView tv_add_chatRoom_name;
    /**
     * Created in surfaceCreated and set to null in surfaceDestroyed, so the null checks cover the
     * periods when no surface exists.
     */
    AliVcMediaPlayer mPlayer;
    private SurfaceView mSurfaceView;
    /**
     * Chat rows shown by adapter; rows are added when a send succeeds and when a text message is
     * received.
     */
    private List<LiveChatRoomUserInfo> mList = new ArrayList<>();
    LiveChatRoomAdapter adapter;
    private String shopName = "";
    private String nickName = "";
    private String cityName = "";
    private String avatar = "";
    private String shopId = "";
    /**
     * Filled from the "username" extra and used both as the RongIM chat room target id and as the
     * room id passed to the presenter.
     */
    private String ChatRoomId = "";
    /**
     * Filled from the "Lld" extra and handed to prepareAndPlay as the stream source; null or empty
     * skips preparation.
     */
    private String lld = "";
    private String LiveId = "";
    /**
     * Full member list from the last successful member-list response, shown by the ShowNumberList
     * dialog.
     */
    List<ChatRoomMemberListResult.DataBean.MemberBean> memberBeans = new ArrayList<>();
    /**
     * Cleared and refilled on each member-list response with at most the first five members, for
     * view_live_people.
     */
    List<ChatRoomMemberListResult.DataBean.MemberBean> memberBeans1 = new ArrayList<>();
    ChatRoomMemberListResult.DataBean.MemberBean memberBean = new ChatRoomMemberListResult.DataBean.MemberBean();
    @BindView(R.id.view_live_people)
    LivePeopleListView view_live_people;
    @BindView(R.id.ll_product_bg)
    LinearLayout ll_product_bg;
    @BindView(R.id.imv_product_image)
    ImageView imv_product_image;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    /**
     * These three belong to the product dialog and are replaced every time ShowDialog runs, so
     * product responses always update the dialog opened last.
     */
    private XRecyclerView recyclerView;
    LinearLayout llBlankPage;
    ProductListAdapter padapter;
    /**
     * Replaced by the list from a page-1 response and appended to for later pages.
     */
    private List<ProductListResult.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * One-based number of the last requested product page; stepped back when a load-more request
     * fails.
     */
    private int page = 1;
    /**
     * True while a next-page request is pending, so showErrorTip knows whether to step page back.
     */
    private boolean loadingMore;
    /**
     * Total page count from the last successful product response; addData stops asking once page
     * reaches it.
     */
    private int page_total;
    /**
     * Reads the extras, fills the header and wires up the player, chat room and input box; the
     * receive listener is registered before the join, so room messages are handled once joined.
     */
    @Override
    public void initOther() {
        // Registered on RongIMClient itself; onDestroy sets it back to null so the listener is not
        // called for this activity after it ends.
        RongIMClient.setOnReceiveMessageListener(new MyReceiveMessageListener());
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        shopName = getIntent().getStringExtra("shopName");
        avatar = getIntent().getStringExtra("avatar");
        nickName = getIntent().getStringExtra("name");
        cityName = getIntent().getStringExtra("city");
        shopId = getIntent().getStringExtra("shop_id");
        ChatRoomId = getIntent().getStringExtra("username");
        lld = getIntent().getStringExtra("Lld");
        LiveId = getIntent().getStringExtra("liveID");
        tvDianpuName.setText(shopName);
        tvName.setText(nickName);
        Glide.with(this).load(avatar).into(imvTouxiang);
        // A missing or empty city hides the label instead of leaving a blank line.
        if (cityName == null || cityName.equals("")) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setText(cityName);
        }
        // The presenter's join result arrives in showAddChatRoom.
        mPresenter.addChatRoomModel(ChatRoomId,LiveId);
        // The player's life follows the surface: a new player is built in surfaceCreated and
        // released in surfaceDestroyed, so returning from the background creates a fresh one.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer = new AliVcMediaPlayer(AliYunPlayerActivity.this, mSurfaceView);
                if (mPlayer != null) {
                    // Without a stream address the callback returns before preparing.
                    if (lld == null || lld.equals("")) {
                        return;
                    }
                    mPlayer.prepareAndPlay(lld);
                }
                mPlayer.play();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
                Log.d("TaG", "onSurfaceChanged is valid ? " + holder.getSurface().isValid());
                if (mPlayer != null) {
                    // Forwards the surface change to the player only while one exists.
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d("TaG", "onSurfaceDestroy.");
                if (mPlayer != null) {
                    // Stop comes before destroy, and nulling the field lets surfaceChanged and
                    // onDestroy skip the released player.
                    mPlayer.stop();
                    mPlayer.destroy();
                    mPlayer = null;
                }
            }
        });

        // On a successful join, addChatRoom broadcasts a type-1 message that other viewers show as
        // a welcome notice.
        addChatRoom();
        //添加融云聊天室

        xreXrv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off because the chat list only grows from messages.
        xreXrv.setPullRefreshEnabled(false);
        adapter = new LiveChatRoomAdapter(mList, this);
        xreXrv.setAdapter(adapter);
        if (mList.size() > 0) {
            xreXrv.scrollToPosition(mList.size());
        }
        // Only the keyboard's send action is handled; any other action returns false so the
        // default handling continues.
        etTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Blank or whitespace-only input is not sent.
                    if (etTxt.getText().toString().trim().equals("")) {
                        return false;
                    }
                    //消息
                    sendMessage(etTxt.getText().toString(),ChatRoomId);
                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard after sending, but only while the input method is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        // Asks for the member list once at start; it is asked for again on every type-1 and type-2
        // message.
        mPresenter.getChatRoomMemberListResult(ChatRoomId,LiveId,"10000");

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Sets keep-screen-on before returning the layout, so the display stays awake during playback.
     */
    @Override
    protected int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_aliyunplayer;
    }

    /**
     * Clears the global receive listener and releases the player if surfaceDestroyed has not
     * already done so. It then issues the type-2 leave message before quitChatRoom, so the notice
     * is queued while still a member. Both callbacks are empty, so failures are ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIMClient.setOnReceiveMessageListener(null);
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
        }
        LiveMessage(2);
        RongIM.getInstance().quitChatRoom(ChatRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 添加融云聊天室
     */
    private void addChatRoom() {
        // Joins only a room that already exists. On success, a type-1 message with the user's info
        // tells the other members' listeners to show the welcome text and reload members. Errors
        // are ignored, so a failed join leaves the chat silent.
        RongIM.getInstance().joinExistChatRoom(ChatRoomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveMessage(1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 发送消息方法
     */
    private void sendMessage(String message,String userID) {
        // Kept final so the send callback can read back the sent text.
        final TextMessage textMessage = TextMessage.obtain(message);//文本消息
        // The sender's id, name and avatar ride on the message; onReceived reads them back on
        // other devices to build the chat row.
        textMessage.setUserInfo(new UserInfo(App.getUid(), App.getName(), Uri.parse(App.getAvatar())));
        // Sent as a chat-room conversation, with userID as the target; callers pass ChatRoomId. No
        // push content or extra data is attached.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, userID, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // The sender's own message is added to mList here, with the sent text; etTxt is
                // cleared only if it still holds that text.
                ToastUitl.showLong("消息发送成功");
                LiveChatRoomUserInfo liveChatRoomUserInfo = new LiveChatRoomUserInfo();
                liveChatRoomUserInfo.setName(App.getName());
                liveChatRoomUserInfo.setContext(textMessage.getContent());
                liveChatRoomUserInfo.setTouxiang(App.getAvatar());
                mList.add(mList.size(), liveChatRoomUserInfo);
                // Notifies just the appended index: with three rows before the add, the new row is
                // at index 3.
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

    /**
     * Every view change below is posted through runOnUiThread; mList is appended on the UI
     * thread too, and updateUI then refreshes the list.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        /**
         * Text messages become chat rows, CustomLiveMessage types drive room events, and any other
         * content is ignored.
         */
        @Override
        public boolean onReceived(Message message, int i) {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;

                Log.d("聊天室消息", "onSent-TextMessage:" + textMessage.getContent());
                // The row is built on the receiving thread; only the list change and view updates
                // are posted to the UI thread.
                LiveChatRoomUserInfo liveChatRoomUserInfo = new LiveChatRoomUserInfo();
                liveChatRoomUserInfo.setName(textMessage.getUserInfo().getName());
                liveChatRoomUserInfo.setContext(textMessage.getContent());
                liveChatRoomUserInfo.setTouxiang(String.valueOf(textMessage.getUserInfo().getPortraitUri()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mList.add(mList.size(), liveChatRoomUserInfo);
                        updateUI();
                    }
                });
            } else if (messageContent instanceof CustomLiveMessage) {
                CustomLiveMessage textMessage = (CustomLiveMessage) messageContent;
                // This class sends types 0, 1 and 2 itself through LiveMessage (heart, join,
                // leave); types 3 and 4 are handled here but not sent from this class.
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
                                // Reloads members so the count and the five avatars reflect the
                                // new viewer.
                                mPresenter.getChatRoomMemberListResult(ChatRoomId,LiveId,"10000");
                                if (textMessage.getUserInfo() != null) {
                                    tv_add_chatRoom_name.setVisibility(View.VISIBLE);
                                    // The banner is R.string.huanying, then the sender's name,
                                    // then R.string.jinruzhibojian; CountDownTimer hides it after
                                    // three seconds.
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
                                mPresenter.getChatRoomMemberListResult(ChatRoomId,LiveId,"10000");

                                if (textMessage.getUserInfo() != null) {
                                    tv_add_chatRoom_name.setVisibility(View.VISIBLE);
                                    tv_add_chatRoom_name.setText(textMessage.getUserInfo().getName() + getResources().getString(R.string.tuichuzhibojian));
                                    CountDownTimer();
                                }
                            }
                        });

                        break;
                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the product card. Sales mode 3 shows the silver amount
                                // with the imv_dou icon, and any other mode shows "¥ " before the
                                // price with the icon hidden.
                                ll_product_bg.setVisibility(View.VISIBLE);
                                Glide.with(AliYunPlayerActivity.this).load(textMessage.getLiveBean().getImage_url()).into(imv_product_image);
                                tv_product_title.setText(textMessage.getLiveBean().getName());
                                if(textMessage.getLiveBean().getSales_mode_id()==3){
                                    tv_product_price.setText(""+textMessage.getLiveBean().getSilver());
                                    imv_dou.setVisibility(View.VISIBLE);
                                }else {
                                    tv_product_price.setText("¥ " + textMessage.getLiveBean().getPrice());
                                    imv_dou.setVisibility(View.GONE);
                                }
                                    // These ids and the sales mode are kept so that tapping
                                    // ll_product_bg opens the matching detail page;
                                    // CountDownTimerNew hides the card after five seconds.
                                    liveActivityId=textMessage.getLiveBean().getActivity_id(); ;
                                liveProductId=textMessage.getLiveBean().getId();
                                liveSales_mode_id=textMessage.getLiveBean().getSales_mode_id();
                                CountDownTimerNew();
                            }
                        });
                        break;
                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Opens the same confirmation as the close button; the viewer only
                                // leaves on Yes.
                                ExitLive(getResources().getString(R.string.zhuboyijingguanbizhibo));
                            }
                        });
                        break;
                }
            }
            return false;
        }
    }

    /**
     * Branches on the tapped view's id, and a view id with no matching case does nothing. A tap on
     * the background or on the like button both broadcast a type-0 message and also float a heart
     * locally.
     */
    @OnClick({2131755589, 2131755591, 2131755597, 2131755598, 2131755599, 2131755600, 2131755594, 2131755587,
            2131755602, 2131755593})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativelayout:
                LiveMessage(0);
                flutteringLayout.addHeart();
                break;
            case R.id.imv_number_list:
                ShowNumberList();
                break;
            case R.id.imv_close:
                ExitLive(getResources().getString(R.string.quedingyaotuichuguankanma));
                break;
            case R.id.imv_shoping:
                ShowDialog();
                break;
            // Opens MainActivity with a "type" extra and finishes without the confirmation dialog;
            // cleanup then runs in onDestroy.
            case R.id.imv_gouwuche:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "购物车跳转");
                startActivity(intent);
                finish();
                break;
            case R.id.imv_like:
                LiveMessage(0);
                flutteringLayout.addHeart();
                break;
            case R.id.ll_product_bg:
                //按销售模式打开对应的商品详情页
                if (liveSales_mode_id == 1) {
                    Intent intent1 = new Intent(AliYunPlayerActivity.this, CrowdorderDetailActivity.class);
                    intent1.putExtra("productId", liveProductId);
                    intent1.putExtra("activityId",liveActivityId);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
                else if (liveSales_mode_id == 2) {
                    Intent intent1 = new Intent(AliYunPlayerActivity.this, PresellDetailActivity.class);
                    intent1.putExtra("productId", liveProductId);
                    intent1.putExtra("activityId", liveActivityId);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } else if (liveSales_mode_id == 3) {
                    Intent intent1 = new Intent(AliYunPlayerActivity.this, BeanDetailActivity.class);
                    intent1.putExtra("productId", liveProductId);
                    intent1.putExtra("activityId", liveActivityId);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(AliYunPlayerActivity.this, DetailActivity.class);
                    intent1.putExtra("productId", liveProductId);
                    intent1.putExtra("activityId", liveActivityId);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }
                break;

        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Undoes the page step made by addData when a load-more request fails: with page at 3 it drops
     * to 2, so the next load-more asks for page 3 again. A failed first page leaves page at 1.
     */
    @Override
    public void showErrorTip(String msg) {
        if (loadingMore && page > 1) {
            page = page - 1;
        }
        loadingMore = false;
    }
    /**
     * Written by the type-3 branch of onReceived and read by the ll_product_bg click.
     */
    private String liveActivityId="";
    private String liveProductId="";
    private int liveSales_mode_id=0;
    /**
     * loadingMore is cleared for every response. A page-1 response replaces listBeans and builds a
     * new adapter on the current dialog's list, or shows llBlankPage when the page is empty. Later
     * pages are appended to listBeans, and the adapter, if any, is refreshed at the end.
     */
    @Override
    public void showProductListResultData(ProductListResult productListResult) {
        loadingMore = false;
        if (productListResult.isSuccess()) {
            page_total = productListResult.getData().getPage_total();
            if (page == 1) {
                if (listBeans.size() > 0) {
                    listBeans.clear();
                }
                listBeans = productListResult.getData().getList();
                if (listBeans.size() > 0) {
                    padapter = new ProductListAdapter(listBeans, this);
                    recyclerView.setAdapter(padapter);
                    llBlankPage.setVisibility(View.GONE);

                    // A tap passes the row's repository and activity ids to addShopCarModel; the
                    // result arrives in ShowAddShopCar.
                    padapter.setOnItemClickLitener(new ProductListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            mPresenter.addShopCarModel("1", listBeans.get(position).getRepository_id(), listBeans.get(position).getActivity_id());
                        }
                    });
                } else {
                    llBlankPage.setVisibility(View.VISIBLE);
                }

            } else if (page > 1) {
                for (int p = 0; p < productListResult.getData().getList().size(); p++) {
                    listBeans.add(productListResult.getData().getList().get(p));
                }
            }
        } else {
            ToastUitl.showLong("请求失败");
            // A failed response steps page back the same way showErrorTip does, so the same page
            // is asked for next time.
            if (page > 1) {
                page = page - 1;
            }
        }
        if (padapter != null) {
            padapter.notifyDataSetChanged();
        }
    }

    /**
     * Only reports the outcome with a short toast; the product list is left unchanged.
     */
    @Override
    public void ShowAddShopCar(EditorShopCarResult editorShopCarResult) {
        if (editorShopCarResult.isSuccess()) {
            Toast.makeText(getApplicationContext(), R.string.tianjiachenggong, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.tianjiashibai, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAddChatRoom(EndLiveResult editorShopCarResult) {

    }

    @Override
    public void showDeleteChatRoom(EndLiveResult editorShopCarResult) {
        if (editorShopCarResult.isSuccess()) {

        }
    }

    /**
     * Replaces memberBeans and copies at most the first five into memberBeans1 for the avatar
     * strip, while the count label uses the full size. With 8 members, members 0 to 4 are shown
     * and the label reads 8 followed by R.string.renguankan.
     */
    @Override
    public void showChatRoomMemberListData(ChatRoomMemberListResult chatRoomMemberListResult) {
        if (chatRoomMemberListResult.isSuccess()) {
            //直播间会员列表数据
            memberBeans = chatRoomMemberListResult.getData().getMember();
            if (memberBeans.size() > 0) {
                Log.i("直播间成员列表",memberBeans.get(0).getNick_name());
            }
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
            tvHowManyPeople.setText(chatRoomMemberListResult.getData().getMember().size() + getResources().getString(R.string.renguankan));
        }
    }

    /**
     * Shared by the close button, the back key and type-4 messages. Yes asks the presenter to
     * delete the room and then finishes, which runs the onDestroy cleanup; No does nothing here.
     */
    private void ExitLive(String title) {
        IsCommonDialog confirmDialog6 = new IsCommonDialog(AliYunPlayerActivity.this, title);
        confirmDialog6.setClicklistener(new IsCommonDialog.ClickListenerInterface() {
            @Override
            public void Yes() {
                mPresenter.DeleteRoomModel(ChatRoomId,LiveId);
                AliYunPlayerActivity.this.finish();
            }

            @Override
            public void No() {

            }
        });
        confirmDialog6.show();
    }

    /**
     * 发送消息
     */
    private void LiveMessage(int type) {
        // Builds the event of the given type with the current user's info, so receivers' type-1
        // and type-2 branches can show the name. Both send callbacks are empty, so a failed send
        // is ignored.
        CustomLiveMessage message = CustomLiveMessage.obtain(type);
        message.setUserInfo(new UserInfo(App.getUid(), App.getName(), Uri.parse(App.getAvatar())));
        RongIM.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, ChatRoomId, message, null, null,
                new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {

                    }
                });
    }

    /**
     * 加载用户列表
     * */
    private void ShowNumberList() {
        // Builds a new dialog on each call, filled from memberBeans as of the last member
        // response. On a 1080 by 1920 display it comes out 918 wide and 1497 high, because the int
        // cast drops the fraction of 1497.6, and it sits at the bottom.
        Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.pop_number_list, null, false);
        liveNumberListview = (LiveNumberListView) dialogView.findViewById(R.id.liveNumberListview);
        liveNumberListview.setData(memberBeans);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); //获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.78); //高度设置为屏幕的0.78
        p.width = (int) (d.getWidth() * 0.85); //宽度设置为屏幕的0.85
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1.0f; //设置本身透明度
        dialogWindow.setAttributes(p);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     *  提示用户  3秒后消失
     * */
    private void CountDownTimer(){
        // Runs three seconds with one-second ticks that do nothing, and only onFinish acts. Each
        // call starts its own timer and none is cancelled.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                tv_add_chatRoom_name.setVisibility(View.GONE);
            }
        }.start();
    }
    /**
     *  商品弹出  5秒后消失
     * */
    private void CountDownTimerNew(){
        // Same pattern as CountDownTimer, but five seconds long and hiding the product card.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                ll_product_bg.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * 刷新UI
     */
    public void updateUI() {
        // Posting to the UI thread makes this usable from any thread; it redraws the whole list
        // and scrolls to the end.
        AliYunPlayerActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                xreXrv.scrollToPosition(mList.size());
            }
        });

    }
    /**
     * Replaces the default back behaviour with the exit confirmation, so back alone never finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        ExitLive(getResources().getString(R.string.quedingyaotuichuguankanma));
    }


    /**
     * 加载商品列表
     */
    private void ShowDialog() {
        // Each call inflates a new dialog and list, resets page to 1 and requests the first page.
        // Pull-down reloads page 1 and scrolling to the end calls addData. refreshComplete and
        // loadMoreComplete run right after the request is sent, before its response arrives.
        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.pop_live_player, null, false);
        recyclerView = (XRecyclerView) dialogView.findViewById(R.id.xre_xrv);
        llBlankPage = (LinearLayout) dialogView.findViewById(R.id.ll_blank_page);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        page = 1;
        mPresenter.getProductlistResult(shopId, "" + page);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
                if (padapter != null) {
                    padapter.notifyDataSetChanged();
                }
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
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); //获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.78); //高度设置为屏幕的0.78
        p.width = (int) (d.getWidth() * 0.85); //宽度设置为屏幕的0.85
        p.gravity = Gravity.BOTTOM;
        p.alpha = 1.0f; //设置本身透明度
        dialogWindow.setAttributes(p);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * With no adapter yet, the first page is requested again. At the last page a toast shows
     * instead. Otherwise the next page is requested with loadingMore set: with page_total 3 and
     * page 2, page 3 is requested, and the next call toasts.
     */
    private void addData() {
        if (padapter == null) {
            initData();
        } else if (page == page_total) {
            ToastUitl.showLong(R.string.yijingshiquanbushuju);
        } else {
            page = page + 1;
            loadingMore = true;
            mPresenter.getProductlistResult(shopId, "" + page);
            padapter.notifyDataSetChanged();
        }
    }
    /**
     * Resets to the first page; its response replaces listBeans and the adapter.
     */
    private void initData() {
        page = 1;
        mPresenter.getProductlistResult(shopId, "" + page);
    }
}
