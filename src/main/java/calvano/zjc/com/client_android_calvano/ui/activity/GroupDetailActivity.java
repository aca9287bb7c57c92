/*
 * Shows a group chat's detail screen: member grid, group name, notice, the user's nickname in the
 * group, QR code image, a do-not-disturb switch and a quit or dissolve button. Each onResume asks
 * the presenter for group info keyed by mTargetId, and the answer arrives in showGroupInfoResult.
 * That method refills dataList and the grid adapter and caches the name, notice, nickname and
 * image URLs that later go into intents. onClickView opens edit screens with request codes 30, 50
 * and 60, and onActivityResult writes their returned values back into the cached fields and
 * labels. Do-not-disturb is set on the RongIM client first and then on the server through the
 * presenter. Quitting runs in the other order: server first, then the RongIM group.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sevenheaven.iosswitch.ShSwitchView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.GroupInfoContract;
import calvano.zjc.com.client_android_calvano.core.base.AppManager;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.GroupInfoModel;
import calvano.zjc.com.client_android_calvano.presenter.GroupInfoPersenter;
import calvano.zjc.com.client_android_calvano.response.GroupInfoResult;
import calvano.zjc.com.client_android_calvano.response.GroupName;
import calvano.zjc.com.client_android_calvano.response.QuitGroupResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.GroupGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class GroupDetailActivity extends BaseActivity<GroupInfoPersenter, GroupInfoModel> implements GroupInfoContract.View {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.show_more)
    TextView showMore;
    @BindView(R.id.more_1)
    ImageView more1;
    @BindView(R.id.more_2)
    ImageView more2;
    @BindView(R.id.more_3)
    ImageView more3;
    @BindView(R.id.switch_view1)
    ShSwitchView switchView1;
    @BindView(R.id.switch_view2)
    ShSwitchView switchView2;
    @BindView(R.id.more_4)
    ImageView more4;
    @BindView(R.id.group_gonggao)
    TextView groupGonggao;
    @BindView(R.id.er_code)
    ImageView erCode;
    @BindView(R.id.quit_group)
    Button quitBtn;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_nicheng)
    TextView groupNicheng;
    @BindView(R.id.number_view)
    TextView numberView;
    /**
     * Read from the "id" intent extra in initOther. It keys the RongIM conversation and every
     * presenter request.
     */
    String mTargetId;
    /**
     * Set from the server response, not from the intent. It is passed to the member-list and
     * add/remove screens, so it is null until the first group info arrives.
     */
    String groupId;
    /**
     * These cached values feed the intents built in onClickView. They are set by
     * showGroupInfoResult and overwritten by onActivityResult after an edit.
     */
    String gName;
    String gUrl;
    String gEWCodeUrl;
    String nicheng;
    String notice;
    String title;


    /**
     * Filled only by showGroupInfoResult. Until the first result arrives it stays false, so the
     * owner-only branches in onClickView are refused.
     */
    private boolean isOwnerId;//是否是群主
    GroupGridViewAdapter adapter;

    /**
     * Starts as the empty list handed to the adapter. showGroupInfoResult swaps it for the
     * server's member list, and the grid callbacks index into whichever list is current.
     */
    List<GroupInfoResult.DataBean.MemberBean> dataList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made in the member, name or notice
        // screens show up without extra wiring.
        mPresenter.showGroupInfoResult(mTargetId);
    }

    public void editNoDisturb() {
        // The server's reply arrives in showeditNoDisturbResult.
        mPresenter.geteditNoDisturbRequest(mTargetId);
    }
    //    设置免打扰
    public  void setConverstionNotif(Conversation.ConversationType conversationType, String targetId, boolean state) {
        Conversation.ConversationNotificationStatus cns;
        // true maps to DO_NOT_DISTURB and false to NOTIFY, matching the switch position.
        if (state) {
            cns = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            cns = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, cns, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The server is updated only after the local RongIM change succeeds. On error only
                // a toast appears and the server is not contacted.
                editNoDisturb();
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {

                } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUitl.showShort("设置失败");
            }
        });
    }

    @Override
    public void initOther() {

        // Every toggle, on or off, goes through setConverstionNotif for the GROUP conversation
        // with mTargetId.
        switchView1.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn){
                    setConverstionNotif(Conversation.ConversationType.GROUP, mTargetId, true);//设置免打扰
                }else {
                    setConverstionNotif(Conversation.ConversationType.GROUP, mTargetId, false);//取消设置免打扰
                }
            }
        });

        toolbarTitle.setText(R.string.qunliaoxinxi);
        mTargetId = getIntent().getStringExtra("id");

        tbMore.setVisibility(View.INVISIBLE);
        adapter = new GroupGridViewAdapter(this, dataList);

        // Sets the switch from RongIM's stored status for this group. On error the switch keeps
        // its layout default.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, mTargetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    switchView1.setOn(true);
                } else {
                    switchView1.setOn(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });


        // The adapter calls back with the tapped cell's position. onUserDetail uses it as an index
        // into dataList, so the adapter's positions must line up with this list.
        adapter.setOnItemListener(new OnGridViewAdapterItemListener() {
            @Override
            public void onUserDetail(View v, int pos) {
                ToastUitl.showShort("" + pos);

               GroupInfoResult.DataBean.MemberBean model = dataList.get(pos);
                String id = model.getId();
                Intent intent = new Intent(GroupDetailActivity.this, UserDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "group");
                intent.putExtra("name", model.getNick_name());
                intent.putExtra("url", model.getAvatar());
                startActivity(intent);

            }

            @Override
            public void onAddFriend(View v, int pos) {
                // Joins every member's username with commas; for example, members a, b and c give
                // "a,b,c", and an empty list gives "". The whole roster is sent, not just the
                // tapped cell.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < dataList.size(); i++) {
                    GroupInfoResult.DataBean.MemberBean model = dataList.get(i);
                    String id = model.getUsername();
                    if(i == dataList.size()-1){
                        stringBuffer.append(id);
                    }else{
                        stringBuffer.append(id + ",");
                    }
                }

                Intent intent = new Intent(GroupDetailActivity.this,AddFriendaToGroupActivity.class);
                intent.putExtra("id",stringBuffer.toString());
                // AddFriendaToGroupActivity is shared by adding and removing members; the "type"
                // extra ("add" here, "del" below) picks the mode.
                intent.putExtra("type","add");
                intent.putExtra("groupId",groupId);
                startActivity(intent);
                ToastUitl.showShort(R.string.tianjia);
            }

            @Override
            public void onDeleteFriend(View v, int pos) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < dataList.size(); i++) {
                    GroupInfoResult.DataBean.MemberBean model = dataList.get(i);
                    String id = model.getUsername();
                    if(i == dataList.size()-1){
                        stringBuffer.append(id);
                    }else{
                        stringBuffer.append(id + ",");
                    }
                }
                Intent intent = new Intent(GroupDetailActivity.this,AddFriendaToGroupActivity.class);
                intent.putExtra("id",stringBuffer.toString());
                intent.putExtra("type","del");
                intent.putExtra("groupId",groupId);
                startActivity(intent);
                ToastUitl.showShort(R.string.shanchu);
            }

        });
        gridView.setAdapter(adapter);
    }

    /**
     * Held in a field so the confirm listener built in onClickView can cancel the same dialog it
     * belongs to.
     */
    Dialog dialogs;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showGroupInfoResult(GroupInfoResult result) {
        if (dataList != null) {
            // The old list is cleared before the reference is replaced. If the response has no
            // members, the grid is left with an empty list.
            dataList.clear();
        }
        GroupInfoResult.DataBean dataBean = result.getData();
        groupId = dataBean.getGroup_id();
        if (dataBean.getMember() != null) {
            dataList = dataBean.getMember();
            adapter.setDataList(dataList);
            //显示更多的判断
            if (dataBean.isIs_owner_id()) {
                if (dataList.size() > 8) {
                    showMore.setVisibility(View.VISIBLE);
                } else {
                    showMore.setVisibility(View.GONE);
                }
            } else {
                if (dataList.size() > 9) {
                    showMore.setVisibility(View.VISIBLE);
                } else {
                    showMore.setVisibility(View.GONE);
                }
            }

            // The count in brackets comes from the server's member_number field, not from
            // dataList.size().
            numberView.setText(getResources().getString(R.string.qunchengyuan) + "("+result.getData().getMember_number()+ ")");
            adapter.setAdmin(dataBean.isIs_owner_id());
            adapter.notifyDataSetChanged();
        }
        isOwnerId = dataBean.isIs_owner_id();

        if (dataBean.isIs_owner_id()) {
            quitBtn.setText(R.string.shanchubingjiesan);
        } else {
            quitBtn.setText(R.string.shanchubingtuichu);
        }

        // This second check can only set VISIBLE, so it never hides what the block above showed.
        if (dataBean.getMember() != null) {
            if (dataBean.isIs_owner_id()) {
                if (dataBean.getMember().size() >= 10) {
                    showMore.setVisibility(View.VISIBLE);
                }
            } else {
                if (dataBean.getMember().size() > 9) {
                    showMore.setVisibility(View.VISIBLE);
                }
            }
        }
        gName = dataBean.getName();
        gUrl = dataBean.getAvatar();
        gEWCodeUrl = dataBean.getQr_code_image();
        nicheng = dataBean.getMember_name();
        notice = dataBean.getNotice();
        groupName.setText(dataBean.getName());
        groupGonggao.setText(dataBean.getNotice());
        groupNicheng.setText(dataBean.getMember_name());
        // Glide loads the QR code image URL into the erCode view.
        Glide.with(this).load(dataBean.getQr_code_image()).into(erCode);
    }

    @Override
    public void showSearchFriendResult(SearchFriendResult result) {

    }

    @Override
    public void showQuitGroupResult(QuitGroupResult result) {
        // Only success is handled; a failed response gives no feedback because showErrorTip is
        // empty.
        if (result.isSuccess()) {
            ToastUitl.showShort(result.msg);
            // TalkActivity is closed and a GroupName event is posted before the RongIM quit runs,
            // so listeners hear of the exit even if quitGroup later fails.
            AppManager.getAppManager().finishActivity(TalkActivity.class);
            EventBus.getDefault().post(new GroupName("删除退出群"));
            // The local RongIM group is left only after the server accepts. This screen finishes
            // only when that call succeeds as well.
            RongIM.getInstance().getRongIMClient().quitGroup(mTargetId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    ToastUitl.showShort(R.string.tuiqunchenggong);
                    AppManager.getAppManager().finishActivity(TalkActivity.class);
                    finish();
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUitl.showShort("退群失败");
                }
            });
        }
    }

    @Override
    public void showeditNoDisturbResult(QuitGroupResult result) {
        if (result.isSuccess()) {
            ToastUitl.showShort(result.msg);
        }
    }

    @OnClick({R.id.imv_back, R.id.show_more, R.id.name_layout,
            R.id.er_code_layout,
            R.id.gonggao_layout,
            R.id.nicheng_layout,
            R.id.quit_group})
    public void onClickView(View v) {
        // One Intent serves every branch. Branches that don't navigate just leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.show_more:

                intent.setClass(this, GroupMeMberActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);

                break;
            case R.id.name_layout:
                if (isOwnerId) {
                    intent.setClass(this, AlterGroupNmaeActivity.class);
                    intent.putExtra("id", mTargetId);
                    intent.putExtra("name", gName);
                    intent.putExtra("type","group");
                    // Request code 50 pairs with result code 3 in onActivityResult; a non-owner
                    // never opens this screen.
                    startActivityForResult(intent, 50);
                } else {
                    ToastUitl.showShort(R.string.nibushiqunzhubunenggaiqunming);
                }
                break;
            case R.id.er_code_layout:
                intent.setClass(this, ErWeiCodeActivity.class);
                intent.putExtra("name", gName);
                intent.putExtra("url", gUrl);
                intent.putExtra("code", gEWCodeUrl);
                startActivity(intent);
                break;
            case R.id.gonggao_layout:
                // Owners can always open the notice screen. Others can open it only when a notice
                // exists; a null or empty notice gives a toast instead.
                if (isOwnerId) {
                    //管理者编辑公告
                    intent.setClass(this, GroupGongGaoActivity.class);
                    intent.putExtra("id", mTargetId);
                    intent.putExtra("notice", notice);
                    intent.putExtra("isOwnerId", isOwnerId);
                    startActivityForResult(intent, 30);
                } else {
                    if (notice == null || notice.equals("")){
                        ToastUitl.showShort(R.string.zanwugonggao);
                    }else {
                        intent.setClass(this, GroupGongGaoActivity.class);
                        intent.putExtra("id", mTargetId);
                        intent.putExtra("notice", notice);
                        intent.putExtra("isOwnerId", isOwnerId);
                        startActivityForResult(intent, 30);
                    }
                }
                break;
            case R.id.nicheng_layout:
                if (isOwnerId) {
                    // The nickname editor opens for owners and non-owners alike, with type "geren"
                    // and request code 60.
                    intent.setClass(this, AlterGroupNmaeActivity.class);
                    intent.putExtra("id", mTargetId);
                    intent.putExtra("name", nicheng);
                    intent.putExtra("type","geren");
                    startActivityForResult(intent, 60);
                } else {
                    intent.setClass(this, AlterGroupNmaeActivity.class);
                    intent.putExtra("id", mTargetId);
                    intent.putExtra("name", nicheng);
                    intent.putExtra("type","geren");
                    startActivityForResult(intent, 60);
                }
                break;
            case R.id.quit_group:
                // Only the confirm text depends on ownership. Both cases send the same quit
                // request with mTargetId once the user confirms in the dialog.
                if (isOwnerId) {
                    title = getResources().getString(R.string.quedingjiesanciqunma);
                } else {
                    title = getResources().getString(R.string.quedingtuichuciqunma);
                }
                dialogs = DialogUtil.showDialogCust(this, title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getQuitGroupRequest(mTargetId);
                        dialogs.cancel();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each edit screen is matched by a fixed pair of result and request code: 2 with 30 is the
        // notice, 3 with 50 is the group name (also posted as a GroupName event), and 4 with 60 is
        // the nickname. Any other pair, including a cancel, is ignored.
        if (resultCode == 2) {
            if (requestCode == 30) {
                notice = data.getStringExtra("gonggao");
                groupGonggao.setText(notice);
            }
        } else if (resultCode == 3) {
            if (requestCode == 50) {
                gName = data.getStringExtra("groupName");
                groupName.setText(gName);
                EventBus.getDefault().post(new GroupName(gName));
            }
        } else if (resultCode == 4) {
            if (requestCode == 60) {
                nicheng = data.getStringExtra("nicheng");
                groupNicheng.setText(nicheng);
            }
        }
    }

    /**
     * Implemented inline in initOther and handed to GroupGridViewAdapter through
     * setOnItemListener. pos is the grid position of the tapped cell.
     */
    public interface OnGridViewAdapterItemListener {

        //查看对方详细信息
        void onUserDetail(View v, int pos);

        void onAddFriend(View v, int pos);

        void onDeleteFriend(View v, int pos);
    }


}
