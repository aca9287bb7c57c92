/*
 * Runs the add-friend screen, where the user can search one user by the text typed in the box or
 * pick people from a contacts-based list and send each a friend request. On start it runs
 * initData, then checkPerm, then initView. checkPerm asks the presenter for contacts once
 * READ_CONTACTS is held. initView builds the list adapter and the search actions. Results come
 * back from the presenter through the AddFriendContract.View methods. showSearchFriendResult fills
 * the single result card, and showContactsFriendResult appends to dataList, which the adapter
 * shares by reference, so notifyDataSetChanged redraws the list from it.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AddFriendContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AddFriendModel;
import calvano.zjc.com.client_android_calvano.presenter.AddFriendPresenter;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.ContactsResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AddFriendAdapter;
import calvano.zjc.com.client_android_calvano.utils.LogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class AddFriendActivity extends BaseActivity<AddFriendPresenter, AddFriendModel> implements AddFriendContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.search_view)
    ImageView searchView;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.icon_view)
    RoundedImageView iconView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.search_layout)
    View searchLayout;

    /**
     * The adapter reads this same list, and the row positions it reports index into it, so entries
     * are only appended here and then followed by notifyDataSetChanged.
     */
    List<ContactsResult.DataBean> dataList = new ArrayList<ContactsResult.DataBean>();
    AddFriendAdapter adapter;


    @Override
    public void initOther() {

        initData();
        // When the permission is already held this sends the contacts request at once. Otherwise
        // it starts the system permission dialog.
        checkPerm();
        initView();
    }

    public static final int READ_CONTACTS = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the system result to EasyPermissions is what routes it to onPermissionsGranted,
        // onPermissionsDenied and the annotated checkPerm. Without this, none of them would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }
    private void initData() {
    }

    private void initView() {

        adapter = new AddFriendAdapter(AddFriendActivity.this,dataList);
        adapter.setListener(new onAddFriendItemClickListener() {

            @Override
            public void addFriend(View view, int pos) {
                // pos is the tapped row's index in dataList. The id of that contact is sent as the
                // add request.
                mPresenter.addFriendRequest(dataList.get(pos).getId());
            }
        });
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It is consumed with true even when
                // the box is empty, so no further handling happens, while any other action returns
                // false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdittext.getText().toString())) {
                       ToastUitl.show(AddFriendActivity.this,R.string.sousuokuang_neirongbunengweikong_tishi, Toast.LENGTH_LONG);
                        return true;
                    } else {
                        mPresenter.getFriendRequest(searchEdittext.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
        listview.setAdapter(adapter);
        toolbarTitle.setText(R.string.souquanhaoyou);
        lineX1.setVisibility(View.GONE);
        tbMore.setVisibility(View.INVISIBLE);
    }
    /**
     * The search icon applies the same empty-text check as the keyboard search action, so both
     * paths either toast or send the same request.
     */
    @OnClick({ R.id.imv_back, R.id.search_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.search_view:
                if (TextUtils.isEmpty(searchEdittext.getText().toString())) {
                    ToastUitl.show(AddFriendActivity.this,R.string.sousuokuang_neirongbunengweikong_tishi, Toast.LENGTH_LONG);
                } else {
                    mPresenter.getFriendRequest(searchEdittext.getText().toString());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and the model; results return through the
        // contract methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showSearchFriendResult(SearchFriendResult result) {
        LogUtil.i("AddFriendActivity",result.toString());
        // Null data means the search found no user. The server's msg is shown, and the result card
        // keeps whatever state and visibility it had before.
        if (result.getData() == null){
            ToastUitl.show(result.msg, Toast.LENGTH_LONG);
        }else{
            searchLayout.setVisibility(View.VISIBLE);
            SearchFriendResult.DataBean model = result.getData();
            Glide.with(AddFriendActivity.this).load(model.getAvatar()).into(iconView);
            nameView.setText(model.getNick_name());
            contentView.setText(model.getSignature());

            // A user who is already a friend gets a grey, disabled button. Otherwise the button is
            // red and enabled.
            if (model.isIs_friend() == true){
                addFriend.setText(R.string.yitianjia);
                addFriend.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_button_hui));
                addFriend.setEnabled(false);
            }else {
                addFriend.setText(R.string.tianjia);
                addFriend.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_button_red));
                addFriend.setEnabled(true);
            }
            // A new listener replaces the old one on each successful search. It captures this
            // model, so the button always adds the most recently shown user.
            addFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.addFriendRequest(model.getId());
                }
            });
        }
    }

    @Override
    public void showAddFriendResult(AddFriendResult result) {
        ToastUitl.show(result.getMsg(), Toast.LENGTH_SHORT);
    }

    @Override
    public void showContactsFriendResult(ContactsResult result) {
        // An empty list only shows the server message and leaves the current rows. A non-empty one
        // is appended rather than replacing earlier rows.
        if (result.getData().size() == 0){
            ToastUitl.show(result.msg, Toast.LENGTH_SHORT);
        }else {
            dataList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDeleteFriendRequest(DeleteCercleResult result) {

    }


    /**
     * 请求读取通讯录权限
     */
    @AfterPermissionGranted(READ_CONTACTS)
    private void checkPerm() {
        // Once the permission is granted, the annotation runs this method again, and the
        // hasPermissions branch then loads the contacts. The string passed to requestPermissions
        // is the rationale text EasyPermissions can show.
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.showContactsFriendRequest();
        }else {
            EasyPermissions.requestPermissions(this, this.getResources().getString(R.string.tongxnnlu_quanxian),READ_CONTACTS, perms);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial, where the system will no longer show the dialog, gets one message.
        // Any other denial gets a different one.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ToastUitl.show(this.getResources().getString(R.string.shezhijiemian_dakailianxiren_quanxian), Toast.LENGTH_SHORT);
        } else {
           ToastUitl.show(this.getResources().getString(R.string.jinzhiquanxian_xaingguangongongneng_wufashiyong), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Callback the adapter uses to report which row's add control was pressed, with pos indexing
     * dataList.
     */
    public interface onAddFriendItemClickListener {
        void addFriend(View view, int pos);
    }
}
