/*
 * Shows the user's friend list, lets them tick friends, and sends the ticked friends' ids to the
 * presenter to create a group, add members or remove members, chosen by the "type" intent extra.
 * initPresenter reads the extras and asks for the friend list, which comes back in
 * showFriendListResult. That method gives each friend a sort letter, pre-ticks friends whose
 * username is in the "id" extra, orders the list and hands it to the adapter. Item clicks go
 * through addFriendLayout, which keeps addGroupList and delGroupList and the bottom avatar strip
 * in step. The save and toolbar buttons build a comma-joined id string and send it; the result
 * callbacks close the screen. showFriendListResult and filterData use characterParser,
 * pinyinComparator and adapter, which initOther creates.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.FriendFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.FriendFragmentModel;
import calvano.zjc.com.client_android_calvano.presenter.FriendFragmentPresenter;
import calvano.zjc.com.client_android_calvano.response.AddGroupUserResult;
import calvano.zjc.com.client_android_calvano.response.CreateGroupResult;
import calvano.zjc.com.client_android_calvano.response.DelGroupResult;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AddFriendToGroupAdapter;
import calvano.zjc.com.client_android_calvano.utils.DeviceUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.CharacterParser;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;
import calvano.zjc.com.client_android_calvano.widget.PinyinComparator;

public class AddFriendaToGroupActivity extends BaseActivity<FriendFragmentPresenter, FriendFragmentModel> implements FriendFragmentContract.View {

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
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;
    @BindView(R.id.save_view)
    TextView saveView;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    /**
     * Orders filtered search results; the full list in dataList is never sorted with it.
     */
    private PinyinComparator pinyinComparator;
    /**
     * The full list the adapter starts with; it is filled once in showFriendListResult and shown
     * again whenever the search box is empty.
     */
    private List<FriendListResult.DataBean> dataList = new ArrayList<>();
    /**
     * Ticked friends, in the order they were ticked. It drives the avatar strip, the count on
     * saveView and, unless type is "del", the submitted id string.
     */
    private List<FriendListResult.DataBean> addGroupList = new ArrayList<>();
    AddFriendToGroupAdapter adapter;
    /**
     * Friends unticked in this session; getNumberString uses this list instead of addGroupList
     * when type is "del".
     */
    private List<FriendListResult.DataBean> delGroupList = new ArrayList<>();
    /**
     * ids is a comma-separated list of usernames to pre-tick. groupId is passed to the add and
     * delete requests.
     */
    String ids, groupId;
    /**
     * "add" and "del" pick those requests; any other value, including null, creates a new group.
     */
    String type = "";
    /**
     * Set once a submit has been sent and cleared in the result callbacks; only the tb_More branch
     * checks it before sending.
     */
    private boolean isClick = false;

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Keeps friends whose nick name contains filterStr, or whose getSelling form starts with
        // it, and shows them sorted. Matching is case-sensitive. For example, "nn" keeps "Anna"
        // through the substring test.
        List<FriendListResult.DataBean> filterDateList = new ArrayList<FriendListResult.DataBean>();

        // An empty filter hands the adapter dataList itself, unsorted, which keeps the ticked and
        // unticked order set by showFriendListResult.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = dataList;
        } else {
            filterDateList.clear();
            for (FriendListResult.DataBean model : dataList) {
                String name = model.getNick_name();
                // Friends with a null or empty nick name never match a non-empty filter.
                if (name != null && !name.equals("") && (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString()))) {
                    filterDateList.add(model);
                }
            }

            // 根据a-z进行排序
            Collections.sort(filterDateList, pinyinComparator);
        }

        adapter.updateListView(filterDateList);
    }

    /**
     * Sets the toolbar texts, connects the search box and builds the adapter. The adapter wraps
     * the still-empty dataList, which showFriendListResult fills later.
     */
    public void initOther() {
        toolbarTitle.setText(R.string.tianjiaqunliao_haoyou);
        tbMore.setText(R.string.queding);
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every edit, so clearing the box brings back the full list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard search action is consumed either way. With an empty box it only
                // shows a toast; other actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdittext.getText().toString())) {
                        ToastUitl.show(getResources().getString(R.string.sousuokuang_neirongbunengweikong_tishi), Toast.LENGTH_LONG);
                    } else {
                        filterData(searchEdittext.getText().toString());
                    }
                    return true;
                }

                return false;
            }
        });


        adapter = new AddFriendToGroupAdapter(dataList, this);
        adapter.setOnItemClickListener(new onItemClickListener() {
            @Override
            public void addToGroup(View view, int pos) {
                // pos indexes the adapter's current list, which may be a filtered subset, so the
                // item is read from the adapter and not from dataList.
                FriendListResult.DataBean model = (FriendListResult.DataBean) adapter.getItem(pos);
                if (model.isSelect()) {
                    model.setSelect(false);
                    addFriendLayout(model, false);
                } else {
                    model.setSelect(true);
                    addFriendLayout(model, true);
                }
                // Redraws the rows so the changed select flag shows.
                adapter.notifyDataSetChanged();
            }
        });
        listview.setAdapter(adapter);

    }

    /**
     * Moves model between the ticked and unticked lists, then refreshes the bottom bar. Both add
     * and remove work on the same object reference, and remove drops only its first occurrence.
     */
    public void addFriendLayout(FriendListResult.DataBean model, boolean isadd) {
        if (isadd) {
            addGroupList.add(model);
            delGroupList.remove(model);
        } else {
            addGroupList.remove(model);
            delGroupList.add(model);
        }


        // The bottom bar is hidden whenever nothing is ticked.
        if (addGroupList.size() == 0) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // The strip is rebuilt only while six or fewer friends are ticked. Ticking a seventh
        // leaves the six avatars in place while the label shows 7, and unticking back to six
        // rebuilds the strip.
        if (addGroupList.size() <= 6) {
            imageLayout.removeAllViews();
            for (int i = 0; i < addGroupList.size(); i++) {
                RoundedImageView imageView = (RoundedImageView) LayoutInflater.from(this).inflate(R.layout.add_group_bottom_layout_image, null);
                // Each avatar is a 50dp square, converted to pixels for the current screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) DeviceUtil.dipToPx(this, 50f), (int) DeviceUtil.dipToPx(this, 50f));
                imageView.setLayoutParams(params);
                // Only avatars beginning with "http" are loaded through Glide; null, empty or
                // other values get the quntou drawable.
                if (addGroupList.get(i).getAvatar() != null && !addGroupList.get(i).getAvatar().equals("") && addGroupList.get(i).getAvatar().startsWith("http")) {
                    Glide.with(this).load(addGroupList.get(i).getAvatar()).into(imageView);
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.quntou));
                }
                imageLayout.addView(imageView);
            }
        }

        // The label is the queding string plus the count in brackets, for example "(3)" after
        // three ticks.
        saveView.setText(getResources().getString(R.string.queding)+"("+addGroupList.size()+")");
    }

    @Override
    public void initPresenter() {
        // The extras must be read before the list request, because showFriendListResult uses ids
        // and type.
        ids = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        groupId =getIntent().getStringExtra("groupId");
        mPresenter.setVM(this, mModel);
        // The result is delivered to showFriendListResult.
        mPresenter.showFriendListResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_frienda_to_group;
    }

    /**
     * The presenter's loading and error hooks do nothing here; the loading dialog is shown in
     * onClickView and closed in the result callbacks.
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

    @OnClick({R.id.save_view, R.id.imv_back, R.id.tb_More})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.save_view:
                // With nothing to send, a toast is shown and no request is made.
                if(getNumberString().equals("")){
                    ToastUitl.showShort(R.string.xuanzeyaotianjiade_haoyou);
                    return;
                }
                if (type != null && type.equals("add")) {
                    mPresenter.showAddGroupResult(getNumberString(), groupId);
                }else if(type != null && type.equals("del")) {
                    mPresenter.showdelGroupResult(getNumberString(),groupId);
                } else {
                    mPresenter.showCreateGroupResult(getNumberString());
                }
                // This button sends whatever the state of isClick, then marks a submit as pending
                // and shows a loading dialog.
                isClick = true;
                LoadingDialog.showDialogForLoading(this, "...", true);
                break;
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                // Same empty check as the save button.
                if(getNumberString().equals("")){
                    ToastUitl.showShort(R.string.xuanzeyaotianjiade_haoyou);
                    return;
                }
                // This button sends only when no submit is pending; the flag is set and the dialog
                // shown either way.
                if (!isClick) {
                    if (type != null && type.equals("add")) {
                        mPresenter.showAddGroupResult(getNumberString(), groupId);
                    }else if(type != null && type.equals("del")) {
                        mPresenter.showdelGroupResult(getNumberString(),groupId);
                    } else {
                        mPresenter.showCreateGroupResult(getNumberString());
                    }
                }
                isClick = true;
                LoadingDialog.showDialogForLoading(this, "...", true);
                break;
        }
    }

    /**
     * Joins friend ids with commas and no trailing comma, for example ids 3, 7 and 9 give "3,7,9".
     * An empty list gives "", which onClickView treats as nothing selected. Type "del" reads
     * delGroupList; every other type reads addGroupList.
     */
    public String getNumberString() {
        StringBuffer sb = new StringBuffer();
        if (type != null && type.equals("del")) {
            for (int i = 0; i < delGroupList.size(); i++) {
                FriendListResult.DataBean model = delGroupList.get(i);
                if (i == delGroupList.size() - 1) {
                    sb.append(model.getFriend_id());
                } else {
                    sb.append(model.getFriend_id() + ",");
                }
            }
        } else {
            for (int i = 0; i < addGroupList.size(); i++) {
                FriendListResult.DataBean model = addGroupList.get(i);
                if (i == addGroupList.size() - 1) {
                    sb.append(model.getFriend_id());
                } else {
                    sb.append(model.getFriend_id() + ",");
                }
            }
        }

        return sb.toString();
    }


    /**
     * Usernames split from ids; stays null when ids is null or empty, which skips pre-ticking.
     */
    String[] userIds;
    /**
     * Ticked and unticked friends, kept apart so dataList can be filled in a set order.
     */
    List<FriendListResult.DataBean> trueList = new ArrayList<>();
    List<FriendListResult.DataBean> falseList = new ArrayList<>();


    @Override
    public void showFriendListResult(FriendListResult result) {
        String name, pinyin, sortString;
        // Each call appends to addGroupList, trueList, falseList and dataList without clearing
        // them.
        if (ids != null && !ids.equals("")) {
            userIds = ids.split(",");
        }
        // An empty list only shows the server message; the adapter keeps its empty list.
        if (result.getData().size() == 0) {
            ToastUitl.show(result.msg, Toast.LENGTH_LONG);
        } else {
            for (int i = 0; i < result.getData().size(); i++) {
                if (result.getData().get(i).getNick_name() != null && !result.getData().get(i).getNick_name().equals("")) {
                    // The sort letter comes from converting only the first character of the nick
                    // name. If that conversion starts with a letter, its uppercase form is used,
                    // so one starting with "b" gives "B"; anything else, or a missing name, gives
                    // "#".
                    name = result.getData().get(i).getNick_name().substring(0, 1);
                    pinyin = characterParser.convert(name);
                    sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        result.getData().get(i).setSortLetters(sortString.toUpperCase());
                    } else {
                        result.getData().get(i).setSortLetters("#");
                    }
                } else {
                    result.getData().get(i).setSortLetters("#");
                }
            }

            // Each friend whose username equals an entry is ticked and appended to addGroupList. A
            // username listed twice in ids adds the same friend twice.
            if (userIds != null) {
                for (int j = 0; j < userIds.length; j++) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        if (result.getData().get(i).getUsername() != null && result.getData().get(i).getUsername().equals(userIds[j])) {
                            result.getData().get(i).setSelect(true);
                            addGroupList.add(result.getData().get(i));
                        }
                    }
                }
            }
            for(int t = 0 ;t < result.getData().size();t++){
                if(result.getData().get(t).isSelect()){
                    trueList.add(result.getData().get(t));
                }else {
                    falseList.add(result.getData().get(t));
                }
            }
            // Same bar visibility rule as addFriendLayout. Here every pre-ticked friend gets an
            // avatar, appended to the strip without clearing it first.
            if (addGroupList.size() == 0) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < addGroupList.size(); i++) {
                RoundedImageView imageView = (RoundedImageView) LayoutInflater.from(this).inflate(R.layout.add_group_bottom_layout_image, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) DeviceUtil.dipToPx(this, 50f), (int) DeviceUtil.dipToPx(this, 50f));
                imageView.setLayoutParams(params);
                if (addGroupList.get(i).getAvatar() != null && !addGroupList.get(i).getAvatar().equals("") && addGroupList.get(i).getAvatar().startsWith("http")) {
                    Glide.with(this).load(addGroupList.get(i).getAvatar()).into(imageView);
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.quntou));
                }
                imageLayout.addView(imageView);
            }
            saveView.setText(getResources().getString(R.string.queding)+"("+addGroupList.size()+")");

            // In add mode unticked friends come first and ticked ones last; every other mode puts
            // ticked friends first. Sort letters do not affect this order.
            if(type != null && type.equals("add")){
                dataList.addAll(falseList);
                dataList.addAll(trueList);
            }else {
                dataList.addAll(trueList);
                dataList.addAll(falseList);
            }


            adapter.updateListView(dataList);
            // Tells the adapter which mode it is drawing for.
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Joins the new group in the RongIM client using its id and name. Success shows a toast and
     * closes the screen; failure shows the error code and stays open. The dialog is cancelled and
     * isClick reset right after the call is made, not inside its callbacks.
     */
    @Override
    public void showCreatGroupResult(CreateGroupResult result) {
        final CreateGroupResult.DataBean groupmodel = result.getData();
        RongIM.getInstance().getRongIMClient().joinGroup(groupmodel.getId(), groupmodel.getName(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ToastUitl.showShort(R.string.chuanjianqun_chenggong);
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUitl.showShort(getResources().getString(R.string.chuanjianqun_shibai)+errorCode);
            }
        });
        LoadingDialog.cancelDialogForLoading();
        isClick = false;
    }

    /**
     * Shows the server message and closes the screen whatever the message says.
     */
    @Override
    public void showAddGroupResult(AddGroupUserResult result) {
        ToastUitl.showShort(result.msg);
        finish();
        LoadingDialog.cancelDialogForLoading();
        isClick = false;
    }

    /**
     * Handled the same way as the add result.
     */
    @Override
    public void showdelGroupResult(DelGroupResult result) {
        ToastUitl.showShort(result.msg);
        finish();
        LoadingDialog.cancelDialogForLoading();
        isClick = false;
    }

    @Override
    public void showGroupListResult(GroupListResult result) {

    }

    /**
     * The adapter calls addToGroup with a position in its own current list, which may be a
     * filtered subset.
     */
    public interface onItemClickListener {
        void addToGroup(View view, int pos);
    }
}
