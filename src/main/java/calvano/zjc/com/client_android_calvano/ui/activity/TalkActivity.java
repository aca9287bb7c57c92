/*
 * Runs a Rong IM conversation screen whose type and peer come from the launching Intent's data
 * URI. onCreate registers this activity as the IM user-info provider and as an EventBus
 * subscriber, installs conversation, send, mention, call-member and long-press forward hooks, and
 * starts one network request: the member list for a group or a single profile for a private chat.
 * Those responses fill userInfos and userIdList, which getUserInfo and the call-member provider
 * read later. onDestroy undoes the EventBus registration and removes the forward action, while the
 * click and hongbao entry points start follow-up screens with mTargetId.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiImage;
import calvano.zjc.com.client_android_calvano.core.base.AppManager;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;
import calvano.zjc.com.client_android_calvano.response.GroupName;
import calvano.zjc.com.client_android_calvano.response.RefreshUserInfoResult;
import calvano.zjc.com.client_android_calvano.ui.provider.ChatInterfaceListener;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomizeHongBaoMessage;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class TalkActivity extends FragmentActivity implements View.OnClickListener, ChatInterfaceListener, RongIM.UserInfoProvider {

    TextView titleView;
    private ImageView imvBack, detailView;

    private String title;
    private String mTargetId;
    /**
     * User ids of group members, filled only by requestData's response and handed to the call kit;
     * it stays empty for private chats and until that response arrives.
     */
    private ArrayList<String> userIdList = new ArrayList<>();


    private String TAG = TalkActivity.class.getSimpleName();
    private String urlImage;
    private Conversation.ConversationType mConversationType;
    /**
     * Set to "group" or "private" in onCreate and passed on to HongBaoActivity; it stays null for
     * any other conversation type.
     */
    String type;

    /**
     * Profiles searched by getUserInfo; group members and the private peer are appended here from
     * network responses.
     */
    List<UserInfo> userInfos = new ArrayList<>();

    /**
     * Kept so onDestroy can remove the same action object that was added to the long-press
     * manager.
     */
    private MessageItemLongClickAction forwardAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk);
        AppManager.getAppManager().addActivity(this);
        RongIM.setUserInfoProvider(this, true);
        EventBus.getDefault().register(this);

        RongIM.setConversationBehaviorListener(new MyConversationListBehaviorListener());
        RongIM.getInstance().setSendMessageListener(new MySendMessageListener());

        title = title = getIntent().getData().getQueryParameter("title");
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        // The type is the URI's last path segment upper-cased with Locale.ROOT, so a segment like
        // group becomes GROUP whatever the device locale; a segment naming no ConversationType
        // makes valueOf throw, and the Intent must carry data or getData() returns null here.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.ROOT));

        // Only group and private chats fetch anything; each request fills userInfos
        // asynchronously, so getUserInfo can return null until it completes.
        if (mConversationType == Conversation.ConversationType.GROUP) {
            type = "group";
            requestData();
        } else if (mConversationType == Conversation.ConversationType.PRIVATE) {
            type = "private";
            userInfo(mTargetId);
        }


        titleView = (TextView) findViewById(R.id.title_view);
        imvBack = (ImageView) findViewById(R.id.imv_back);
        detailView = (ImageView) findViewById(R.id.detail_view);
        imvBack.setOnClickListener(this);
        detailView.setOnClickListener(this);
        titleView.setText(title);
        // The detail button, which opens GroupDetailActivity, is shown only for groups; INVISIBLE
        // rather than GONE keeps its space in the title bar.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            detailView.setVisibility(View.VISIBLE);
        } else if (mConversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            detailView.setVisibility(View.INVISIBLE);
        } else {
            detailView.setVisibility(View.INVISIBLE);
        }
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback callback) {
            }
        });
        // Typing a mention opens GroupMeMberActivity for the current group id with type talk,
        // whatever conversation type and target are passed in, and reports true.
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
                Intent intent = new Intent(TalkActivity.this, GroupMeMberActivity.class);
                intent.putExtra("groupId", mTargetId);
                intent.putExtra("type", "talk");
                startActivity(intent);

                return true;
            }
        });

        // 为音视频通话提供群成员列表
        RongCallKit.setGroupMemberProvider(new RongCallKit.GroupMembersProvider() {
            // Returns the same list object that requestData fills and ignores groupId and result,
            // so before the member response arrives the call kit receives an empty list.
            @Override
            public ArrayList<String> getMemberList(String groupId, RongCallKit.OnGroupMembersResult result) {
                return userIdList;
            }
        });
        // 长按消息时增加的“转发”菜单项
        MessageItemLongClickAction action = new MessageItemLongClickAction.Builder()
                .title(getResources().getString(R.string.zhuanfa))
                .titleResId(R.string.zhuanfa)
                .showFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UIMessage message) {//在这里控制转发功能的显示
                        // Forward is offered for every content type except VoiceMessage and
                        // CustomizeHongBaoMessage, for which the filter returns false.
                        boolean flag = false;
                        MessageContent messageContent = message.getMessage().getContent();
                        if (messageContent instanceof VoiceMessage) {
                            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                            flag = false;
                        } else if (messageContent instanceof CustomizeHongBaoMessage) {
                            flag = false;
                        } else {
                            flag = true;
                        }
                        return flag;
                    }
                }).actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UIMessage message) {
                        //点击转发后跳转到分享页面
                        Intent intent = new Intent(TalkActivity.this, ShareSouQuanActivity.class);
                        // The whole Message goes to ShareSouQuanActivity as a Parcelable under
                        // msg, together with type zhuanfa.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("msg", message.getMessage());
                        bundle.putString("type", "zhuanfa");
                        intent.putExtras(bundle);
                        startActivity(intent);

                        return true;
                    }
                }).build();

        // 在长按消息的默认 item 的基础上增加 item
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(action, 1);
        forwardAction = action;
    }


    /**
     * Fetches one profile by username and stores it as a UserInfo; onCreate calls it only for
     * private chats, with the peer's id.
     */
    private void userInfo(String id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("username", id);
        ApiImage.getUserInfo(parmas).enqueue(new Callback<RefreshUserInfoResult>() {
            @Override
            public void onResponse(Call<RefreshUserInfoResult> call, Response<RefreshUserInfoResult> response) {
                if (response != null) {
                    if (response.body() != null && response.body().getData() != null) {
                        String urlImage = response.body().getData().getAvatar();
                        String name = response.body().getData().getNick_name();
                        String username = response.body().getData().getUsername();
                        UserInfo userInfo = new UserInfo(username, name, Uri.parse(urlImage));
                        // Only a profile added to an empty list is pushed into the IM cache here;
                        // later ones are appended when contains finds no equal entry and reach the
                        // cache when getUserInfo returns them.
                        if (userInfos.size() != 0) {
                            if (!userInfos.contains(userInfo))
                                userInfos.add(userInfo);
                        } else {
                            userInfos.add(userInfo);
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RefreshUserInfoResult> call, Throwable t) {

            }
        });
    }

    /**
     * Linear search of userInfos by user id; a match is pushed into the IM cache before being
     * returned, while an empty list or no match gives null.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        UserInfo user = null;
        int index;
        if (userInfos.size() != 0) {
            for (index = 0; index < userInfos.size(); index++) {
                UserInfo currentUser = userInfos.get(index);
                if (currentUser.getUserId().equals(s)) {
                    user = currentUser;
                    RongIM.getInstance().refreshUserInfoCache(user);
                    return user;
                }
            }
            return user;
        }
        return user;
    }


    /**
     * Passes every outgoing message through unchanged, and after sending only logs by content
     * type; onSent returns false so the library's default handling still runs.
     */
    private class MySendMessageListener implements RongIM.OnSendMessageListener {

        /**
         * 消息发送前监听器处理接口
         *
         * @param message 发送的消息实例。
         * @return 处理后的消息实例。
         */
        @Override
        public Message onSend(Message message) {

            return message;
        }

        /**
         * 消息发出后执行,无论成功或失败
         *
         * @param message            消息实例。
         * @param sentMessageErrorCode 发送消息的错误码。
         * @return true 表示走自已的处理方式，false 走融云默认处理方式。
         */
        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {

            if (message.getSentStatus() == Message.SentStatus.FAILED) {
                if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM) {
                    //不在聊天室
                } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) {
                    //不在讨论组
                } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                    //不在群组
                } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
                    //你在他的黑名单中
                }
            }
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) messageContent;
                Log.d(TAG, "onSent-TextMessage:" + textMessage.getContent());
            } else if (messageContent instanceof ImageMessage) {//图片消息
                ImageMessage imageMessage = (ImageMessage) messageContent;
                Log.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
            } else if (messageContent instanceof VoiceMessage) {//语音消息
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                Log.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
            } else if (messageContent instanceof RichContentMessage) {//图文消息
                RichContentMessage richContentMessage = (RichContentMessage) messageContent;
                Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
            } else {
                Log.d(TAG, "onSent-其他消息，自己来判断处理");
            }
            return false;
        }
    }

    /**
     * Requests the first page of the group's members and records each one in userIdList, in the IM
     * cache and in userInfos.
     */
    private void requestData() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("group_id", mTargetId);
        // The empty strings add nothing, so length is sent as 100000, together with page 0.
        parmas.put("length", "100" + "" + "" + "" + "" + "" + "" + "" + "" + "000");
        parmas.put("page", "0");
        ApiImage
                .getGroupMemberList(parmas)
                .enqueue(new Callback<GroupMemberResult>() {
                    @Override
                    public void onResponse(Call<GroupMemberResult> call, Response<GroupMemberResult> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                if (response.body().isSuccess()) {
                                    int a = response.body().getData().getLength();
                                    // A reported length of 0 skips the loop; any other value runs
                                    // the loop over the list's actual size, not over that length.
                                    if (a != 0) {
                                        for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                            GroupMemberResult.DataBean.ListBean dataBeanListBean = response.body().getData().getList().get(i);
                                            // Appending an empty string turns the username into a
                                            // String for both the id list and the UserInfo ids.
                                            userIdList.add(dataBeanListBean.getUsername() + "");
                                            RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(dataBeanListBean.getUsername() + "", dataBeanListBean.getNick_name(), Uri.parse(dataBeanListBean.getAvatar())));
                                            userInfos.add(new UserInfo(dataBeanListBean.getUsername() + "", dataBeanListBean.getNick_name(), Uri.parse(dataBeanListBean.getAvatar())));
                                        }
                                    }
                                } else {
                                    // A failed result shows the response's msg; a transport
                                    // failure in onFailure shows the qingqiushibai string instead.
                                    ToastUitl.showShort(response.body().msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GroupMemberResult> call, Throwable t) {
                        ToastUitl.showShort(getResources().getString(R.string.qingqiushibai));
                    }
                });
    }

    /**
     * 会话界面点击、长按操作监听
     */
    private class MyConversationListBehaviorListener implements RongIM.ConversationBehaviorListener {
        /**
         * 当点击用户头像后执行。
         *
         * @param context          上下文。
         * @param conversationType 会话类型。
         * @param user             被点击的用户的信息。
         * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
         */
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
            // Starts UserDetailActivity with the tapped UserInfo under model and returns true.
            Intent intent = new Intent(TalkActivity.this, UserDetailActivity.class);
            intent.putExtra("model", user);
            startActivity(intent);
            return true;
        }

        /**
         * 当长按用户头像后执行。
         *
         * @param context          上下文。
         * @param conversationType 会话类型。
         * @param user             被点击的用户的信息。
         * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
         */
        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
            return false;
        }

        /**
         * 当点击消息时执行。
         *
         * @param context 上下文。
         * @param view    触发点击的 View。
         * @param message 被点击的消息的实体信息。
         * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
         */
        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            return false;
        }

        /**
         * 当点击链接消息时执行。
         *
         * @param context 上下文。
         * @param link    被点击的链接。
         * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
         */
        @Override
        public boolean onMessageLinkClick(Context context, String link) {
            return false;
        }

        /**
         * 当长按消息时执行。
         *
         * @param context 上下文。
         * @param view    触发点击的 View。
         * @param message 被长按的消息的实体信息。
         * @return 如果用户自己处理了长按后的逻辑，则返回 true，否则返回 false, false 走融云默认处理方式。
         */
        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;


        }
    }

    /**
     * A GroupName whose name is exactly 删除退出群 closes this chat; any other name replaces the title
     * text.
     */
    @Subscribe
    public void onEvent(GroupName groupName) {
        if (groupName.getName().equals("删除退出群")) {
            finish();
        } else {
            titleView.setText(groupName.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this activity; the
        // forward action is also removed from the manager obtained through getInstance, which
        // would otherwise keep this activity's action after it closes.
        EventBus.getDefault().unregister(this);
        if (forwardAction != null) {
            RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(forwardAction);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back and detail buttons have this listener; any other id falls through and is
        // ignored.
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.detail_view:
                Intent intent = new Intent(TalkActivity.this, GroupDetailActivity.class);
                intent.putExtra("id", mTargetId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 30 is handled, by a debug toast; resultCode and data are not read.
        if (requestCode == 30) {
            ToastUitl.showShortDebug(getResources().getString(R.string.rc_plugin_hongbao));
        }
    }

    @Override
    public void hongbao() {
        Intent intent = new Intent(TalkActivity.this, HongBaoActivity.class);
        intent.putExtra("id", mTargetId);
        intent.putExtra("type", type);
        startActivity(intent);
    }

}
