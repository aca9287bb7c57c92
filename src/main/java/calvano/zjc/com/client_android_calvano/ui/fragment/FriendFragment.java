/*
 * Shows the user's friends sorted by the first letter of each nickname, with a header row linking
 * to new friends and groups, a letter side bar and a search box. The presenter loads friends on
 * every onResume and loads groups from initOther. Their results land in showFriendListResult and
 * showGroupListResult, which fill dataList and dataBeanList and push each entry into RongIM's user
 * and group caches. The same lists back getUserInfo and getGroupInfo, which RongIM calls as the
 * registered providers. Search hands the adapter a filtered, sorted list while dataList keeps
 * every friend.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.FriendFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.FriendFragmentModel;
import calvano.zjc.com.client_android_calvano.presenter.FriendFragmentPresenter;
import calvano.zjc.com.client_android_calvano.response.AddGroupUserResult;
import calvano.zjc.com.client_android_calvano.response.CreateGroupResult;
import calvano.zjc.com.client_android_calvano.response.DelGroupResult;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.MyGroupActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewFriendsActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.UserDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.FriendListAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.CharacterParser;
import calvano.zjc.com.client_android_calvano.widget.PinyinComparator;
import calvano.zjc.com.client_android_calvano.widget.SideBar;

public class FriendFragment extends BaseFragment<FriendFragmentPresenter, FriendFragmentModel> implements FriendFragmentContract.View, RongIM.UserInfoProvider, RongIM.GroupInfoProvider {


    Unbinder unbinder;

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.group_dialog)
    TextView mDialogTextView;
    @BindView(R.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R.id.search_view)
    ImageView searchView;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.show_no_friend)
    TextView showNoFriend;

    /**
     * Groups collected across responses without repeats; getGroupInfo searches it.
     */
    List<GroupListResult.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Full friend list, sorted by sort letter; search filters from it and getUserInfo looks users
     * up in it.
     */
    private List<FriendListResult.DataBean> dataList = new ArrayList<>();
    private View mHeadView;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Built over dataList in initOther; updateListView lets search swap in a filtered list.
     */
    FriendListAdapter adapter;

    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_friend_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the friend list each time the fragment resumes, and showFriendListResult then
        // rebuilds dataList.
        mPresenter.showFriendListResult();
    }

    @Override
    protected void initOther() {
        // Registers this fragment as RongIM's source of user and group info; the true flag lets
        // RongIM cache what these providers return.
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
        characterParser = CharacterParser.getInstance();
        mPresenter.showGroupListResult();
        pinyinComparator = new PinyinComparator();
        adapter = new FriendListAdapter(getContext(), dataList);
        adapter.setOnImagClickListener(new onImageClickListener() {
            @Override
            public void onImageClick(View view, int pos) {
                // pos indexes the rows shown, which a search filters.
                FriendListResult.DataBean dataBean = (FriendListResult.DataBean) adapter.getItem(pos);
                Intent intent = new Intent(getContext(), UserDetailActivity.class);
                intent.putExtra("id", dataBean.getFriend_id());
                intent.putExtra("type", "group");
                intent.putExtra("name", dataBean.getNick_name());
                intent.putExtra("url", dataBean.getAvatar());
                startActivity(intent);
            }
        });
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        mSidrbar.setTextView(mDialogTextView);


        // Filters on every keystroke, so the list follows the text without the search key being
        // pressed.
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is handled: empty text gets a toast and consumes the
                // event, and other text is filtered and also consumed. Any other action returns
                // false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdittext.getText().toString())) {
                        ToastUitl.show("搜索框内容不能为空", Toast.LENGTH_LONG);
                        return true;
                    }
                    filterData(searchEdittext.getText().toString());
                    flag = true;
                }
                return flag;
            }
        });
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s
                        .charAt(0));
                // -1 means no friend has that letter, and the list stays where it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }

            }
        });
        mHeadView = mLayoutInflater.inflate(
                R.layout.item_contact_list_header, null);
        RelativeLayout groupChatLayout = (RelativeLayout) mHeadView.findViewById(R.id.group_chat_layout);
        RelativeLayout tv_newfriends_layout = (RelativeLayout) mHeadView.findViewById(R.id.tv_newfriends_layout);
        tv_newfriends_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewFriendsActivity.class);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position counts the header view added below, so the first friend row is position
                // 1 and maps to adapter item 0.
                FriendListResult.DataBean s = (FriendListResult.DataBean) adapter.getItem(position - 1);
                // Only a non-empty avatar refreshes the cache before Uri.parse is used on it; the
                // chat opens either way, keyed by username.
                if (s.getAvatar() != null && !s.getAvatar().equals("")) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(s.getUsername(), s.getNick_name(), Uri.parse(s.getAvatar())));
                }
                startChat(s.getUsername(), s.getNick_name());
            }
        });

        groupChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyGroupActivity.class);
                startActivity(intent);
            }
        });
        // Adding the header before setAdapter matters on older Android versions, which reject
        // headers added afterwards.
        mListView.addHeaderView(mHeadView);
        mListView.setAdapter(adapter);

    }

    /**
     * friend_id is the RongIM target id, here the username; an empty name falls back to a fixed
     * chat title.
     */
    public void startChat(String friend_id, String name) {
        if (!TextUtils.isEmpty(name)) {
            RongIM.getInstance().startPrivateChat(getContext(), friend_id, name);
        } else {
            RongIM.getInstance().startPrivateChat(getContext(), friend_id, "聊天");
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
        ToastUitl.show(msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showFriendListResult(FriendListResult result) {

        // An empty result only shows the server message and leaves dataList and the list as they
        // were.
        if (result.getData().size() == 0) {
            ToastUitl.show(result.msg, Toast.LENGTH_LONG);
        } else {
            dataList.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                if (result.getData().get(i).getNick_name() != null && !result.getData().get(i).getNick_name().equals("")) {
                    // Sort letter: characterParser converts the first character of the nickname,
                    // and the first letter of the result is upper-cased. Only A to Z is kept;
                    // anything else, and any empty nickname, gets "#". Example: a converted value
                    // starting with "z" gives "Z", and one starting with "7" gives "#".
                    String name = result.getData().get(i).getNick_name().substring(0, 1);
                    String pinyin = characterParser.convert(name);
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        result.getData().get(i).setSortLetters(sortString.toUpperCase());
                    } else {
                        result.getData().get(i).setSortLetters("#");
                    }
                } else {
                    result.getData().get(i).setSortLetters("#");
                }
                // Rows without a username are left out, since the username is both the chat target
                // and the cache key.
                if (result.getData().get(i).getUsername() != null) {
                    dataList.add(result.getData().get(i));

                    UserInfo user = new UserInfo(result.getData().get(i).getUsername(), result.getData().get(i).getNick_name(), result.getData().get(i).getAvatar() == null ? null : Uri.parse(result.getData().get(i).getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(user);
                }
            }
            // The list is ordered by pinyinComparator before the adapter is told to redraw.
            Collections.sort(dataList, pinyinComparator);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCreatGroupResult(CreateGroupResult result) {

    }

    @Override
    public void showAddGroupResult(AddGroupUserResult result) {

    }

    @Override
    public void showdelGroupResult(DelGroupResult result) {

    }

    @Override
    public void showGroupListResult(GroupListResult result) {
        // A failed result changes nothing. On success, each group that contains (and so the bean's
        // equals) does not find is added and pushed into RongIM's group cache, so repeated loads
        // do not duplicate entries.
        if (result.isSuccess()) {

            for (int i = 0; i < result.getData().size(); i++) {
                GroupListResult.DataBean dataBean = result.getData().get(i);
                if (!dataBeanList.contains(dataBean)) {
                    dataBeanList.add(dataBean);
                    Group group = new Group(dataBean.getId(), dataBean.getName(), dataBean.getAvatar() == null ? null : Uri.parse(dataBean.getAvatar()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }
        }
    }


    /**
     * Empty text restores the whole dataList. Otherwise a friend matches if the nickname contains
     * the text, or if what characterParser.getSelling returns for it starts with the text; friends
     * with no nickname never match.
     */
    private void filterData(String filterStr) {
        List<FriendListResult.DataBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = dataList;
        } else {
            filterDateList.clear();
            for (FriendListResult.DataBean model : dataList) {
                String name = model.getNick_name();
                if (name != null && !name.equals("")) {
                    if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(model);
                    }
                }

            }
        }


        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }


    /**
     * RongIM calls this with a user id. It searches dataList for a matching username, refreshes
     * the cache with the match and returns it. It returns null when nothing matches, including
     * before the first friend list has loaded.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        UserInfo user = null;
        if (dataList == null || dataList.size() == 0) {
            return user;
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                FriendListResult.DataBean userInfo = dataList.get(i);
                if (userInfo != null && userInfo.getUsername() != null && userInfo.getUsername().equals(s)) {
                    user = new UserInfo(userInfo.getUsername(), userInfo.getNick_name(), userInfo.getAvatar() == null ? null : Uri.parse(userInfo.getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(user);
                    return user;
                }
            }
            return user;
        }

    }

    /**
     * Same lookup for groups: it compares s with each held group's id and returns null when none
     * matches or no groups have loaded yet.
     */
    @Override
    public Group getGroupInfo(String s) {

        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                GroupListResult.DataBean dataBean = dataBeanList.get(i);
                if (dataBean.getId().equals(s)) {

                    Group group = new Group(dataBean.getId(), dataBean.getName(), dataBean.getAvatar() == null ? null : Uri.parse(dataBean.getAvatar()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    return group;
                }
            }
            return null;
        } else {
            return null;
        }
    }


    /**
     * Callback the adapter uses for avatar taps, passing the tapped row's position.
     */
    public interface onImageClickListener {
        void onImageClick(View view, int pos);
    }

}
