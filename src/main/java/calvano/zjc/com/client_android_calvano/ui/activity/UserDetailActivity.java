/*
 * Shows another user's profile and lets the viewer add, message, delete or re-label that user.
 * initOther reads the launching intent and asks the presenter for the user's data, keyed by the
 * "id" extra when "type" is "group" and otherwise by the passed UserInfo's id. The presenter
 * answers through the AddFriendContract.View callbacks. showSearchFriendResult fills the views and
 * stores fid (server id), userId (username) and remark. The click handlers then read those fields
 * to open the circle page, edit the remark (returned under request code 550), start a RongIM chat,
 * send a friend request or delete the friend.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.AddFriendContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AddFriendModel;
import calvano.zjc.com.client_android_calvano.presenter.AddFriendPresenter;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.ContactsResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * Serves as the view half of AddFriendContract; AddFriendPresenter reports results by calling the
 * show methods below.
 */
public class UserDetailActivity extends BaseActivity<AddFriendPresenter, AddFriendModel> implements AddFriendContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.top_view)
    ImageView topView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.gender_view)
    ImageView genderView;
    @BindView(R.id.number_id)
    TextView numberId;
    @BindView(R.id.image_layout)
    LinearLayout imageLayout;
    @BindView(R.id.remark_view)
    TextView remarkView;
    @BindView(R.id.more_image)
    ImageView moreImage;
    @BindView(R.id.add_friend)
    RelativeLayout addFriend;
    @BindView(R.id.souquan_layout)
    LinearLayout souquanLayout;
    @BindView(R.id.send_msg)
    Button sendMsg;

    String url = "http://img0.imgtn.bdimg.com/it/u=1765474568,392718820&fm=27&gp=0.jpg";
    UserInfo userInfo;
    String id;
    /**
     * Server id of the shown user, set only in showSearchFriendResult and sent with the add,
     * delete, remark and circle actions.
     */
    String fid;
    String type;
    String name;
    String remark;
    String username = "";
    String avatar;
    /**
     * Username from the search result, used as the RongIM user id when opening the chat.
     */
    String userId;
    Dialog dialogs;
    /**
     * Gates remark editing; it follows the last result's is_friend flag.
     */
    private boolean isFriend = false;

    @Override
    public void showSearchFriendResult(SearchFriendResult result) {
        SearchFriendResult.DataBean dataBean = result.getData();
        if (dataBean.isIs_friend()) {
            isFriend = true;
            addFriend.setVisibility(View.GONE);
            sendMsg.setVisibility(View.VISIBLE);
        } else {
            isFriend = false;
            addFriend.setVisibility(View.VISIBLE);
            sendMsg.setVisibility(View.GONE);
        }
        // Runs after the friend branch so that on the viewer's own profile both buttons stay
        // hidden whatever is_friend says.
        if (name != null && name.equals(App.getName())) {
            addFriend.setVisibility(View.GONE);
            sendMsg.setVisibility(View.GONE);
        }
        Glide.with(this).load(dataBean.getAvatar()).into(topView);
        username = dataBean.getNick_name();
        nameView.setText(username);
        // The remark shows the nick name until onActivityResult replaces it with an edited one.
        remark = dataBean.getNick_name();
        remarkView.setText(dataBean.getNick_name());
        fid = dataBean.getId();
        numberId.setText(getResources().getString(R.string.calvanoId) + dataBean.getUsername());
        userId = dataBean.getUsername();
        // Sex "0" hides the icon, "1" uses the nan drawable, and any other value uses nv.
        if (dataBean.getSex().equals("0")) {
            genderView.setVisibility(View.GONE);
        } else if (dataBean.getSex().equals("1")) {
            genderView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.nan));
        } else {
            genderView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.nv));
        }
        // Thumbnails are appended and never removed, so a second result adds more views to
        // imageLayout. With no images the whole souquan row is hidden.
        if (dataBean.getSearch_ring() != null && dataBean.getSearch_ring().size() != 0) {
            // 最多显示 4 张图片
            for (int i = 0; i < 4 && i < dataBean.getSearch_ring().size(); i++) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;  //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
                // Converts 70 dp to pixels; at density 2.0 each thumbnail is 140 x 140 px. The 10
                // px margins and padding are raw pixels and are not scaled.
                int width = (int) (70 * density);
                LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
                        width, width
                );
                param1.setMargins(10, 0, 10, 0);
                ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.image_layout, null);
                imageView.setLayoutParams(param1);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setPadding(10, 0, 10, 0);
                Glide.with(this).load(dataBean.getSearch_ring().get(i)).into(imageView);
                imageLayout.addView(imageView);
            }
        } else {
            souquanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initOther() {
        userInfo = getIntent().getParcelableExtra("model");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("url");
        if (type != null && type.equals("group")) {
            mPresenter.getFriendRequest(id);
            nameView.setText(name);
            if (avatar != null && !avatar.equals("")) {
                Glide.with(this).load(avatar).into(topView);
            }
        } else {
            // The non-group path needs the "model" UserInfo extra; its id keys the request.
            mPresenter.getFriendRequest(userInfo.getUserId());
            // name feeds the own-profile check, the circle page and the chat title.
            name = userInfo.getName();
            nameView.setText(userInfo.getName());
            if (userInfo.getPortraitUri() != null && !userInfo.getPortraitUri().equals("")) {
                Glide.with(this).load(userInfo.getPortraitUri()).into(topView);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 550:
                if (resultCode == 22) {
                    remark = data.getStringExtra("nick_name");
                    remarkView.setText(remark);
                }
                break;
        }
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, which the request calls in initOther and
        // onClick rely on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @OnClick({R.id.imv_back, R.id.add_friend, R.id.send_msg, R.id.souquan_layout, R.id.beizhu_layout, R.id.more_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.souquan_layout:
                Intent intent = new Intent(UserDetailActivity.this, MyCercleActivity.class);
                // Tells MyCercleActivity whether the profile is the viewer's own, using the same
                // name comparison as showSearchFriendResult.
                if (name != null && name.equals(App.getName())) {
                    intent.putExtra("isMy", true);
                } else {
                    intent.putExtra("isMy", false);
                }
                intent.putExtra("userId", fid);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.beizhu_layout:
                // Only friends may set a remark; the current remark text is passed in so the
                // editor starts from it.
                if (isFriend) {
                    Intent intent1 = new Intent(this, ChangeNickNameActivity.class);
                    intent1.putExtra("name", remarkView.getText().toString());
                    intent1.putExtra("type", "个人详情");
                    intent1.putExtra("id", fid);
                    startActivityForResult(intent1, 550);
                } else {
                    ToastUitl.showShort(getResources().getString(R.string.gaipeizhuxianaddFriend));
                }
                break;
            case R.id.send_msg:
                // Pushes the profile into RongIM's user cache before opening the chat. When both
                // the avatar extra and a UserInfo portrait exist, the second call runs last and
                // its portrait wins.
                if (avatar != null && !avatar.equals("")) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, Uri.parse(avatar)));
                }
                if (userInfo != null && userInfo.getPortraitUri() != null && !userInfo.getPortraitUri().equals("")) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, userInfo.getPortraitUri()));
                }
                RongIM.getInstance().startPrivateChat(UserDetailActivity.this, userId, name);
                break;
            case R.id.add_friend:
                mPresenter.addFriendRequest(fid);
                break;
            case R.id.more_layout:
                showCercleDialog();
                break;
        }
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
    public void showContactsFriendResult(ContactsResult result) {

    }

    @Override
    public void showDeleteFriendRequest(DeleteCercleResult result) {
        // Shows only the server message; the screen stays as it was after a delete.
        ToastUitl.showShort(result.msg);
    }

    @Override
    public void showAddFriendResult(AddFriendResult result) {
        ToastUitl.showShort(result.getMsg());
    }

    /**
     * Opens a bottom action sheet with delete and cancel. Delete closes the sheet and opens a
     * confirm dialog kept in the dialogs field, so its own button can close it after sending the
     * delete request for fid.
     */
    public void showCercleDialog() {
        final Dialog dialog = new Dialog(UserDetailActivity.this, R.style.ActionSheetDialogStyle);
        View convertView = LayoutInflater.from(this).inflate(R.layout.cercle_dialog_layout, null);
        TextView quxiaoView = (TextView) convertView.findViewById(R.id.quxiao);
        RelativeLayout delLayout = (RelativeLayout) convertView.findViewById(R.id.delete_layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialogs = DialogUtil.showDialogCust(UserDetailActivity.this, getResources().getString(R.string.sureDeleteFriend), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.showDeleteFriendRequest(fid);
                        dialogs.cancel();
                    }
                });
            }
        });
        quxiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(convertView);
        Window dialogWindow = dialog.getWindow();
        // Pins the sheet to the bottom edge and stretches it to full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
