/*
 * Shows an unopened red packet with its title and the sender's name and avatar. Tapping open
 * passes the packet's details to HongBaoDetailActivity and closes this screen. initOther reads the
 * extras and asks the friend presenter for the sender's profile. showSearchFriendResult then
 * stores the display name and avatar URL that the open click forwards. A read-receipt listener is
 * also registered with RongIMClient for as long as this screen lives.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ReadReceiptMessage;

import java.util.HashMap;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AddFriendContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AddFriendModel;
import calvano.zjc.com.client_android_calvano.presenter.AddFriendPresenter;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.ContactsResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class HongBaoDialogActivity extends BaseActivity<AddFriendPresenter, AddFriendModel> implements AddFriendContract.View {

    private String userId;
    private String type;
    private String hongbaoID;
    private String isGroup;
    private String titles;
    private String imageUrl;
    private String userName;
    private String targetId;
    Conversation.ConversationType conversationType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao_dialog;
    }


    @OnClick(R.id.open)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.open:
                // isGroup is passed to the detail screen unchanged; there, the value "group"
                // selects the group request.
                if (isGroup.equals("group")) {
                    conversationType = Conversation.ConversationType.GROUP;
                } else {
                    conversationType = Conversation.ConversationType.PRIVATE;
                }

                // userName and imageUrl are set only after showSearchFriendResult succeeds, so
                // tapping open earlier forwards them as null. Calling finish after startActivity
                // removes this dialog, so going back from the detail screen does not return here.
                Intent intent = new Intent(this, HongBaoDetailActivity.class);
                intent.putExtra("name", userName);
                intent.putExtra("url", imageUrl);
                intent.putExtra("hongbaoID", hongbaoID);
                intent.putExtra("type", type);
                intent.putExtra("title", titles);
                intent.putExtra("isGroup", isGroup);
                startActivity(intent);
                finish();

                break;
        }
    }

    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.open)
    RoundedImageView open;
    long timeStamp;

    @Override
    public void initOther() {

        titles = getIntent().getStringExtra("title");
        timeStamp = getIntent().getLongExtra("timeStamp",-1);
        // The packet id arrives under the key "hong" and is forwarded under "hongbaoID", the key
        // the detail screen reads.
        hongbaoID = getIntent().getStringExtra("hong");
        userId = getIntent().getStringExtra("userID");
        targetId = getIntent().getStringExtra("targetId");
        type = getIntent().getStringExtra("type");
        isGroup = getIntent().getStringExtra("isGroup");
        title.setText(titles);
        // Requests the sender's profile by userID; the answer comes back through
        // showSearchFriendResult.
        mPresenter.getFriendRequest(userId);

        setReadReceipt();

    }

    /**
     * The listener is set through a static RongIMClient method, so onDestroy clears it again.
     */
    public void setReadReceipt(){

        RongIMClient.getInstance();
        // All three callbacks show the same short toast.
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {
                ToastUitl.showShort("回执App");
                // The cast requires the delivered message's content to be a ReadReceiptMessage.
                ReadReceiptMessage readReceiptMessage = (ReadReceiptMessage) message.getContent();
                long lastMessageSendTime = readReceiptMessage.getLastMessageSendTime();
            }

            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String targetId, String messageUId) {
                ToastUitl.showShort("回执App");

            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUId, HashMap<String, Long> respondUserIdList) {
                ToastUitl.showShort("回执App");

            }
        });


    }

    @Override
    protected void onDestroy() {
        RongIMClient.setReadReceiptListener(null);
        super.onDestroy();
    }

    /**
     * The contract's loading and error callbacks are left empty, so a failed profile request shows
     * nothing.
     */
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
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void showSearchFriendResult(SearchFriendResult result) {

        if (result.isSuccess()) {

            // Non-friends are shown by their own nick_name, friends by friend_nickname. The avatar
            // comes from the same field in both cases and is kept in imageUrl for the detail
            // screen. A failed result leaves the name and image as the layout has them.
            if (!result.getData().isIs_friend()) {
                name.setText(result.getData().getNick_name());
                userName = result.getData().getNick_name();
                Glide.with(this).load(result.getData().getAvatar()).into(icon);
            } else {
                name.setText(result.getData().getFriend_nickname());
                userName = result.getData().getFriend_nickname();

                Glide.with(this).load(result.getData().getAvatar()).into(icon);

            }
            imageUrl = result.getData().getAvatar();
        }

    }

    /**
     * The add, contacts and delete callbacks belong to the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void showAddFriendResult(AddFriendResult result) {

    }

    @Override
    public void showContactsFriendResult(ContactsResult result) {

    }

    @Override
    public void showDeleteFriendRequest(DeleteCercleResult result) {

    }
}
